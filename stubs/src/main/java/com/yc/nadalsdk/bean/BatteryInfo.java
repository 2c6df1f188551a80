// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class BatteryInfo {
    private final int percents;

    public BatteryInfo(int percents) {
        this.percents = percents;
    }

    public int getPercents() { return percents; }
}
