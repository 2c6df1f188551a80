/*
 * Coordinates camera mode between the watch and the app. App-side calls tell the device to open or
 * close camera mode. Device-side events update a shared in-camera flag and choose whether to raise
 * a JS event or launch the camera directly.
 */
package com.belbedor.bluetooth.devicefunctions.camera

import com.reactlibrary.Shared
import com.reactlibrary.cameraControl.CameraControl
import com.reactlibrary.helpers.AppInfoHelper
import com.belbedor.bluetooth.BELBEDORService
import com.yc.utesdk.ble.open.UteBleConnection

object BELBEDORCameraManager {
    /**
     * Set by both device-opened and app-opened events and cleared by both close events; it decides
     * how a shutter press is handled.
     */
    private var isInCameraMode: Boolean = false

    fun appRequestOpenCameraModeInDevice(belbeDorBleConnection: UteBleConnection){
        belbeDorBleConnection.openDeviceCameraMode(true)
    }

    fun appRequestCloseCameraModeInDevice(belbeDorBleConnection: UteBleConnection){
        belbeDorBleConnection.openDeviceCameraMode(false)
    }

    /**
     * When camera mode is active, a shutter press becomes a "take-a-picture" event. Otherwise the
     * app is asked to enter camera mode.
     */
    fun onDeviceRequestToTakeAPicture(){
        if(isInCameraMode){
            BELBEDORService.getCoreModule()?.sendEvent("take-a-picture", null)
            return;
        }

        // A backgrounded app is brought forward by starting the camera from the shared context. In
        // the foreground, the JS layer gets an event instead.
        if(AppInfoHelper.isInBackground()){
            Shared.context?.let { CameraControl().startAppCamera(it) }
        }else{
            BELBEDORService.getCoreModule()?.sendEvent("device-requested-camera-mode", null)
        }
    }

    /**
     * The flag is set before the camera is launched, so a later shutter press is treated as taking
     * a picture.
     */
    fun onDeviceRequestOpenAppCamera(){
        isInCameraMode = true;

        if(AppInfoHelper.isInBackground()){
            Shared.context?.let { CameraControl().startAppCamera(it) }
        }else{
            BELBEDORService.getCoreModule()?.sendEvent("device-requested-camera-mode", null)
        }

    }

    fun onDeviceRequestCloseAppCamera() {
        isInCameraMode = false;
    }

    fun onDeviceOpenCameraByApp() {
        isInCameraMode = true;
    }

    fun onDeviceCloseCameraByApp() {
        isInCameraMode = false;
    }
}
