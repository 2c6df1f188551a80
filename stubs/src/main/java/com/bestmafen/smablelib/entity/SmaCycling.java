// Stand-in for the SMA SDK entity SmaCycling (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaCycling {
    public long time;
    public String date;
    public int rate;
    public int cal;

    @Override
    public String toString() {
        return "SmaCycling{date=" + date + ", rate=" + rate + ", cal=" + cal + "}";
    }
}
