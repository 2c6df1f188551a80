// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPSedentaryReminderPeriodInfo {
    private final byte period;
    private final byte steps;
    private final byte startHour;
    private final byte endHour;

    public CRPSedentaryReminderPeriodInfo(byte period, byte steps, byte startHour, byte endHour) {
        this.period = period;
        this.steps = steps;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public byte getPeriod() { return period; }
    public byte getSteps() { return steps; }
    public byte getStartHour() { return startHour; }
    public byte getEndHour() { return endHour; }
}
