/*
 * Builds and opens a 27-slot statistics menu for one player from the guiDropStats entries of
 * GuiConfig. Each entry becomes an item at its 1-based slot. "luckyblock" and "cobblex" become
 * HeadDatabase heads, and other names are matched to a Material. Only plain-material entries have
 * their lore filled with the player's counters from User: level, stone, cx and pandora.
 * Placeholders written into a head entry's lore therefore stay as literal text.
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

public class DropStatsGui {

    /**
     * Read once at class initialisation, so Main's plugin must exist before show is first called.
     */
    public static Main plugin = Main.getPlugin();

    /**
     * Keeps the GuiConfig reference taken at class initialisation.
     */
    public static GuiConfig gui = plugin.getGui();

    public static InventoryView show(Player p) {
        // A size of 27 allows config slots 1 to 27, since each entry goes to getSlot() - 1.
        Inventory inv = Bukkit.createInventory(p, 27, ChatUtil.fixColor(gui.guiDropStatsName));

        HeadDatabaseAPI api = new HeadDatabaseAPI();
        User u = UserManager.getUser(p);

        for (Gui is: gui.guiDropStats) {
            // Name matching ignores case, and the head branches leave lore placeholders
            // unreplaced.
            if (is.getItem().equalsIgnoreCase("luckyblock")) {
                final ItemStack item = api.getItemHead("28591");
                final SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for (String string: is.getItem_description()) {
                    array.add(ChatUtil.fixColor(string));
                }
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
                inv.setItem(is.getSlot() - 1, item);
            } else {
                // matchMaterial resolves the configured name, and item_amount becomes the stack
                // size.
                ItemStack item = new ItemStack(Material.matchMaterial(is.getItem()), is.getItem_amount());
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(ChatUtil.fixColor(is.getItem_name()));
                List<String> array = new ArrayList<>();
                for (String string: is.getItem_description()) {
                    // Each line gets four replacements before colouring. For example, with
                    // getLvl() 3 and getStone() 1200, "{LVL}: {STONE}" becomes "3: 1200".
                    array.add(ChatUtil.fixColor(string
                            .replace("{LVL}", String.valueOf(u.getLvl()))
                            .replace("{STONE}", String.valueOf(u.getStone()))
                            .replace("{CX}", String.valueOf(u.getCx()))
                            .replace("{PANDORA}", String.valueOf(u.getPandora()))
                    ));
                }
                meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                meta.setLore(array);
                item.setItemMeta(meta);
                // Only item_enchant decides the glow here, and HIDE_ENCHANTS keeps the enchantment
                // line out of the tooltip.
                if (is.isItem_enchant()) {
                    item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                }
                // The 1-based config slot becomes a 0-based index, so slot 27 lands at index 26.
                inv.setItem(is.getSlot() - 1, item);
            }
        }
        return p.openInventory(inv);
    }
}
