// Stand-in for Bukkit's PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, SLOW, SPEED, INCREASE_DAMAGE
}
