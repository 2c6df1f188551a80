package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;

/**
 * Turns a dial background bitmap into the band's raw pixel data: headerSize bytes left free for
 * the file header, then the pixels row by row in the given colour mode.
 */
public class BitmapPacker {

    private final Bitmap bitmap;
    private final boolean littleEndian;
    private final int headerSize;

    public BitmapPacker(Bitmap bitmap, boolean littleEndian, int headerSize) {
        this.bitmap = bitmap;
        this.littleEndian = littleEndian;
        this.headerSize = headerSize;
    }

    public byte[] pack(ColorMode mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] out = new byte[headerSize + pixels.length * mode.bytesPerPixel];
        int pos = headerSize;
        for (int argb : pixels) {
            int value;
            switch (mode) {
                case RGB565:
                    value = ((argb >> 8) & 0xF800) | ((argb >> 5) & 0x07E0) | ((argb >> 3) & 0x001F);
                    break;
                case RGB888:
                    value = argb & 0xFFFFFF;
                    break;
                default:
                    value = argb;
            }
            for (int i = 0; i < mode.bytesPerPixel; i++) {
                int shift = 8 * (littleEndian ? i : mode.bytesPerPixel - 1 - i);
                out[pos++] = (byte) (value >> shift);
            }
        }
        return out;
    }
}
