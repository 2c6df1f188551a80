/*
 * Fixed string-to-integer table filled in its constructor; "default" and "CN" both map to 0.
 */
package com.valbelia.command;

import java.util.HashMap;

final class BLEBluetoothManager$1 extends HashMap<String, Integer> {
    public BLEBluetoothManager$1() {
        put("default", 0);
        put("CN", 0);
        put("TW", 14);
        put("HK", 14);
        put("MO", 14);
    }
}
