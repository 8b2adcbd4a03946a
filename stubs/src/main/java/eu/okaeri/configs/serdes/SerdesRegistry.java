// Replacement for okaeri-configs' SerdesRegistry: the serializers of one config, and the turning of
// values into plain YAML values (text, numbers, booleans, lists, maps) and back. Enums go by name.
package eu.okaeri.configs.serdes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eu.okaeri.configs.schema.GenericsDeclaration;

public class SerdesRegistry {

    private final List<ObjectSerializer<?>> serializers = new ArrayList<>();

    public void register(ObjectSerializer<?> serializer) {
        serializers.add(serializer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ObjectSerializer<Object> find(Class<?> type) {
        for (ObjectSerializer serializer : serializers) {
            if (serializer.supports(type)) {
                return serializer;
            }
        }
        return null;
    }

    public Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(serialize(element));
            }
            return list;
        }
        ObjectSerializer<Object> serializer = find(value.getClass());
        if (serializer == null) {
            throw new IllegalArgumentException("No serializer for " + value.getClass().getName());
        }
        SerializationData data = new SerializationData(this);
        serializer.serialize(value, data);
        return data.asMap();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T deserialize(Object value, Class<T> type) {
        if (value == null && !type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class || type == Boolean.class) {
            return (T) Boolean.valueOf(String.valueOf(value));
        }
        Number number = value == null ? 0 : value instanceof Number ? (Number) value : null;
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(number != null ? number.intValue() : Integer.parseInt(value.toString()));
        }
        if (type == long.class || type == Long.class) {
            return (T) Long.valueOf(number != null ? number.longValue() : Long.parseLong(value.toString()));
        }
        if (type == double.class || type == Double.class) {
            return (T) Double.valueOf(number != null ? number.doubleValue() : Double.parseDouble(value.toString()));
        }
        if (type == String.class) {
            return (T) value.toString();
        }
        if (type.isEnum()) {
            return (T) Enum.valueOf((Class<Enum>) type, value.toString());
        }
        ObjectSerializer<Object> serializer = find(type);
        if (serializer != null && value instanceof Map) {
            return (T) serializer.deserialize(new DeserializationData(this, (Map<?, ?>) value), new GenericsDeclaration(type));
        }
        return type.cast(value);
    }

    public <T> List<T> deserializeList(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (Object element : (List<?>) value) {
            list.add(deserialize(element, type));
        }
        return list;
    }
}
