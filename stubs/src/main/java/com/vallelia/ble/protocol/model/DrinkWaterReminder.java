// Stand-in for the IDO watch SDK's DrinkWaterReminder (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DrinkWaterReminder {
    public int notifyFlag;
}
