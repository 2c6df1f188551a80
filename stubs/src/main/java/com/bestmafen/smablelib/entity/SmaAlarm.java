// Stand-in for the SMA SDK entity SmaAlarm (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaAlarm {
    private int repeat;
    private String tag;
    private long time;
    private int enabled;

    public void setRepeat(int repeat) { this.repeat = repeat; }
    public void setTag(String tag) { this.tag = tag; }
    public void setTime(long time) { this.time = time; }
    public void setEnabled(int enabled) { this.enabled = enabled; }

    @Override
    public String toString() {
        return "SmaAlarm{tag=" + tag + ", time=" + time + ", repeat=" + repeat + ", enabled=" + enabled + "}";
    }
}
