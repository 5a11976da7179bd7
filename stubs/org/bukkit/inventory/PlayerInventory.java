// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private int heldItemSlot = 0;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }
}
