// Stand-in for a Bukkit Firework: detonating it hits every living entity within 5 blocks through
// EntityDamageByEntityEvent, then it is gone.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

    private FireworkMeta meta = new FireworkMeta();

    public Firework(World world, Location location) {
        super(EntityType.FIREWORK, world, location);
    }

    public FireworkMeta getFireworkMeta() {
        return (FireworkMeta) meta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = (FireworkMeta) meta.clone();
    }

    /**
     * Bursts and deals damage at once here; Bukkit only makes the firework explode at its earliest
     * opportunity.
     */
    public void detonate() {
        System.out.println("[entity " + getEntityId() + "] FIREWORK detonates: " + meta.getEffects().size() + " effect(s)");
        for (Entity entity : getWorld().getEntities()) {
            if (entity instanceof LivingEntity && entity.getLocation().distance(getLocation()) <= 5) {
                ((LivingEntity) entity).damage(5, this);
            }
        }
        remove();
    }
}
