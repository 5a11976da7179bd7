// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.command;

public class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }
}
