/*
 * Mutable holder for one configured drop: a chance, message, item and source, amount strings for
 * no fortune and for fortune levels 1 to 3, a height string, a GUI slot and experience. DropData
 * copies each config entry into one of these, and DropManager keys it by name, which is why the
 * name is final.
 */
package pl.belrofen.dawidox.drop.manager.drop;

public class Drop {
    private final String name;
    private double chance;
    private String message;
    /**
     * Item and source are kept as plain strings; nothing in this class parses or checks them.
     */
    private String drop_item;
    private String drop_from;
    /**
     * Amounts and height are stored as text exactly as given; any parsing into numbers or ranges
     * happens outside this class.
     */
    private String amount_normal;
    private String amount_fortune_1;
    private String amount_fortune_2;
    private String amount_fortune_3;
    private String height;
    /**
     * Both default to 0 until set; DropData sets them for every entry it loads.
     */
    private int gui_slot;
    private int exp;

    public String getName() {
        return this.name;
    }

    public double getChance() {
        return this.chance;
    }

    public String getMessage() {
        return this.message;
    }

    public String getDrop_item() {
        return this.drop_item;
    }

    public String getDrop_from() {
        return this.drop_from;
    }

    public String getAmount_normal() {
        return this.amount_normal;
    }

    public String getAmount_fortune_1() {
        return this.amount_fortune_1;
    }

    public String getAmount_fortune_2() {
        return this.amount_fortune_2;
    }

    public String getAmount_fortune_3() {
        return this.amount_fortune_3;
    }

    public String getHeight() {
        return this.height;
    }

    public int getGui_slot() {
        return this.gui_slot;
    }

    public int getExp() {
        return this.exp;
    }

    public void setChance(double chance) {
        this.chance = chance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDrop_item(String drop_item) {
        this.drop_item = drop_item;
    }

    public void setDrop_from(String drop_from) {
        this.drop_from = drop_from;
    }

    public void setAmount_normal(String amount_normal) {
        this.amount_normal = amount_normal;
    }

    public void setAmount_fortune_1(String amount_fortune_1) {
        this.amount_fortune_1 = amount_fortune_1;
    }

    public void setAmount_fortune_2(String amount_fortune_2) {
        this.amount_fortune_2 = amount_fortune_2;
    }

    public void setAmount_fortune_3(String amount_fortune_3) {
        this.amount_fortune_3 = amount_fortune_3;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setGui_slot(int gui_slot) {
        this.gui_slot = gui_slot;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    /**
     * Only the name is required; every other field stays null or zero until its setter is called.
     */
    public Drop(String name) {
        this.name = name;
    }
}
