/*
 * Scans QR codes with the camera and returns the first decoded text to the caller in the "data"
 * extra with RESULT_OK. onCreate wires the cancel and help links, then calls initScanner.
 * initScanner builds a QR-only detector, a camera source that feeds it, and a surface callback
 * that starts the camera when the preview surface appears and stops it when the surface goes away.
 * The detector's processor passes the first detection to onScanQRCodeSuccess on the UI thread, and
 * checkingQR ensures only one result is delivered. onDestroy releases the camera source that
 * initScanner created.
 */
package com.telvanex.xplorao2o.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.databinding.ActivityEsimQrcodeBinding
import com.telvanex.xplorao2o.ext.AppLogger

class ESIMQRCodeScanActivity : Activity() {
    companion object {
        const val TAG = "ESIMQRCodeScanActivity"
    }

    lateinit var binding: ActivityEsimQrcodeBinding
    lateinit var cameraSource: CameraSource
    var checkingQR = false

    /**
     * The camera starts only if CAMERA permission is already granted; no request is made here, so
     * without it the preview stays empty. A failure to open the camera goes to
     * onScanQRCodeOpenCameraError, which only logs.
     */
    private fun startScan(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(binding.surfaceView.holder)
            } catch (e: Exception) {
                onScanQRCodeOpenCameraError()
            }
        }
    }

    fun initScanner(){
        val barcodeDetector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Screen height is passed as the requested preview width and screen width as the height.
        // For example, a 1080x2340 portrait screen asks for 2340 wide by 1080 high, and
        // CameraSource uses the closest size it supports.
        cameraSource = CameraSource.Builder(this, barcodeDetector).setRequestedPreviewSize(height, width).setAutoFocusEnabled(true).build()
        binding.surfaceView.holder.addCallback(object: SurfaceHolder.Callback{
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                // CameraSource.start needs a live surface holder, so the camera is started here
                // rather than in onCreate.
                startScan()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The camera is stopped while there is no surface; if the surface is created
                // again, surfaceCreated restarts it.
                cameraSource.stop()
            }
        })
        barcodeDetector.setProcessor(object: Detector.Processor<Barcode>{
            override fun release() {
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes: SparseArray<Barcode> = detections.detectedItems
                // Detections arrive off the UI thread; checkingQR is set here before posting,
                // so later callbacks skip this check and only one success is posted.
                if(barcodes.size() > 0 && !checkingQR){
                    checkingQR = true
                    runOnUiThread {
                        // With several codes in view, only the entry at index 0 of the SparseArray
                        // is reported.
                        val barcode = barcodes.valueAt(0)
                        onScanQRCodeSuccess(barcode.displayValue)
                    }
                }
            }
        })
    }

    fun onScanQRCodeOpenCameraError(){
        Log.e(TAG, "onScanQRCodeOpenCameraError()")
    }

    /**
     * The launching intent is reused as the result, so its original extras go back along with
     * "data". A null result is logged as empty but still stored.
     */
    fun onScanQRCodeSuccess(result: String?){
        Log.v(TAG, "onScanQRCodeSuccess:result=${result ?: ""}")
        val intent = this.intent
        intent.putExtra("data", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEsimQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppLogger.eventTracking(this, TAG)
        binding.tvHelp3.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        // Finishing without setResult gives the caller RESULT_CANCELED.
        binding.ivCancel.setOnClickListener {
            finish()
        }
        binding.tvHelp3.setOnClickListener {
            // The help link opens the customer-service page and also finishes this activity with
            // no result, so the caller sees RESULT_CANCELED here too.
            val intent = Intent(applicationContext, WebViewActivity::class.java)
            intent.putExtra("url", resources.getString(R.string.common_url_customer_service))
            startActivity(intent)
            overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
            finish()
        }
        initScanner()
    }

    override fun onDestroy() {
        Log.v("QRCodeScanActivity", "onDestroy()")
        // This relies on initScanner having run in onCreate, since cameraSource is lateinit.
        cameraSource.release()
        super.onDestroy()
    }

    override fun onPause() {
        Log.v(TAG, "onPause()")
        super.onPause()
    }
}
