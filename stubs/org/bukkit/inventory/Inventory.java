// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    //Puts each stack into the first empty slot; returns those that did not fit by argument index
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for(int i = 0; i < stacks.length; i++) {
            int slot = 0;
            while(slot < items.length && items[slot] != null) {
                slot++;
            }
            if(slot < items.length) {
                items[slot] = stacks[i];
            } else {
                left.put(i, stacks[i]);
            }
        }
        return left;
    }
}
