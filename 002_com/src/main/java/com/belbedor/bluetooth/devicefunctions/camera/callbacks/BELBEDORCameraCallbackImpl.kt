/*
 * Routes the watch's camera events to BELBEDORCameraManager: the app opened (1) or closed (0)
 * camera mode on the watch, the shutter was pressed (2), or the watch itself opened (3) or closed
 * (4) camera mode. A refused command changes nothing.
 */
package com.belbedor.bluetooth.devicefunctions.camera.callbacks

import com.belbedor.bluetooth.devicefunctions.camera.BELBEDORCameraManager
import com.yc.utesdk.listener.DeviceCameraListener

class BELBEDORCameraCallbackImpl : DeviceCameraListener {
    override fun onCameraStatus(result: Boolean, status: Int) {
        if (!result) return

        when (status) {
            0 -> BELBEDORCameraManager.onDeviceCloseCameraByApp()
            1 -> BELBEDORCameraManager.onDeviceOpenCameraByApp()
            2 -> BELBEDORCameraManager.onDeviceRequestToTakeAPicture()
            3 -> BELBEDORCameraManager.onDeviceRequestOpenAppCamera()
            4 -> BELBEDORCameraManager.onDeviceRequestCloseAppCamera()
        }
    }
}
