/*
 * Connects the barcode detector to QRCodeScanActivity: a detection batch that arrives while
 * checkingQR is false is posted to the UI thread, which reports the first barcode's text.
 */
package com.telvanex.xplorao2o.activity

import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode

class QRCodeDetectionProcessor(private val activity: QRCodeScanActivity) : Detector.Processor<Barcode> {

    override fun release() {
    }

    override fun receiveDetections(detections: Detector.Detections<Barcode>) {
        if (detections.detectedItems.size() > 0 && !activity.checkingQR) {
            val items = detections.detectedItems
            activity.runOnUiThread { handleDetections(activity, items) }
        }
    }

    companion object {
        @JvmStatic
        fun handleDetections(activity: QRCodeScanActivity, items: SparseArray<Barcode>) {
            // This is checked again on the UI thread, so that among several posted batches only
            // the first one calls onScanQRCodeSuccess.
            if (activity.checkingQR) return
            activity.checkingQR = true
            activity.onScanQRCodeSuccess(items.valueAt(0).displayValue)
        }
    }
}
