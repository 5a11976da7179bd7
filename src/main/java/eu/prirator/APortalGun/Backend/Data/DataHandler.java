package eu.prirator.APortalGun.Backend.Data;

import java.util.Set;

/**
 * Reads and writes portals.yml by dotted path. Each set is saved to disk right away.
 */
public class DataHandler {

    static PortalsFile portalsFile;

    //Opens portals.yml in the plug-in's data folder
    public static void open() {
        portalsFile = new PortalsFile();
    }

    public static boolean exists(String path) {
        return portalsFile.getConfig().contains(path);
    }

    //The keys directly under path
    public static Set<String> getSection(String path) {
        return portalsFile.getConfig().getConfigurationSection(path).getKeys(false);
    }

    public static String get(String path) {
        return portalsFile.getConfig().getString(path);
    }

    //A null value removes the path and all below it
    public static void set(String path, Object value) {
        portalsFile.getConfig().set(path, value);
        portalsFile.save();
    }
}
