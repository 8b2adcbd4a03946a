// Stand-in for Bukkit's InventoryType: here only the kinds of slot a click lands on.
package org.bukkit.event.inventory;

public final class InventoryType {

    private InventoryType() {
    }

    public enum SlotType {
        CONTAINER, ARMOR
    }
}
