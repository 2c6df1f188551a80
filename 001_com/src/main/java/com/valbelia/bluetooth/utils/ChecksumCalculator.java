package com.valbelia.bluetooth.utils;

import java.util.zip.CRC32;

/**
 * CRC32 of dial and background files, over all bytes or a range given at construction.
 */
public class ChecksumCalculator extends CRC32 {

    public ChecksumCalculator() {
    }

    public ChecksumCalculator(byte[] data, int offset, int length) {
        update(data, offset, length);
    }
}
