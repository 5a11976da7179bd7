// Stand-in of the Bukkit API for builds and tests, not the real server.
package org.bukkit;

/**
 * Unlike Bukkit's Color, there is no equals or hashCode here, so equal values do not compare
 * equal.
 */
public final class Color {

    public static final Color WHITE = fromRGB(255, 255, 255);
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color GREEN = fromRGB(0, 128, 0);
    public static final Color PURPLE = fromRGB(128, 0, 128);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if(red < 0 || red > 255 || green < 0 || green > 255 || blue < 0 || blue > 255) {
            throw new IllegalArgumentException("Colour values must be 0-255: " + red + "/" + green + "/" + blue);
        }
        return new Color(red, green, blue);
    }

    public static Color fromBGR(int blue, int green, int red) {
        return fromRGB(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
