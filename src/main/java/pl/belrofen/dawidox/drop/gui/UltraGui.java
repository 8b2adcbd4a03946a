/*
 * Opens a 54-slot preview titled guiUltraName, with icons built from the guiUltra entries in
 * GuiConfig. "luckyblock" and "cobblex", matched ignoring case, become heads from HeadDatabaseAPI
 * with fixed ids. Every other name is resolved to a Material stack of the entry's amount. Each
 * icon is given a colour-coded name and lore, attribute and enchant lines are hidden, and it lands
 * at the entry's one-based slot.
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

public class UltraGui {

    public static Main plugin = Main.getPlugin();
    /**
     * Obtained once when the class initialises; each show call reads guiUltra through this same
     * object.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(final Player p) {

        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(gui.guiUltraName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        // Icons go in list order, so two entries with one slot leave only the later icon.
        for(Gui is : gui.guiUltra) {
            if(is.getItem().equalsIgnoreCase("luckyblock")) {
                // The head path drops the amount and enchant flag, and continue avoids the
                // material branch.
                ItemStack item = api.getItemHead("28591");
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for(String string : is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                // One-based config slots shift down by one, e.g. slot 54 fills index 53.
                inv.setItem(is.getSlot() - 1, item);
                continue;
            }

            if(is.getItem().equalsIgnoreCase("cobblex")) {
                ItemStack item = api.getItemHead("2119");
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for(String string : is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                inv.setItem(is.getSlot() - 1, item);
                continue;
            }

            ItemStack item = new ItemStack(Material.matchMaterial(is.getItem()), is.getItem_amount());
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
            List<String> array = new ArrayList<>();
            for(String string : is.getItem_description()) {
                array.add(ChatUtil.fixColor(string));
            }
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            meta.setLore(array);
            item.setItemMeta(meta);

            // The enchant comes after setItemMeta since the meta copy fetched earlier lacks it and
            // would remove it if applied later. HIDE_ENCHANTS hides its text but not the glint.
            if(is.isItem_enchant())
                item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);

            inv.setItem(is.getSlot() - 1, item);
        }

        return p.openInventory(inv);
    }
}
