package pl.belrofen.dawidox.drop.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds item stacks step by step. One builder can be used for several items: build() makes a new
 * stack each time, and getLore() is the live list, so clearing it starts the next item's lore.
 */
public class ItemBuilder {
    private final Material material;
    private final int amount;
    private String title;
    private final List<String> lore = new ArrayList<>();
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemBuilder(Material material) {
        this(material, 1);
    }

    public ItemBuilder(Material material, int amount) {
        this.material = material;
        this.amount = amount;
    }

    public ItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemBuilder addLore(String line) {
        this.lore.add(line);
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment enchantment, int level) {
        this.enchantments.put(enchantment, level);
        return this;
    }

    public List<String> getLore() {
        return this.lore;
    }

    public ItemStack build() {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        if (title != null)
            meta.setDisplayName(title);
        meta.setLore(new ArrayList<>(lore));
        item.setItemMeta(meta);
        // Added after setItemMeta, which would otherwise replace them with the meta's own.
        enchantments.forEach(item::addUnsafeEnchantment);
        return item;
    }
}
