// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
    public final int unit;
    public final int hourFormat;

    public UnitHourFormatInfo(int unit, int hourFormat) {
        this.unit = unit;
        this.hourFormat = hourFormat;
    }
}
