/*
 * Classifies which face of a block a portal sits on, from the air block in front of it and the
 * block that was hit. It converts that face to and from two-letter codes for storage and gives the
 * exit yaw for wall faces. Wall types need two air blocks stacked in front of a block that is
 * solid for two blocks; floor and ceiling types need the two blocks to be vertical neighbours.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import org.bukkit.Location;
import org.bukkit.Material;

public enum PortalType {
    /**
     * x and z are fractions within the block; for example, PORTRAIT_NORTH's z of 0.1 lies near the
     * block's low-Z edge, where its wall is.
     */
    PORTRAIT_NORTH(0.5, 0.1),
    PORTRAIT_EAST(0.1, 0.5),
    PORTRAIT_SOUTH(0.5, 0.9),
    PORTRAIT_WEST(0.9, 0.5),
    LANDSCAPE_TOP(0.5, 0.5),
    LANDSCAPE_DOWN(0.5, 0.5),
    NOT_VALID(0,0);

    double x;
    double z;

    PortalType(double x, double z) {
        this.x = x;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    /**
     * loc1 is the air block and loc2 is the hit block. On the same level, the block above loc1
     * must be air and the block above loc2 solid, and the two must be direct horizontal
     * neighbours. For example, air at z = 5 in front of a hit at z = 4 gives diffZ = 1, which is
     * PORTRAIT_NORTH. Diagonal neighbours fall through to NOT_VALID.
     */
    public static PortalType fromLocs(Location loc1, Location loc2) {
        if(loc1.getBlockY() == loc2.getBlockY()) {
            if((loc1.getBlockX() != loc2.getBlockX() || loc1.getBlockZ() != loc2.getBlockZ()) && loc1.clone().add(0,1,0).getBlock().getType() == Material.AIR && loc2.clone().add(0,1,0).getBlock().getType() != Material.AIR) {
                int diffX = loc1.getBlockX() - loc2.getBlockX();
                int diffZ = loc1.getBlockZ() - loc2.getBlockZ();
                if (diffX == 0 && diffZ == 1) {
                    return PORTRAIT_NORTH;
                } else if (diffX == 1 && diffZ == 0) {
                    return PORTRAIT_EAST;
                } else if (diffX == 0 && diffZ == -1) {
                    return PORTRAIT_SOUTH;
                } else if (diffX == -1 && diffZ == 0 ) {
                    return PORTRAIT_WEST;
                }
            }
        } else if(loc1.getBlockX() == loc2.getBlockX() && loc1.getBlockZ() == loc2.getBlockZ()) {
            // The air block above the hit means a floor portal (LANDSCAPE_DOWN); the air block
            // below means a ceiling portal (LANDSCAPE_TOP).
            if(loc1.getBlockY() > loc2.getBlockY())
                return LANDSCAPE_DOWN;
            else if(loc1.getBlockY() < loc2.getBlockY())
                return LANDSCAPE_TOP;
        }
        return NOT_VALID;
    }

    public String toCode() {
        switch (this) {
            case LANDSCAPE_DOWN: return "LD";
            case LANDSCAPE_TOP: return "LT";
            case PORTRAIT_EAST: return "PE";
            case PORTRAIT_NORTH: return "PN";
            case PORTRAIT_SOUTH: return "PS";
            case PORTRAIT_WEST: return "PW";
            default: return "NV";
        }
    }

    /**
     * The inverse of toCode; "NV" and any unknown code both give NOT_VALID, and a null code throws
     * from the string switch.
     */
    public static PortalType fromCode(String code) {
        switch (code) {
            case "LD": return LANDSCAPE_DOWN;
            case "LT": return LANDSCAPE_TOP;
            case "PE": return PORTRAIT_EAST;
            case "PN": return PORTRAIT_NORTH;
            case "PS": return PORTRAIT_SOUTH;
            case "PW": return PORTRAIT_WEST;
            default: return NOT_VALID;
        }
    }

    /**
     * Uses the part of the name after the underscore, e.g. PORTRAIT_EAST gives EAST, which is -90.
     * Only portrait types have a matching Yaw, so LANDSCAPE_* or NOT_VALID throw from valueOf.
     */
    public float toYaw() {
        return Yaw.valueOf(toString().split("_")[1]).getYaw();
    }

    /**
     * Bukkit yaw values facing away from each wall, e.g. a north wall's portal faces yaw 0, which
     * is +Z or south.
     */
    private enum Yaw {
        NORTH(0),
        EAST(-90),
        SOUTH(180),
        WEST(90);

        float yaw;

        Yaw(float yaw) {
            this.yaw = yaw;
        }

        public float getYaw() {
            return yaw;
        }
    }
}
