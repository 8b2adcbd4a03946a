/*
 * Holds the settings for one GUI element as final fields, set by the constructor and read through
 * getters; GuiSerializer maps it to and from config data.
 */
package pl.belrofen.dawidox.drop.config.gui;

import java.util.List;

public class Gui {
    private final int slot;
    private final String item;
    private final int item_amount;
    private final String item_name;
    private final String item_action;
    /**
     * The list is stored by reference and returned as is, so later changes to the caller's list
     * show through getItem_description.
     */
    private final List<String> item_description;
    private final boolean item_enchant;

    public int getSlot() {
        return slot;
    }

    public String getItem() {
        return item;
    }

    public int getItem_amount() {
        return item_amount;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_action() {
        return item_action;
    }

    public List<String> getItem_description() {
        return item_description;
    }

    public boolean isItem_enchant() {
        return item_enchant;
    }

    public Gui(int slot, String item, int item_amount, String item_name, String item_action, List<String> item_description, boolean item_enchant) {
        this.slot = slot;
        this.item = item;
        this.item_amount = item_amount;
        this.item_name = item_name;
        this.item_action = item_action;
        this.item_description = item_description;
        this.item_enchant = item_enchant;
    }
}
