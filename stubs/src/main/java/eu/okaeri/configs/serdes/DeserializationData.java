// Replacement for okaeri-configs' DeserializationData: the keys an ObjectSerializer reads. A
// missing key reads as null, or as 0 and false for primitive types.
package eu.okaeri.configs.serdes;

import java.util.List;
import java.util.Map;

public class DeserializationData {

    private final SerdesRegistry registry;
    private final Map<?, ?> values;

    public DeserializationData(SerdesRegistry registry, Map<?, ?> values) {
        this.registry = registry;
        this.values = values;
    }

    public <T> T get(String key, Class<T> type) {
        return registry.deserialize(values.get(key), type);
    }

    public <T> List<T> getAsList(String key, Class<T> type) {
        return registry.deserializeList(values.get(key), type);
    }
}
