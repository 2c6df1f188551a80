// Stand-in for the IDO watch SDK's SportModeSort (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class SportModeSort {
    public List<Object> items;
}
