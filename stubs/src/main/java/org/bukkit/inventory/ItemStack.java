// Stand-in for Bukkit's ItemStack: a material, an amount and a meta (name, lore, flags and
// enchantments). getItemMeta() hands out a copy, setItemMeta() keeps a copy; AIR has no meta.
package org.bukkit.inventory;

import java.util.Map;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        // True here for any meta once set, even a blank one; Bukkit counts a blank meta as none.
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta != null ? meta.clone() : ItemMeta.forType(type);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        // Always true here; Bukkit gives false when the meta cannot be applied to the item.
        return true;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        if (meta == null) {
            meta = ItemMeta.forType(type);
        }
        meta.addEnchant(enchantment, level, true);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return meta == null ? 0 : meta.getEnchantLevel(enchantment);
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && Objects.equals(meta, other.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta == null ? null : meta.clone();
        return copy;
    }

    /**
     * One line for the console: material, amount, name, lore and enchantments, colours taken out.
     */
    public String describe() {
        StringBuilder line = new StringBuilder(type + " x" + amount);
        if (meta != null && meta.hasDisplayName()) {
            line.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
        }
        if (meta != null && meta.getLore() != null) {
            line.append(" lore=").append(ChatColor.stripColor(String.join("|", meta.getLore())));
        }
        if (meta != null) {
            for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet()) {
                line.append(' ').append(e.getKey().getName()).append(':').append(e.getValue());
            }
        }
        return line.toString();
    }
}
