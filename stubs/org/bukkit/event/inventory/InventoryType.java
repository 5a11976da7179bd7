// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.event.inventory;

public enum InventoryType {
    DROPPER(9);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }
}
