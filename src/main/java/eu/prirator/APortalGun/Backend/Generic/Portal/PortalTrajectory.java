/*
 * Casts a ray from an eye location in quarter-block steps to find where a portal would be placed.
 * The resulting list of sampled points is kept for display, the last air block before the hit
 * becomes the end, and the hit block fixes the PortalType. A shot whose end is on or next to an
 * existing portal in PortalHandler's maps is rejected by clearing the end.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class PortalTrajectory {
    Location origin;
    Location end;
    List<Location> trajectory;
    PortalType type;

    public PortalTrajectory(Location origin) {
        this.origin = origin;
        end = null;
        trajectory = new ArrayList<>();
        init();
    }

    private void init() {
        Vector vector = origin.getDirection();
        vector = vector.normalize();
        // A step of 0.25 over at most 500 steps reaches at most 125 blocks from the origin.
        vector.multiply(0.25); // in order to find the exact side of each Block

        Location last = origin.clone();
        for(int i = 0; i < 500; i++) {
            last.add(vector);
            trajectory.add(last.clone());
            // Only Material.AIR counts as empty; any other block type ends the ray, and that
            // sample is the last one in the list.
            if (last.getBlock().getType() != Material.AIR) {
                break;
            }
        }

        // With two samples or fewer, or when no block was hit, end and type stay null.
        if(trajectory.size() <= 2 || last.getBlock().getType() == Material.AIR)
            return;
        end = trajectory.get(trajectory.size()-2).getBlock().getLocation(); // size - 2 is the last air-block

        for(Portal portal : PortalHandler.primarys.values()) {
            // A block that equals an existing portal's location, or the block directly above or
            // below it, is refused; the same check follows for secondary portals.
            if(portal.getLoc().equals(end) || portal.getLoc().clone().add(0,1,0).equals(end) || portal.getLoc().clone().subtract(0,1,0).equals(end)) {
                end = null;
                return;
            }
        }

        for(Portal portal : PortalHandler.secondarys.values()) {
            if(portal.getLoc().equals(end) || portal.getLoc().clone().add(0,1,0).equals(end) || portal.getLoc().clone().subtract(0,1,0).equals(end)) {
                end = null;
                return;
            }
        }

        // The last sample lies in the hit block, and its position relative to the end block
        // decides which face was hit.
        Location loc2 = trajectory.get(trajectory.size()-1).getBlock().getLocation();
        type = PortalType.fromLocs(end, loc2);
    }

    public Location getEnd() {
        return end;
    }

    public Location getOrigin() {
        return origin;
    }

    public List<Location> getTrajectory() {
        return trajectory;
    }

    public PortalType getType() {
        return type;
    }

    /**
     * A null type, left when nothing was hit, also counts as valid here, so callers must check
     * getEnd as well.
     */
    public boolean isValid() {
        if(type != PortalType.NOT_VALID)
            return true;
        return false;
    }
}
