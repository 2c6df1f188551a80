// Stand-in for the IDO watch SDK's Units (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class Units {
    public int cyclingUnit;
    public int dist;
    public int language;
    public int stride;
    public int strideRun;
    public int temp;
    public int timeMode;
    public int walkingRunningUnit;
    public int weekStartDate;
    public int weight;
}
