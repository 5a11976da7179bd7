// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    Location location;
    private boolean dead;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
    }
}
