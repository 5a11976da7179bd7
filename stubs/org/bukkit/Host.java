// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

//The host's part, for the example and the tests: what a server does around the plug-in
public final class Host {

    static JavaPlugin plugin;

    //Loads the plug-in as a server starts: plugin.yml, its main class, plugins/<name>, onEnable.
    //Loading again is a restart: the listeners of the last start are dropped, worlds stay.
    @SuppressWarnings("unchecked")
    public static JavaPlugin loadPlugin(File serverFolder) throws Exception {
        Map<String, Object> description;
        try(InputStream in = Host.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin.init(new File(serverFolder, "plugins/" + description.get("name")), commands.keySet());
        plugin.onEnable();
        return plugin;
    }

    public static World createWorld(String name) {
        World world = new World(name);
        Bukkit.worlds.put(name, world);
        return world;
    }

    //Moves a player as a server does: a teleport made during the move event wins
    public static void move(Player player, Location to) {
        Location from = player.getLocation();
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player, from, to.clone()));
        if(player.getLocation().equals(from)) {
            player.teleport(to);
        }
    }

    //Runs the tasks that were scheduled for the next tick
    public static void tick() {
        List<Runnable> due = new ArrayList<>(Bukkit.scheduler.tasks);
        Bukkit.scheduler.tasks.clear();
        due.forEach(Runnable::run);
    }

    //Runs a command line for a sender; false when no executor takes it
    public static boolean runCommand(CommandSender sender, String line) {
        String[] parts = line.split(" ");
        PluginCommand command = plugin.getCommand(parts[0]);
        if(command == null || command.getExecutor() == null) {
            return false;
        }
        return command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }
}
