/*
 * Builds and recognises the portal gun item: a brewing stand with a fixed name and two lore lines.
 * The first lore line carries a five-character ID drawn from A–Z and 0–9, hidden by putting a
 * section sign before each character. generateNew makes a tagged item, is checks the item type,
 * the lore size and the hidden ID, and extractID reads the ID back.
 */
package eu.prirator.APortalGun.Backend;

import eu.prirator.APortalGun.Helper.ItemBuilder;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PortalGunItem {

    public static String displayName = "§5PortalGun";
    public static String DESCRIPTION = "§7A device to create and place portals.";

    //Generates generic version of the portal gun
    public static ItemStack generateRaw() {
        // The raw item's first lore line is a single space, which revealText turns into an empty
        // string, so is returns false for it.
        return new ItemBuilder(Material.BREWING_STAND).setName(displayName).hide().setLore(" ", DESCRIPTION).build();
    }

    //Generates a new version of the portal gun
    public static ItemStack generateNew() {
        // hideText("AB12C") gives "§A§B§1§2§C", and revealText turns that back into "AB12C" by
        // keeping the odd positions.
        return new ItemBuilder(Material.BREWING_STAND).setName(displayName).hide().setLore(hideText(generateID()), DESCRIPTION).build();
    }

    //Characters an ID is made of
    private static char[] values = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
    };

    static final int id_lengh = 5;

    public static String generateID() {
        return generateID(new Random(), "", id_lengh);
    }

    private static String generateID(Random rdm, String id, int i) {
        // Once no characters remain, the ID is passed through hideText and revealText; if that
        // throws, generation starts over with a new Random.
        if(i<1) {
            try {
                revealText(hideText(id));
                return id;
            } catch (Exception e){
                return generateID();
            }
        }
        // Each call appends one of the 36 table characters and recurses with i-1, so id_lengh
        // calls build the whole ID.
        char add = values[rdm.nextInt(values.length)];
        return generateID(rdm, id+add, i-1);
    }

    public static boolean isValidID(String id) {
        if(!(id.toUpperCase() == id) || !(id.length() == id_lengh)) {
            return false;
        }
        return true;
    }

    //Checks if itemstack is PortalGun
    public static boolean is(ItemStack item) {
        // Requires a brewing stand with meta and exactly two lore lines before the first line's
        // hidden ID is checked.
        if(item.getType() == Material.BREWING_STAND && item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if(meta.hasLore()) {
                List<String> lore = meta.getLore();
                if(lore.size()==2) {
                    String id = revealText(lore.get(0));
                    if(id.length() == id_lengh && isValidID(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //Reads the hidden ID from the first lore line
    public static String extractID(ItemStack item) {
        // Expects meta and at least one lore line, so items should pass is first.
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.getLore();
        return revealText(lore.get(0));
    }

    //TOOLS

    public static String hideText(String text) {
        String encoded = "";
        for(char c : text.toCharArray()) {
            // Each input character becomes two output characters, e.g. "AB" gives "§A§B".
            encoded += "§" + c;
        }
        return encoded;
    }

    public static String revealText(String text) {
        String revealed = "";
        // Keeps only odd-index characters, e.g. "§A§B" keeps indices 1 and 3, giving "AB".
        for(int i = 0; i < text.toCharArray().length; i++) {
            if(i%2==1) {
                revealed += text.toCharArray()[i];
            }
        }
        return revealed;
    }


}
