/*
 * Static helpers that convert between byte arrays, hex text and big-endian integers. The hex
 * printers differ only in separators and line breaks: the Ml forms break the line every bpl bytes,
 * and the Ns forms put nothing between bytes. Each printer returns an empty string for a null
 * array. hexStringToBytes and validateHex work the other way, from text to bytes. Every method is
 * static and keeps no state.
 */
package com.qihoo.lpa.core;

import java.nio.ByteBuffer;
import java.util.Arrays;

final class ByteUtils {
    private static final int DEFAULT_BYTES_PER_LINE = 32;
    private static final char DEFAULT_BYTE_SEPARATOR = ' ';
    /**
     * Upper-case digits in value order, so indexOf of a character gives its nibble value, e.g. 'B'
     * gives 11.
     */
    private static final String NUMBERS = "0123456789ABCDEF";

    public static String bytesToHexStringMl(byte[] bytes) {
        return bytesToHexStringMl(bytes, DEFAULT_BYTES_PER_LINE, DEFAULT_BYTE_SEPARATOR);
    }

    public static String bytesToHexStringMlNs(byte[] bytes) {
        return bytesToHexStringMlNs(bytes, DEFAULT_BYTES_PER_LINE);
    }

    public static int byteToUint(byte b) {
        // Maps a signed byte to 0..255, e.g. -1 becomes 255 and 127 stays 127.
        return b < 0 ? b + 256 : b;
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is followed by a space, the last one included, so {0x0A, 0xFF} gives "0A
            // FF ". Masking to an int in 0..255 makes -1 print as FF.
            stringBuilder.append(String.format("%02X ", bytes[i] & 255));
        }
        return stringBuilder.toString();
    }

    public static String bytesToHexStringMl(byte[] bytes, int bpl) {
        return bytesToHexStringMl(bytes, bpl, DEFAULT_BYTE_SEPARATOR);
    }

    public static String bytesToHexStringMlNs(byte[] bytes, int bpl) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int bytesOnLine = 0;
        for (int i = 0; i < bytes.length; i++) {
            bytesOnLine++;
            // bpl must be positive, since zero makes the modulo throw ArithmeticException. With
            // bpl 2 the bytes 01 02 03 give "0102\n03", and a length that is a multiple of bpl
            // ends with a newline.
            if (bytesOnLine % bpl == 0) {
                sb.append(String.format("%02X\n", new Object[]{Byte.valueOf(bytes[i])}));
            } else {
                sb.append(String.format("%02X", new Object[]{Byte.valueOf(bytes[i])}));
            }
        }
        return sb.toString();
    }

    public static String bytesToHexStringNs(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(String.format("%02X", new Object[]{Integer.valueOf((bytes[i] & 255))}));
        }
        return stringBuilder.toString();
    }

    public static short bytesToShort(byte high, byte low) {
        // The low byte is masked so its sign bit does not spread, e.g. high 0x12 and low 0x80 give
        // 0x1280.
        return (short) (((short) (high << 8)) + (low & 255));
    }

    public static String bytesToHexStringMl(byte[] bytes, int bpl, char sep) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int bytesOnLine = 0;
        for (int i = 0; i < bytes.length; i++) {
            bytesOnLine++;
            // With bpl 32 the 32nd, 64th and later multiples end in a newline, and every other
            // byte ends in sep.
            if (bytesOnLine % bpl == 0) {
                sb.append(String.format("%02X\n", new Object[]{Byte.valueOf(bytes[i])}));
            } else {
                sb.append(String.format("%02X%c", new Object[]{Byte.valueOf(bytes[i]), Character.valueOf(sep)}));
            }
        }
        // Drops the single trailing separator or newline, so {0x01, 0x02} with a space gives "01
        // 02". An empty array leaves the builder empty and skips this.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static byte[] concatTwoByteArrays(byte[] b1, byte[] b2) {
        // An empty or null side returns the other array itself rather than a copy, and two null
        // inputs return null.
        if (b1 == null || b1.length == 0) {
            return b2;
        }
        if (b2 == null || b2.length == 0) {
            return b1;
        }
        byte[] result = Arrays.copyOf(b1, b1.length + b2.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);
        return result;
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        // Only spaces are removed; other whitespace stays, fails the digit lookup and makes the
        // result null.
        String hex = hexString.replaceAll(" ", "").toUpperCase();
        // Empty or odd-length input returns null, e.g. "ABC" after cleanup.
        if (hex.isEmpty() || hex.length() % 2 != 0) {
            return null;
        }
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[(hex.length() / 2)];
        for (int i = 0; i < hexChars.length; i += 2) {
            int o1 = NUMBERS.indexOf(hexChars[i]);
            if (o1 == -1) {
                return null;
            }
            int o2 = NUMBERS.indexOf(hexChars[i + 1]);
            if (o2 == -1) {
                return null;
            }
            // High nibble first: "1F" gives (1 << 4) | 15 = 0x1F.
            bytes[i / 2] = (byte) ((o1 << 4) | o2);
        }
        return bytes;
    }

    public static byte[] integerToBytes(int value) {
        // The byte count is the hex digit count rounded up, giving big-endian bytes with no
        // leading zero byte. 0x123 has three digits, so len is 2 and the result is {0x01, 0x23}. 0
        // gives {0x00}, and a negative value has eight digits and gives four bytes.
        int len = (Integer.toHexString(value).length() + 1) / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) ((value >>> (((len - 1) - i) * 8)) & 255);
        }
        return result;
    }

    public static byte[] integerToTwoBytesArray(int value) {
        if (value > 65535) {
            return null;
        }
        byte[] data = integerToBytes(value);
        byte[] padded = new byte[2];
        // Left-pads to two bytes, e.g. 0x12 becomes {0x00, 0x12}.
        System.arraycopy(data, 0, padded, 2 - data.length, data.length);
        return padded;
    }

    public static byte[] longToBytes(long value) {
        // ByteBuffer writes big-endian by default, so 1 gives seven zero bytes followed by 0x01.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(value);
        return buffer.array();
    }

    public static byte[] nibbleSwap(byte[] bytes) {
        int l = 4;
        int[] lowNibbles = new int[bytes.length];
        int[] highNibbles = new int[bytes.length];
        byte[] swapped = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The masks make sign extension irrelevant: 0xF1 gives a low part of 0x10 and a high
            // part of 0x0F, so the swapped byte is 0x1F.
            lowNibbles[i] = (bytes[i] << l) & 240;
            highNibbles[i] = (bytes[i] >>> l) & 15;
            swapped[i] = (byte) (lowNibbles[i] | highNibbles[i]);
        }
        return swapped;
    }

    public static int shortBytesToInteger(byte[] bytes) {
        // Reads the first two bytes big-endian as a signed short, so {0xFF, 0xFF} gives -1; the
        // array must hold at least two bytes.
        return ByteBuffer.wrap(bytes, 0, 2).getShort();
    }

    public static byte[] shortToBytes(short value) {
        byte[] out = new byte[2];
        out[0] = (byte) ((65280 & value) >> 8);
        out[1] = (byte) (value & 255);
        return out;
    }

    public static byte[] shortToBytesMin(short value) {
        // Values up to 255, negatives included, return only the low byte: 200 gives {0xC8}, while
        // 256 gives {0x01, 0x00}.
        if (value > 255) {
            byte[] out = new byte[2];
            out[0] = (byte) ((65280 & value) >> 8);
            out[1] = (byte) (value & 255);
            return out;
        }
        return new byte[]{(byte) (value & 255)};
    }

    public static boolean validateHex(String hex) {
        if (hex == null) {
            return false;
        }
        if (hex.isEmpty()) {
            return true;
        }
        // Accepts only whole pairs of hex digits in either case, so "0a1B" passes and "0A1" fails.
        // Empty input was already accepted above.
        return hex.matches("^(([a-fA-F0-9][a-fA-F0-9]){1,2})*");
    }

    public ByteUtils() {
    }
}
