// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.banner.Pattern;

public class BannerMeta extends ItemMeta {

    private List<Pattern> patterns = new ArrayList<>();

    public void setPatterns(List<Pattern> patterns) {
        this.patterns = new ArrayList<>(patterns);
    }
}
