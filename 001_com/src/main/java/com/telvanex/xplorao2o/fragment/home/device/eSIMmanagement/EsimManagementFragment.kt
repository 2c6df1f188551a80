/*
 * Shows the eSIM management screen, where the user scans an eSIM QR code to start pairing a watch
 * over Bluetooth. The scan button first checks that GPS is on, then posts a "scan-qr-code" menu
 * click to the host activity. Results come back through notifyEvent as "permission-result-noti" or
 * "scan-qr-result" events. A scan result is split into its qr, t, c and bt query values. When this
 * fragment's esimStory parameter is the management story, the code before bt and the bt match are
 * stored on BleFastManager, and a menu click opening EnrollBLESearchDeviceFragment is posted.
 * setupLayout needs the binding from onCreateView and assigns locationManager, which checkGPS
 * reads.
 */
package com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEsimManagementBinding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.fragment.device.ESIMSTORY
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.regex.Pattern

class EsimManagementFragment : RasBaseFragment() {
    companion object {
        const val TAG = "EsimManagementFragment"
        /**
         * Stores num in the arguments bundle, and onCreate reads it back into mNum.
         */
        fun newInstance(num: Int): EsimManagementFragment {
            val f = EsimManagementFragment()

            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    var mNum: Int = 0

    /**
     * qrCode holds the raw scanned text, and the next three hold its qr, t and c query values;
     * each is empty when its value is missing.
     */
    var qrCode = ""
    var qr = ""
    var qrt = ""
    var qrc = ""

    var countryPhoneCode = ""
    var phoneNumber = ""
    var bt = ""
    /**
     * Assigned in setupLayout; checkGPS fails with an uninitialized-property error if it runs
     * before that.
     */
    lateinit var locationManager: LocationManager
    lateinit var binding: FragmentEsimManagementBinding

    /**
     * Tags every click sent from here with esimStory=1 and marks it _must=Y; nothing is posted
     * while the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("esimStory", 1)
        if (activity != null)
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data == null) return

        when (data.type) {
            "page-selected" -> setActionBarOn()
            "permission-result-noti" -> {
                // The request code is read as a long and narrowed to Int so it can be compared
                // with the activity's constant.
                val requestCode = data.getLong("requestCode").toInt()
                val isGranted = data.getBoolean("isGranted")

                // 1012: camera permission request
                if (requestCode == MainActivity.PERMISSION_REQUEST_CAMERA) {
                    if (isGranted)
                        sendMenuClick("scan-qr-code")
                    else
                        (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_camera_denied))
                }
            }
            "scan-qr-result" -> {
                qrCode = data.getString("qrCode")
                val sanitizer = UrlQuerySanitizer(qrCode)
                // getValue returns null for an absent parameter, so the elvis keeps every field a
                // non-null string.
                qr = sanitizer.getValue("qr") ?: ""
                qrt = sanitizer.getValue("t") ?: ""
                qrc = sanitizer.getValue("c") ?: ""
                bt = sanitizer.getValue("bt") ?: ""
                LogHelper.logVerboseConcat("qrCode=", qrCode, Log, TAG)
                LogHelper.logVerboseConcat("qr=", qr, Log, TAG)
                LogHelper.logVerboseConcat("qrt=", qrt, Log, TAG)
                LogHelper.logVerboseConcat("qrc=", qrc, Log, TAG)
                LogHelper.logVerboseConcat("bt=", bt, Log, TAG)
                // The raw text and its qr value must both be present, otherwise the failure alert
                // is shown; other esimStory values are ignored.
                if (qrCode.isNotEmpty() && qr.isNotEmpty()) {
                    if (parameter.getInt("esimStory") == ESIMSTORY.management.ordinal) {
                        Log.v(TAG, "watchState:" + "eSIM qr code contains bt.")
                        // "." stops at line breaks and ".*" is greedy, so a match runs from the
                        // first "bt=" to the end of its line; single-line text gives at most one
                        // pass of the loop.
                        val pattern = Pattern.compile("bt=.*")
                        val matcher = pattern.matcher(qrCode)
                        while (matcher.find()) {
                            // Cutting at "&bt=" also drops the ampersand, so "x?qr=A&bt=CC" leaves
                            // "x?qr=A". When bt has no leading "&", the cut falls at the match
                            // start.
                            val btStart = qrCode.indexOf("&bt=").let { if (it >= 0) it else matcher.start() }
                            BleFastManager.qrCode = qrCode.substring(0, btStart)
                            // The stored value is the whole match with its "bt=" prefix, e.g.
                            // "bt=CC".
                            BleFastManager.macAddress = matcher.group()
                            LogHelper.logVerboseConcat("watchState:qrCode=", BleFastManager.qrCode, Log, TAG)
                            Log.v(TAG, "watchState:macAddress=" + BleFastManager.macAddress)
                            // Besides the parsed values, the message carries a fixed watch type
                            // and code, and the uid from this fragment's parameters.
                            val hdata = AppNotifyData("menu-click")
                            hdata.setParam("id", "EnrollBLESearchDeviceFragment")
                            hdata.setParam("_must", "Y")
                            hdata.setParam("esimStory", parameter.getInt("esimStory"))
                            hdata.setParam("qrCode", qrCode)
                            hdata.setParam("qr", qr)
                            hdata.setParam("qrt", qrt)
                            hdata.setParam("qrc", qrc)
                            hdata.setParam("bt", bt)
                            hdata.setParam("watchType", "TELVANEX_5")
                            hdata.setParam("watchTypeCode", "608")
                            hdata.setParam("uid", parameter.getString("uid"))
                            if (activity != null) (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, hdata, 0)
                        }
                    }
                } else {
                    val message = getString(R.string.enroll_device_scan_qr_failed_message)
                    showAlert("", message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        val args = this.arguments
        // Defaults to 1 only when there are no arguments at all; arguments without "num" give 0.
        mNum = args?.getInt("num") ?: 1
    }

    private fun checkGPS(): Boolean {
        // When GPS is off, returns false and shows a dialog whose confirm opens the system
        // location settings; callers go on only when this returns true.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.e(TAG, "GPS is turn off, move to GPS setting.")
            (activity as MainActivity).displayMessage("", getString(R.string.request_gps_enable), DialogInterface.OnClickListener { _, _ ->
                Log.v(TAG, "confirmed")
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                intent.addCategory("android.intent.category.DEFAULT")
                startActivity(intent)
            })
            return false
        } else {
            Log.v(TAG, "GPS OK!@")
            return true
        }
    }

    private fun setActionBarOn(): Int {
        // Returns 0 on both paths; with no activity attached it does nothing.
        val activity = activity as RasBaseFragmentActivity? ?: return 0
        activity.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    private fun setupLayout() {
        locationManager = (activity as MainActivity).getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding.btnScanQR.setOnClickListener {
            if (checkGPS()) {
                sendMenuClick("scan-qr-code")
            }
        }
    }

    private fun showAlert(title: String, message: String) {
        if (activity != null) {
            (activity as MainActivity).runOnUiThread {
                // Checks the activity again because the fragment may detach before the posted
                // runnable runs.
                if (activity != null) (activity as MainActivity).displayMessage(title, message)
            }
        }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    fun updateUI() {

    }

    fun prepareRequest() {

    }

    fun finishRequest() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentEsimManagementBinding.inflate(inflater, container, false).run {
        // Assigned here, before onViewCreated calls setupLayout, which reads it.
        binding = this
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()

        startFragment()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }
}
