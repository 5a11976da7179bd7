// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    //Block types by x, y, z; every other block is AIR
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    //What was played here; there is no client to show it
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Location> particles = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles.add(location.clone());
    }
}
