// Stand-in for the IDO watch SDK's DialPlate (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DialPlate {
    public int dial_id;
}
