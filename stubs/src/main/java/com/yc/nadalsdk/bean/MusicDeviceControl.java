// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class MusicDeviceControl {
    private final int control;
    private final int volume;

    public MusicDeviceControl(int control, int volume) {
        this.control = control;
        this.volume = volume;
    }

    public int getControl() { return control; }
    public int getVolume() { return volume; }
}
