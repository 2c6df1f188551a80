// Stand-in for the IDO watch SDK's HeartRateInterval (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class HeartRateInterval {
    private int userMaxHR;
    public int getUserMaxHR() { return userMaxHR; }
    public void setUserMaxHR(int userMaxHR) { this.userMaxHR = userMaxHR; }
    private int burnFatThreshold;
    public int getBurnFatThreshold() { return burnFatThreshold; }
    public void setBurnFatThreshold(int burnFatThreshold) { this.burnFatThreshold = burnFatThreshold; }
    private int aerobicThreshold;
    public int getAerobicThreshold() { return aerobicThreshold; }
    public void setAerobicThreshold(int aerobicThreshold) { this.aerobicThreshold = aerobicThreshold; }
    private int limintThreshold;
    public int getLimintThreshold() { return limintThreshold; }
    public void setLimintThreshold(int limintThreshold) { this.limintThreshold = limintThreshold; }
    private int warmUpThreshold;
    public int getWarmUpThreshold() { return warmUpThreshold; }
    public void setWarmUpThreshold(int warmUpThreshold) { this.warmUpThreshold = warmUpThreshold; }
    private int anaerobicThreshold;
    public int getAnaerobicThreshold() { return anaerobicThreshold; }
    public void setAnaerobicThreshold(int anaerobicThreshold) { this.anaerobicThreshold = anaerobicThreshold; }
    private int minHr;
    public int getMinHr() { return minHr; }
    public void setMinHr(int minHr) { this.minHr = minHr; }
    private int minHrRemind;
    public int getMinHrRemind() { return minHrRemind; }
    public void setMinHrRemind(int minHrRemind) { this.minHrRemind = minHrRemind; }
    private int maxHrRemind;
    public int getMaxHrRemind() { return maxHrRemind; }
    public void setMaxHrRemind(int maxHrRemind) { this.maxHrRemind = maxHrRemind; }
    private int remindStartHour;
    public int getRemindStartHour() { return remindStartHour; }
    public void setRemindStartHour(int remindStartHour) { this.remindStartHour = remindStartHour; }
    private int remindStartMinute;
    public int getRemindStartMinute() { return remindStartMinute; }
    public void setRemindStartMinute(int remindStartMinute) { this.remindStartMinute = remindStartMinute; }
    private int remindStopHour;
    public int getRemindStopHour() { return remindStopHour; }
    public void setRemindStopHour(int remindStopHour) { this.remindStopHour = remindStopHour; }
    private int remindStopMinute;
    public int getRemindStopMinute() { return remindStopMinute; }
    public void setRemindStopMinute(int remindStopMinute) { this.remindStopMinute = remindStopMinute; }
}
