/*
 * Parses, formats and compares version strings such as v1.2.3. parseVersionCode repeatedly pulls
 * the next run of digits through parseVersionPart and packs the numbers into one int, eight bits
 * for each later part. formatVersion unpacks the low three bytes back into text. compareVersions
 * works on the strings themselves, part by part, without packing.
 */
package com.obvelio.fundo.request;

import android.text.TextUtils;

public class VersionUtils {
    public static int parseVersion(String ver) {
        if (TextUtils.isEmpty(ver)) {
            return -1;
        }
        return parseVersionCode(ver);
    }

    /**
     * Null sorts before any string and empty before non-empty. These checks repeat after trimming
     * and lowercasing, and again after dropping one leading v, so " V " compares below "1".
     */
    public static int compareVersions(String v, String other) {
        String pattern;
        if (v == null && other == null) {
            return 0;
        }
        if (null == v) {
            return -1;
        }
        if (null == other) {
            return 1;
        }
        if (v.isEmpty() && other.isEmpty()) {
            return 0;
        }
        if (v.isEmpty()) {
            return -1;
        }
        else if (other.isEmpty()) {
            return 1;
        }
        v = v.trim().toLowerCase();
        other = other.trim().toLowerCase();

        if (v.isEmpty() && other.isEmpty()) {
            return 0;
        }
        if (v.isEmpty()) {
            return -1;
        }
        else if (other.isEmpty()) {
            return 1;
        }

        if (v.startsWith("v")) {
            v = v.substring(1);
        }
        if (other.startsWith("v")) {
            other = other.substring(1);
        }
        if (v.isEmpty() && other.isEmpty()) {
            return 0;
        }
        if (v.isEmpty()) {
            return -1;
        }
        else if (other.isEmpty()) {
            return 1;
        }

        pattern = "\\.";

        // Compare up to less precise of the two.
        final String[] vPart = v.split(pattern, -1);
        final String[] otherPart = other.split(pattern, -1);
        final int length = Math.min(vPart.length, otherPart.length);
        for (int i = 0; i < length; i++) {
            // Empty parts count as 0
            if (vPart[i].isEmpty()) {
                vPart[i] = "0";
            }
            if (otherPart[i].isEmpty()) {
                otherPart[i] = "0";
            }
            int ret;
            if ((ret = vPart[i].compareTo(otherPart[i])) != 0) {
                return ret;
            }
        }
        // The two match up common length.
        if (vPart.length < otherPart.length) {
            // v < other   例如：3.1.2 y 3.1.2.1
            return -1;
        }
        else if (vPart.length > otherPart.length) {
            // v > other
            return 1;
        }
        // Same length
        return 0;
    }

    /**
     * Finds the first run of digits in v, skipping anything before it. It stores the run's start
     * and exclusive end in pair and returns the run's value. With no digits, both slots become
     * v.length() and the result is null. Example: for ".23a", pair becomes {1, 3} and 23 is
     * returned.
     */
    private static Integer parseVersionPart(String v, final int[] pair) {
        // #0 is left
        // #1 is right
        pair[0] = -1;
        pair[1] = -1;
        if (v == null || v.isEmpty()) {
            return null;
        }
        int value = 0, i = 0;
        for (; i < v.length(); i++) {
            char c = v.charAt(i);
            if (Character.isDigit(c)) {
                if (pair[0] == -1) {
                    pair[0] = i;
                }
                value *= 10;
                value += Character.digit(c, 10);
            }
            else {
                if (pair[0] != -1) {
                    pair[1] = i;
                    break;
                }
            }
        }
        if (pair[0] == -1) {
            pair[0] = i;
            pair[1] = i;
        }
        else if (pair[1] < pair[0]) {
            pair[1] = v.length();
        }
        if (pair[1] != pair[0]) {
            return value;
        }
        return null;
    }

    /**
     * -1, the parse-failure value, formats as an empty string. Otherwise bits 16 to 23, 8 to 15
     * and 0 to 7 become the three numbers, so 66051 (0x010203) gives v1.2.3; higher bits are
     * ignored.
     */
    public static String formatVersion(int version) {
        if (version == -1) {
            return "";
        }
        StringBuilder b = new StringBuilder("v");
        b.append((version >> 16) & 0xFF);
        b.append('.');
        b.append((version >> 8) & 0xFF);
        b.append('.');
        b.append(version & 0xFF);
        return b.toString();
    }

    /**
     * Each pass cuts v at the end of the digits just read. Example: for "v1.2.3", parts 1, 2 and 3
     * give 1, then 1<<8|2 = 258, then 258<<8|3 = 66051; a string with no digits gives -1. Only
     * later parts are masked to 8 bits, so "1.300" packs to 1<<8|44 = 300. With more than four
     * parts, the earliest bits shift out.
     */
    public static int parseVersionCode(String v) {
        final int[] pair = new int[2];
        Integer code = null, part;
        do {
            part = parseVersionPart(v, pair);
            if (part != null) {
                if (code == null) {
                    code = part;
                }
                else {
                    code <<= 8;
                    code |= part & 0xFF;
                }
                v = v.substring(pair[1]);
            }
        } while (part != null);
        if (code == null) {
            return -1;
        }
        return code;
    }
}
