/*
 * Builds the plugin's custom reward items as Bukkit ItemStacks and holds a few runtime toggles and
 * counters. Each builder starts from a base item, either a plain Material or a head fetched from
 * HeadDatabase by a fixed id. It then copies a display name and lore lines from the shared
 * DropConfig through ChatUtil.fixColor and writes the meta back onto the stack. A static table
 * maps lowercase enchantment names to Bukkit enchantments for lookup by name. The boolean and long
 * fields are plain state with getters and setters and no logic of their own.
 */
package pl.belrofen.dawidox.drop.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.arcaniax.hdb.api.HeadDatabaseAPI;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.main.Main;

public class DataUtil {
    /**
     * Defaults on a fresh instance: this flag and vouchers start false, premiumDrop starts true;
     * each is changed only through its setter.
     */
    private boolean rzucaneTnt = false;
    private boolean premiumDrop = true;
    private boolean vouchers = false;
    /**
     * The three long values start at zero, and nothing in this class reads or changes them except
     * their getters and setters.
     */
    private long turbodrop = 0;
    private long turboexp = 0;
    private long sturbodrop = 0;

    /**
     * Static and public, so one map is shared by every DataUtil instance and any caller can add or
     * replace entries; all keys are stored in lowercase, and quick_charge is the only key with an
     * underscore.
     */
    public static final HashMap<String, Enchantment> enchants = new HashMap<>();

    public Main plugin;
    public DropConfig dropConfig;

    /**
     * Main.getPlugin() must already return the running plugin, or the second line throws a
     * NullPointerException; the DropConfig returned at this moment is kept until setDropConfig
     * replaces it.
     */
    public DataUtil() {
        this.plugin = Main.getPlugin();
        this.dropConfig = plugin.getDropConfig();
    }

    static {
        // Runs once when the class is loaded, so the table is complete before get or any instance
        // can read it.
        enchants.put("sharpness", Enchantment.DAMAGE_ALL);
        enchants.put("baneofarthropods", Enchantment.DAMAGE_ARTHROPODS);
        enchants.put("punch", Enchantment.ARROW_KNOCKBACK);
        enchants.put("smite", Enchantment.DAMAGE_UNDEAD);
        enchants.put("efficiency", Enchantment.DIG_SPEED);
        enchants.put("knockback", Enchantment.KNOCKBACK);
        enchants.put("unbreaking", Enchantment.DURABILITY);
        enchants.put("thorns", Enchantment.THORNS);
        enchants.put("fireaspect", Enchantment.FIRE_ASPECT);
        enchants.put("fortune", Enchantment.LOOT_BONUS_BLOCKS);
        enchants.put("looting", Enchantment.LOOT_BONUS_MOBS);
        enchants.put("respiration", Enchantment.OXYGEN);
        enchants.put("protection", Enchantment.PROTECTION_ENVIRONMENTAL);
        enchants.put("explosionsprotection", Enchantment.PROTECTION_EXPLOSIONS);
        enchants.put("fallprotection", Enchantment.PROTECTION_FALL);
        enchants.put("fireprotection", Enchantment.PROTECTION_FIRE);
        enchants.put("projectileprotection", Enchantment.PROTECTION_PROJECTILE);
        enchants.put("silktouch", Enchantment.SILK_TOUCH);
        enchants.put("aquainity", Enchantment.WATER_WORKER);
        enchants.put("flame", Enchantment.ARROW_FIRE);
        enchants.put("power", Enchantment.ARROW_DAMAGE);
        enchants.put("infinity", Enchantment.ARROW_INFINITE);
        enchants.put("multishot", Enchantment.MULTISHOT);
        enchants.put("quick_charge", Enchantment.QUICK_CHARGE);
    }

    /**
     * Lowercases the name before lookup, so "Sharpness" finds DAMAGE_ALL, but "quickcharge"
     * returns null because the stored key is "quick_charge"; any unknown name returns null and a
     * null name throws a NullPointerException.
     */
    public static Enchantment get(String name) {
        return enchants.get(name.toLowerCase());
    }

    /**
     * Unlike the chest builders, the base item is a head fetched from a new HeadDatabaseAPI by a
     * fixed id, and its meta is cast to SkullMeta before the name and lore are set.
     */
    public ItemStack ultraBlock() {
        HeadDatabaseAPI api = new HeadDatabaseAPI();
        ItemStack itemStack = api.getItemHead("28591");
        SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.ultraBlockName));
        List<String> array = new ArrayList<>();
        // Lore lines keep their config order; an empty description list gives an item with an
        // empty lore.
        for (String string : dropConfig.ultraBlockDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        // getItemMeta hands out a copy, so the name and lore only reach the stack once the meta is
        // written back here.
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Builds a single CHEST named and lored from the iron case entries; the dropConfig fields are
     * read on every call, so each call reflects the current config object.
     */
    public ItemStack ironCase() {
        ItemStack itemStack = new ItemStack(Material.CHEST);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.ironCaseName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.ironCaseDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Same chest flow, fed by the gold case name and description.
     */
    public ItemStack goldCase() {
        ItemStack itemStack = new ItemStack(Material.CHEST);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.goldCaseName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.goldCaseDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }


    /**
     * Same chest flow, fed by the diamond case name and description.
     */
    public ItemStack diamondCase() {
        ItemStack itemStack = new ItemStack(Material.CHEST);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.diamondCaseName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.diamondCaseDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Same chest flow, fed by the emerald case name and description.
     */
    public ItemStack emeraldCase() {
        ItemStack itemStack = new ItemStack(Material.CHEST);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.emeraldCaseName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.emeraldCaseDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Same chest flow, fed by the premium case name and description.
     */
    public ItemStack premiumCase() {
        ItemStack itemStack = new ItemStack(Material.CHEST);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.premiumCaseName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.premiumCaseDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Same chest flow, fed by the stone case name and description.
     */
    public ItemStack stoneCase() {
        ItemStack itemStack = new ItemStack(Material.CHEST);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.stoneCaseName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.stoneCaseDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Same head-based flow as ultraBlock, with its own fixed head id and the cobblex name and
     * lore.
     */
    public ItemStack cobblexBlock() {
        HeadDatabaseAPI api = new HeadDatabaseAPI();
        ItemStack itemStack = api.getItemHead("2119");
        SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.cobblexName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.cobblexDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Uses a DRAGON_EGG as the base item instead of a chest; the name and lore come from the
     * pandora entries.
     */
    public ItemStack pandora() {
        ItemStack itemStack = new ItemStack(Material.DRAGON_EGG);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.pandoraName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.pandoraDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Uses a ZOMBIE_HEAD as the base item, named and lored from the widmo entries.
     */
    public ItemStack widmo() {
        ItemStack itemStack = new ItemStack(Material.ZOMBIE_HEAD);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.widmoName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.widmoDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Head-based like ultraBlock, with its own fixed head id and the giant name and lore.
     */
    public ItemStack giant() {
        HeadDatabaseAPI api = new HeadDatabaseAPI();
        ItemStack itemStack = api.getItemHead("47287");
        SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.giantName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.giantDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Head-based like ultraBlock, with its own fixed head id and the snowman name and lore.
     */
    public ItemStack snowman() {
        HeadDatabaseAPI api = new HeadDatabaseAPI();
        ItemStack itemStack = api.getItemHead("12811");
        SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.snowmanName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.snowmanDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    /**
     * Builds a CARVED_PUMPKIN with the zombie name and lore; it is the only builder that adds an
     * enchantment.
     */
    public ItemStack zombie() {
        ItemStack itemStack = new ItemStack(Material.CARVED_PUMPKIN);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatUtil.fixColor(dropConfig.zombieName));
        List<String> array = new ArrayList<>();
        for (String string : dropConfig.zombieDescription) {
            array.add(ChatUtil.fixColor(string));
        }
        // Hides the enchantment line in the tooltip, so the Unbreaking added below shows only as
        // glint.
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.setLore(array);
        itemStack.setItemMeta(meta);
        // Added after setItemMeta so the meta written back above does not replace it; the unsafe
        // call accepts level 10, above the normal Unbreaking cap of 3.
        itemStack.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
        return itemStack;
    }

    public boolean isRzucaneTnt() {
        return rzucaneTnt;
    }

    public boolean isPremiumDrop() {
        return premiumDrop;
    }

    public boolean isVouchers() {
        return vouchers;
    }

    public long getTurbodrop() {
        return turbodrop;
    }

    public long getTurboexp() {
        return turboexp;
    }

    public long getSturbodrop() {
        return sturbodrop;
    }

    public Main getPlugin() {
        return plugin;
    }

    public DropConfig getDropConfig() {
        return dropConfig;
    }

    public void setRzucaneTnt(boolean rzucaneTnt) {
        this.rzucaneTnt = rzucaneTnt;
    }

    public void setPremiumDrop(boolean premiumDrop) {
        this.premiumDrop = premiumDrop;
    }

    public void setVouchers(boolean vouchers) {
        this.vouchers = vouchers;
    }

    public void setTurbodrop(long turbodrop) {
        this.turbodrop = turbodrop;
    }

    public void setTurboexp(long turboexp) {
        this.turboexp = turboexp;
    }

    public void setSturbodrop(long sturbodrop) {
        this.sturbodrop = sturbodrop;
    }

    /**
     * Replacing plugin does not refresh dropConfig; the item builders keep reading whatever
     * DropConfig was last stored.
     */
    public void setPlugin(Main plugin) {
        this.plugin = plugin;
    }

    public void setDropConfig(DropConfig dropConfig) {
        this.dropConfig = dropConfig;
    }
}
