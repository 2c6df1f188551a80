/*
 * Converts Java short, int and long values between byte orders and to and from byte arrays. The
 * outer class reverses the byte order of a value held in a variable, BigEndian stores the most
 * significant byte at the lowest index, and LittleEndian stores the least significant byte there.
 * Most public methods are thin wrappers that fix the offset at zero, add an unsigned mask or widen
 * the result, then delegate to a few core routines (readShortAt, readMediumAt, readIntAt,
 * readLongAt and the matching writers) that do the shifting. No state is kept, and the writers
 * change the caller's array in place. Callers must pass arrays long enough for every byte touched,
 * since no method checks bounds itself and a short array throws ArrayIndexOutOfBoundsException.
 */
package com.valbelia.bluetooth.utils;

/**
 * Holds static helpers only. Each byte reversal is its own inverse, so applying it twice returns
 * the input.
 */
public class ByteSwapUtils {
    public static short swapShort(short shorts) {
        return reverseShort(shorts);
    }

    /**
     * Shifts the low byte up to the high position and uses an unsigned shift to bring the high
     * byte down. The 0xff masks drop sign-extension bits. Example: 0x1234 becomes 0x3412, and
     * (short)0x00FF becomes (short)0xFF00, which is -256.
     */
    public static short reverseShort(short shorts) {
        return (short) (((shorts & 0xff) << 8) | ((shorts >>> 8) & 0xff));
    }

    public static int swapInt(int value) {
        return reverseInt(value);
    }

    public static int toSwappedInt(int value) {
        return reverseInt(value);
    }

    /**
     * Each term isolates one byte and moves it to its mirrored slot: bits 0-7 go up 24, bits 8-15
     * up 8, bits 16-23 down 8, and the unsigned shift brings bits 24-31 down 24. The first term
     * needs no mask because the higher bits fall off the left. Using >>> keeps the sign bit from
     * being copied down. Example: 0x12345678 becomes 0x78563412.
     */
    public static int reverseInt(int value) {
        return (value << 24) | ((value & 0xff00) << 8) |
                ((value & 0xff0000) >> 8) | (value >>> 24);
    }

    /**
     * Masks the swapped short with 0xffff so its sign is not extended into the int. Example:
     * 0x00FF swaps to (short)0xFF00 = -256, which is returned as 65280.
     */
    public static int swapShortUnsigned(short shorts) {
        return swapShort(shorts) & 0xffff;
    }

    /**
     * Applies the same mirrored-slot scheme to eight bytes. Left-shifted terms are masked before
     * the shift and right-shifted terms after it, so each term keeps exactly one byte. Example:
     * 0x0102030405060708L becomes 0x0807060504030201L.
     */
    public static long reverseLong(long value) {
        return (value << 56) | ((value & 0xff00L) << 40) |
                ((value & 0xff0000L) << 24) | ((value & 0xff000000L) << 8) |
                ((value >>> 8) & 0xff000000L) | ((value >>> 24) & 0xff0000L) |
                ((value >>> 40) & 0xff00L) | (value >>> 56);
    }

    public static long swapLong(long value) {
        return reverseLong(value);
    }

    /**
     * Truncates to the low 16 bits before swapping, so the upper half of value is ignored:
     * 0xABCD1234 yields 0x3412.
     */
    public static int reverseLowShort(int value) {
        return swapShortUnsigned((short) value);
    }

    /**
     * Widens the swapped int to long with a 32-bit mask, so a result with its top bit set stays
     * positive: 0x000000FF becomes 0xFF000000, returned as 4278190080 rather than a negative
     * number.
     */
    public static long swapUnsignedInt(int value) {
        return swapInt(value) & 0xffffffffL;
    }

    /**
     * Keeps only the low 32 bits of value and discards the high half before swapping.
     */
    public static long swapLowIntAsLong(long value) {
        return swapUnsignedInt((int) value);
    }

    /**
     * Returns its argument unchanged, with no bytes reordered; identityInt and identityShort do
     * the same for their types.
     */
    public static long identityLong(long value) {
        return value;
    }

    public static long toSwappedLong(long value) {
        return reverseLong(value);
    }

    public static short toSwappedShort(short value) {
        return reverseShort(value);
    }

    public static int identityInt(int value) {
        return value;
    }

    public static short identityShort(short value) {
        return value;
    }

    /**
     * Network byte order: the most significant byte sits at the lowest index. Each offset-taking
     * method works upward from offset.
     */
    public static class BigEndian {
        /**
         * Allocates a new array of exactly the value's width, so the result shares nothing with
         * caller data; encodeInt(0x01020304) gives {1, 2, 3, 4}.
         */
        public static byte[] encodeInt(int value) {
            byte[] dst = new byte[4];
            writeIntFromStart(dst, value);
            return dst;
        }

        /**
         * Passing the eight-byte result to readLong returns the original value.
         */
        public static byte[] encodeLong(long value) {
            byte[] dst = new byte[8];
            writeLongFromStart(dst, value);
            return dst;
        }

        public static byte[] encodeShort(short value) {
            byte[] dst = new byte[2];
            writeShortFromStart(dst, value);
            return dst;
        }

        /**
         * Reads only four bytes through readLongAtOffset and returns them as an unsigned 32-bit
         * value; bytes 4 to 7 are never read.
         */
        public static long readLongFromStart(byte[] b) {
            return readLongAtOffset(b, 0);
        }

        public static short readShort(byte[] b) {
            return readShortAt(b, 0);
        }

        /**
         * Uses b[start] as the high byte and b[start+1] as the low byte. The & 0xFF stops a
         * negative byte from sign-extending over the high bits. Example: {0x12, 0x34} gives
         * 0x1234, and {(byte)0xFF, (byte)0xFE} gives -2.
         */
        public static short readShortAt(byte[] b, int start) {
            return (short) (((b[start] & 0xFF) << 8) | ((b[start+1] & 0xFF)));
        }

        /**
         * The 0xffff mask turns the signed short into 0 to 65535, so {(byte)0xFF, (byte)0xFE}
         * gives 65534 rather than -2.
         */
        public static int readUnsignedShortAt(byte[] b, int start) {
            return readShortAt(b, start) & 0xffff;
        }

        public static int readUnsignedShortAtOffset(byte[] b, int offset) {
            return readUnsignedShortAt(b, offset);
        }

        public static int readMedium(byte[] b) {
            return readMediumAt(b, 0);
        }

        public static int readInt(byte[] b) {
            return readIntAt(b, 0);
        }

        public static long readLong(byte[] b) {
            return readLongAt(b, 0);
        }

        public static int readUnsignedShort(byte[] b) {
            return readUnsignedShortAt(b, 0);
        }

        public static int readUnsignedMedium(byte[] b) {
            return readUnsignedMedium(b, 0);
        }

        /**
         * Masks to 24 bits, so {(byte)0xFF, 0, 0} reads as 16711680 instead of the negative value
         * readMediumAt returns.
         */
        public static int readUnsignedMedium(byte[] b, int start) {
            return readMediumAt(b, start) & 0xffffff;
        }

        public static byte readByte(byte[] b) {
            return readByte(b, 0);
        }

        public static byte readByte(byte[] b, int offset) {
            return b[offset];
        }

        /**
         * Reads three bytes, not four, because readIntAtOffset delegates to readMediumAt; the
         * result is the sign-extended 24-bit value.
         */
        public static int readIntAtZero(byte[] bs) {
            return readIntAtOffset(bs, 0);
        }

        /**
         * Reads a full four bytes through readInt and readIntAt.
         */
        public static int readIntDirect(byte[] bs) {
            return readInt(bs, 0);
        }

        public static int readInt(byte[] b, int offset) {
            return readIntAt(b, offset);
        }

        /**
         * Reads two bytes through readUnsignedShortAtOffset and returns them as an unsigned 16-bit
         * value.
         */
        public static int readUnsignedMediumAtZero(byte[] bs) {
            return readUnsignedShortAtOffset(bs, 0);
        }

        /**
         * Reads three bytes at index 0, masked to 24 bits.
         */
        public static int readUnsignedMediumDirect(byte[] bs) {
            return readUnsignedMediumAt(bs, 0);
        }

        public static int readUnsignedMediumAt(byte[] b, int offset) {
            return readUnsignedMedium(b, offset);
        }

        /**
         * The first byte is left unmasked, so its sign fills the top bits and the result is a
         * signed 24-bit integer: {(byte)0x80, 0, 0} gives -8388608. The two lower bytes are
         * masked, so each adds only 0 to 255.
         */
        public static int readMediumAt(byte[] b, int start) {
            return (b[start] << 16) + ((b[start + 1] & 0xFF) << 8) + (b[start + 2] & 0xFF);
        }

        /**
         * Each byte is masked before shifting, so the terms fill separate bits and + works like |.
         * Bit 7 of the first byte lands in the sign bit, so four 0xFF bytes read as -1.
         */
        public static int readIntAt(byte[] b, int start) {
            return ((b[start] & 0xFF) << 24) + ((b[start+1] & 0xFF) << 16) + ((b[start + 2] & 0xFF) << 8) + (b[start+3] & 0xFF);
        }

        /**
         * Casts each masked byte to long before shifting. An int shift uses only the low 5 bits of
         * its distance, so shifting an int by 32 or more would wrap and corrupt the upper half.
         */
        public static long readLongAt(byte[] b, int start) {
            return ((long)(b[start] & 0xFF) << 56) +
                    ((long)(b[start + 1] & 0xFF) << 48) +
                    ((long)(b[start + 2] & 0xFF) << 40) +
                    ((long)(b[start + 3] & 0xFF) << 32) +
                    ((long)(b[start + 4] & 0xFF) << 24) +
                    ((long)(b[start + 5] & 0xFF) << 16) +
                    ((long)(b[start + 6] & 0xFF) << 8) +
                    ((long)(b[start + 7] & 0xFF));
        }

        /**
         * Returns 0 to 255 in a short; (byte)0xFF reads as 255.
         */
        public static short readUnsignedByte(byte[] b, int offset) {
            return (short)(b[offset] & 0xff);
        }

        public static short readByteShort(byte[] b, int offset) {
            return readUnsignedByte(b, offset);
        }

        public static long readUnsignedInt(byte[] b) {
            return readUnsignedIntAt(b, 0);
        }

        /**
         * Widens to long with a 32-bit mask, so {(byte)0x80, 0, 0, 0} gives 2147483648 rather than
         * Integer.MIN_VALUE.
         */
        public static long readUnsignedIntAt(byte[] b, int offset) {
            return readIntAt(b, offset) & 0xffffffffL;
        }

        public static short readShortAtZero(byte[] b) {
            return readShortAtOffset(b, 0);
        }

        public static short readShortAtOffset(byte[] b, int start) {
            return readShortAt(b, start);
        }

        /**
         * Reads the three bytes at offset through readMediumAt and returns the sign-extended
         * 24-bit value.
         */
        public static int readIntAtOffset(byte[] b, int offset) {
            return readMediumAt(b, offset);
        }

        /**
         * Reads all eight bytes through readLong.
         */
        public static long readLongAtZero(byte[] b) {
            return readLong(b, 0);
        }

        /**
         * Reads the single byte at index 0 as unsigned, through readByteShort.
         */
        public static short readShortDirect(byte[] b) {
            return readByteShort(b, 0);
        }

        public static long readLong(byte[] b, int offset) {
            return readLongAt(b, offset);
        }

        /**
         * Reads four bytes as an unsigned int widened to long; only offset to offset+3 are
         * touched.
         */
        public static long readLongAtOffset(byte[] b, int offset) {
            return readUnsignedIntAt(b, offset);
        }

        public static void writeIntFromStart(byte[] dst, int value) {
            writeIntAt(dst, 0, value);
        }

        public static void writeByte(byte[] dst, byte v) {
            writeByteAt(dst, 0, v);
        }

        /**
         * Stores bits 16-23, 8-15 and 0-7 in that order and drops bits 24-31 of v. Example:
         * 0x00ABCDEF writes {0xAB, 0xCD, 0xEF}.
         */
        public static void writeMedium(byte[] b, int offset, int v) {
            b[offset] = (byte)((v >>> 16) & 0xFF);
            b[offset+1] = (byte)((v >>>  8) & 0xFF);
            b[offset+2] = (byte)((v >>>  0) & 0xFF);
        }

        public static void writeInt(byte[] b, int offset, int v) {
            writeIntAt(b, offset, v);
        }

        /**
         * Accepts 0 to 65535 in an int and truncates anything above 16 bits. 65534 writes {0xFF,
         * 0xFE}, the same bytes as the short -2.
         */
        public static void writeUnsignedShort(byte[] b, int offset, int v) {
            writeShortAt(b, offset, (short)(v & 0xffff));
        }

        public static void writeUnsignedMedium(byte[] b, int offset, int v) {
            writeMedium(b, offset, v & 0xffffff);
        }

        public static void writeMediumDirect(byte[] bs, int offset, int value) {
            writeMedium(bs, offset, value);
        }

        public static  void writeShortValue(byte[] bs, int offset, int value) {
            // Writes only the low byte of value to a single position.
            writeByteShort(bs, offset, (short) value);
        }

        public static void writeUnsignedShortAlias(byte[] bs, int offset, int value) {
            writeUnsignedShort(bs, offset, value);
        }

        public static void writeMediumUnsigned(byte[] bs, int offset, int value) {
            writeUnsignedMedium(bs, offset, value);
        }

        public static void writeByteAt(byte[] b, int offset, byte v) {
            b[offset] = v;
        }

        /**
         * Keeps the low 32 bits of v, so 4294967295L writes four 0xFF bytes.
         */
        public static void writeUnsignedIntAt(byte[] b, int offset, long v) {
            writeIntAt(b, offset, (int)(v & 0xffffffffL));
        }

        public static void writeLongAt(byte[] b, int offset, long v) {
            writeLongBody(b, offset, v);
        }

        /**
         * Writes four bytes, the low 32 bits of l, through writeUnsignedIntAt; the next four
         * positions keep their old contents.
         */
        public static void writeLongAlias(byte[] bs, int offset, long l) {
            writeUnsignedIntAt(bs, offset, l);
        }

        public static void writeLongDirect(byte[] bs, int offset, long l) {
            writeLongBody(bs, offset, l);
        }

        /**
         * Writes the most significant byte first. writeIntAt(b, 0, 0x01020304) leaves {1, 2, 3,
         * 4}, and readIntAt turns it back into the same int.
         */
        public static void writeIntAt(byte[] b, int offset, int v) {
            b[offset] = (byte)((v >>> 24) & 0xFF);
            b[offset+1] = (byte)((v >>> 16) & 0xFF);
            b[offset+2] = (byte)((v >>> 8) & 0xFF);
            b[offset+3] = (byte)((v >>> 0) & 0xFF);
        }

        /**
         * The arithmetic shift copies the sign into the upper bits, but the byte cast discards
         * them, so -2 still writes {0xFF, 0xFE}.
         */
        public static void writeShortAt(byte[] dst, int offset, short value) {
            dst[offset] = (byte) (value >> 8);
            dst[offset + 1] = (byte) (value & 0xFF);
        }

        /**
         * Writes one byte, the low 8 bits of value; 0x1234 stores 0x34.
         */
        public static void writeByteShort(byte[] bs, int offset, short value) {
            bs[offset] = (byte) (value & 0xff);
        }

        public static void writeShortAtAlias(byte[] bs, int offset, short s) {
            writeShortAt(bs, offset, s);
        }

        /**
         * Changes only bs[offset], through writeByteShort.
         */
        public static void writeShortDirect(byte[] bs, int offset, short i) {
            writeByteShort(bs, offset, i);
        }

        /**
         * Writes eight bytes, highest first, each taken with an unsigned shift and a 0xFF mask;
         * offset+7 must be a valid index.
         */
        public static void writeLongBody(byte[] b, int offset, long v) {
            b[offset] = (byte)((v >>> 56) & 0xFF);
            b[offset+1] = (byte)((v >>> 48) & 0xFF);
            b[offset+2] = (byte)((v >>> 40) & 0xFF);
            b[offset+3] = (byte)((v >>> 32) & 0xFF);
            b[offset+4] = (byte)((v >>> 24) & 0xFF);
            b[offset+5] = (byte)((v >>> 16) & 0xFF);
            b[offset+6] = (byte)((v >>> 8) & 0xFF);
            b[offset+7] = (byte)((v >>> 0) & 0xFF);
        }

        public static void writeLong(byte[] bs, long j) {
            writeLongAt(bs, 0, j);
        }

        /**
         * Writes four bytes at index 0 through writeLongAlias, not eight.
         */
        public static void writeLongAtZero(byte[] bs, long j) {
            writeLongAlias(bs, 0, j);
        }

        public static void writeLongNoOffset(byte[] bs, long j) {
            writeLongDirect(bs, 0, j);
        }

        public static void writeLongFromStart(byte[] dst, long value) {
            writeLongAt(dst, 0, value);
        }

        public static void writeShortFromStart(byte[] dst, short value) {
            writeShortAt(dst, 0, value);
        }

        /**
         * Stores the low byte of s at index 0 and leaves index 1 untouched.
         */
        public static void writeShortAtZero(byte[] bs, short s) {
            writeByteShort(bs, 0, s);
        }

        public static void writeShortAtZeroAlias(byte[] bs, short s) {
            writeShortAt(bs, 0, s);
        }

        public static void writeShortNoOffset(byte[] bs, short s) {
            writeShortDirect(bs, 0, s);
        }

        /**
         * Writes three bytes at index 0 and discards bits 24-31 of value.
         */
        public static void writeMediumFromStart(byte[] bs, int value) {
            writeUnsignedMedium(bs, 0, value);
        }

        public static void writeUnsignedShortFromStart(byte[] bs, int value) {
            writeUnsignedShort(bs, 0, value);
        }

        public static void writeIntNoOffset(byte[] bs, int value) {
            writeInt(bs, 0, value);
        }

        /**
         * The int is sign-extended when it widens to long, but writeUnsignedIntAt masks it back to
         * 32 bits, so -1 still writes four 0xFF bytes.
         */
        public static void writeUnsignedIntFromStart(byte[] bs, int value) {
            writeUnsignedIntAt(bs, 0, value);
        }

        public static void writeIntDirect(byte[] bs, int value) {
            // Writes only three bytes (the low 24 bits of value), not four.
            writeMediumDirect(bs, 0, value);
        }

        /**
         * Writes two bytes at index 0, the low 16 bits of value, high byte first.
         */
        public static void writeShortFromOffset(byte[] bs, int value) {
            writeUnsignedShortAlias(bs, 0, value);
        }

        public static void writeByteFromOffset(byte[] bs, int value) {
            // Writes three bytes, the low 24 bits of value, not one byte.
            writeMediumUnsigned(bs, 0, value);
        }
    }

    /**
     * Stores the least significant byte at the lowest index. The delegation chains follow the same
     * pattern as BigEndian, so readIntAtZero here also reads three bytes and writeShortAtZero
     * writes one.
     */
    public static class LittleEndian {
        public static byte[] encodeInt(int value) {
            byte[] dst = new byte[4];
            writeIntFromStart(dst, value);
            return dst;
        }

        public static byte[] encodeLong(long value) {
            byte[] dst = new byte[8];
            writeLongFromStart(dst, value);
            return dst;
        }

        public static byte[] encodeShort(short value) {
            byte[] dst = new byte[2];
            writeShortFromStart(dst, value);
            return dst;
        }

        public static long readLongFromStart(byte[] b) {
            return readLongAtOffset(b, 0);
        }

        public static short readShort(byte[] b) {
            return readShortAt(b, 0);
        }

        public static int readUnsignedShortAt(byte[] b, int start) {
            return readShortAt(b, start) & 0xffff;
        }

        public static int readUnsignedShortAtOffset(byte[] b, int offset) {
            return readUnsignedShortAt(b, offset);
        }

        /**
         * b[start+1] supplies the high byte and b[start] the low byte, so {0x34, 0x12} gives
         * 0x1234.
         */
        public static short readShortAt(byte[] b, int start) {
            return (short)(((b[start + 1] & 0xFF) << 8) | ((b[start] & 0xFF)));
        }

        public static int readMedium(byte[] b) {
            return readMediumAt(b, 0);
        }

        public static int readInt(byte[] b) {
            return readIntAt(b, 0);
        }

        public static long readLong(byte[] b) {
            return readLongAt(b, 0);
        }

        public static int readUnsignedShort(byte[] b) {
            return readUnsignedShortAt(b, 0);
        }

        public static int readUnsignedMedium(byte[] b) {
            return readUnsignedMedium(b, 0);
        }

        public static int readUnsignedMedium(byte[] b, int start) {
            return readMediumAt(b, start) & 0xffffff;
        }

        public static byte readByte(byte[] b) {
            return readByte(b, 0);
        }

        public static byte readByte(byte[] b, int offset) {
            return b[offset];
        }

        public static int readIntAtZero(byte[] bs) {
            return readIntAtOffset(bs, 0);
        }

        public static int readIntDirect(byte[] bs) {
            return readInt(bs, 0);
        }

        public static int readInt(byte[] b, int offset) {
            return readIntAt(b, offset);
        }

        /**
         * Reads two bytes, low byte first, as an unsigned 16-bit value.
         */
        public static int readUnsignedMediumAtZero(byte[] bs) {
            return readUnsignedShortAtOffset(bs, 0);
        }

        public static int readUnsignedMediumDirect(byte[] bs) {
            return readUnsignedMediumAt(bs, 0);
        }

        public static int readUnsignedMediumAt(byte[] b, int offset) {
            return readUnsignedMedium(b, offset);
        }

        public static int readMediumAt(byte[] b, int start) {
            // The last of the three bytes, b[start+2], is the one left unmasked, so it carries the
            // sign: {0, 0, (byte)0x80} gives -8388608.
            return (b[start + 2] << 16) + ((b[start + 1] & 0xFF) << 8) + (b[start] & 0xFF);
        }

        /**
         * Reverses the index order of the big-endian reader: {0x04, 0x03, 0x02, 0x01} gives
         * 0x01020304.
         */
        public static int readIntAt(byte[] b, int start) {
            return ((b[start+3] & 0xFF) << 24) + ((b[start+2] & 0xFF) << 16) + ((b[start + 1] & 0xFF) << 8) + (b[start] & 0xFF);
        }

        /**
         * b[start+7] is the most significant byte. The long casts keep shifts of 32 and more from
         * wrapping.
         */
        public static long readLongAt(byte[] b, int start) {
            return ((long)(b[start + 7] & 0xFF) << 56) +
                    ((long)(b[start + 6] & 0xFF) << 48) +
                    ((long)(b[start + 5] & 0xFF) << 40) +
                    ((long)(b[start + 4] & 0xFF) << 32) +
                    ((long)(b[start + 3] & 0xFF) << 24) +
                    ((long)(b[start + 2] & 0xFF) << 16) +
                    ((long)(b[start + 1] & 0xFF) << 8) +
                    ((long)(b[start] & 0xFF));
        }

        public static short readUnsignedByte(byte[] b, int offset) {
            return (short)(b[offset] & 0xff);
        }

        public static short readByteShort(byte[] b, int offset) {
            return readUnsignedByte(b, offset);
        }

        public static long readUnsignedInt(byte[] b) {
            return readUnsignedIntAt(b, 0);
        }

        public static long readUnsignedIntAt(byte[] b, int offset) {
            return readIntAt(b, offset) & 0xffffffffL;
        }

        public static short readShortAtZero(byte[] b) {
            return readShortAtOffset(b, 0);
        }

        public static short readShortAtOffset(byte[] b, int start) {
            return readShortAt(b, start);
        }

        /**
         * Reads three bytes at offset, least significant first, as a sign-extended 24-bit value.
         */
        public static int readIntAtOffset(byte[] b, int offset) {
            return readMediumAt(b, offset);
        }

        public static long readLongAtZero(byte[] b) {
            return readLong(b, 0);
        }

        public static short readShortDirect(byte[] b) {
            return readByteShort(b, 0);
        }

        public static long readLong(byte[] b, int offset) {
            return readLongAt(b, offset);
        }

        /**
         * Reads four bytes, low byte first, widened to long as unsigned.
         */
        public static long readLongAtOffset(byte[] b, int offset) {
            return readUnsignedIntAt(b, offset);
        }

        public static void writeIntFromStart(byte[] dst, int value) {
            writeIntAt(dst, 0, value);
        }

        public static void writeByte(byte[] dst, byte v) {
            writeByteAt(dst, 0, v);
        }

        /**
         * Writes the low byte first: 0x00ABCDEF writes {0xEF, 0xCD, 0xAB}, and bits 24-31 are
         * dropped.
         */
        public static void writeMedium(byte[] b, int offset, int v) {
            b[offset] = (byte)((v  ) & 0xFF);
            b[offset+1] = (byte)((v >>> 8) & 0xFF);
            b[offset+2] = (byte)((v >>> 16) & 0xFF);
        }

        public static void writeInt(byte[] b, int offset, int v) {
            writeIntAt(b, offset, v);
        }

        public static void writeUnsignedShort(byte[] b, int offset, int v) {
            writeShortLE(b, offset, (short)(v & 0xffff));
        }

        public static void writeUnsignedMedium(byte[] b, int offset, int v) {
            writeMedium(b, offset, v & 0xffffff);
        }

        public static void writeMediumDirect(byte[] bs, int offset, int value) {
            writeMedium(bs, offset, value);
        }

        /**
         * Only bs[offset] changes; it receives bits 0-7 of value.
         */
        public static  void writeShortValue(byte[] bs, int offset, int value) {
            writeByteShort(bs, offset, (short) value);
        }

        public static void writeUnsignedShortAlias(byte[] bs, int offset, int value) {
            writeUnsignedShort(bs, offset, value);
        }

        public static void writeMediumUnsigned(byte[] bs, int offset, int value) {
            writeUnsignedMedium(bs, offset, value);
        }

        public static void writeByteAt(byte[] b, int offset, byte v) {
            b[offset] = v;
        }

        public static void writeUnsignedIntAt(byte[] b, int offset, long v) {
            writeIntAt(b, offset, (int)(v & 0xffffffffL));
        }

        public static void writeLongAt(byte[] b, int offset, long v) {
            writeLongBody(b, offset, v);
        }

        public static void writeLongAlias(byte[] bs, int offset, long l) {
            writeUnsignedIntAt(bs, offset, l);
        }

        public static void writeLongDirect(byte[] bs, int offset, long l) {
            writeLongBody(bs, offset, l);
        }

        /**
         * 0x01020304 writes {4, 3, 2, 1}, which readIntAt turns back into the same int.
         */
        public static void writeIntAt(byte[] b, int offset, int v) {
            b[offset] = (byte)((v  ) & 0xFF);
            b[offset+1] = (byte)((v >>> 8) & 0xFF);
            b[offset+2] = (byte)((v >>> 16) & 0xFF);
            b[offset+3] = (byte)((v >>> 24) & 0xFF);
        }

        /**
         * Delegates to writeShortLE, so both bytes are written; writeShortDirect writes only one.
         */
        public static void writeShortAt(byte[] dst, int offset, short value) {
            writeShortLE(dst, offset, value);
        }

        public static void writeByteShort(byte[] bs, int offset, short value) {
            bs[offset] = (byte) (value & 0xff);
        }

        public static void writeShortDirect(byte[] bs, int offset, short i) {
            writeByteShort(bs, offset, i);
        }

        /**
         * Writes eight bytes, lowest first, so b[offset+7] holds bits 56-63.
         */
        public static void writeLongBody(byte[] b, int offset, long v) {
            b[offset] = (byte)((v  ) & 0xFF);
            b[offset+1] = (byte)((v >>> 8) & 0xFF);
            b[offset+2] = (byte)((v >>> 16) & 0xFF);
            b[offset+3] = (byte)((v >>> 24) & 0xFF);
            b[offset+4] = (byte)((v >>> 32) & 0xFF);
            b[offset+5] = (byte)((v >>> 40) & 0xFF);
            b[offset+6] = (byte)((v >>> 48) & 0xFF);
            b[offset+7] = (byte)((v >>> 56) & 0xFF);
        }

        public static void writeLong(byte[] bs, long j) {
            writeLongAt(bs, 0, j);
        }

        public static void writeLongAtZero(byte[] bs, long j) {
            writeLongAlias(bs, 0, j);
        }

        public static void writeLongNoOffset(byte[] bs, long j) {
            writeLongDirect(bs, 0, j);
        }

        /**
         * Stores offset+1 before offset. If offset is valid but offset+1 is past the end, the
         * exception comes before anything is written. Example: -2 writes {0xFE, 0xFF}.
         */
        public static void writeShortLE(byte[] b, int offset, short v) {
            b[offset+1] = (byte)((v >>> 8) & 0xFF);
            b[offset] = (byte)((v  ) & 0xFF);
        }

        public static void writeLongFromStart(byte[] dst, long value) {
            writeLongAt(dst, 0, value);
        }

        public static void writeShortFromStart(byte[] dst, short value) {
            writeShortLE(dst, 0, value);
        }

        /**
         * Changes only index 0, setting it to the low byte of s.
         */
        public static void writeShortAtZero(byte[] bs, short s) {
            writeByteShort(bs, 0, s);
        }

        public static void writeShortAtZeroAlias(byte[] bs, short s) {
            writeShortAt(bs, 0, s);
        }

        public static void writeShortNoOffset(byte[] bs, short s) {
            writeShortDirect(bs, 0, s);
        }

        public static void writeMediumFromStart(byte[] bs, int value) {
            writeUnsignedMedium(bs, 0, value);
        }

        public static void writeUnsignedShortFromStart(byte[] bs, int value) {
            writeUnsignedShort(bs, 0, value);
        }

        public static void writeIntNoOffset(byte[] bs, int value) {
            writeInt(bs, 0, value);
        }

        public static void writeUnsignedIntFromStart(byte[] bs, int value) {
            writeUnsignedIntAt(bs, 0, value);
        }

        public static void writeIntDirect(byte[] bs, int value) {
            // Writes only three bytes (the low 24 bits of value), not four.
            writeMediumDirect(bs, 0, value);
        }

        /**
         * Writes two bytes at index 0, low byte first, so 0x1234 gives {0x34, 0x12}.
         */
        public static void writeShortFromOffset(byte[] bs, int value) {
            writeUnsignedShortAlias(bs, 0, value);
        }

        /**
         * Puts three bytes at index 0 through writeMediumUnsigned, least significant first:
         * 0x00ABCDEF writes {0xEF, 0xCD, 0xAB}.
         */
        public static void writeByteFromOffset(byte[] bs, int value) {
            writeMediumUnsigned(bs, 0, value);
        }
    }
}
