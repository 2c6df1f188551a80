// Stand-in for the SMA SDK's utilities: address arithmetic and step-based estimates (the vendor SDK is not served).
package com.bestmafen.smablelib.util;

import java.util.Locale;

public class SmaBleUtils {
    /** The MAC address with its last byte plus one (the address a watch shows in update mode); "" for none. */
    public static String addressPlus1(String address) {
        if (address == null || address.length() < 2) return "";
        int cut = address.lastIndexOf(':') + 1;
        int last = Integer.parseInt(address.substring(cut), 16);
        return address.substring(0, cut) + String.format(Locale.US, "%02X", (last + 1) & 0xFF);
    }

    /** Distance in km walked in the given steps by a person of the given height in cm. */
    public static float getDistance(float heightCm, int steps) {
        return steps * heightCm * 0.415f / 100000f;
    }

    /** Calories (kcal) burnt walking the given steps; gender 1 = male, 0 = female. */
    public static int getCalorie(float weightKg, int steps, int gender) {
        float km = steps * (gender == 1 ? 0.7f : 0.65f) / 1000f;
        return Math.round(weightKg * km * 1.036f);
    }
}
