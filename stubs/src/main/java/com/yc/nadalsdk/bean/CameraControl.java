// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class CameraControl {
    private final int instruction;

    public CameraControl(int instruction) {
        this.instruction = instruction;
    }

    public int getInstruction() { return instruction; }
}
