// Stand-in for a Bukkit Player: prints what it is sent (chat, action bar, title) and the inventories
// it opens, and keeps the one open. An op holds every permission; anybody else holds none.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Spigot spigot = new Spigot();
    private GameMode gameMode = GameMode.SURVIVAL;
    private InventoryView openView;
    private int totalExperience;

    public Player(World world, String name, boolean op) {
        super(EntityType.PLAYER, world, new Location(world, 0.5, 64, 0.5), 20);
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public String describe() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the op flag decides here; Bukkit also checks permission defaults and attachments.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        receive("chat", message);
    }

    public void sendTitle(String title, String subtitle) {
        receive("title", title + " | " + subtitle);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The fade and stay times are ignored here.
        sendTitle(title, subtitle);
    }

    public Spigot spigot() {
        return spigot;
    }

    private void receive(String kind, String text) {
        System.out.println("[" + name + "] " + kind + ": " + ChatColor.stripColor(text));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void giveExp(int amount) {
        // Only a running total here; Bukkit also raises the player's level.
        totalExperience += amount;
        System.out.println("[" + name + "] exp +" + amount + " (" + totalExperience + ")");
    }

    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent fires here, unlike Bukkit, so the view always opens.
        openView = new InventoryView(inventory);
        System.out.println("[" + name + "] opens \"" + ChatColor.stripColor(inventory.getTitle()) + "\" (" + inventory.getSize() + " slots)");
        inventory.print();
        return openView;
    }

    /**
     * The open inventory, or this player's own one (titled "Crafting") when none is open.
     */
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(inventory);
    }

    public void closeInventory() {
        // No InventoryCloseEvent fires here, unlike Bukkit.
        openView = null;
        System.out.println("[" + name + "] closes the inventory");
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            StringBuilder text = new StringBuilder();
            for (BaseComponent component : components) {
                text.append(component.toPlainText());
            }
            receive(position == ChatMessageType.ACTION_BAR ? "actionbar" : "chat", text.toString());
        }
    }
}
