// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.watchface.bean;

public class CustomViewPositionInfo {
    public int viewType;
    public int viewX;
    public int viewY;
    public int viewHeight;

    public CustomViewPositionInfo(int viewType, int viewX, int viewY, int viewHeight) {
        this.viewType = viewType;
        this.viewX = viewX;
        this.viewY = viewY;
        this.viewHeight = viewHeight;
    }
}
