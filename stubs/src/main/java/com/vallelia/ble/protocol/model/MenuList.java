// Stand-in for the IDO watch SDK's MenuList (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.ArrayList;
import java.util.List;

public class MenuList {
    /** The menu items to show on the watch, in order. */
    public List<Integer> items = new ArrayList<>();

    /** The menu the watch reports. */
    public static class DeviceReturnInfo {
        public List<Integer> items = new ArrayList<>();
    }
}
