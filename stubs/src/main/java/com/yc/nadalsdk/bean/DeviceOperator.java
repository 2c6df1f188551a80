// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class DeviceOperator {
    private final int monitorState;

    public DeviceOperator(int monitorState) {
        this.monitorState = monitorState;
    }

    public int getMonitorState() { return monitorState; }
}
