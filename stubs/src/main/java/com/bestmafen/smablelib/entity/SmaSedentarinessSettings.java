// Stand-in for the SMA SDK entity SmaSedentarinessSettings (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaSedentarinessSettings {
    private int enabled1;
    private int start1;
    private int end1;
    private int enabled2;
    private int interval;
    private int repeat;

    public void setEnabled1(int enabled1) { this.enabled1 = enabled1; }
    public void setStart1(int start1) { this.start1 = start1; }
    public void setEnd1(int end1) { this.end1 = end1; }
    public void setEnabled2(int enabled2) { this.enabled2 = enabled2; }
    public void setInterval(int interval) { this.interval = interval; }
    public void setRepeat(int repeat) { this.repeat = repeat; }


    @Override
    public String toString() {
        return "SmaSedentarinessSettings{" + "enabled1=" + enabled1 + ", " + "start1=" + start1 + ", " + "end1=" + end1 + ", " + "enabled2=" + enabled2 + ", " + "interval=" + interval + ", " + "repeat=" + repeat + "}";
    }
}
