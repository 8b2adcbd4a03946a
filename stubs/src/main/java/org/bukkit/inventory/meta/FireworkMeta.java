// Stand-in for Bukkit's FireworkMeta: the effects a firework bursts into.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * Stores burst effects; getEffects gives a mutable copy, unlike Bukkit's immutable list.
 */
public class FireworkMeta extends ItemMeta {

    private List<FireworkEffect> effects = new ArrayList<>();

    public void addEffects(FireworkEffect... fireworkEffects) {
        Collections.addAll(effects, fireworkEffects);
    }

    public List<FireworkEffect> getEffects() {
        return new ArrayList<>(effects);
    }

    @Override
    public ItemMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }
}
