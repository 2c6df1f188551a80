// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class SedentaryRemindInfo {
    /** 1 on, 0 off */
    public int status;
    public int fromHour;
    public int fromMinute;
    public int toHour;
    public int toMinute;
    public int interval;
    public int lunchBreak;

    public SedentaryRemindInfo() {
    }

    public SedentaryRemindInfo(int status, int fromHour, int fromMinute, int toHour, int toMinute, int interval, int lunchBreak) {
        this.status = status;
        this.fromHour = fromHour;
        this.fromMinute = fromMinute;
        this.toHour = toHour;
        this.toMinute = toMinute;
        this.interval = interval;
        this.lunchBreak = lunchBreak;
    }
}
