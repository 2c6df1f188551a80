/*
 * Fixed two-entry table built in its constructor, including a "default" key.
 */
package com.valbelia.command;

import java.util.HashMap;

final class BLEBluetoothManager$2 extends HashMap<String, Integer> {
    public BLEBluetoothManager$2() {
        put("default", 7);
        put("BR", 36);
    }
}
