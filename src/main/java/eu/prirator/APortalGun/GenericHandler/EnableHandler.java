/*
 * Enables the plug-in. It opens the portal data, registers four listeners owned by the plug-in,
 * and binds the portalgun command to a lambda that hands the sender a new gun. The data is opened
 * first because DataHandler keeps its file in a static field that stays null until open runs.
 */
package eu.prirator.APortalGun.GenericHandler;

import eu.prirator.APortalGun.Backend.Data.DataHandler;
import eu.prirator.APortalGun.Backend.Events.Caller.PlayerMoveExtractor;
import eu.prirator.APortalGun.Backend.Generic.BlockUnwanted;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalGunHandler;
import eu.prirator.APortalGun.Backend.Generic.Portal.PortalHandler;
import eu.prirator.APortalGun.Backend.PortalGunItem;
import eu.prirator.APortalGun.PortalMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Starts the plug-in: opens portals.yml, loads the saved portals and registers the listeners and
 * the portalgun command.
 */
public class EnableHandler {

    public EnableHandler() {
        PortalMain plugin = PortalMain.getInstance();
        DataHandler.open();

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PortalHandler(), plugin);
        pm.registerEvents(new PortalGunHandler(), plugin);
        pm.registerEvents(new PlayerMoveExtractor(), plugin);
        pm.registerEvents(new BlockUnwanted(), plugin);

        //Gives the player who runs it a new portal gun
        plugin.getCommand("portalgun").setExecutor((sender, command, label, args) -> {
            // Only a Player has an inventory to receive the gun. Both branches return true, so
            // Bukkit never prints the command's usage text.
            if(!(sender instanceof Player)) {
                sender.sendMessage("§cOnly players can hold a portal gun.");
                return true;
            }
            ((Player) sender).getInventory().addItem(PortalGunItem.generateNew());
            return true;
        });
    }
}
