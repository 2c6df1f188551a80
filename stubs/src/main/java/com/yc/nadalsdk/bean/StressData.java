// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class StressData implements TimedData {
    private final int time;
    private final int stress;

    public StressData(int time, int stress) {
        this.time = time;
        this.stress = stress;
    }

    public int getTime() { return time; }
    public int getStress() { return stress; }
}
