/*
 * Registers the plugin's six event listeners with the server when constructed, which makes their
 * handlers active. The constructor stores the plugin first because registerListener reads it when
 * it registers each listener.
 */
package pl.belrofen.dawidox.drop.listener;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

import pl.belrofen.dawidox.drop.listener.use.onBreakEvent;
import pl.belrofen.dawidox.drop.listener.use.onDamageEvent;
import pl.belrofen.dawidox.drop.listener.use.onInteractEvent;
import pl.belrofen.dawidox.drop.listener.use.onInventoryEvent;
import pl.belrofen.dawidox.drop.listener.use.onPlaceEvent;
import pl.belrofen.dawidox.drop.listener.use.onSpawnEvent;
import pl.belrofen.dawidox.drop.main.Main;

/**
 * Builds nothing beyond registration; creating an instance is enough to wire all listed handlers
 * into Bukkit's event system.
 */
public class ListenerMap {

    private final Main plugin;

    public ListenerMap(Main main) {
        this.plugin = main;
        registerListener(new onInventoryEvent());
        registerListener(new onBreakEvent());
        registerListener(new onPlaceEvent());
        registerListener(new onInteractEvent());
        registerListener(new onDamageEvent());
        registerListener(new onSpawnEvent());
    }

    public void registerListener(Listener listener) {
        PluginManager pluginManager = plugin.getServer().getPluginManager();
        pluginManager.registerEvents(listener, plugin);
    }
}
