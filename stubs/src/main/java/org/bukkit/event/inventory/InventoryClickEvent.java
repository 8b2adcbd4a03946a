// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of an open inventory view,
// holding an item on the cursor or not. The slot counts within the clicked inventory, the raw slot
// within the view: the open inventory's slots first, then the player's own.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {

    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final int slot;
    private final int rawSlot;
    private final Player whoClicked;
    private final ItemStack cursor;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, int slot, int rawSlot, Player whoClicked, ItemStack cursor) {
        this.view = view;
        this.slotType = slotType;
        this.slot = slot;
        this.rawSlot = rawSlot;
        this.whoClicked = whoClicked;
        this.cursor = cursor;
    }

    public InventoryView getView() {
        return view;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public int getSlot() {
        return slot;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCursor() {
        return cursor;
    }
}
