// Stand-in for the IDO watch SDK's AlarmV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class AlarmV3 {
    public int alarm_id;
    public int delay_min;
    public int hour;
    public int minute;
    public String name;
    public int repeat_times;
    public int shock_on_off;
    public int status;
    public int tsnooze_duration;
    public int type;
    private boolean on_off;
    private boolean[] weekRepeat;

    public boolean isOn_off() { return on_off; }
    public void setOn_off(boolean on_off) { this.on_off = on_off; }
    public boolean[] getWeekRepeat() { return weekRepeat; }
    public void setWeekRepeat(boolean[] weekRepeat) { this.weekRepeat = weekRepeat; }
}
