package eu.prirator.APortalGun.Backend.Events;

import eu.prirator.APortalGun.Backend.Generic.Portal.Portal;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Fired when a player walks into a portal whose gun has both portals set. linked is the portal the
 * player comes out of.
 */
public class PlayerEnterPortalEvent extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();
    Portal entered;
    Portal linked;

    public PlayerEnterPortalEvent(Player player, Portal entered, Portal linked) {
        super(player);
        this.entered = entered;
        this.linked = linked;
    }

    public Portal getLinked() {
        return linked;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
