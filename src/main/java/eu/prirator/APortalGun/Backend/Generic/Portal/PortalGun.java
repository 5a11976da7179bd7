/*
 * Models one portal gun, named by its id, holding its primary and secondary portal and the color
 * chosen for each. The constructor reads nothing from storage, so a gun rebuilt from an id has no
 * portals until its setters are called.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import eu.prirator.APortalGun.Backend.Data.DataHandler;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalGunHandler.PortalColor;

import org.bukkit.Color;

public class PortalGun {

    String id;
    /**
     * Both portals stay null until their setter is called.
     */
    Portal primaryPortal;
    Portal secondaryPortal;

    PortalColor primary;
    PortalColor secondary;

    public PortalGun(String id) {
        this.id = id;
        // These orange and blue defaults are not written to DataHandler; only the color setters
        // store a color.
        primary = PortalColor.ORANGE;
        secondary = PortalColor.BLUE;
    }

    public Portal getPrimaryPortal() {
        return primaryPortal;
    }

    /**
     * Each setter stores its value right away under portalguns.<id>.
     */
    public void setPrimaryPortal(Portal primaryPortal) {
        this.primaryPortal = primaryPortal;
        // The portal is stored in the form from PortalHandler.portalToCode; for id "AB12C" the key
        // is "portalguns.AB12C.primary".
        DataHandler.set("portalguns." + getId() + ".primary", PortalHandler.portalToCode(primaryPortal));

    }

    public Portal getSecondaryPortal() {
        return secondaryPortal;
    }

    public void setSecondaryPortal(Portal secondaryPortal) {
        this.secondaryPortal = secondaryPortal;
        DataHandler.set("portalguns." + getId() + ".secondary", PortalHandler.portalToCode(secondaryPortal));
    }

    public String getId() {
        return id;
    }

    public Color getPrimaryColor() {
        return primary.getColor();
    }

    public void setPrimaryColor(PortalColor color) {
        this.primary = color;
        // Only the Color of the chosen PortalColor is stored, as text from colorToString. The
        // PortalColor constant itself is kept only in this object.
        DataHandler.set("portalguns." + getId() + ".color.primary", PortalGunHandler.colorToString(color.getColor()));
    }

    public Color getSecondaryColor() {
        return secondary.getColor();

    }

    public void setSecondaryColor(PortalColor color) {
        this.secondary = color;
        DataHandler.set("portalguns." + getId() + ".color.secondary", PortalGunHandler.colorToString(color.getColor()));
    }

    public PortalColor getPrimaryPortalColor() {
        return primary;
    }

    public PortalColor getSecondaryPortalColor() {
        return secondary;
    }
}
