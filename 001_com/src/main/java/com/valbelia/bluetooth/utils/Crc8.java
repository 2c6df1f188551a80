/*
 * Computes an 8-bit table-driven checksum over byte arrays or slices of them. An instance starts
 * at 255, and each update folds one byte at a time into the running value through a 256-entry
 * lookup table, so consecutive update calls give the same result as one call over the joined
 * bytes. The static checksum methods build a fresh instance for a single pass. The constructors
 * that take data start at 255 and run one update at once.
 */
package com.valbelia.bluetooth.utils;

public class Crc8 {
    public static final int INITIAL_VALUE = 255;
    // lookup table for the CRC-8 calculation
    private static final byte[] CRC_TABLE = {0, 100, -56, -84, -31, -123, 41, 77, -77, -41, 123, 31, 82, 54, -102, -2, 23, 115,
            -33, -69, -10, -110, 62, 90, -92, -64, 108, 8, 69, 33, -115, -23, 46, 74, -26, -126, -49, -85, 7, 99, -99,
            -7, 85, 49, 124, 24, -76, -48, 57, 93, -15, -107, -40, -68, 16, 116, -118, -18, 66, 38, 107, 15, -93, -57,
            92, 56, -108, -16, -67, -39, 117, 17, -17, -117, 39, 67, 14, 106, -58, -94, 75, 47, -125, -25, -86, -50, 98,
            6, -8, -100, 48, 84, 25, 125, -47, -75, 114, 22, -70, -34, -109, -9, 91, 63, -63, -91, 9, 109, 32, 68, -24,
            -116, 101, 1, -83, -55, -124, -32, 76, 40, -42, -78, 30, 122, 55, 83, -1, -101, -72, -36, 112, 20, 89, 61,
            -111, -11, 11, 111, -61, -89, -22, -114, 34, 70, -81, -53, 103, 3, 78, 42, -122, -30, 28, 120, -44, -80, -3,
            -103, 53, 81, -106, -14, 94, 58, 119, 19, -65, -37, 37, 65, -19, -119, -60, -96, 12, 104, -127, -27, 73, 45,
            96, 4, -88, -52, 50, 86, -6, -98, -45, -73, 27, 127, -28, -128, 44, 72, 5, 97, -51, -87, 87, 51, -97, -5,
            -74, -46, 126, 26, -13, -105, 59, 95, 18, 118, -38, -66, 64, 36, -120, -20, -95, -59, 105, 13, -54, -82, 2,
            102, 43, 79, -29, -121, 121, 29, -79, -43, -104, -4, 80, 52, -35, -71, 21, 113, 60, 88, -12, -112, 110, 10,
            -90, -62, -113, -21, 71, 35};
    /**
     * Running checksum; every lookup result is masked with 255, so it stays in 0..255 and never
     * carries sign bits from the signed table entries.
     */
    private int crc;

    public int getCrc() {
        return this.crc;
    }

    public Crc8() {
        this.crc = 255;
    }

    public Crc8(byte[] data) {
        this(data, 0);
    }

    public Crc8(byte[] data, int offset) {
        // A null array fails here on data.length, before update's null check is reached.
        this(data, offset, data.length - offset);
    }

    public Crc8(byte[] data, int offset, int length) {
        this.crc = 255;
        update(data, offset, length);
    }

    public static int checksum(byte[] data) {
        return checksum(data, 0);
    }

    public static int checksum(byte[] data, int offset) {
        return checksum(data, offset, data.length - offset);
    }

    public static int checksum(byte[] data, int offset, int length) {
        return new Crc8().update(data, offset, length).getCrc();
    }

    public Crc8 update(byte[] data) {
        return update(data, 0);
    }

    public Crc8 update(byte[] data, int offset) {
        return update(data, offset, data.length - offset);
    }

    public Crc8 update(byte[] data, int offset, int length) {
        // A null array, a negative offset or length, or a range running past the end leaves the
        // value unchanged and still returns this, so chained calls carry on silently.
        if (data != null && offset >= 0 && length >= 0) {
            int end = length + offset;
            if (end <= data.length) {
                while (offset < end) {
                    // Both sides are masked: for crc 255 and data byte -1 the XOR is 0xFFFFFF00,
                    // whose low eight bits give index 0, and the signed table entry is masked
                    // again so negative entries become 128..255.
                    this.crc = CRC_TABLE[(this.crc ^ data[offset]) & 255] & 255;
                    offset++;
                }
                return this;
            }
        }
        return this;
    }
}
