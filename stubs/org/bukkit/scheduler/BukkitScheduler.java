// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    //Tasks for the next tick, which Host.tick runs
    public final List<Runnable> tasks = new ArrayList<>();

    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }
}
