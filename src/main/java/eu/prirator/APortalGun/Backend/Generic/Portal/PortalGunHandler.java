/*
 * Runs the portal gun item: shooting portals, a colour menu, and a cache of one PortalGun per ID.
 * A click with a brewing-stand gun opens a 3×3 dropper menu when the player sneaks. Otherwise it
 * traces a PortalTrajectory from the eye and, on a hit, builds a Portal that is stored on the gun
 * and in PortalHandler's primary or secondary map under the gun's ID. Menu clicks step one side's
 * PortalColor while skipping the other side's colour. get() loads guns lazily from DataHandler and
 * registers unknown IDs, and a drop timestamp in player metadata links the drop and interact
 * handlers.
 */
package eu.prirator.APortalGun.Backend.Generic.Portal;

import eu.prirator.APortalGun.Backend.Data.DataHandler;
import eu.prirator.APortalGun.Backend.Generic.SoundHandler;
import eu.prirator.APortalGun.Backend.PortalGunItem;
import eu.prirator.APortalGun.Helper.BannerBuilder;
import eu.prirator.APortalGun.Helper.ItemBuilder;
import eu.prirator.APortalGun.PortalMain;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class PortalGunHandler implements Listener {

    /**
     * The selectable portal colours, each paired with the glass pane shown for it in the menu; the
     * declaration order is the cycling order used by getNext and getBefore.
     */
    public enum PortalColor {
        BLUE(Color.fromBGR(255,128,0), Material.BLUE_STAINED_GLASS_PANE),
        ORANGE(Color.fromBGR(0,165,255), Material.ORANGE_STAINED_GLASS_PANE),
        PURPLE(Color.PURPLE, Material.PURPLE_STAINED_GLASS_PANE),
        GREEN(Color.GREEN, Material.GREEN_STAINED_GLASS_PANE),
        RED(Color.RED, Material.RED_STAINED_GLASS_PANE),
        BLACK(Color.BLACK, Material.BLACK_STAINED_GLASS_PANE),
        WHITE(Color.WHITE, Material.WHITE_STAINED_GLASS_PANE);

        Color color;
        Material representor;

        PortalColor(Color color, Material representor) {
            this.color = color;
            this.representor = representor;
        }

        public Color getColor() {
            return color;
        }

        /**
         * Builds a new pane stack on each call, so the caller may place it in an inventory freely.
         */
        public ItemStack getRepresentor() {
            return new ItemBuilder(representor).setName("§0|").build();
        }

        /**
         * Matches by the "r/g/b" string of each colour, e.g. BLUE's fromBGR(255,128,0) gives
         * "0/128/255"; a code matching no constant gives null.
         */
        public static PortalColor fromCode(String code) {
            for(PortalColor pc : values()) {
                if(colorToString(pc.getColor()).equals(code))
                    return pc;
            }
            return null;
        }

        /**
         * Steps forward one place with wrap-around and skips the blacklisted colour by one more
         * step. For example, BLUE.getNext(ORANGE) goes to index 1, which is blacklisted, so it
         * moves to 2 (PURPLE); WHITE.getNext(BLUE) wraps 7 to 0, skips it, and gives ORANGE.
         */
        public PortalColor getNext(PortalColor blacklisted) {
            int index = ordinal() + 1;
            if(index >= values().length)
                index %= values().length;

            if(index == blacklisted.ordinal())
                index = ++index % values().length;

            return values()[index];
        }

        /**
         * Mirror of getNext: BLUE.getBefore(WHITE) wraps -1 to 6, which is blacklisted, so it
         * steps to 5 (BLACK).
         */
        public PortalColor getBefore(PortalColor blacklisted) {
            int index = ordinal() - 1;
            if(index < 0)
                index += values().length;

            if(index == blacklisted.ordinal())
                if(--index < 0)
                    index += values().length;

            return values()[index];
        }
    }

    /**
     * Cache of loaded guns keyed by ID; it is static and replaced by each new handler, so get()
     * and register() need a handler to have been constructed first.
     */
    static HashMap<String, PortalGun> portalguns;
    public PortalGunHandler() {
        portalguns = new HashMap<>();
    }

    public static void saveAll() {
    }

    /**
     * Arrow buttons for the colour menu; the click handler reacts only to white banners, so these
     * are the only clickable items there.
     */
    final ItemStack up = new BannerBuilder().setName("§f▲").setPatterns(new Pattern(DyeColor.BLACK, PatternType.DIAGONAL_LEFT), new Pattern(DyeColor.BLACK, PatternType.DIAGONAL_RIGHT_MIRROR), new Pattern(DyeColor.BLACK, PatternType.BORDER)).hideItemFlags().build();
    final ItemStack down = new BannerBuilder().setName("§f▼").setPatterns(new Pattern(DyeColor.BLACK, PatternType.DIAGONAL_RIGHT), new Pattern(DyeColor.BLACK, PatternType.DIAGONAL_LEFT_MIRROR), new Pattern(DyeColor.BLACK, PatternType.BORDER)).hideItemFlags().build();

    //Dropping the gun swings the arm, which fires a click; the interact handler ignores clicks
    //while this time is set
    @EventHandler
    public void on(PlayerDropItemEvent event) {
        // The stored value is the drop time in milliseconds as a string, which the interact
        // handler parses back.
        if(PortalGunItem.is(event.getItemDrop().getItemStack())) {
            event.getPlayer().setMetadata("portalgun-drop", new FixedMetadataValue(PortalMain.getInstance(), System.currentTimeMillis() + ""));
        }
    }

    @EventHandler
    public void on(PlayerInteractEvent event) {
        if(event.getItem() != null && event.getItem().getType()==Material.BREWING_STAND) {
            ItemStack item = event.getItem();
            if(PortalGunItem.is(item)) {
                Player player = event.getPlayer();
                String id = PortalGunItem.extractID(item);
                PortalGun gun = get(id);

                // The first interact after a drop is always ignored. The mark is removed only once
                // more than 100 ms have passed, so every click inside that window is ignored as
                // well.
                if(player.hasMetadata("portalgun-drop") && player.getMetadata("portalgun-drop").size() > 0) {
                    long time = Long.valueOf(player.getMetadata("portalgun-drop").get(0).asString());
                    if(System.currentTimeMillis() - time > 100) {
                        player.removeMetadata("portalgun-drop", PortalMain.getInstance());
                    }
                    return;
                }

                // Menu layout in the 3×3 dropper: the left column holds primary controls (up 0,
                // colour 3, down 6), the right column holds secondary controls (up 2, colour 5,
                // down 8), and the middle column 1/4/7 holds filler panes.
                if(player.isSneaking()) {
                    event.setCancelled(true);
                    Inventory inv = Bukkit.createInventory(null, InventoryType.DROPPER, "§8PortalGun - ID:" + gun.getId());

                    inv.setItem(0, up);
                    inv.setItem(2, up);

                    inv.setItem(6, down);
                    inv.setItem(8, down);

                    inv.setItem(3, gun.getPrimaryPortalColor().getRepresentor());
                    inv.setItem(5, gun.getSecondaryPortalColor().getRepresentor());

                    // i = 1, 2, 3 gives slots 1, 4, 7.
                    for(int i = 1; i <= 3; i++) {
                        inv.setItem(i * 3 - 2, new ItemBuilder(Material.BLACK_STAINED_GLASS_PANE).setName("§0|").build());
                    }
                    player.openInventory(inv);
                    SoundHandler.playSound(event.getPlayer(), SoundHandler.APGSound.INV_OPEN);

                } else {
                    Location loc = player.getEyeLocation();

                    PortalTrajectory projectile = new PortalTrajectory(loc);
                    // A shot that hits no block leaves the type null, which isValid accepts, so
                    // the null end check is what rejects it.
                    if (!projectile.isValid() || projectile.getEnd() == null) {
                        event.setCancelled(true);
                        SoundHandler.playSound(event.getPlayer(), SoundHandler.APGSound.DENY);
                        return;
                    }

                    // LEFT_CLICK_* actions set the primary portal and RIGHT_CLICK_* set the
                    // secondary; PHYSICAL matches neither and does nothing.
                    if (event.getAction().toString().contains("LEFT") || event.getAction().toString().contains("RIGHT")) {
                        SoundHandler.playSound(event.getPlayer().getEyeLocation(), SoundHandler.APGSound.PORTAL_OPEN);
                        event.setCancelled(true);
                        boolean primary = event.getAction().toString().contains("LEFT");
                        Portal portal = new Portal(projectile.getEnd(), projectile.getType(), (primary ? gun.getPrimaryColor() : gun.getSecondaryColor()));

                        visualize(projectile.getTrajectory());

                        // The new portal replaces the previous one for the same gun ID, both on
                        // the gun and in PortalHandler's map.
                        if (primary) {
                            gun.setPrimaryPortal(portal);
                            PortalHandler.primarys.put(id, portal);
                        } else {
                            gun.setSecondaryPortal(portal);
                            PortalHandler.secondarys.put(id, portal);
                        }
                    }
                }
            }
        }
    }

    //Shows the shot: a particle at each point of its path
    static void visualize(List<Location> list) {
        for(Location loc : list) {
            loc.getWorld().spawnParticle(Particle.END_ROD, loc, 1);
        }
    }

    @EventHandler
    public void on(InventoryClickEvent event) {
        // The title prefix identifies the menu, and the gun ID is the text after its colon.
        if(event.getView().getTitle().startsWith("§8PortalGun - ID:")) {
            // Only clicks in the top menu are cancelled; clicks in the player's own inventory
            // below go through.
            if(event.getRawSlot() < event.getInventory().getSize()) {
                event.setCancelled(true);

                if(event.getCurrentItem() != null && event.getCurrentItem().getType() == Material.WHITE_BANNER) {
                    SoundHandler.playSound((Player) event.getWhoClicked(), SoundHandler.APGSound.CLICK);
                    String id = event.getView().getTitle().split(":")[1];
                    PortalGun portalGun = get(id);

                    PortalColor secondary = portalGun.getSecondaryPortalColor();
                    PortalColor primary = portalGun.getPrimaryPortalColor();

                    // Slots 0 and 2 step the primary or secondary colour forward, and slots 6 and
                    // 8 step it back. Each step skips the opposite side's current colour and
                    // refreshes the pane in slot 3 or 5.
                    if(event.getRawSlot() < 5) {
                        if (event.getRawSlot() == 2) {
                            PortalColor next = secondary.getNext(primary);
                            portalGun.setSecondaryColor(next);
                            event.getInventory().setItem(5, next.getRepresentor());
                        } else if (event.getRawSlot() == 0) {
                            PortalColor next = primary.getNext(secondary);
                            portalGun.setPrimaryColor(next);
                            event.getInventory().setItem(3, next.getRepresentor());
                        }
                    } else {
                        if (event.getRawSlot() == 8) {
                            PortalColor next = secondary.getBefore(primary);
                            portalGun.setSecondaryColor(next);
                            event.getInventory().setItem(5, next.getRepresentor());
                        } else if (event.getRawSlot() == 6) {
                            PortalColor next = primary.getBefore(secondary);
                            portalGun.setPrimaryColor(next);
                            event.getInventory().setItem(3, next.getRepresentor());
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void on(InventoryCloseEvent event) {
        if(event.getView().getTitle().startsWith("§8PortalGun - ID:")) {
            SoundHandler.playSound(event.getPlayer().getEyeLocation(), SoundHandler.APGSound.INV_CLOSE);
        }
    }

    private static boolean isRegistered(String id) {
        return DataHandler.exists("portalguns." + id);
    }

    /**
     * Persists both colours as "r/g/b" strings under portalguns.<id>.color and caches the gun;
     * portal locations are written separately by PortalHandler.saveAll.
     */
    public static void register(PortalGun portalGun) {
        DataHandler.set("portalguns." + portalGun.getId() + ".color.primary", colorToString(portalGun.getPrimaryColor()));
        DataHandler.set("portalguns." + portalGun.getId() + ".color.secondary", colorToString(portalGun.getSecondaryColor()));
        portalguns.put(portalGun.getId(), portalGun);
    }

    private static Color colorFromString(String code) {
        String []args = code.split("/");
        int r = Integer.valueOf(args[0]);
        int g = Integer.valueOf(args[1]);
        int b = Integer.valueOf(args[2]);
        return Color.fromRGB(r,g,b);
    }

    public static String colorToString(Color color) {
        return color.getRed() + "/" + color.getGreen() + "/" + color.getBlue();
    }

    @EventHandler
    public void on(EntityDamageEvent event) {
        // The damage is dealt after this event, so an item it destroys is dead on the next tick.
        // Only item entities dead then count as destroyed. For a portal gun, its stored section is
        // set to null and both of its portals are dropped from the maps.
        Bukkit.getScheduler().runTask(PortalMain.getInstance(), () -> {
            if(event.getEntity().isDead()) {
                if(event.getEntity() instanceof Item) {
                    Item item = (Item) event.getEntity();
                    ItemStack stack = item.getItemStack();

                    if (PortalGunItem.is(stack)) {
                        String id = PortalGunItem.extractID(stack);
                        DataHandler.set("portalguns." + id, null);
                        PortalHandler.primarys.remove(id);
                        PortalHandler.secondarys.remove(id);
                    }
                }
            }
        });
    }

    /**
     * A registered ID that is not cached is rebuilt from its stored colour codes; a code that
     * matches no PortalColor leaves that colour null. An unknown ID creates a new gun with
     * PortalGun's defaults and registers it immediately, so merely looking up an ID writes it to
     * the data.
     */
    public static PortalGun get(String id) {
        if(isRegistered(id)) {
            if(!portalguns.containsKey(id)) {
                PortalGun portalGun = new PortalGun(id);
                PortalColor primary = PortalColor.fromCode(DataHandler.get("portalguns." + portalGun.getId() + ".color.primary"));
                PortalColor secondary = PortalColor.fromCode(DataHandler.get("portalguns." + portalGun.getId() + ".color.secondary"));
                portalGun.setPrimaryColor(primary);
                portalGun.setSecondaryColor(secondary);
                portalguns.put(portalGun.getId(), portalGun);
                return portalGun;
            } else {
                return portalguns.get(id);
            }
        } else {
            PortalGun portalGun = new PortalGun(id);
            register(portalGun);
            return portalGun;
        }
    }
}
