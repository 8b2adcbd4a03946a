/*
 * Opens a 54-slot preview titled guiStoneCaseName, with one icon per guiStoneCase entry from
 * GuiConfig. Names "luckyblock" and "cobblex", matched case-insensitively, map to HeadDatabaseAPI
 * heads with fixed ids. Other names are looked up as a Material and stacked to the entry's amount.
 * Every icon carries its colour-coded name and lore, hides attribute and enchant lines, and is
 * placed at the entry's one-based slot.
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

public class StoneGui {

    public static Main plugin = Main.getPlugin();
    /**
     * Captured once at class initialisation, so repeated show calls share this config reference.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(final Player p) {

        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(gui.guiStoneCaseName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        // Placement follows list order; a later entry with a repeated slot replaces the earlier
        // icon.
        for(Gui is : gui.guiStoneCase) {
            if(is.getItem().equalsIgnoreCase("luckyblock")) {
                // Heads here ignore the entry's amount and enchant flag, and continue skips the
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
                // The config slot starts at 1, so slot 1 goes to index 0 and slot 27 to index 26.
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

            // Adding the enchant after setItemMeta matters because the earlier meta copy has no
            // enchant and would wipe it if set later. With HIDE_ENCHANTS, only the glint shows.
            if(is.isItem_enchant())
                item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);

            inv.setItem(is.getSlot() - 1, item);
        }

        return p.openInventory(inv);
    }
}
