// Stand-in for the SMA SDK entity SmaHeartRateSettings (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaHeartRateSettings {
    private int enabled;
    private int interval;
    private int start;
    private int end;

    public void setEnabled(int enabled) { this.enabled = enabled; }
    public void setInterval(int interval) { this.interval = interval; }
    public void setStart(int start) { this.start = start; }
    public void setEnd(int end) { this.end = end; }


    @Override
    public String toString() {
        return "SmaHeartRateSettings{" + "enabled=" + enabled + ", " + "interval=" + interval + ", " + "start=" + start + ", " + "end=" + end + "}";
    }
}
