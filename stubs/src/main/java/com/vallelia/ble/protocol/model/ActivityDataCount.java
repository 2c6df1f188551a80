// Stand-in for the IDO watch SDK's ActivityDataCount (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class ActivityDataCount {
    public int count;
}
