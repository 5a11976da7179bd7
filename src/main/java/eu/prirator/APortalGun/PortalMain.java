/*
 * Plugin entry class: the constructor stores the instance for getInstance, and onEnable passes
 * setup to a new EnableHandler.
 */
package eu.prirator.APortalGun;

import eu.prirator.APortalGun.GenericHandler.EnableHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class PortalMain extends JavaPlugin {

    @Override
    public void onEnable() {
        super.onEnable();
        new EnableHandler();

    }

    public static boolean developMode = false;
    static PortalMain plugin;

    public PortalMain() {
        // getInstance returns null until this constructor has run.
        plugin = this;
    }

    public static PortalMain getInstance() {
        return plugin;
    }

}
