// Stand-in for a Bukkit Bat, a living entity of 6 health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Bat extends LivingEntity {

    public Bat(World world, Location location) {
        super(EntityType.BAT, world, location, 6);
    }
}
