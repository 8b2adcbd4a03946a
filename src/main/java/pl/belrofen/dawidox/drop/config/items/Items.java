/*
 * Holds one item entry as final fields set by the constructor: an amount, a percent value, enchant
 * and description lines, and two names. ItemsSerializer reads and writes it, and Nagroda keeps a
 * list of them.
 */
package pl.belrofen.dawidox.drop.config.items;

import java.util.List;

public class Items {

    private final String item;
    private final int item_amount;
    private final double item_percent;
    /**
     * Both lists are kept by reference exactly as passed to the constructor, and may be null.
     */
    private final List<String> enchant;
    private final String name;
    private final String message_name;
    private final List<String> description;

    public String getItem() { return item; }
    public int getItem_amount() { return item_amount; }
    public double getItem_percent() { return item_percent; }
    public List<String> getEnchant() { return enchant; }
    public String getName() { return name; }
    public String getMessage_name() { return message_name; }
    public List<String> getDescription() { return description; }

    public Items(String item, int item_amount, double item_percent, List<String> enchant, String name, String message_name, List<String> description) {
        this.item = item;
        this.item_amount = item_amount;
        this.item_percent = item_percent;
        this.enchant = enchant;
        this.name = name;
        this.message_name = message_name;
        this.description = description;
    }
}
