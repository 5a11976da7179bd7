package eu.prirator.APortalGun;

import static org.junit.jupiter.api.Assertions.*;

import eu.prirator.APortalGun.Backend.PortalGunItem;
import eu.prirator.APortalGun.Backend.Data.DataHandler;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalGunHandler;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalGunHandler.PortalColor;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Host;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Each job of the gun, run through the plug-in as the stand-in server enables it
class PortalGunJobsTest {

    /**
     * These are the codes after shootBoth. PRIMARY is the air block 0/64/-2 in front of the north
     * wall, type PN, in orange. SECONDARY is 0/64/2 in front of the south wall, type PS, in blue.
     */
    static final String PRIMARY = "world/0/64/-2/PN/255/165/0";
    static final String SECONDARY = "world/0/64/2/PS/0/128/255";

    @TempDir
    File server;
    World world;
    Player player;
    String id;

    @BeforeEach
    void start() throws Exception {
        // The @TempDir field is new for each test, so portals.yml starts empty every time.
        Host.loadPlugin(server);
        // Walls two blocks high north (z = -3) and south (z = 3) of the player, one block high west (x = -3)
        world = Host.createWorld("world");
        for(int i = -2; i <= 2; i++) {
            for(int y = 64; y <= 65; y++) {
                world.getBlockAt(i, y, -3).setType(Material.STONE);
                world.getBlockAt(i, y, 3).setType(Material.STONE);
            }
            world.getBlockAt(-3, 64, i).setType(Material.STONE);
        }
        player = new Player(new Location(world, 0.5, 64, 0.5));
        Host.runCommand(player, "portalgun");
        // This assumes the command put the gun in the held slot.
        id = PortalGunItem.extractID(player.getItemInHand());
    }

    <T extends Event> T call(T event) {
        // Returning the event lets a test read isCancelled after every listener has run.
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    //Turns the player to yaw/pitch and clicks with what it holds; pitch 20 aims at a wall's lower block
    PlayerInteractEvent click(Action action, float yaw, float pitch) {
        // The player always stands at the block centre, so only yaw and pitch aim the shot. From
        // the eye at 65.62, yaw 180 and pitch 20 look along about (0, -0.34, -0.94). Reaching the
        // north wall's face at z = -2 takes 2.66 blocks and drops 0.91, to y ≈ 64.7, the wall's
        // lower block.
        player.teleport(new Location(world, 0.5, 64, 0.5, yaw, pitch));
        return call(new PlayerInteractEvent(player, action, player.getItemInHand()));
    }

    void shootBoth() {
        // Yaw 0 faces +Z, so the right click lands on the south wall.
        click(Action.LEFT_CLICK_AIR, 180, 20);
        click(Action.RIGHT_CLICK_AIR, 0, 20);
    }

    YamlConfiguration portalsYml() {
        // The plug-in folder is plugins/<name from plugin.yml>. Reading the file checks what was
        // saved to disk, not only what is in memory.
        return YamlConfiguration.loadConfiguration(new File(server, "plugins/APortalGun/portals.yml"));
    }

    @Test
    void enabledPluginKeepsPortalsFileAndGuardsBlocks() {
        assertTrue(new File(server, "plugins/APortalGun/portals.yml").exists());
        assertTrue(call(new BlockBreakEvent(world.getBlockAt(0, 64, -3), player)).isCancelled());
        assertTrue(call(new BlockPlaceEvent(world.getBlockAt(0, 64, 0), player)).isCancelled());
        Player emptyHanded = new Player(player.getLocation());
        // A player holding nothing may break the same block, so the guard depends on the item in
        // hand.
        assertFalse(call(new BlockBreakEvent(world.getBlockAt(0, 64, -3), emptyHanded)).isCancelled());
    }

    @Test
    void portalgunCommandGivesPlayersANewGun() {
        assertTrue(PortalGunItem.is(player.getItemInHand()));
        assertTrue(PortalGunItem.isValidID(id));
        List<String> console = new ArrayList<>();
        // A lambda stands in as the console sender and collects its messages. The refusal is
        // exactly one message.
        Host.runCommand(console::add, "portalgun");
        assertEquals(1, console.size());
    }

    @Test
    void leftClickPlacesThePrimaryAndShowsTheShot() {
        click(Action.LEFT_CLICK_AIR, 180, 20);
        // The portal is checked both in memory and on disk, so placing it saves at once.
        assertEquals(PRIMARY, PortalHandler.portalToCode(PortalHandler.primarys.get(id)));
        assertEquals(PRIMARY, portalsYml().getString("portalguns." + id + ".primary"));
        // The shot's particles run from the eye into the wall
        assertEquals(new Location(world, 0, 64, -3), world.particles.get(world.particles.size() - 1).getBlock().getLocation());
        // The first particle is at the eye, 1.62 above the feet, within 0.3.
        assertTrue(world.particles.get(0).distance(new Location(world, 0.5, 65.62, 0.5)) < 0.3);
    }

    @Test
    void rightClickPlacesTheSecondary() {
        click(Action.RIGHT_CLICK_AIR, 0, 20);
        assertEquals(SECONDARY, PortalHandler.portalToCode(PortalHandler.secondarys.get(id)));
        assertEquals(SECONDARY, portalsYml().getString("portalguns." + id + ".secondary"));
    }

    @Test
    void shotsThatCannotPlaceAreDenied() {
        // Each of these three misses plays the deny bass, which is counted at the end.
        click(Action.LEFT_CLICK_AIR, -90, 0); // open air to the east
        click(Action.LEFT_CLICK_AIR, 90, 20); // the wall one block high
        click(Action.LEFT_CLICK_AIR, 0, -90); // open sky above
        assertTrue(PortalHandler.primarys.isEmpty());
        click(Action.LEFT_CLICK_AIR, 180, 20);
        world.getBlockAt(0, 66, -3).setType(Material.STONE);
        click(Action.RIGHT_CLICK_AIR, 180, 20); // onto the primary
        // The block above it; the gun is not placed against it
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, 180, 0).isCancelled());
        assertTrue(PortalHandler.secondarys.isEmpty());
        // The five denials are the three misses, the shot onto the primary and the click at the
        // block above it.
        assertEquals(5, Collections.frequency(player.sounds, Sound.BLOCK_NOTE_BLOCK_BASS));
    }

    @Test
    void walkingIntoAPortalComesOutOfTheLinkedOne() {
        shootBoth();
        // The speed is set before the move and points north, into the primary.
        player.setVelocity(new Vector(0, 0, -0.5));
        // z = -1.5 lies in block -2, the primary's block. Host.move applies this destination only
        // if no listener teleported the player.
        Host.move(player, new Location(world, 0.5, 64, -1.5, 180, 0));
        // Centre of the secondary's block, facing north, away from its wall, at the same speed
        assertEquals(new Location(world, 0.5, 64, 2.5, 180, 0), player.getLocation());
        assertEquals(-0.5, player.getVelocity().getZ(), 1e-9);
        assertEquals(0.5, player.getVelocity().length(), 1e-9);
        // Dropping into the block below: the head still in the secondary does not send it back
        Host.move(player, new Location(world, 0.5, 63, 2.5, 180, 0));
        assertEquals(63, player.getLocation().getY());
        assertTrue(call(new EntityDamageEvent(player)).isCancelled());
    }

    /**
     * rawSlot indexes the open view, whose menu slots are guarded while slot 9 lies outside them.
     */
    InventoryClickEvent menuClick(int rawSlot) {
        return call(new InventoryClickEvent(player.getOpenInventory(), rawSlot));
    }

    @Test
    void sneakClickOpensTheColourMenu() {
        // Sneaking turns the click into opening the menu instead of shooting.
        player.setSneaking(true);
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, 180, 20).isCancelled());
        InventoryView menu = player.getOpenInventory();
        assertEquals("§8PortalGun - ID:" + id, menu.getTitle());
        assertTrue(PortalHandler.primarys.isEmpty());
        // The banners in the corners are the arrows. The panes at 3 and 5 show the primary's and
        // secondary's colours, orange and blue at first.
        for(int slot : new int[] {0, 2, 6, 8}) {
            assertEquals(Material.WHITE_BANNER, menu.getItem(slot).getType());
        }
        assertEquals(Material.ORANGE_STAINED_GLASS_PANE, menu.getItem(3).getType());
        assertEquals(Material.BLUE_STAINED_GLASS_PANE, menu.getItem(5).getType());

        // Down on the left steps the primary back past the secondary's blue to white
        assertTrue(menuClick(6).isCancelled());
        assertEquals(Material.WHITE_STAINED_GLASS_PANE, menu.getItem(3).getType());
        // Up on the right steps the secondary forward to orange
        menuClick(2);
        assertEquals(Material.ORANGE_STAINED_GLASS_PANE, menu.getItem(5).getType());
        // Each colour change is saved at once as r/g/b under color.primary and color.secondary.
        assertEquals("255/255/255", portalsYml().getString("portalguns." + id + ".color.primary"));
        assertEquals("255/165/0", portalsYml().getString("portalguns." + id + ".color.secondary"));
        // A click inside the menu is cancelled even away from the arrows, while slot 9 passes.
        assertTrue(menuClick(4).isCancelled());
        assertFalse(menuClick(9).isCancelled());
    }

    @Test
    void restartBringsBackPortalsAndColours() throws Exception {
        shootBoth();
        player.setSneaking(true);
        // Sneaking with a left click also opens the menu. Slot 0, the up-left arrow, then steps
        // the primary from orange to purple, skipping the secondary's blue.
        click(Action.LEFT_CLICK_AIR, 180, 20);
        menuClick(0);
        // No test creates a world named nether, so the restart cannot load this portal.
        DataHandler.set("portalguns.OTHER.primary", "nether/0/64/0/PN/255/165/0");
        // The restart makes a new plug-in instance that reads portals.yml again, while worlds
        // created earlier stay registered.
        Host.loadPlugin(server);
        // A portal in a world that is not loaded is left stored
        PortalHandler.saveAll();
        assertEquals("nether/0/64/0/PN/255/165/0", portalsYml().getString("portalguns.OTHER.primary"));
        assertEquals(PRIMARY, PortalHandler.portalToCode(PortalHandler.primarys.get(id)));
        assertEquals(SECONDARY, PortalHandler.portalToCode(PortalHandler.secondarys.get(id)));
        assertEquals(PortalColor.PURPLE, PortalGunHandler.get(id).getPrimaryPortalColor());
        assertEquals(PortalColor.BLUE, PortalGunHandler.get(id).getSecondaryPortalColor());
    }

    @Test
    void destroyedGunLosesItsPortalsAndSection() {
        shootBoth();
        Item dropped = new Item(player.getItemInHand(), player.getLocation());
        // The server fires the damage event before the damage, which may destroy the item
        call(new EntityDamageEvent(dropped));
        // The tick runs whatever the first damage event scheduled. The item still exists then, so
        // its portals stay.
        Host.tick();
        assertTrue(PortalHandler.primarys.containsKey(id));
        call(new EntityDamageEvent(dropped));
        // The item is removed before the next tick, so this time the gun's whole section and both
        // portals go.
        dropped.remove();
        Host.tick();
        assertFalse(portalsYml().contains("portalguns." + id));
        assertFalse(PortalHandler.primarys.containsKey(id));
        assertFalse(PortalHandler.secondarys.containsKey(id));
    }

    @Test
    void droppingAGunIgnoresTheClickItFires() {
        call(new PlayerDropItemEvent(player, new Item(player.getItemInHand(), player.getLocation())));
        // This left click stands for the swing the server fires with the drop, and it places no
        // primary.
        click(Action.LEFT_CLICK_AIR, 180, 20);
        assertTrue(PortalHandler.primarys.isEmpty());
    }
}
