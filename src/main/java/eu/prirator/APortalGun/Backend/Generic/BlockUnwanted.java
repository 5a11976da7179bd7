/*
 * Cancels placing blocks and breaking blocks whenever the player's held item is recognised as a
 * portal gun.
 */
package eu.prirator.APortalGun.Backend.Generic;

import eu.prirator.APortalGun.Backend.PortalGunItem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockUnwanted implements Listener {

    //Prevent placing of PortalGun block
    @EventHandler
    public void on(BlockPlaceEvent event) {
        // The null check must come first because PortalGunItem.is calls getType on the item
        // directly.
        if(event.getPlayer().getItemInHand() != null && PortalGunItem.is(event.getPlayer().getItemInHand())) {
            event.setCancelled(true);
        }
    }

    //Prevent breaking blocks while holding the PortalGun
    @EventHandler
    public void on(BlockBreakEvent event) {
        if(event.getPlayer().getItemInHand() != null && PortalGunItem.is(event.getPlayer().getItemInHand())) {
            event.setCancelled(true);
        }
    }



}
