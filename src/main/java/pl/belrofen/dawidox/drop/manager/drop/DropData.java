/*
 * Copies every entry of the drop config's drops list into a Drop and registers it with
 * DropManager. The static fields read Main.getPlugin() at class load, so load must run after the
 * configs are loaded.
 */
package pl.belrofen.dawidox.drop.manager.drop;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.drop.Drops;
import pl.belrofen.dawidox.drop.main.Main;

public class DropData {
    public static Main plugin = Main.getPlugin();

    public static DropConfig dropConfig = plugin.getDropConfig();

    public static void load() {
        for(Drops dropEntry : dropConfig.drops) {
            Drop drop = new Drop(dropEntry.getName());
            // The drop is registered before its fields are set, but the map holds this same
            // object, so the setters below still show up in DropManager. An entry whose name is
            // already present replaces the earlier one.
            DropManager.addDrop(drop);
            drop.setChance(dropEntry.getChance());
            drop.setExp(dropEntry.getExp());
            drop.setMessage(dropEntry.getMessage());
            drop.setDrop_item(dropEntry.getDrop_item());
            drop.setDrop_from(dropEntry.getDrop_from());
            drop.setAmount_normal(dropEntry.getAmount_normal());
            drop.setAmount_fortune_1(dropEntry.getAmount_fortune_1());
            drop.setAmount_fortune_2(dropEntry.getAmount_fortune_2());
            drop.setAmount_fortune_3(dropEntry.getAmount_fortune_3());
            drop.setHeight(dropEntry.getHeight());
            drop.setGui_slot(dropEntry.getGui_slot());
        }
    }
}
