package com.valbelia.bluetooth.conn;

/**
 * Pixel formats a band's dial spec names (DialInfo.DialSpec.colorMode): bytes per pixel.
 */
public enum ColorMode {
    RGB565(0, 2),
    RGB888(1, 3),
    ARGB8888(2, 4);

    public final int value;
    public final int bytesPerPixel;

    ColorMode(int value, int bytesPerPixel) {
        this.value = value;
        this.bytesPerPixel = bytesPerPixel;
    }

    /** The mode with this value; RGB565 for values the band may send that are not listed. */
    public static ColorMode fromValue(int value) {
        for (ColorMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return RGB565;
    }
}
