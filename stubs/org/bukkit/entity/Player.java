// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private Vector velocity = new Vector(0, 0, 0);
    private boolean sneaking;
    private InventoryView openInventory;
    //What this player was sent; there is no client to show it
    public final List<Sound> sounds = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public Player(Location location) {
        super(location);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /**
     * Eye height is fixed at 1.62 even while sneaking, unlike Bukkit, where sneaking lowers it.
     */
    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    /**
     * Always succeeds and fires no teleport event, whereas Bukkit fires one and returns false when
     * it is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.containsKey(key) ? List.of(metadata.get(key)) : List.of();
    }

    /**
     * Ignores the plugin, dropping the key's only value; Bukkit removes just that plugin's value.
     */
    public void removeMetadata(String key, Plugin plugin) {
        metadata.remove(key);
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}
