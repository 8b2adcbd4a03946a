/*
 * Builds and opens the 54-slot drop menu for one player. A fixed set of control items is placed at
 * hard-coded indexes, using names and lore from Settings. These are the ground-drop and
 * cobblestone toggles, the on, message and off panes, TNT and luckyblock status, and buttons for
 * luckyblock, cobblex, premium case and pandora. Each Drop from DropManager is then rendered with
 * DropConfig's name and lore templates at its own gui slot. {STATUS} placeholders are filled from
 * the player's User flags, from DataUtil or from ChestManager, and toggles that are on get a
 * DURABILITY 10 glint.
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.manager.drop.Drop;
import pl.belrofen.dawidox.drop.manager.drop.DropManager;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.DataUtil;
import pl.belrofen.dawidox.drop.util.ItemBuilder;

public class DropGui {

    /**
     * These four fields are read once at class initialisation. Main must be set up before DropGui
     * is first used, and a later replacement of these objects inside Main is not seen here.
     */
    public static Main plugin = Main.getPlugin();

    public static DropConfig dropConfig = plugin.getDropConfig();

    public static Settings settings = plugin.getSettings();

    public static DataUtil dataUtil = plugin.getDataUtil();

    public static InventoryView show(Player p) {
        // The User record supplies every per-player flag below; show only reads it.
        User u = UserManager.getUser(p);

        Inventory inv = Bukkit.createInventory(p, 54, ChatUtil.fixColor(dropConfig.guiName));

        // lore is only repointed at config lists and iterated, so this method never modifies
        // Settings' lists.
        List<String> lore = settings.hopperDescription;

        ItemBuilder material = new ItemBuilder(Material.HOPPER, 1).setTitle(ChatUtil.fixColor(settings.hopperName));

        // {STATUS} becomes hopperStatusOn or hopperStatusOff, depending on isOn_ground_drop. The
        // same flag adds the glint below.
        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(
                    st.replace("{STATUS}", u.isOn_ground_drop() ? settings.hopperStatusOn: settings.hopperStatusOff)
            ));
        }
        if (u.isOn_ground_drop()) {
            material.addEnchantment(Enchantment.DURABILITY, 10);
        }
        // Fixed items use 0-based inventory indexes, unlike the 1-based gui slots used for drops
        // further down.
        inv.setItem(0, material.build());

        lore = settings.cobbleDescription;

        material = new ItemBuilder(Material.COBBLESTONE, 1).setTitle(ChatUtil.fixColor(settings.cobbleName));

        // The cobblestone toggle follows the hopper pattern, with its own status strings and the
        // isCobblestone_drop flag.
        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(
                    st.replace("{STATUS}", u.isCobblestone_drop() ? settings.cobbleStatusOn: settings.cobbleStatusOff)
            ));
        }
        if (u.isCobblestone_drop()) {
            material.addEnchantment(Enchantment.DURABILITY, 10);
        }
        inv.setItem(1, material.build());

        lore = settings.onDescription;

        // The lime and red panes carry static lore with no placeholders and never glow.
        material = new ItemBuilder(Material.LIME_STAINED_GLASS_PANE, 1).setTitle(ChatUtil.fixColor(settings.onName));

        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(st));
        }

        inv.setItem(3, material.build());

        lore = settings.messageDescription;

        material = new ItemBuilder(Material.YELLOW_STAINED_GLASS_PANE, 1).setTitle(ChatUtil.fixColor(settings.messageName));

        // The message pane uses the shared statusOn and statusOff strings, driven by
        // isDrop_message.
        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(
                    st.replace("{STATUS}", u.isDrop_message() ? settings.statusOn : settings.statusOff)
            ));
        }
        if (u.isDrop_message()) {
            material.addEnchantment(Enchantment.DURABILITY, 10);
        }

        inv.setItem(4, material.build());

        lore = settings.offDescription;

        material = new ItemBuilder(Material.RED_STAINED_GLASS_PANE, 1).setTitle(ChatUtil.fixColor(settings.offName));

        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(st));
        }

        inv.setItem(5, material.build());

        HeadDatabaseAPI api = new HeadDatabaseAPI();

        lore = settings.luckyblockDescription;

        // Heads come from HeadDatabase by id and carry SkullMeta, so their lore is collected into
        // a list and set in one call instead of going through ItemBuilder.
        ItemStack itemStack= api.getItemHead("28591");

        SkullMeta meta = (SkullMeta) itemStack.getItemMeta();

        meta.setDisplayName(ChatUtil.fixColor(settings.luckyblockName));

        List<String> array = new ArrayList<>();

        for (String st: lore) {
            array.add(ChatUtil.fixColor(st));
        }
        meta.setLore(array);

        itemStack.setItemMeta(meta);

        inv.setItem(18, itemStack);

        lore = settings.tntDescription;

        material = new ItemBuilder(Material.TNT, 1).setTitle(ChatUtil.fixColor(settings.tntName));

        // TNT status comes from the plugin-wide DataUtil rather than the player, so every player
        // sees the same value.
        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(
                    st.replace("{STATUS}", dataUtil.isRzucaneTnt() ? settings.statusOn: settings.statusOff)
            ));
        }

        // Unlike the toggles, the TNT item glows whatever its status.
        material.addEnchantment(Enchantment.DURABILITY, 10);

        inv.setItem(8, material.build());

        lore = settings.luckyblockStatusDescription;

        itemStack= api.getItemHead("28591");

        meta = (SkullMeta) itemStack.getItemMeta();

        meta.setDisplayName(ChatUtil.fixColor(settings.luckyblockStatusName));

        array = new ArrayList<>();

        for (String st: lore) {
            // Luckyblock status is read from ChestManager.getChest(6). This item sits at index 7,
            // next to TNT at 8.
            array.add(ChatUtil.fixColor(
                    st.replace("{STATUS}",
                            ChestManager.getChest(6).isStatus() ? settings.statusOn : settings.statusOff)
            ));
        }
        meta.setLore(array);

        itemStack.setItemMeta(meta);

        inv.setItem(7, itemStack);

        lore = settings.cobblexDescription;

        itemStack= api.getItemHead("2119");

        meta = (SkullMeta) itemStack.getItemMeta();

        meta.setDisplayName(ChatUtil.fixColor(settings.cobblexName));

        array = new ArrayList<>();

        for (String st: lore) {
            array.add(ChatUtil.fixColor(st));
        }
        meta.setLore(array);

        itemStack.setItemMeta(meta);

        inv.setItem(26, itemStack);

        lore = settings.premiumcaseDescription;

        material = new ItemBuilder(Material.JUKEBOX, 1).setTitle(ChatUtil.fixColor(settings.premiumcaseName));

        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(st));
        }

        // The premium case and pandora buttons also glow unconditionally.
        material.addEnchantment(Enchantment.DURABILITY, 10);

        inv.setItem(36, material.build());

        lore = settings.pandoraDescription;

        material = new ItemBuilder(Material.DRAGON_EGG, 1).setTitle(ChatUtil.fixColor(settings.pandoraName));

        for (String st: lore) {
            material.addLore(ChatUtil.fixColor(st));
        }

        material.addEnchantment(Enchantment.DURABILITY, 10);

        inv.setItem(44, material.build());

        // Drops are placed after the fixed items, so a drop whose gui_slot - 1 equals one of those
        // indexes replaces that item.
        for (Drop d: DropManager.getDrops()) {
            // Material.valueOf needs the exact enum constant name, such as "DIAMOND"; a lowercase
            // name throws IllegalArgumentException.
            ItemBuilder item = new ItemBuilder(Material.valueOf(d.getDrop_item()));
            List<String> description = dropConfig.itemDescription;
            // height must hold "min;max". For example, "5;40" gives {MIN}=5 and {MAX}=40, and both
            // parts are required because y[1] is read.
            String[] y = d.getHeight().split(";");
            item.setTitle(ChatUtil.fixColor(dropConfig.itemName
                    .replace("{NAME}", d.getName())));
            // Placeholders are replaced in turn on each template line. {CHANGE} receives the
            // chance and {EXP} the exp value. {STATUS} becomes statusOff only when the drop's name
            // is in the player's disabled list.
            for(String string: description) {
                item.addLore(ChatUtil.fixColor(
                        string
                                .replace("{ITEM}", d.getDrop_item())
                                .replace("{CHANGE}", String.valueOf(d.getChance()))
                                .replace("{A-NORMAL}", d.getAmount_normal())
                                .replace("{A-FORTUNE-1}", d.getAmount_fortune_1())
                                .replace("{A-FORTUNE-2}", d.getAmount_fortune_2())
                                .replace("{A-FORTUNE-3}", d.getAmount_fortune_3())
                                .replace("{MIN}", y[0])
                                .replace("{MAX}", y[1])
                                .replace("{EXP}", String.valueOf(d.getExp()))
                                .replace("{STATUS}", u.getDisable_drops().contains(d.getName()) ? dropConfig.statusOff: dropConfig.statusOn)));
            }
            // A drop counts as enabled unless its name is in getDisable_drops, and enabled drops
            // glow.
            if (!u.getDisable_drops().contains(d.getName())) {
                item.addEnchantment(Enchantment.DURABILITY, 10);
            }
            // gui_slot is 1-based: 1 maps to index 0 and 54 to index 53.
            inv.setItem(d.getGui_slot() - 1, item.build());
        }
        return p.openInventory(inv);
    }
}
