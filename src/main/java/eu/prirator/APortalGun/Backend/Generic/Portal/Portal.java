/*
 * Holds a portal's location, its type and a changeable color. The location is snapped to its
 * block.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import org.bukkit.Color;
import org.bukkit.Location;

public class Portal {

    Location loc;
    PortalType type;
    Color color;

    public Portal(Location loc, PortalType type, Color color) {
        // getBlock().getLocation() floors each coordinate, e.g. 10.7, 64.2, -3.5 becomes 10, 64,
        // -4.
        this.loc = loc.getBlock().getLocation();
        this.type = type;
        this.color = color;
    }

    public Location getLoc() {
        return loc;
    }

    public PortalType getType() {
        return type;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

}
