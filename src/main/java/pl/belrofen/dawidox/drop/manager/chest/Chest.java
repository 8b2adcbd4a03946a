/*
 * Describes one case type: a fixed id, name, item, drop chance and message, plus a mutable status
 * flag. The status starts false until setStatus is called. ChestManager builds these from
 * DropConfig values and keys them by id.
 */
package pl.belrofen.dawidox.drop.manager.chest;

import org.bukkit.inventory.ItemStack;

public class Chest {
    private final int id;
    private final String name;
    private final ItemStack itemStack;
    private final double chance;
    private final String message;
    private boolean status;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public double getChance() {
        return this.chance;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Chest(int id, String name,ItemStack itemStack, double chance, String message) {
        this.id = id;
        this.name = name;
        this.itemStack = itemStack;
        this.chance = chance;
        this.message = message;
    }
}
