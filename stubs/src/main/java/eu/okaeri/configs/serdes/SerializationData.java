// Replacement for okaeri-configs' SerializationData: the keys an ObjectSerializer writes.
package eu.okaeri.configs.serdes;

import java.util.LinkedHashMap;
import java.util.Map;

public class SerializationData {

    private final SerdesRegistry registry;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public SerializationData(SerdesRegistry registry) {
        this.registry = registry;
    }

    public void add(String key, Object value) {
        values.put(key, registry.serialize(value));
    }

    public Map<String, Object> asMap() {
        return values;
    }
}
