package com.telvanex.xplorao2o.model;

/** Heart rate monitoring window set on the band: start/end time, interval in minutes, on/off. */
public class XmoveHeartRateMonitor {
    private boolean enable;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    private int interval;

    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public int getStartHour() { return startHour; }
    public void setStartHour(int startHour) { this.startHour = startHour; }
    public int getStartMin() { return startMin; }
    public void setStartMin(int startMin) { this.startMin = startMin; }
    public int getEndHour() { return endHour; }
    public void setEndHour(int endHour) { this.endHour = endHour; }
    public int getEndMin() { return endMin; }
    public void setEndMin(int endMin) { this.endMin = endMin; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
}
