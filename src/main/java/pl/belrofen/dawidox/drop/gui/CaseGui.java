/*
 * Builds and opens a 27-slot chest menu for one player from the guiCase entries of the plugin's
 * GuiConfig. Each entry becomes one item at its configured slot. The names "luckyblock" and
 * "cobblex" pick a HeadDatabase head by a fixed id, and any other name is matched to a Material.
 * Names and lore pass through ChatUtil.fixColor, and the player's User record decides which toggle
 * entries glow.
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
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;

public class CaseGui {

    /**
     * Resolved once when the class is initialised, so Main's plugin instance must already exist
     * before show is first called.
     */
    public static Main plugin = Main.getPlugin();

    /**
     * Holds the GuiConfig reference read at class initialisation. If Main later swaps in a new
     * GuiConfig object, this field still points at the old one.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(Player p) {
        // A size of 27 allows config slots 1 to 27, because every entry is placed at getSlot() -
        // 1.
        Inventory inv = Bukkit.createInventory(p, 27, ChatUtil.fixColor(gui.guiCaseName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();
        User u = UserManager.getUser(p);

        for (Gui is: gui.guiCase) {
            // Matching ignores case, so "LuckyBlock" also picks the head. The entry's item_amount
            // is not used in either head branch.
            if (is.getItem().equalsIgnoreCase("luckyblock")) {
                final ItemStack item = api.getItemHead("28591");
                final SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for (String string: is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
                // HIDE_ENCHANTS keeps enchantment lines out of the tooltip, so an added
                // enchantment shows only as a glint.
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                // Config slots are 1-based: slot 1 lands at inventory index 0.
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
                // matchMaterial accepts names such as "stone" or "STONE", and item_amount becomes
                // the stack size.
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
                // item_action ties the glow to the player's premium_message flag. An "ON" entry
                // glows when the flag is true, and an "OFF" entry glows when it is false, so the
                // entry matching the current setting is highlighted. Any other value, or null,
                // adds nothing here.
                if (is.getItem_action() != null) {
                    if (is.getItem_action().equalsIgnoreCase("ON") && u.isPremium_message()) item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                    else if (is.getItem_action().equalsIgnoreCase("OFF") && !u.isPremium_message()) item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                }
                // item_enchant adds the same level-1 glow regardless of the player. Such an entry
                // glows even when item_action did not add it, and adding it twice leaves one
                // enchantment.
                if (is.isItem_enchant()) {
                    item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                }
                inv.setItem(is.getSlot()-1, item);
            }
        }
        return p.openInventory(inv);
    }
}
