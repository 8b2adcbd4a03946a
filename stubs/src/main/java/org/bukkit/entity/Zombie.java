// Stand-in for a Bukkit Zombie, a living entity of 20 health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Zombie extends LivingEntity {

    public Zombie(World world, Location location) {
        super(EntityType.ZOMBIE, world, location, 20);
    }

    /**
     * The stand-in spawns no baby zombies.
     */
    public boolean isBaby() {
        return false;
    }
}
