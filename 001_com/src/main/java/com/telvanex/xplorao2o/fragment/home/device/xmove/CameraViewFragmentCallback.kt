/*
 * Relays CameraView events for CameraViewFragment. It logs open and close through the fragment's
 * AppLog under the platform's ContentValues.TAG, and passes the captured JPEG-style byte data to
 * CameraUtils.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.content.ContentValues.TAG
import com.google.android.cameraview.CameraView
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.CameraUtils

/**
 * CameraViewFragment 的 Object
 */
class CameraViewFragmentCallback(private val fragement: CameraViewFragment) :
    CameraView.Callback() {



    override fun onCameraClosed(cameraView: CameraView) {
        fragement.Log.d(TAG, "onCameraClosed")
    }

    override fun onCameraOpened(cameraView: CameraView) {
        fragement.Log.d(TAG, "onCameraOpened")
    }



    /**
     * Starts a new thread for each captured picture.
     */
    override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
        // picture data is handled off the UI thread
        Thread { CameraUtils.handleOnPictureTaken(data) }.start()
    }
}
