// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.block.banner;

public enum PatternType {
    BORDER, DIAGONAL_LEFT, DIAGONAL_RIGHT, DIAGONAL_LEFT_MIRROR, DIAGONAL_RIGHT_MIRROR
}
