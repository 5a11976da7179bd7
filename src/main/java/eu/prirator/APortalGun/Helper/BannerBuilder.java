package eu.prirator.APortalGun.Helper;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Builds a WHITE_BANNER, the item the colour menu's click handler looks for.
 */
public class BannerBuilder {

    ItemStack banner;
    BannerMeta meta;

    public BannerBuilder() {
        banner = new ItemStack(Material.WHITE_BANNER);
        meta = (BannerMeta) banner.getItemMeta();
    }

    public BannerBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public BannerBuilder setPatterns(Pattern... patterns) {
        meta.setPatterns(Arrays.asList(patterns));
        return this;
    }

    //Hides the pattern list and other tooltip extras
    public BannerBuilder hideItemFlags() {
        meta.addItemFlags(ItemFlag.values());
        return this;
    }

    public ItemStack build() {
        banner.setItemMeta(meta);
        return banner;
    }
}
