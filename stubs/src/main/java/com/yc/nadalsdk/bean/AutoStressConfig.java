// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class AutoStressConfig {
    private boolean enable;
    private int interval;

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
}
