// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class DoNotDisturbInfo {
    public final int callSwitch;
    public final int messageSwitch;
    public final int motorSwitch;
    public final int disturbTimeSwitch;
    public final int fromTimeHour;
    public final int fromTimeMinute;
    public final int toTimeHour;
    public final int toTimeMinute;

    public DoNotDisturbInfo(int callSwitch, int messageSwitch, int motorSwitch, int disturbTimeSwitch, int fromTimeHour, int fromTimeMinute, int toTimeHour, int toTimeMinute) {
        this.callSwitch = callSwitch;
        this.messageSwitch = messageSwitch;
        this.motorSwitch = motorSwitch;
        this.disturbTimeSwitch = disturbTimeSwitch;
        this.fromTimeHour = fromTimeHour;
        this.fromTimeMinute = fromTimeMinute;
        this.toTimeHour = toTimeHour;
        this.toTimeMinute = toTimeMinute;
    }
}
