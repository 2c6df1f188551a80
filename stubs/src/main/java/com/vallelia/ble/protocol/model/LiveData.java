// Stand-in for the IDO watch SDK's LiveData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class LiveData {
    public int heartRate;
    public int totalActiveTime;
    public int totalCalories;
    public int totalDistances;
    public int totalStep;
}
