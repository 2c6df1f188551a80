// Stand-in for the SMA SDK entity SmaSport (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaSport {
    public long time;
    public int mode;
    public int step;

    @Override
    public String toString() {
        return "SmaSport{time=" + time + ", mode=" + mode + ", step=" + step + "}";
    }
}
