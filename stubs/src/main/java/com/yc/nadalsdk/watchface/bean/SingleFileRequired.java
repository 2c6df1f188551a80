// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.watchface.bean;

public class SingleFileRequired {
    private final int index;

    public SingleFileRequired(int index) {
        this.index = index;
    }

    public int getIndex() { return index; }
}
