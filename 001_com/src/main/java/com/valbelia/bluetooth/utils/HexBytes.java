/*
 * Converts between bytes and text. It does lower-case hex encoding, lenient hex decoding and UTF-8
 * decoding with escapes for undecodable bytes, and unescapeHex turns those escapes back into
 * bytes. hexValue and isHexDigit share one digit rule, and the NumberFormatException thrown by
 * hexValue is what ends fromHexString and keeps a literal backslash in unescapeHex. The indexOf
 * overloads search a clipped range for one byte or, with a Horspool skip table, for a byte
 * pattern, returning the absolute index or -1. All methods are static and keep no state.
 */
package com.valbelia.bluetooth.utils;

import java.util.Arrays;

public class HexBytes {
    /**
     * Lower-case digits, so every encoded string is lower case, while hexValue still accepts both
     * cases.
     */
    private static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes();

    public static byte toHexDigit(int nibble) {
        // Only the low four bits of the argument are used, so any int maps to one of the sixteen
        // digits, e.g. 0x1A gives 'a'.
        return HEX_DIGITS[nibble & 15];
    }

    public static String toHexString(byte[] data) {
        byte[] encodeHex = encodeHex(data);
        if (encodeHex == null) {
            return null;
        }
        return new String(encodeHex);
    }

    /**
     * Codes 48-57 are '0'-'9', 65-70 are 'A'-'F' and 97-102 are 'a'-'f'; subtracting 55 or 87 puts
     * the letters on 10-15, e.g. 'C' (67) gives 12 and 'f' (102) gives 15. Anything else throws,
     * and callers use that as their stop signal.
     */
    public static int hexValue(int ch) {
        switch (ch) {
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return ch - 48;
            default:
                switch (ch) {
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 70:
                        return ch - 55;
                    default:
                        switch (ch) {
                            case 97:
                            case 98:
                            case 99:
                            case 100:
                            case 101:
                            case 102:
                                return ch - 87;
                            default:
                                throw new NumberFormatException("Invalid hex char: \"" + ((char) ch) + "\"");
                        }
                }
        }
    }

    public static int indexOf(byte[] data, byte value) {
        return indexOf(data, 0, data.length, value);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        return new String(encodeHex(data, offset, length));
    }

    public static String decodeUtf8(byte[] data) {
        return decodeUtf8(data, 0, data.length);
    }

    public static int indexOf(byte[] data, int offset, byte value) {
        return indexOf(data, offset, data.length, value);
    }

    public static boolean isHexDigit(int ch) {
        switch (ch) {
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return true;
            default:
                switch (ch) {
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 70:
                        return true;
                    default:
                        switch (ch) {
                            case 97:
                            case 98:
                            case 99:
                            case 100:
                            case 101:
                            case 102:
                                return true;
                            default:
                                return false;
                        }
                }
        }
    }

    /**
     * Decodes UTF-8 text; bytes that do not form a valid sequence are written as "\xHH" escapes.
     */
    public static String decodeUtf8(byte[] data, int offset, int length) {
        // Null gives null; offset and length are not range-checked, so a slice past the array end
        // throws.
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int end = offset + length;
        int pos = offset;
        nextByte:
        while (pos < end) {
            int next = pos + 1;
            byte lead = data[pos];
            // Needs the high bit set and one of the lead patterns 110xxxxx through 1111110x; ASCII
            // bytes, stray continuation bytes (10xxxxxx) and 0xFE/0xFF skip this block and go
            // straight to appendEscaped.
            if ((lead & 128) != 0 && ((lead & 224) == 192 || (lead & 240) == 224 || (lead & 248) == 240 || (lead & 252) == 248 || (lead & 254) == 252)) {
                int extraBytes;
                if ((lead & 240) == 224) {
                    extraBytes = 2;
                } else if ((lead & 248) == 240) {
                    extraBytes = 3;
                } else if ((lead & 252) == 248) {
                    extraBytes = 4;
                } else if ((lead & 254) == 252) {
                    extraBytes = 5;
                } else {
                    extraBytes = 1;
                }
                // pos jumps past the whole sequence up front; if that passes end, the sequence is
                // truncated, the block is skipped and only the lead is escaped, with pos reset to
                // next.
                pos = next + extraBytes;
                if (pos <= end) {
                    // Keeps the payload bits of the lead: the mask is 31, 15, 7, 3 or 1 for one to
                    // five extra bytes, e.g. lead 0xE2 with two extra bytes keeps 0x2.
                    int codePoint = lead & (31 >> (extraBytes - 1));
                    int k = 0;
                    while (true) {
                        if (k >= extraBytes) {
                            // Values above U+10FFFF are rejected, and surrogate values
                            // U+D800-U+DFFF are rejected except when they come from a three-byte
                            // sequence.
                            if ((extraBytes != 2 && codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE) || codePoint > Character.MAX_CODE_POINT) {
                                break;
                            }
                            // Below U+10000 one char suffices; above it, for U+1F600 the plane
                            // bits give (1 - 1) << 6 = 0 and 0xF600 >> 10 = 0x3D, so the high unit
                            // is 0xD83D and the low unit is 0xDC00 | 0x200 = 0xDE00.
                            if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                sb.append((char) codePoint);
                            } else {
                                // surrogate pair
                                sb.append((char) (((0xffff & (((codePoint >> 16) & 31) - 1)) << 6) | 55296 | ((codePoint & 65535) >> 10)));
                                sb.append((char) (56320 | (codePoint & 1023)));
                            }
                            continue nextByte;
                        }
                        byte continuation = data[next + k];
                        // On a byte that is not 10xxxxxx, only the lead is escaped and decoding
                        // restarts right after it, so the offending byte is read again as a
                        // possible lead.
                        if ((continuation & 192) != 128) {
                            break;
                        }
                        codePoint = (codePoint << 6) | (continuation & 63);
                        k++;
                    }
                }
            }
            appendEscaped(sb, lead);
            pos = next;
        }
        return sb.toString();
    }

    public static int indexOf(byte[] data, int offset, int length, byte value) {
        // An offset at or past the array end gives -1 without scanning; the end is clipped to the
        // array length, so an oversized length searches to the end.
        if (data != null && offset < data.length) {
            int end = offset + length;
            if (end > data.length) {
                end = data.length;
            }
            while (offset != end) {
                if (data[offset] == value) {
                    return offset;
                }
                offset++;
            }
        }
        return -1;
    }

    /**
     * Spaces are skipped and each pair of digits forms one byte, high nibble first; e.g. "0a ff"
     * gives {0x0a, 0xff}.
     */
    public static byte[] fromHexString(String hex) {
        int capacity = hex.length() / 2;
        byte[] result = new byte[capacity];
        int count = 0;
        boolean highNibbleSet = false;
        // The loop ends at the first non-hex, non-space character through hexValue's exception. It
        // also ends on an index past the buffer, as with "abc": capacity is 1, so the third digit
        // writes to index 1 and throws, leaving {0xab}.
        try {
            int i = 0;
            while (i < hex.length()) {
                char charAt = hex.charAt(i);
                if (charAt != ' ') {
                    int nibble = hexValue(charAt);
                    if (highNibbleSet) {
                        result[count] = (byte) (result[count] | nibble);
                        count++;
                        highNibbleSet = false;
                    } else {
                        // The high nibble is stored first and the next digit ORs the low nibble
                        // into the same slot; a trailing unpaired digit never advances count, so
                        // it is dropped.
                        result[count] = (byte) (nibble << 4);
                        highNibbleSet = true;
                    }
                }
                i++;
            }
        } catch (Exception ignored) {
            // stop at the first invalid character and keep what was parsed
        }
        // Spaces, an early stop or an odd digit leave count below capacity, so the buffer is cut
        // to the bytes actually completed.
        if (capacity != count) {
            return Arrays.copyOf(result, count);
        }
        return result;
    }

    /**
     * Replaces "\xHH" escapes with the bytes they stand for.
     */
    public static byte[] unescapeHex(String escaped) {
        // Works in place on the string's bytes: each step consumes at least as many bytes as it
        // writes, so writePos never overtakes readPos.
        byte[] bytes = escaped.getBytes();
        int length = bytes.length;
        int readPos = 0;
        int writePos = 0;
        while (readPos < length) {
            int next = readPos + 1;
            byte b = bytes[readPos];
            if (b != 92) {
                bytes[writePos] = b;
                writePos++;
                readPos = next;
            } else {
                // A full escape is four bytes, a backslash (92), 'x' (120) and two hex digits,
                // e.g. "\x41" becomes 0x41.
                int escapeEnd = readPos + 4;
                // A doubled backslash gives one backslash. Any other backslash not followed by 'x'
                // and two more bytes is skipped without being written, so a lone "\" disappears.
                if (escapeEnd > length || bytes[next] != 120) {
                    if (next < length && bytes[next] == 92) {
                        bytes[writePos] = b;
                        writePos++;
                        next++;
                    }
                    readPos = next;
                } else {
                    int nextWritePos = writePos + 1;
                    try {
                        bytes[writePos] = (byte) ((hexValue(bytes[readPos + 2]) << 4) | hexValue(bytes[readPos + 3]));
                        readPos = escapeEnd;
                        writePos = nextWritePos;
                    } catch (NumberFormatException unused) {
                        // Bad hex digits after "\x" keep the backslash as a literal byte.
                        bytes[writePos] = b;
                        readPos = next;
                        writePos = nextWritePos;
                    }
                }
            }
        }
        return Arrays.copyOfRange(bytes, 0, writePos);
    }

    public static int indexOf(byte[] data, int offset, int length, byte[] pattern) {
        if (data != null && pattern != null && offset < data.length) {
            // remaining is the searchable length clipped at the array end; an empty range, an
            // empty pattern or a pattern longer than the range gives -1.
            int remaining = offset + length > data.length ? data.length - offset : length;
            int patternLength = pattern.length;
            if (remaining > 0 && patternLength > 0 && remaining >= patternLength) {
                if (patternLength == 1) {
                    return indexOf(data, offset, remaining, pattern[0]);
                }
                // Boyer-Moore-Horspool skip table
                int[] skip = new int[256];
                for (int i = 0; i <= 255; i++) {
                    skip[i] = patternLength;
                }
                int last = patternLength - 1;
                for (int i = 0; i < last; i++) {
                    // Each pattern byte except the last maps to its distance from the last
                    // position, with later occurrences overwriting earlier ones; "abcb" gives a 3,
                    // b 2, c 1, and 4 for any other byte.
                    skip[pattern[i] & 255] = last - i;
                }
                while (remaining >= patternLength) {
                    int j = last;
                    while (data[offset + j] == pattern[j]) {
                        if (j == 0) {
                            return offset;
                        }
                        j--;
                    }
                    byte b = data[offset + last];
                    // The window shifts by the skip entry of the data byte under the pattern's
                    // last position, and remaining shrinks by the same amount, so the loop stops
                    // once the pattern no longer fits.
                    remaining -= skip[b & 255];
                    offset += skip[b & 255];
                }
            }
        }
        return -1;
    }

    public static int indexOf(byte[] data, int offset, byte[] pattern) {
        return indexOf(data, offset, data.length, pattern);
    }

    public static int indexOf(byte[] data, byte[] pattern) {
        return indexOf(data, 0, data.length, pattern);
    }

    private static void appendEscaped(StringBuilder sb, byte b) {
        // Bytes are signed, so every byte 0x80 and above is negative and falls here with the
        // control bytes; e.g. -61 is written as "\xc3".
        if (b < 32 || b > 126) {
            sb.append("\\x");
            sb.append((char) toHexDigit((b & 0xf0) >> 4));
            sb.append((char) toHexDigit(b & 15));
            return;
        }
        if (b == 92) {
            // A literal backslash is doubled so unescapeHex can tell it from the start of an
            // escape.
            sb.append('\\');
        }
        sb.appendCodePoint(b);
    }

    /**
     * Outer whitespace is trimmed and inner spaces and tabs are ignored. Every other character
     * must be a hex digit, and the digit count must be even, so an empty or blank string counts as
     * hex.
     */
    public static boolean isHexString(String str) {
        int charClass;
        String trim = str.trim();
        int index = 0;
        int digitCount = 0;
        while (index < trim.length()) {
            char charAt = trim.charAt(index);
            if (charAt == ' ' || charAt == '\t') {
                charClass = 1;
            } else {
                charClass = 2;
            }
            if (charClass > 1) {
                switch (charAt) {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        switch (charAt) {
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                break;
                            default:
                                switch (charAt) {
                                    case 'a':
                                    case 'b':
                                    case 'c':
                                    case 'd':
                                    case 'e':
                                    case 'f':
                                        break;
                                    default:
                                        return false;
                                }
                        }
                }
                digitCount++;
            }
            index++;
        }
        return (digitCount & 1) == 0;
    }

    public static byte[] encodeHex(byte[] data) {
        if (data == null) {
            return null;
        }
        return encodeHex(data, 0, data.length);
    }

    public static byte[] encodeHex(byte[] data, int offset, int length) {
        if (data == null) {
            return null;
        }
        // Two output bytes per input byte, high nibble first, e.g. 0x3C becomes '3','c'; offset
        // and length are not range-checked.
        byte[] result = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            int out = i * 2;
            int in = offset + i;
            result[out] = toHexDigit((data[in] & 0xf0) >> 4);
            result[out + 1] = toHexDigit(data[in] & 15);
        }
        return result;
    }
}
