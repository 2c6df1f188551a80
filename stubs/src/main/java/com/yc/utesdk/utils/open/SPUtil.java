// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.utils.open;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();
    public boolean watchFaceConfigurationSuccess;
    public int resolutionWidth = 360;
    public int resolutionHeight = 360;

    public static SPUtil getInstance() { return INSTANCE; }

    public boolean getWatchFaceConfigurationSuccess() { return watchFaceConfigurationSuccess; }
    public int getResolutionWidth() { return resolutionWidth; }
    public int getResolutionHeight() { return resolutionHeight; }
}
