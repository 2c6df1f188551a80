// Stand-in for the SMA SDK entity SmaHeartRate (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaHeartRate {
    public long time;
    public int value;

    @Override
    public String toString() {
        return "SmaHeartRate{time=" + time + ", value=" + value + "}";
    }
}
