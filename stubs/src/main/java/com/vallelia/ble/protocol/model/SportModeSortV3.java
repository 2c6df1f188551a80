// Stand-in for the IDO watch SDK's SportModeSortV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class SportModeSortV3 {
    public List<SportModeSortItemV3> item;
    public int num;

    public static class SportModeSortItemV3 {
        public int type;
        public int index;
    }
}
