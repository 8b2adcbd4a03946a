// Stand-in for a Bukkit Entity: an id, a type, a place in a world and a custom name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private static int lastId;

    private final int id = ++lastId;
    private final EntityType type;
    private final World world;
    private Location location;
    private String customName;

    public Entity(EntityType type, World world, Location location) {
        this.type = type;
        this.world = world;
        this.location = location;
        world.addEntity(this);
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Ignored in this stub; in Bukkit it sets whether the custom name shows above the entity.
     */
    public void setCustomNameVisible(boolean visible) {
    }

    public void remove() {
        world.removeEntity(this);
    }

    public String describe() {
        return customName == null ? type.toString() : org.bukkit.ChatColor.stripColor(customName);
    }
}
