// Replacement for okaeri-configs' Configurer: the text format a config file is written in.
package eu.okaeri.configs.configurer;

import java.util.Map;

public abstract class Configurer {

    /**
     * The keys and plain values of a whole file.
     */
    public abstract Map<String, Object> read(String text);

    /**
     * One key with its plain value, as lines of the file.
     */
    public abstract String write(String key, Object value);
}
