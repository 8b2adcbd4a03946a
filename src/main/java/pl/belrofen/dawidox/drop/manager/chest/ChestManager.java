/*
 * Builds the registry of case types, keyed by numeric id, from DataUtil items and DropConfig
 * chances and messages. loadCase fills the registry in two stages, so lookups for some ids return
 * null for a while after startup. The static fields read Main.getPlugin() when the class loads, so
 * the plugin's data helper and drop config must already exist.
 */
package pl.belrofen.dawidox.drop.manager.chest;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.DataUtil;

public class ChestManager {

    public static Main plugin = Main.getPlugin();

    public static DataUtil dataUtil = plugin.getDataUtil();

    public static DropConfig dropConfig = plugin.getDropConfig();


    /**
     * A concurrent map is used because the delayed stage writes from an asynchronous task while
     * other threads may read.
     */
    private static final Map<Integer, Chest> chest = new ConcurrentHashMap<>();

    /**
     * Returns a copy of the current values; right after loadCase it holds only the first eight
     * entries.
     */
    public static Set<Chest> getChest(){
        return new HashSet<>(chest.values());
    }

    public static Chest getChest(int id){
        return chest.get(id);
    }

    /**
     * Ids are not consecutive: 1 to 5, 8, 9 and 13 are put at once, and 6, 7, 10, 11 and 12 follow
     * later. Calling this again replaces the entries that have the same id.
     */
    public static void loadCase(){
        Chest ch = new Chest(1, "IronCase", dataUtil.ironCase(), dropConfig.ironCaseChanceDrop, dropConfig.ironCaseMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(2, "GoldCase", dataUtil.goldCase(), dropConfig.goldCaseChanceDrop, dropConfig.goldCaseMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(3, "DiamondCase", dataUtil.diamondCase(), dropConfig.diamondCaseChanceDrop, dropConfig.diamondCaseMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(4, "EmeraldCase", dataUtil.emeraldCase(), dropConfig.emeraldCaseChanceDrop, dropConfig.emeraldCaseMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(5, "PremiumCase", dataUtil.premiumCase(), dropConfig.premiumCaseChanceDrop, dropConfig.premiumCaseMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(8, "Pandora", dataUtil.pandora(), dropConfig.pandoraChanceDrop, dropConfig.pandoraMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(9, "StoneCase", dataUtil.stoneCase(), dropConfig.stoneCaseChanceDrop, dropConfig.stoneCaseMessaage);
        chest.put(ch.getId(), ch);
        ch = new Chest(13, "Zombie", dataUtil.zombie(), dropConfig.zombieChanceDrop, dropConfig.zombieMessaage);
        chest.put(ch.getId(), ch);

        // The remaining entries are registered after a 300 tick delay
        Bukkit.getServer().getScheduler().runTaskLaterAsynchronously(plugin, () -> {
            Chest ch1 = new Chest(6, "UltraBlock", dataUtil.ultraBlock(), dropConfig.ultraChanceDrop, dropConfig.ultraBlockMessaage);
            chest.put(ch1.getId(), ch1);
            ch1 = new Chest(7, "Cobblex", dataUtil.cobblexBlock(), dropConfig.cobblexChanceDrop, dropConfig.cobblexMessaage);
            chest.put(ch1.getId(), ch1);
            ch1 = new Chest(10, "Widmo", dataUtil.widmo(), dropConfig.widmoChanceDrop, dropConfig.widmoMessaage);
            chest.put(ch1.getId(), ch1);
            ch1 = new Chest(12, "Snowman", dataUtil.snowman(), dropConfig.snowmanChanceDrop, dropConfig.snowmanMessaage);
            chest.put(ch1.getId(), ch1);
            ch1 = new Chest(11, "Giant", dataUtil.giant(), dropConfig.giantChanceDrop, dropConfig.giantMessaage);
            chest.put(ch1.getId(), ch1);
        }, 300L);
    }
}
