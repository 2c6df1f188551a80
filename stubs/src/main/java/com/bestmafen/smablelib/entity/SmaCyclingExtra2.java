// Stand-in for the SMA SDK entity SmaCyclingExtra2 (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaCyclingExtra2 {
    public float speed;
    public int altitude;
    public float distance;
}
