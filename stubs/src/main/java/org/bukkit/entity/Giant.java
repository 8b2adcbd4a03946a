// Stand-in for a Bukkit Giant, a living entity of 100 health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Giant extends LivingEntity {

    public Giant(World world, Location location) {
        super(EntityType.GIANT, world, location, 100);
    }
}
