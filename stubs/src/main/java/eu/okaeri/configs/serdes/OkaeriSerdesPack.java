// Replacement for okaeri-configs' OkaeriSerdesPack: registers serializers with a config.
package eu.okaeri.configs.serdes;

@FunctionalInterface
public interface OkaeriSerdesPack {

    void register(SerdesRegistry registry);
}
