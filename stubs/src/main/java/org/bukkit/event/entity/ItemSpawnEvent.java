// Stand-in for Bukkit's ItemSpawnEvent: an item is about to lie in the world.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.CancellableEvent;

public class ItemSpawnEvent extends CancellableEvent {

    private final Location location;
    public ItemSpawnEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }
}
