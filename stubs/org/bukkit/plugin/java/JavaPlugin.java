// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    //The host's part: what the server hands the plug-in before enabling it
    public final void init(File dataFolder, Collection<String> commandNames) {
        this.dataFolder = dataFolder;
        for(String name : commandNames) {
            commands.put(name, new PluginCommand(name));
        }
    }

    public File getDataFolder() {
        return dataFolder;
    }

    //Null for a command that plugin.yml does not declare
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
