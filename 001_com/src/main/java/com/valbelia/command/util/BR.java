package com.valbelia.command.util;

/**
 * Big-endian readers for the band's frames: data at offset, as the receive parser reads them.
 */
public final class BR {

    private BR() {
    }

    public static short uInt8(byte[] data, int offset) {
        return (short) (data[offset] & 0xFF);
    }

    public static int uInt16(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    public static long uInt32(byte[] data, int offset) {
        return int32(data, offset) & 0xFFFFFFFFL;
    }

    public static int int32(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
