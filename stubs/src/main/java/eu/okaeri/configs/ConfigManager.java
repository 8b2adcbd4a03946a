// Replacement for okaeri-configs' ConfigManager: makes a config object and hands it to its setup.
package eu.okaeri.configs;

public final class ConfigManager {

    private ConfigManager() {
    }

    public static <T extends OkaeriConfig> T create(Class<T> type, Initializer initializer) {
        try {
            T config = type.getDeclaredConstructor().newInstance();
            initializer.apply(config);
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + type.getSimpleName(), e);
        }
    }

    @FunctionalInterface
    public interface Initializer {
        void apply(OkaeriConfig it) throws Exception;
    }
}
