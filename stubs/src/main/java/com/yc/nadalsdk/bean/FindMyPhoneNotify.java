// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class FindMyPhoneNotify {
    private final boolean ringRequired;

    public FindMyPhoneNotify(boolean ringRequired) {
        this.ringRequired = ringRequired;
    }

    public boolean getRingRequired() { return ringRequired; }
}
