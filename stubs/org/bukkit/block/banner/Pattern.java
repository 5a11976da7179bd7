// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

public class Pattern {

    private final DyeColor color;
    private final PatternType pattern;

    public Pattern(DyeColor color, PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }
}
