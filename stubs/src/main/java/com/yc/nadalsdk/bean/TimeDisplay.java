// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class TimeDisplay {
    private int timeFormat;
    private int dateFormat;

    public int getTimeFormat() { return timeFormat; }
    public void setTimeFormat(int timeFormat) { this.timeFormat = timeFormat; }
    public int getDateFormat() { return dateFormat; }
    public void setDateFormat(int dateFormat) { this.dateFormat = dateFormat; }
}
