/*
 * Holds one reward entry as final fields set by the constructor: a display item in a slot, a stone
 * level, name, description and enchant flag, plus a list of Items entries. NagrodaSerializer
 * converts it to and from config data.
 */
package pl.belrofen.dawidox.drop.config.nagroda;

import java.util.List;

import pl.belrofen.dawidox.drop.config.items.Items;

public class Nagroda {
    private final int slot;
    private final String item;
    private final int item_amount;
    private final int stone_lvl;
    private final String item_name;
    private final List<String> item_description;
    private final boolean item_enchant;
    /**
     * These are the nested entries, stored by reference as passed in. The constructor takes this
     * list last, after item_enchant.
     */
    private final List<Items> items;

    public int getSlot() {
        return slot;
    }

    public String getItem() {
        return item;
    }

    public int getItem_amount() {
        return item_amount;
    }

    public int getStone_lvl() {
        return stone_lvl;
    }

    public String getItem_name() {
        return item_name;
    }

    public List<String> getItem_description() {
        return item_description;
    }

    public boolean isItem_enchant() {
        return item_enchant;
    }

    public List<Items> getItems() {
        return items;
    }

    public Nagroda(int slot, String item, int item_amount, int stone_lvl, String item_name, List<String> item_description, boolean item_enchant, List<Items> items) {
        this.slot = slot;
        this.item = item;
        this.item_amount = item_amount;
        this.stone_lvl = stone_lvl;
        this.item_name = item_name;
        this.item_description = item_description;
        this.item_enchant = item_enchant;
        this.items = items;
    }
}
