// Replacement for okaeri-configs' YamlBukkitConfigurer: config files in YAML, through snakeyaml.
package eu.okaeri.configs.yaml.bukkit;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import eu.okaeri.configs.configurer.Configurer;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlBukkitConfigurer extends Configurer {

    private final Yaml yaml;

    public YamlBukkitConfigurer() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setWidth(Integer.MAX_VALUE);
        yaml = new Yaml(options);
    }

    @Override
    public Map<String, Object> read(String text) {
        Map<String, Object> map = yaml.load(text);
        return map == null ? new LinkedHashMap<>() : map;
    }

    @Override
    public String write(String key, Object value) {
        return yaml.dump(Collections.singletonMap(key, value));
    }
}
