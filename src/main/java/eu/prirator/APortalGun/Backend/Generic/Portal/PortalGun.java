package eu.prirator.APortalGun.Backend.Generic.Portal;

import eu.prirator.APortalGun.Backend.Data.DataHandler;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalGunHandler.PortalColor;

import org.bukkit.Color;

public class PortalGun {

    String id;
    Portal portal0;
    Portal portal1;

    PortalColor primary;
    PortalColor secondary;

    /**
     * New guns start orange and blue. These defaults reach DataHandler only once a colour setter
     * runs.
     */
    public PortalGun(String id) {
        this.id = id;
        primary = PortalColor.ORANGE;
        secondary = PortalColor.BLUE;
    }

    public Portal getPortal0() {
        return portal0;
    }

    /**
     * Each setter stores its value right away under portalguns.<id>. setPortal0 writes the primary
     * key and setPortal1 the secondary.
     */
    public void setPortal0(Portal portal0) {
        this.portal0 = portal0;
        DataHandler.set("portalguns." + getId() + ".primary", PortalHandler.portalToCode(portal0));

    }

    public Portal getPortal1() {
        return portal1;
    }

    public void setPortal1(Portal portal1) {
        this.portal1 = portal1;
        DataHandler.set("portalguns." + getId() + ".secondary", PortalHandler.portalToCode(portal1));
    }

    public String getId() {
        return id;
    }

    public Color getPrimaryColor() {
        return primary.getColor();
    }

    /**
     * Only the colour string is stored under color.primary. The PortalColor itself stays in
     * memory.
     */
    public void setPrimaryColor(PortalColor color) {
        this.primary = color;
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
