// Stand-in for the SMA SDK entity SmaTime (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaTime {
    public byte year;
    public byte month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;
}
