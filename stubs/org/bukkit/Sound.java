// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit;

public enum Sound {
    ENTITY_ENDERMAN_TELEPORT, BLOCK_CHEST_OPEN, BLOCK_CHEST_CLOSE, UI_BUTTON_CLICK, BLOCK_NOTE_BLOCK_BASS, BLOCK_BEACON_ACTIVATE
}
