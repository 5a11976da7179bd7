// Example start: does a server's part through the Bukkit stand-in in stubs/ and runs the gun's main jobs.
import eu.prirator.APortalGun.Backend.PortalGunItem;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Host;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PortalGunExample {

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = Host.loadPlugin(Files.createTempDirectory("portalgun-server").toFile());

        // Two walls two blocks high, north (z = -3) and south (z = 3) of the player
        World world = Host.createWorld("world");
        for(int x = -2; x <= 2; x++) {
            for(int y = 64; y <= 65; y++) {
                world.getBlockAt(x, y, -3).setType(Material.STONE);
                world.getBlockAt(x, y, 3).setType(Material.STONE);
            }
        }
        // Facing north (yaw 180), looking a little down at the lower block of the wall
        Player player = new Player(new Location(world, 0.5, 64, 0.5, 180, 20));
        Host.runCommand(player, "portalgun");
        String id = PortalGunItem.extractID(player.getItemInHand());
        System.out.println("Gun ID: " + id);

        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, player.getItemInHand()));
        player.teleport(new Location(world, 0.5, 64, 0.5, 0, 20));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));

        YamlConfiguration portals = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "portals.yml"));
        System.out.println("Primary portal:   " + portals.getString("portalguns." + id + ".primary"));
        System.out.println("Secondary portal: " + portals.getString("portalguns." + id + ".secondary"));

        // Walks north into the primary portal
        Host.move(player, new Location(world, 0.5, 64, -1.5, 180, 0));
        Location at = player.getLocation();
        System.out.println("Player is at " + at.getX() + "/" + at.getY() + "/" + at.getZ() + " facing yaw " + at.getYaw() + " pitch " + at.getPitch());
    }
}
