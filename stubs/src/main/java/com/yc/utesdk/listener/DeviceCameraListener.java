// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

public interface DeviceCameraListener {
    /** status 1 camera open, 0 closed, 2 take a picture */
    void onCameraStatus(boolean result, int status);
}
