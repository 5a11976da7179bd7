/*
 * Loads portals.yml from the plugin's data folder into a YAML configuration, and creates the
 * folder and an empty file first when they are missing. Callers read and change the configuration
 * through getConfig. Changes stay in memory until save writes them back to the same file.
 */
package eu.prirator.APortalGun.Backend.Data;

import eu.prirator.APortalGun.PortalMain;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PortalsFile {

    private final String filename = "portals.yml";
    String path;
    File dataFolder;
    File portalYML;
    FileConfiguration portals;

    public PortalsFile() {
        init();
    }

    /**
     * PortalMain.getInstance is only set by the PortalMain constructor, so this object must be
     * built after the plugin instance exists.
     */
    private void init() {
        if(!PortalMain.getInstance().getDataFolder().exists()) {
            PortalMain.getInstance().getDataFolder().mkdirs();
        }
        dataFolder = PortalMain.getInstance().getDataFolder();
        path = dataFolder.getPath();
        if(!fileExists()) {
            try {
                File createFile = new File(path, filename);
                createFile.createNewFile();
            } catch (IOException e) {
                // A failed create is only printed, and loading still goes ahead on the same path
                // below.
                e.printStackTrace();
            }
        }
        portalYML = new File(path, filename);
        portals = YamlConfiguration.loadConfiguration(portalYML);
    }

    private boolean fileExists() {
        File file = new File(path, filename);
        return file.exists();
    }

    public FileConfiguration getConfig() {
        return portals;
    }

    public void save() {
        try {
            getConfig().save(portalYML);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
