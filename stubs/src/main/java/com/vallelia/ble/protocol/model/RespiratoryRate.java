// Stand-in for the IDO watch SDK's RespiratoryRate (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class RespiratoryRate {
    public int on_off;
}
