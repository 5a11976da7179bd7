// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit.event;

//In Bukkit only Cancellable events can be cancelled; here every event holds the flag
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
