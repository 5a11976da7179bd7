package eu.prirator.APortalGun.Backend.Generic;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundHandler {

    //The plug-in's sounds and the game sound each one plays
    public enum APGSound {
        INV_OPEN(Sound.BLOCK_CHEST_OPEN),
        INV_CLOSE(Sound.BLOCK_CHEST_CLOSE),
        CLICK(Sound.UI_BUTTON_CLICK),
        DENY(Sound.BLOCK_NOTE_BLOCK_BASS),
        PORTAL_OPEN(Sound.BLOCK_BEACON_ACTIVATE);

        Sound sound;

        APGSound(Sound sound) {
            this.sound = sound;
        }
    }

    //Only this player hears it
    public static void playSound(Player player, APGSound sound) {
        player.playSound(player.getLocation(), sound.sound, 1.0f, 1.0f);
    }

    //Everyone near the location hears it
    public static void playSound(Location loc, APGSound sound) {
        loc.getWorld().playSound(loc, sound.sound, 1.0f, 1.0f);
    }
}
