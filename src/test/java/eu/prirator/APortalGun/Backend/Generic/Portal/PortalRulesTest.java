/*
 * Checks the gun's rules by calling them directly, with no event fired. They cover how the hit
 * side picks a portal type, how type codes read back, how colour stepping skips the colour the
 * other portal holds, what makes an item a gun, and which portal codes are complete.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import static org.junit.jupiter.api.Assertions.*;

import eu.prirator.APortalGun.Backend.Generic.Portal.PortalGunHandler.PortalColor;
import eu.prirator.APortalGun.Backend.PortalGunItem;

import org.bukkit.Host;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

//The rules the gun's jobs rest on
class PortalRulesTest {

    @Test
    void portalTypeFollowsTheHitSide() {
        // The hit block at 0/0/0 with a solid block above it
        World world = Host.createWorld("rules");
        world.getBlockAt(0, 1, 0).setType(Material.STONE);
        Location hit = new Location(world, 0, 0, 0);
        // Each case moves the first location one block off the hit along a single axis. For
        // example, z + 1 gives PORTRAIT_NORTH and y + 1 gives LANDSCAPE_DOWN.
        assertEquals(PortalType.PORTRAIT_NORTH, PortalType.fromLocs(new Location(world, 0, 0, 1), hit));
        assertEquals(PortalType.PORTRAIT_EAST, PortalType.fromLocs(new Location(world, 1, 0, 0), hit));
        assertEquals(PortalType.PORTRAIT_SOUTH, PortalType.fromLocs(new Location(world, 0, 0, -1), hit));
        assertEquals(PortalType.PORTRAIT_WEST, PortalType.fromLocs(new Location(world, -1, 0, 0), hit));
        assertEquals(PortalType.LANDSCAPE_DOWN, PortalType.fromLocs(new Location(world, 0, 1, 0), hit));
        assertEquals(PortalType.LANDSCAPE_TOP, PortalType.fromLocs(new Location(world, 0, -1, 0), hit));
        // Off on both x and z, this diagonal neighbour matches no side.
        assertEquals(PortalType.NOT_VALID, PortalType.fromLocs(new Location(world, 1, 0, 1), hit));
    }

    @Test
    void portalTypeCodesReadBack() {
        // Every constant, NOT_VALID included, must survive toCode followed by fromCode.
        for(PortalType type : PortalType.values()) {
            assertEquals(type, PortalType.fromCode(type.toCode()));
        }
        // An unknown code gives NOT_VALID rather than throwing.
        assertEquals(PortalType.NOT_VALID, PortalType.fromCode("XY"));
    }

    @Test
    void portalColoursWrapAndSkipTheOtherSide() {
        // The argument is the other portal's colour, which is skipped. The asserts put BLACK,
        // WHITE, BLUE, ORANGE, PURPLE and GREEN in that order, so WHITE's next is BLUE, or ORANGE
        // when BLUE is taken.
        assertEquals(PortalColor.BLUE, PortalColor.WHITE.getNext(PortalColor.RED));
        assertEquals(PortalColor.ORANGE, PortalColor.WHITE.getNext(PortalColor.BLUE));
        assertEquals(PortalColor.GREEN, PortalColor.ORANGE.getNext(PortalColor.PURPLE));
        assertEquals(PortalColor.WHITE, PortalColor.BLUE.getBefore(PortalColor.RED));
        assertEquals(PortalColor.BLACK, PortalColor.BLUE.getBefore(PortalColor.WHITE));
        assertEquals(PortalColor.BLUE, PortalColor.PURPLE.getBefore(PortalColor.ORANGE));
    }

    @Test
    void onlyAGunWithAnIdIsAGun() {
        // generateRaw gives the bare item without an ID, and is() rejects it.
        assertFalse(PortalGunItem.is(PortalGunItem.generateRaw()));
        assertTrue(PortalGunItem.is(PortalGunItem.generateNew()));
    }

    @Test
    void portalCodesNeedAllParts() {
        // A valid code has eight slash-separated parts: world, x, y, z, type code and
        // red/green/blue. The five-part code lacks the colour.
        assertTrue(PortalHandler.isValidCode("world/10/64/-3/PN/0/128/255"));
        assertFalse(PortalHandler.isValidCode("world/10/64/-3/PN"));
    }
}
