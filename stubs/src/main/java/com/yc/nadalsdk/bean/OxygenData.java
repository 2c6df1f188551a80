// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class OxygenData implements TimedData {
    private final int time;
    private final int oxygen;

    public OxygenData(int time, int oxygen) {
        this.time = time;
        this.oxygen = oxygen;
    }

    public int getTime() { return time; }
    public int getOxygen() { return oxygen; }
}
