// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class DevicePairedState {
    private final int pairedState;

    public DevicePairedState(int pairedState) {
        this.pairedState = pairedState;
    }

    public int getPairedState() { return pairedState; }
}
