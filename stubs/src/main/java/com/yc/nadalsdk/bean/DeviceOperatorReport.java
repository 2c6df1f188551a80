// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class DeviceOperatorReport {
    private final int operatorType;

    public DeviceOperatorReport(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getOperatorType() { return operatorType; }
}
