// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.watchface.bean;

public class WatchFaceParams {
    /** 0 for a round screen. */
    public int screenType;
    private final int watchFaceCount;

    public WatchFaceParams(int screenType, int watchFaceCount) {
        this.screenType = screenType;
        this.watchFaceCount = watchFaceCount;
    }

    public int getWatchFaceCount() { return watchFaceCount; }
}
