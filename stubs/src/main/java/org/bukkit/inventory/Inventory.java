// Stand-in for a Bukkit Inventory: a titled row of slots that keeps copies of what is set in it
// and hands out the live stacks. A stack of no items counts as an empty slot.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {

    private static final int MAX_STACK = 64;

    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return contents.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        ItemStack item = contents[index];
        return item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item == null ? null : item.clone();
    }

    /**
     * Fills similar stacks first, then empty slots; what does not fit comes back by argument index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int left = items[i].getAmount();
            for (int pass = 0; pass < 2 && left > 0; pass++) {
                for (int slot = 0; slot < contents.length && left > 0; slot++) {
                    ItemStack here = getItem(slot);
                    if (pass == 0 && here != null && here.isSimilar(items[i])) {
                        int moved = Math.max(0, Math.min(left, MAX_STACK - here.getAmount()));
                        here.setAmount(here.getAmount() + moved);
                        left -= moved;
                    } else if (pass == 1 && here == null) {
                        ItemStack put = items[i].clone();
                        put.setAmount(Math.min(left, MAX_STACK));
                        contents[slot] = put;
                        left -= put.getAmount();
                    }
                }
            }
            if (left > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    public void print() {
        for (int slot = 0; slot < contents.length; slot++) {
            if (getItem(slot) != null) {
                System.out.println("  " + slot + ": " + getItem(slot).describe());
            }
        }
    }
}
