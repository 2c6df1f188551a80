// Stand-in for the SMA SDK entity SmaBloodPressure (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaBloodPressure {
    public long time;
    public int systolic;
    public int diastolic;
}
