// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_POTION_EFFECTS
}
