// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class HeartRateInfo {
    /** yyyyMMddHHmm */
    public String calendarTime;
    public int heartRate;

    public HeartRateInfo(String calendarTime, int heartRate) {
        this.calendarTime = calendarTime;
        this.heartRate = heartRate;
    }
}
