/*
 * Opens a 54-slot preview titled guiPremiumcaseName, built from the guiPremiumcase entries of
 * GuiConfig. An entry named "luckyblock" or "cobblex", compared ignoring case, becomes a
 * HeadDatabaseAPI head fetched by a fixed id. Any other name is turned into a Material stack sized
 * by the entry's amount. Each icon gets colour-coded name and lore, hidden attribute and enchant
 * lines, and is placed at the entry's one-based slot.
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

public class PremiumCaseGui {

    public static Main plugin = Main.getPlugin();
    /**
     * Set once when the class initialises; every show call reads the lists through this reference.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(final Player p) {

        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(gui.guiPremiumcaseName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        // List order decides placement, so of two entries sharing a slot only the later one stays
        // visible.
        for(Gui is : gui.guiPremiumcase) {
            if(is.getItem().equalsIgnoreCase("luckyblock")) {
                // This head path takes neither the amount nor the enchant flag, and continue
                // bypasses the generic branch.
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
                // Subtracting 1 turns the one-based config slot into an inventory index, e.g. slot
                // 10 becomes index 9.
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

            // The enchant is applied after setItemMeta because the meta copy fetched earlier has
            // no enchant and setting it afterwards would remove it. HIDE_ENCHANTS keeps the glint
            // while hiding the enchant text.
            if(is.isItem_enchant())
                item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);

            inv.setItem(is.getSlot() - 1, item);
        }

        return p.openInventory(inv);
    }
}
