/*
 * Listens to player movement and fires a PlayerEnterPortalEvent when a player's feet block or head
 * block is the block of a portal whose pair exists under the same id. Primary portals are scanned
 * before secondary ones. The first match fires one event, which carries the entered portal first
 * and its partner second, and then stops. A "portalgun-cooldown" metadata timestamp suppresses all
 * detection until more than 200 ms have passed.
 */
package eu.prirator.APortalGun.Backend.Events.Caller;

import eu.prirator.APortalGun.Backend.Events.PlayerEnterPortalEvent;
import eu.prirator.APortalGun.Backend.Generic.Portal.Portal;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalHandler;
import eu.prirator.APortalGun.PortalMain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveExtractor implements Listener {

    @EventHandler
    public void on(PlayerMoveEvent event) {
        // Moves inside the same block are ignored, so detection only runs when the player crosses
        // into another block.
        if(event.getFrom().getBlockX() == event.getTo().getBlockX() && event.getFrom().getBlockY() == event.getTo().getBlockY() && event.getFrom().getBlockZ() == event.getTo().getBlockZ()) {
            return;
        }
        final Player player = event.getPlayer();
        if(player.hasMetadata("portalgun-cooldown")) {
            // The metadata holds a millisecond timestamp as a string: stored at 1000 and checked
            // at 1250 gives 250 > 200, so the mark is removed, yet this move still returns without
            // checking portals.
            long time = Long.valueOf(player.getMetadata("portalgun-cooldown").get(0).asString());
            if(System.currentTimeMillis() - time > 200) {
                player.removeMetadata("portalgun-cooldown", PortalMain.getInstance());
            }
            return;
        }
        final Location loc = event.getTo().getBlock().getLocation();
        // The block one above the destination stands for the head, so a portal at head height also
        // triggers.
        final Location eye = event.getTo().clone().add(0,1,0).getBlock().getLocation();
        for(String id : PortalHandler.primarys.keySet()) {
            Portal primary = PortalHandler.primarys.get(id);
            // Worlds are compared first because Location.distance throws for different worlds. All
            // locations here are block corners, so a distance below 1 only holds for the very same
            // block.
            if(PortalHandler.secondarys.containsKey(id) && primary.getLoc().getWorld() == loc.getWorld() && (primary.getLoc().distance(loc) < 1 || primary.getLoc().distance(eye) < 1)) {
                Portal secondary = PortalHandler.secondarys.get(id);
                Bukkit.getPluginManager().callEvent(new PlayerEnterPortalEvent(player, primary, secondary));
                return;
            }
        }
        for(String id : PortalHandler.secondarys.keySet()) {
            Portal secondary = PortalHandler.secondarys.get(id);
            if(PortalHandler.primarys.containsKey(id) && secondary.getLoc().getWorld() == loc.getWorld() && (secondary.getLoc().distance(loc) < 1 || secondary.getLoc().distance(eye) < 1)) {
                Portal primary = PortalHandler.primarys.get(id);
                Bukkit.getPluginManager().callEvent(new PlayerEnterPortalEvent(player, secondary, primary));
                return;
            }
        }
    }
}
