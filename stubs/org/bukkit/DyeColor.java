// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit;

public enum DyeColor {
    BLACK
}
