package pl.belrofen.dawidox.drop.manager.drop;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.drop.Drops;
import pl.belrofen.dawidox.drop.main.Main;

public class DropData {
    public static Main plugin = Main.getPlugin();

    public static DropConfig drop = plugin.getDropConfig();

    /**
     * Each config entry becomes one Drop. An entry whose name was already used replaces the
     * earlier one. Calling this again never removes drops that are gone from the config.
     */
    public static void load() {
        for(Drops dropEntry : drop.drops) {
            Drop item = new Drop(dropEntry.getName());
            // Added before its fields are set. The map holds the same object, so after the loop it
            // sees the full values, but a reader on another thread can see a half-filled Drop
            // during the loop.
            DropManager.addDrop(item);
            item.setChance(dropEntry.getChance());
            item.setExp(dropEntry.getExp());
            item.setMessage(dropEntry.getMessage());
            item.setDrop_item(dropEntry.getDrop_item());
            item.setDrop_from(dropEntry.getDrop_from());
            item.setAmount_normal(dropEntry.getAmount_normal());
            item.setAmount_fortune_1(dropEntry.getAmount_fortune_1());
            item.setAmount_fortune_2(dropEntry.getAmount_fortune_2());
            item.setAmount_fortune_3(dropEntry.getAmount_fortune_3());
            item.setHeight(dropEntry.getHeight());
            item.setGui_slot(dropEntry.getGui_slot());
        }
    }
}
