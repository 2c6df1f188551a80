// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.watchface.bean;

public class AppLocalCustomWatchFaceInfo {
    public int watchFaceShapeType;
    public String dpi;
    public String assetPath;
}
