/*
 * Opens a 54-slot reward preview titled with NagrodaConfig's guiName, with one icon per entry in
 * its items list. An entry named "luckyblock" or "cobblex", ignoring case, becomes a player head
 * fetched from HeadDatabaseAPI by a fixed id. Any other name is resolved as a Material with the
 * entry's amount. Every icon gets a colour-coded name and lore, has its attribute and enchant
 * lines hidden, and goes to the entry's slot.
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

import pl.belrofen.dawidox.drop.config.NagrodaConfig;
import pl.belrofen.dawidox.drop.config.nagroda.Nagroda;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.ChatUtil;

public class NagrodaGui {

    public static Main plugin = Main.getPlugin();
    /**
     * Captured once at class initialisation, so each show call reads the same config object.
     */
    public static NagrodaConfig nagrodaConfig = plugin.getNagrodaConfig();

    public static InventoryView show(final Player p) {

        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(nagrodaConfig.guiName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        // Entries are placed in list order, so when two share a slot the later one replaces the
        // earlier.
        for(Nagroda is : nagrodaConfig.items) {
            if(is.getItem().equalsIgnoreCase("luckyblock")) {
                // Head icons ignore the entry's amount and enchant flag; the continue skips the
                // generic path below.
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
                // Config slots count from 1, so slot 1 maps to index 0 and slot 54 to index 53.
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

            // The enchant is added after setItemMeta because the meta taken earlier is a copy
            // without it, and applying that copy afterwards would drop the enchant. With
            // HIDE_ENCHANTS set, the item keeps the enchant glint but shows no enchant text.
            if(is.isItem_enchant())
                item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);

            inv.setItem(is.getSlot() - 1, item);
        }

        return p.openInventory(inv);
    }
}
