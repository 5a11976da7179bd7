/*
 * Chained setters edit the ItemMeta taken when the builder is made, and only build writes it onto
 * the stack, so build must come last.
 */
package eu.prirator.APortalGun.Helper;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    ItemStack item;
    ItemMeta meta;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
        // For Material.AIR, Bukkit returns null here, so every later setter and build would throw.
        meta = item.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    //Hides the item's tooltip extras, such as attributes
    public ItemBuilder hide() {
        meta.addItemFlags(ItemFlag.values());
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        meta.setLore(Arrays.asList(lore));
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
