/*
 * Handles inventory clicks for the plugin's menus. It first stops any of five special named items
 * from being placed into an armor slot. It then checks the open view's title against the
 * configured menu names, and the first match wins. Every matching menu cancels the click so its
 * items can't be taken. Some menus then turn the clicked raw slot into an action on the clicker's
 * User record, or on the shared state in DataUtil and ChestManager, and most of those reopen a
 * menu so the player sees the change.
 */
package pl.belrofen.dawidox.drop.listener.use;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.belrofen.dawidox.drop.config.gui.Gui;
import pl.belrofen.dawidox.drop.config.items.Items;
import pl.belrofen.dawidox.drop.config.nagroda.Nagroda;
import pl.belrofen.dawidox.drop.gui.CaseGui;
import pl.belrofen.dawidox.drop.gui.CobblexGui;
import pl.belrofen.dawidox.drop.gui.DropGui;
import pl.belrofen.dawidox.drop.gui.EventsGui;
import pl.belrofen.dawidox.drop.gui.PandoraGui;
import pl.belrofen.dawidox.drop.gui.PremiumCaseGui;
import pl.belrofen.dawidox.drop.gui.StoneGui;
import pl.belrofen.dawidox.drop.gui.UltraGui;
import pl.belrofen.dawidox.drop.listener.ListenerUse;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.manager.drop.Drop;
import pl.belrofen.dawidox.drop.manager.drop.DropManager;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.DataUtil;

public class onInventoryEvent extends ListenerUse {

    @EventHandler
    public void onInventoryEvent(InventoryClickEvent e) {

        // The User is looked up once here and is shared by every branch below, so all changes land
        // on the same record.
        Player p = (Player) e.getWhoClicked();
        User u = UserManager.getUser(p);

        // This check runs for any open view, before the title checks. It compares the cursor
        // item's display name, case-insensitively, with the color-translated names of five
        // DataUtil items. A match cancels the placement, so those items can't be worn.
        if (e.getSlotType() == InventoryType.SlotType.ARMOR) {
            if (e.getCursor().getItemMeta() != null) {
                if (e.getCursor().hasItemMeta()) {
                    if (e.getCursor().getItemMeta().hasDisplayName()) {
                        if (e.getCursor().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dataUtil.cobblexBlock().getItemMeta().getDisplayName())) || e.getCursor().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dataUtil.widmo().getItemMeta().getDisplayName())) || e.getCursor().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dataUtil.giant().getItemMeta().getDisplayName())) || e.getCursor().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dataUtil.snowman().getItemMeta().getDisplayName())) || e.getCursor().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dataUtil.ultraBlock().getItemMeta().getDisplayName()))) {
                            e.setCancelled(true);
                        }
                    }
                }
            }
        }

        // These six menus only display information: every click in them is cancelled and nothing
        // else happens.
        if (e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiCobblexName)) || e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiPandoraName)) || e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiStoneCaseName)) || e.getView().getTitle().equals(ChatUtil.fixColor(settings.animationGuiName)) || e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiDropStatsName)) || e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiUltraName))) {
            e.setCancelled(true);
        } else if (e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiPremiumcaseName))) {
            e.setCancelled(true);

            // The loop never breaks, so if several entries share a slot, each one runs and the
            // last ON or OFF decides the flag.
            for (Gui is : guiConfig.guiPremiumcase) {
                // Configured slots count from 1 and clicked slots count from 0. For example, an
                // entry with slot 10 matches a click on slot 9. The raw slot counts the menu first,
                // so a click in the player's own inventory matches no entry.
                if (is.getSlot() - 1 == e.getRawSlot()) {
                    // Entries with no action are just decoration. Any action other than ON or OFF
                    // is ignored in this menu, and the menu is not reopened afterwards.
                    if (is.getItem_action() != null) {
                        if (is.getItem_action().equalsIgnoreCase("ON")) {
                            u.setPremium_message(true);
                        } else if (is.getItem_action().equalsIgnoreCase("OFF")) {
                            u.setPremium_message(false);
                        }
                    }
                }
            }
        } else if (e.getView().getTitle().equals(ChatUtil.fixColor(nagrodaConfig.guiName))) {
            e.setCancelled(true);
            // Reward menu: each Nagroda entry is one reward, and a player can claim it once after
            // reaching its stone level.
            for (Nagroda is : nagrodaConfig.items) {
                if (is.getSlot() - 1 == e.getRawSlot()) {
                    // The level check comes first. Returning here ends the whole handler, so no
                    // item is given and no other entry is checked.
                    if (is.getStone_lvl() > u.getLvl()) {
                        p.sendMessage(ChatUtil.fixColor(nagrodaConfig.lvlMessage));
                        return;
                    }
                    // u.getSlot() holds the 1-based config slots the player has already claimed.
                    // The slot is added only after all of its items are handed out, which keeps a
                    // reward from being claimed twice.
                    if (u.getSlot().contains(is.getSlot())) {
                        p.sendMessage(ChatUtil.fixColor(nagrodaConfig.lvlErrorMessage));
                        return;
                    }
                    for (Items items : is.getItems()) {
                        // The names "cobblex" and "ultrablock" stand for the plugin's own blocks.
                        // They are given one call per unit, so an item_amount of 3 makes three
                        // giveItems calls, and an amount of 0 gives nothing.
                        if (items.getItem().equalsIgnoreCase("cobblex")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                ChatUtil.giveItems(p, dataUtil.cobblexBlock());
                            }
                        } else if (items.getItem().equalsIgnoreCase("ultrablock")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                ChatUtil.giveItems(p, dataUtil.ultraBlock());
                            }
                        } else {
                            // Any other name must exactly match a Material constant.
                            // Material.valueOf is case-sensitive and throws
                            // IllegalArgumentException for unknown names, which would abort the
                            // handler before the slot is recorded.
                            ItemStack item = new ItemStack(Material.valueOf(items.getItem()), items.getItem_amount());
                            ItemMeta meta = item.getItemMeta();

                            if (items.getName() != null) {
                                meta.setDisplayName(ChatUtil.fixColor(items.getName()));
                            }
                            if (items.getDescription() != null) {
                                List<String> end = new ArrayList<>();
                                for (String st : items.getDescription()) {
                                    end.add(ChatUtil.fixColor(st));
                                }
                                meta.setLore(end);
                            }

                            // Attribute tooltips are hidden before the meta is set back on the
                            // stack. Enchantments are added after that, straight onto the stack.
                            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                            item.setItemMeta(meta);

                            // Each enchant entry has the form "name;level". For example, "NAME;3"
                            // looks up "NAME" through DataUtil.get and applies level 3.
                            // addUnsafeEnchantment accepts levels above the normal maximum.
                            List<String> list = items.getEnchant();
                            if (list != null) {
                                for (String cf : list) {
                                    String[] part = cf.split(";");
                                    Enchantment enchant = DataUtil.get(part[0]);
                                    item.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
                                }
                            }
                            ChatUtil.giveItems(p, item);
                        }
                    }
                    // Recording the slot and sending the success message happen only after every
                    // item in the reward has been given.
                    u.getSlot().add(is.getSlot());
                    p.sendMessage(ChatUtil.fixColor(nagrodaConfig.lvlSuccessMessage));
                }
            }
        } else if (e.getView().getTitle().equals(ChatUtil.fixColor(guiConfig.guiCaseName))) {
            e.setCancelled(true);

            // In the case menu, ON and OFF set the premium message flag and then reopen CaseGui so
            // the menu shows the new state. PREMIUM and STONE open a different menu instead.
            for (Gui is : guiConfig.guiCase) {
                if (is.getSlot() - 1 == e.getRawSlot()) {
                    if (is.getItem_action() != null) {
                        if (is.getItem_action().equalsIgnoreCase("ON")) {
                            u.setPremium_message(true);
                            CaseGui.show(p);
                        } else if (is.getItem_action().equalsIgnoreCase("OFF")) {
                            u.setPremium_message(false);
                            CaseGui.show(p);
                        } else if (is.getItem_action().equalsIgnoreCase("PREMIUM")) {
                            PremiumCaseGui.show(p);
                        } else if (is.getItem_action().equalsIgnoreCase("STONE")) {
                            StoneGui.show(p);
                        }
                    }
                }
            }
        } else if (e.getView().getTitle().equals(ChatUtil.fixColor(dropConfig.guiName))) {
            e.setCancelled(true);

            // Fixed raw slots are handled first, and each one returns. Any other slot falls
            // through to the per-drop loop below. This means a drop whose gui_slot is 1 (raw slot
            // 0) is masked by the ground-drop toggle.
            switch (e.getRawSlot()) {
                case 18:
                    UltraGui.show(p);
                    return;
                case 26:
                    CobblexGui.show(p);
                    return;
                case 36:
                    PremiumCaseGui.show(p);
                    return;
                case 44:
                    PandoraGui.show(p);
                    return;
                case 0:
                    // Each toggle flips one flag on the User and redraws DropGui so the icon
                    // matches the new value.
                    u.setOn_ground_drop(!u.isOn_ground_drop());
                    DropGui.show(p);
                    return;
                case 1:
                    u.setCobblestone_drop(!u.isCobblestone_drop());
                    DropGui.show(p);
                    return;
                case 3:
                    // "Enable all" empties the disabled list and turns cobblestone back on.
                    u.getDisable_drops().clear();
                    u.setCobblestone_drop(true);
                    DropGui.show(p);
                    return;
                case 4:
                    u.setDrop_message(!u.isDrop_message());
                    DropGui.show(p);
                    return;
                case 5:
                    // "Disable all" adds the name of every registered drop to the disabled list
                    // and turns cobblestone off.
                    for (Drop d : DropManager.getDrops()) {
                        u.getDisable_drops().add(d.getName());
                    }
                    u.setCobblestone_drop(false);
                    DropGui.show(p);
                    return;
            }

            for (Drop d : DropManager.getDrops()) {
                // A drop's gui_slot is 1-based, so gui_slot 12 matches raw slot 11. A click adds
                // the drop's name to the disabled list or removes it, and only the first matching
                // drop is toggled.
                if (e.getRawSlot() == d.getGui_slot() - 1) {
                    if (!u.getDisable_drops().contains(d.getName())) {
                        u.getDisable_drops().add(d.getName());
                    } else {
                        u.getDisable_drops().remove(d.getName());
                    }
                    DropGui.show(p);
                    return;
                }
            }
        } else if (e.getView().getTitle().equals(ChatUtil.fixColor("&4&lEVENTS"))) {
            e.setCancelled(true);

            // Raw slots 0 to 12 pick chest number slot + 1; for example, raw slot 4 toggles chest
            // 5. Slots 13 to 15 flip server-wide flags on dataUtil, which affect all players.
            // Every other slot returns, so a chest number of 0 never reaches the toggle below.
            int i = 0;
            switch (e.getRawSlot()) {
                case 0:
                    i = 1;
                    break;
                case 1:
                    i = 2;
                    break;
                case 2:
                    i = 3;
                    break;
                case 3:
                    i = 4;
                    break;
                case 4:
                    i = 5;
                    break;
                case 5:
                    i = 6;
                    break;
                case 6:
                    i = 7;
                    break;
                case 7:
                    i = 8;
                    break;
                case 8:
                    i = 9;
                    break;
                case 9:
                    i = 10;
                    break;
                case 10:
                    i = 11;
                    break;
                case 11:
                    i = 12;
                    break;
                case 12:
                    i = 13;
                    break;
                case 13:
                    dataUtil.setRzucaneTnt(!dataUtil.isRzucaneTnt());
                    EventsGui.show(p);
                    return;
                case 14:
                    dataUtil.setPremiumDrop(!dataUtil.isPremiumDrop());
                    EventsGui.show(p);
                    return;
                case 15:
                    dataUtil.setVouchers(!dataUtil.isVouchers());
                    EventsGui.show(p);
                    return;
                default:
                    return;
            }
            // This flips the chosen chest's status, which ChestManager holds for the whole server,
            // and then redraws the events menu.
            ChestManager.getChest(i).setStatus(!ChestManager.getChest(i).isStatus());
            EventsGui.show(p);
        }
    }
}
