// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static final Map<String, World> worlds = new HashMap<>();
    static PluginManager pluginManager = new PluginManager();
    static BukkitScheduler scheduler = new BukkitScheduler();

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The owner is ignored here, unlike Bukkit, where it becomes the inventory's holder.
     */
    public static Inventory createInventory(Object owner, InventoryType type, String title) {
        return new Inventory(type.getDefaultSize(), title);
    }
}
