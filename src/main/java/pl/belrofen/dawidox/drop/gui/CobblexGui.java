/*
 * Builds and opens a 54-slot menu from the guiCobblex entries of GuiConfig, one item per entry at
 * its 1-based slot. Entries named "luckyblock" or "cobblex", in any case, become HeadDatabase
 * heads fetched by fixed id. Every other name is resolved with Material.matchMaterial. Unlike the
 * case menu, nothing here reads the player's stored data, so every player sees the same layout.
 */
package pl.belrofen.dawidox.drop.gui;

import java.util.ArrayList;
import java.util.List;

import me.arcaniax.hdb.api.HeadDatabaseAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import pl.belrofen.dawidox.drop.config.GuiConfig;
import pl.belrofen.dawidox.drop.config.gui.Gui;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.ChatUtil;

public class CobblexGui {

    /**
     * Read once at class initialisation, so Main's plugin must be set up before the first show
     * call.
     */
    public static Main plugin = Main.getPlugin();

    /**
     * Keeps the GuiConfig reference taken at class initialisation and does not follow a later
     * replacement inside Main.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(Player p) {
        // With 54 slots, config slots 1 to 54 are valid.
        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(gui.guiCobblexName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        for (Gui is: gui.guiCobblex) {
            if (is.getItem().equalsIgnoreCase("luckyblock")) {
                final ItemStack item = api.getItemHead("28591");
                final SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for (String string: is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
                // Both flags are set on heads too, so their tooltips match the plain items.
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                inv.setItem(is.getSlot() - 1, item);
            } else if (is.getItem().equalsIgnoreCase("cobblex")) {
                ItemStack item = api.getItemHead("2119");
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for (String string: is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                inv.setItem(is.getSlot()-1, item);
            } else {
                // item_amount becomes the stack size here; the head branches ignore it.
                ItemStack item = new ItemStack(Material.matchMaterial(is.getItem()), is.getItem_amount());
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for (String string: is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                // The glow depends only on config here. When item_enchant is true, DURABILITY 1 is
                // added, and HIDE_ENCHANTS keeps the enchantment line out of the tooltip.
                if (is.isItem_enchant()) {
                    item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                }
                // Slot 10 in config ends up at index 9.
                inv.setItem(is.getSlot()-1, item);
            }
        }
        return p.openInventory(inv);
    }
}
