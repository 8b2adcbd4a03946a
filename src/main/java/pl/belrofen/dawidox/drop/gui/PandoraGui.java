/*
 * Opens a 54-slot preview titled guiPandoraName, filled from the guiPandora entries of GuiConfig.
 * Each entry names its icon. "luckyblock" and "cobblex", matched without regard to case, become
 * HeadDatabaseAPI heads with fixed ids. Every other name becomes a Material stack of the entry's
 * amount. All icons receive a colour-coded name and lore, have attribute and enchant lines hidden,
 * and are put at the entry's one-based slot.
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

public class PandoraGui {

    public static Main plugin = Main.getPlugin();
    /**
     * Fetched once at class initialisation; each show call then reads guiPandora through this same
     * reference.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(final Player p) {

        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(gui.guiPandoraName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        // Entries are set in list order, so a later entry with the same slot overwrites an earlier
        // one.
        for(Gui is : gui.guiPandora) {
            if(is.getItem().equalsIgnoreCase("luckyblock")) {
                // Head icons skip both the amount and the enchant flag; continue moves straight to
                // the next entry.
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
                // The config slot is one-based: slot 1 fills index 0, slot 54 fills index 53.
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

            // The enchant follows setItemMeta because the earlier meta copy lacks it and would
            // erase it if applied later. HIDE_ENCHANTS leaves the glint visible but hides the
            // enchant line.
            if(is.isItem_enchant())
                item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);

            inv.setItem(is.getSlot() - 1, item);
        }

        return p.openInventory(inv);
    }
}
