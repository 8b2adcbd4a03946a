// Stand-in for Bukkit's plug-in loader: reads plugin.yml from a plug-in jar (or a folder of its
// classes), creates its main class in its own class loader with the data folder plugins/<name>/,
// and enables and disables it.
package org.bukkit.plugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {

    public JavaPlugin loadPlugin(File file, File workDir) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream stream = readPluginYml(file)) {
            description = new PluginDescriptionFile(stream);
        }
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(Bukkit.getServer(), description, new File(workDir, "plugins/" + description.getName()), loader);
        return plugin;
    }

    private static InputStream readPluginYml(File file) throws IOException {
        if (file.isDirectory()) {
            return Files.newInputStream(new File(file, "plugin.yml").toPath());
        }
        try (JarFile jar = new JarFile(file)) {
            if (jar.getEntry("plugin.yml") == null) {
                throw new IOException(file + " holds no plugin.yml");
            }
            return new ByteArrayInputStream(jar.getInputStream(jar.getEntry("plugin.yml")).readAllBytes());
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        // Unlike Bukkit's loader, this prints and calls setEnabled even for a plug-in that is
        // already enabled, and it calls no PluginEnableEvent afterwards.
        System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.setEnabled(true);
        } catch (Throwable e) {
            System.out.println("[error] Error occurred while enabling " + plugin.getName() + ": " + e);
            e.printStackTrace();
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        // No PluginDisableEvent is called here, unlike in Bukkit.
        System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.setEnabled(false);
        } catch (Throwable e) {
            System.out.println("[error] Error occurred while disabling " + plugin.getName() + ": " + e);
            e.printStackTrace();
        }
        Bukkit.getServer().getPluginManager().unregisterEvents(plugin);
        Bukkit.getScheduler().cancelTasks(plugin);
    }
}
