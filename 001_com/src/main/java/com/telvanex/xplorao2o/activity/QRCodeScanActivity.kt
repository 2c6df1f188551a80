/*
 * Shows a camera preview that scans for a QR code and returns its text to the caller. onCreate
 * sets up the layout and listeners, then initScanner builds a QR-only detector and a camera
 * source. The camera starts when the preview surface is created, stops when the surface is
 * destroyed, and is released in onDestroy. Detections pass through QRCodeDetectionProcessor, which
 * uses checkingQR to report one result. onScanQRCodeSuccess puts the text under "data" and
 * finishes with RESULT_OK; the close and help buttons finish without setting a result.
 */
package com.telvanex.xplorao2o.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.databinding.ActivityQrcodeBinding
import com.telvanex.xplorao2o.ext.AppLogger

class QRCodeScanActivity : Activity() {
    lateinit var binding: ActivityQrcodeBinding
    /**
     * Becomes true once a result is being reported; the detection processor reads it to ignore
     * later frames.
     */
    var checkingQR: Boolean = false

    lateinit var cameraSource: CameraSource

    lateinit var firebaseAnalytics : FirebaseAnalytics

    companion object {

        @JvmStatic
        fun onCloseClicked(activity: QRCodeScanActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onHelpClicked(activity: QRCodeScanActivity, view: View) {
            // Opens the customer-service page in the web view, logs the click, then finishes this
            // screen.
            val intent = Intent(activity.applicationContext, WebViewActivity::class.java)
            val url: String = activity.resources.getString(R.string.common_url_customer_service)
            intent.putExtra("url", url)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
            activity.setEventLog("aos_esim_step2", "Scan QR Code screen help button click")
            activity.finish()

        }

        const val TAG: String = "QRCodeScanActivity"
    }

    @SuppressLint("MissingPermission")
    private fun startScan() {
        // Without CAMERA permission the camera is not started and the preview stays empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(binding.surfaceView.holder)
            } catch (e: Exception) {
                Log.e(TAG, "startScan()", e)
                onScanQRCodeOpenCameraError()
            }
        }
    }

    fun initScanner() {
        val detector= BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        // The screen height is passed as the preview width and the screen width as the preview
        // height; for example, a 1080x2340 screen requests 2340x1080.
        cameraSource = CameraSource.Builder(this, detector)
            .setRequestedPreviewSize(height, width)
            .setAutoFocusEnabled(true)
            .build()

        // The camera follows the surface lifecycle because start needs a ready surface holder.
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback{
            override fun surfaceCreated(holder: SurfaceHolder) {
                startScan()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource.stop()
            }

        })
        detector.setProcessor(QRCodeDetectionProcessor(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppLogger.eventTracking(this, TAG)
        AppLogger.recordScreenView(this, TAG, "Scan watch QR code")
        binding.tvHelp3.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding.ivCancel.setOnClickListener { view ->
            onCloseClicked(this, view)
        }

        binding.tvHelp3.setOnClickListener { view ->
            onHelpClicked(this, view)
        }

        // initScanner must run after the binding is inflated, because it registers a callback on
        // binding.surfaceView.
        initScanner()
    }

    override fun onDestroy() {
        // Frees the camera and the detector that cameraSource holds.
        cameraSource.release()
        super.onDestroy()
    }

    fun onScanQRCodeOpenCameraError(){
        Log.e(TAG, "onScanQRCodeOpenCameraError()")
    }

    fun onScanQRCodeSuccess(result: String?){
        Log.v(TAG, "onScanQRCodeSuccess:result=${result ?: ""}")

        // The starting Intent is reused as the result, so the caller gets back its own extras plus
        // "data".
        val intent = getIntent()
        intent.putExtra("data", result)

        setResult(RESULT_OK, intent)
        finish()

    }

    fun setEventLog(id: String, name:String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        // The name is sent as both item name and content type, and the id is also used as the
        // event name.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name)
        firebaseAnalytics.logEvent(id, bundle)
    }

}
