package pl.belrofen.dawidox.drop.manager.animation;

import org.bukkit.inventory.ItemStack;

/**
 * One entry of an animation strip: the item it shows, the slot it stands on now and the message
 * sent if it is won.
 */
public class AnimationType {
    private final int id;
    private int slot;
    private ItemStack item;
    private String message;

    public int getSlot() {
        return this.slot;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public String getMessage() {
        return this.message;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AnimationType(int id) {
        this.id = id;
    }
}
