/*
 * Holds the active portals in two static maps keyed by gun ID (primary and secondary), which
 * PortalGunHandler and PortalTrajectory read and write, so one PortalHandler must be constructed
 * before either is used. Construction loads stored portals from DataHandler, and saveAll writes
 * them back as slash-separated codes. On a PlayerEnterPortalEvent it moves the player to the
 * linked portal, keeping their speed, and marks a cooldown that cancels any damage they take for
 * the next 500 ms.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import eu.prirator.APortalGun.Backend.Data.DataHandler;
import eu.prirator.APortalGun.Backend.Events.PlayerEnterPortalEvent;
import eu.prirator.APortalGun.PortalMain;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class PortalHandler implements Listener {
    public static HashMap<String, Portal> primarys;
    public static HashMap<String, Portal> secondarys;

    public PortalHandler() {
        primarys = new HashMap<>();
        secondarys = new HashMap<>();
        init();
    }

    /**
     * Entries are read from portalguns.<id>.primary and .secondary; a malformed code throws here.
     * A portal in a world that is not loaded is left out, so its stored code stays.
     */
    private void init() {
        if(!DataHandler.exists("portalguns"))
            return;

        for(String id : DataHandler.getSection("portalguns")) {
            if(DataHandler.exists("portalguns." + id + ".primary")) {
                // portalFromCode can return null, so the null check keeps unloaded-world portals
                // out of the map.
                Portal primary = portalFromCode(DataHandler.get("portalguns." + id + ".primary"));
                if(primary != null)
                    primarys.put(id, primary);
            }
            if(DataHandler.exists("portalguns." + id + ".secondary")) {
                Portal secondary = portalFromCode(DataHandler.get("portalguns." + id + ".secondary"));
                if(secondary != null)
                    secondarys.put(id, secondary);
            }
        }
    }

    /**
     * Only writes entries present in the maps; it does not delete stored codes whose portals are
     * gone.
     */
    public static void saveAll() {
        for(String id : primarys.keySet()) {
            DataHandler.set("portalguns." + id + ".primary", portalToCode(primarys.get(id)));
        }
        for(String id : secondarys.keySet()) {
            DataHandler.set("portalguns." + id + ".secondary", portalToCode(secondarys.get(id)));
        }
    }

    /**
     * Format is world/x/y/z/type/r/g/b, e.g. "world/10/64/-3/PN/0/128/255". A world that is not
     * loaded gives null.
     */
    private Portal portalFromCode(String code) {
        String[] args = code.split("/");
        World world = Bukkit.getWorld(args[0]);
        if(world == null)
            return null;
        int x = Integer.valueOf(args[1]);
        int y = Integer.valueOf(args[2]);
        int z = Integer.valueOf(args[3]);
        Location loc = new Location(world, x, y, z);
        PortalType type = PortalType.fromCode(args[4]);
        int r = Integer.valueOf(args[5]);
        int g = Integer.valueOf(args[6]);
        int b = Integer.valueOf(args[7]);
        Color color = Color.fromRGB(r,g,b);
        return new Portal(loc, type, color);
    }

    /**
     * Fails only when a part is missing or a number does not parse, or on null. The world lookup
     * result is not checked, and an unknown type code maps to NOT_VALID without throwing, so both
     * still pass.
     */
    public static boolean isValidCode(String code) {
        try {
            String[] args = code.split("/");
            Bukkit.getWorld(args[0]);
            Integer.valueOf(args[1]);
            Integer.valueOf(args[2]);
            Integer.valueOf(args[3]);
            PortalType.fromCode(args[4]);
            Integer.valueOf(args[5]);
            Integer.valueOf(args[6]);
            Integer.valueOf(args[7]);
        } catch(Exception ignore) {
            return false;
        }
        return true;
    }

    /**
     * Coordinates are stored as block coordinates, so a location at x = 10.7 is written as 10;
     * this is the inverse of portalFromCode.
     */
    public static String portalToCode(Portal portal) {
        return  portal.getLoc().getWorld().getName() + "/" +
                portal.getLoc().getBlockX() + "/" +
                portal.getLoc().getBlockY() + "/" +
                portal.getLoc().getBlockZ() + "/" +
                portal.getType().toCode() + "/" +
                portal.getColor().getRed() + "/" + portal.getColor().getGreen() + "/" +
                portal.getColor().getBlue();
    }

    @EventHandler
    public void on(PlayerEnterPortalEvent event) {
        Player player = event.getPlayer();
        Portal linked = event.getLinked();

        // Only the speed is kept; the direction is replaced by the target's facing after the
        // teleport.
        double amount = player.getVelocity().length();

        // Adding 0.5 on x and z centres the player on the portal block, e.g. block (10, 64, -3)
        // becomes (10.5, 64, -2.5).
        Location target = linked.getLoc().clone().add(0.5, 0, 0.5);
        String code = linked.getType().toCode();
        // A wall portal's yaw turns the player away from the wall. Through a ceiling portal (LT)
        // the player looks straight down; otherwise a landscape portal keeps the player's yaw.
        if(code.startsWith("P"))
            target.setYaw(linked.getType().toYaw());
        else if (code.startsWith("L")) {
            if(code.endsWith("T"))
                target.setPitch(90);
            target.setYaw(player.getLocation().getYaw());
        }
        // The cooldown stamp is set before the teleport so that the damage handler below already
        // sees it for any damage caused by arriving.
        player.setMetadata("portalgun-cooldown", new FixedMetadataValue(PortalMain.getInstance(), System.currentTimeMillis() + ""));
        player.teleport(target);
        player.getWorld().playSound(player.getEyeLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1.0f, 1.0f);
        // The velocity is the target's look direction scaled by the old speed; with pitch 90 and
        // speed 0.8 the player leaves the ceiling portal moving straight down at 0.8.
        player.setVelocity(target.getDirection().multiply(amount));
    }

    @EventHandler
    public void on(EntityDamageEvent event) {
        if(event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            if(player.hasMetadata("portalgun-cooldown")) {
                long time = Long.valueOf(player.getMetadata("portalgun-cooldown").get(0).asString());
                // Damage is cancelled only within 500 ms of the last portal entry.
                if(System.currentTimeMillis() - time < 500) {
                    event.setCancelled(true);
                }
            }
        }
    }
}
