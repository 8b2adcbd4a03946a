// Stand-in for the Bukkit/Spigot server: one world, the online players, the command map, the
// plug-in manager and loader, and the scheduler. Whatever it prints goes to standard output.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    // Plug-ins reach this field by reflection, as they do on a Spigot server.
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final PluginLoader pluginLoader = new PluginLoader();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World();

    public Server() {
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginLoader getPluginLoader() {
        return pluginLoader;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Only the exact name, ignoring case, matches here, unlike Bukkit, which also falls back to
     * the closest name starting with it.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player join(String name, boolean op) {
        Player player = new Player(world, name, op);
        players.put(name.toLowerCase(), player);
        System.out.println("[" + name + "] joined" + (op ? " as op" : ""));
        return player;
    }

    /**
     * The owner is dropped here, unlike Bukkit, where it becomes the inventory's holder.
     */
    public Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        try {
            if (commandMap.dispatch(sender, commandLine)) {
                return true;
            }
        } catch (RuntimeException | Error e) {
            System.out.println("[error] command /" + commandLine + " failed: " + e);
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
        if (sender instanceof Player) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            System.out.println("[console] unknown command: " + commandLine);
        }
        return false;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }
}
