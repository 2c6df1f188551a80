// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

public interface DeviceCameraListener {
    /** status 1 opened by the app, 0 closed by the app, 2 take a picture, 3 opened on the watch, 4 closed on the watch */
    void onCameraStatus(boolean result, int status);
}
