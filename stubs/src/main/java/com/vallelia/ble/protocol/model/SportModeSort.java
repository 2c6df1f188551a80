// Stand-in for the IDO watch SDK's SportModeSort (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class SportModeSort {
    public SportModeSortItem[] items;

    public static class SportModeSortItem {
        public int type;
        public int index;
    }
}
