// Stand-in for a Bukkit Snowman, a living entity of 4 health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Snowman extends LivingEntity {

    public Snowman(World world, Location location) {
        super(EntityType.SNOWMAN, world, location, 4);
    }
}
