/*
 * Holds one drop entry's settings as final fields, set once by the constructor and read through
 * getters, with no other logic; DropSerializer builds it from config data and writes it back.
 */
package pl.belrofen.dawidox.drop.config.drop;

/**
 * Immutable holder for one drop entry. Field names match the config keys used by DropSerializer,
 * except chance, which is stored under "change".
 */
public class Drops {

    private final String name;
    private final double chance;
    private final int exp;
    private final String message;
    private final String drop_item;
    private final String drop_from;
    private final String amount_normal;
    /**
     * The normal and three fortune amounts are kept as raw Strings; nothing in this class parses
     * or checks them.
     */
    private final String amount_fortune_1;
    private final String amount_fortune_2;
    private final String amount_fortune_3;
    private final String height;
    private final int gui_slot;

    public String getName() { return name; }
    public double getChance() { return chance; }
    public int getExp() { return exp; }
    public String getMessage() { return message; }
    public String getDrop_item() { return drop_item; }
    public String getDrop_from() { return drop_from; }
    public String getAmount_normal() { return amount_normal; }
    public String getAmount_fortune_1() { return amount_fortune_1; }
    public String getAmount_fortune_2() { return amount_fortune_2; }
    public String getAmount_fortune_3() { return amount_fortune_3; }
    public String getHeight() { return height; }
    public int getGui_slot() { return gui_slot; }

    /**
     * Every field is taken by position, and nine String parameters sit side by side, so swapping
     * two of them still compiles. Callers such as DropSerializer.deserialize must pass them in
     * exactly this order. Null Strings are stored as given.
     */
    public Drops(String name, double chance, int exp, String message, String drop_item, String drop_from, String amount_normal, String amount_fortune_1, String amount_fortune_2, String amount_fortune_3, String height, int gui_slot) {
        this.name = name;
        this.chance = chance;
        this.exp = exp;
        this.message = message;
        this.drop_item = drop_item;
        this.drop_from = drop_from;
        this.amount_normal = amount_normal;
        this.amount_fortune_1 = amount_fortune_1;
        this.amount_fortune_2 = amount_fortune_2;
        this.amount_fortune_3 = amount_fortune_3;
        this.height = height;
        this.gui_slot = gui_slot;
    }
}
