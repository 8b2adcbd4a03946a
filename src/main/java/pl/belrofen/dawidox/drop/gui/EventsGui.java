/*
 * Builds and opens a 27-slot panel of book icons, one per drop toggle, each showing whether that
 * drop is on or off. Chests with ids 1 to 13 from ChestManager fill slots 0 to 12, and three
 * global flags read from DataUtil take slots 13, 14 and 15.
 */
package pl.belrofen.dawidox.drop.gui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.manager.chest.Chest;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.DataUtil;
import pl.belrofen.dawidox.drop.util.ItemBuilder;

public class EventsGui {

    public static Main plugin = Main.getPlugin();
    /**
     * Read once when the class initialises, so every show call uses the same DataUtil reference.
     */
    public static DataUtil dataUtil = plugin.getDataUtil();

    public static InventoryView show(final Player p) {

        Inventory inv = Bukkit.createInventory(p, 27, ChatUtil.fixColor("&4&lEVENTS"));

        // One builder serves every icon: setTitle replaces the name each time, but lore lines
        // accumulate until cleared.
        ItemBuilder item = new ItemBuilder(Material.BOOK);

        // Chest id i lands in slot i - 1, e.g. id 5 goes to slot 4; ids with no chest leave their
        // slot empty.
        for(int i = 1; i <= 13; i++) {
            Chest ch = ChestManager.getChest(i);
            if(ch != null) {
                item.setTitle(ChatUtil.fixColor("&cDrop " + ch.getName())).addLore("").addLore(ChatUtil.fixColor(ch.isStatus() ? "&7Status: &aWlaczony" : "&7Status: &cWylaczony")).addLore("").addLore(ChatUtil.fixColor("&7Kliknij aby zmienic status dropu")).addLore("");
                inv.setItem(i - 1, item.build());
                // Clearing here keeps the next icon from starting with this icon's status lines.
                item.getLore().clear();
            }
        }

        item.setTitle(ChatUtil.fixColor("&cDrop RzucanegoTnt")).addLore("").addLore(ChatUtil.fixColor(dataUtil.isRzucaneTnt() ? "&7Status: &aWlaczony" : "&7Status: &cWylaczony")).addLore("").addLore(ChatUtil.fixColor("&7Kliknij aby zmienic status dropu")).addLore("");
        inv.setItem(13, item.build());
        item.getLore().clear();

        item.setTitle(ChatUtil.fixColor("&cWiekszy drop dla rang Premium")).addLore("").addLore(ChatUtil.fixColor(dataUtil.isPremiumDrop() ? "&7Status: &aWlaczony" : "&7Status: &cWylaczony")).addLore("").addLore(ChatUtil.fixColor("&7Kliknij aby zmienic status dropu")).addLore("");
        inv.setItem(14, item.build());
        item.getLore().clear();

        item.setTitle(ChatUtil.fixColor("&cDrop voucherow")).addLore("").addLore(ChatUtil.fixColor(dataUtil.isVouchers() ? "&7Status: &aWlaczony" : "&7Status: &cWylaczony")).addLore("").addLore(ChatUtil.fixColor("&7Kliknij aby zmienic status dropu")).addLore("");
        inv.setItem(15, item.build());

        // Opens the finished inventory and returns the view the server creates for it.
        return p.openInventory(inv);
    }
}
