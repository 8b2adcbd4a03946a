// Stand-in for Bukkit's EntityEquipment: the armour and the weapon a mob wears.
package org.bukkit.inventory;

public class EntityEquipment {

    private final ItemStack[] worn = new ItemStack[5];

    public void setHelmet(ItemStack item) {
        worn[0] = item;
    }

    public void setChestplate(ItemStack item) {
        worn[1] = item;
    }

    public void setLeggings(ItemStack item) {
        worn[2] = item;
    }

    public void setBoots(ItemStack item) {
        worn[3] = item;
    }

    public void setItemInHand(ItemStack item) {
        worn[4] = item;
    }
}
