package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollRequestEsimProfileBinding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * Enrollment step that asks the user to scan an eSIM QR code and passes the result on to BLE
 * installation.
 */
class EnrollRequestESIMProfileFragment : RasBaseFragment() {

    private val log: AppLog = AppLog.getInstance()
    lateinit var binding: FragmentEnrollRequestEsimProfileBinding
    var mNum = 0
    private val mMain: AppMain = AppMain.getInstance()
    var eSIMQRCode = ""

    //
    // life cycle methods
    //

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnrollRequestEsimProfileBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    //
    // UI methods
    //

    private fun startFragment() {

        setActionBarOn()

        // Logs the incoming parameters and BLE state once the view exists.
        LogHelper.logVerboseConcat("watchTypeCode=", parameter.getString("watchTypeCode"), log, TAG)
        LogHelper.logVerboseConcat("qrCode=", parameter.getString("qrCode"), log, TAG)
        LogHelper.logVerboseConcat("qr=", parameter.getString("qr"), log, TAG)
        LogHelper.logVerboseConcat("qrc=", parameter.getString("qrc"), log, TAG)
        LogHelper.logVerboseConcat("qrt=", parameter.getString("qrt"), log, TAG)
        LogHelper.logVerboseConcat("bt=", parameter.getString("bt"), log, TAG)

        LogHelper.logVerboseBoolean("BLE Connection=", BleFastManager.isBleConnect(), log, TAG)
        LogHelper.logVerboseBoolean("BLE ScanningStatus=", BleFastManager.isScaning(), log, TAG)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, log, TAG)

        super.onCreate(savedInstanceState)
        // With no arguments bundle mNum is 1; with a bundle lacking "num" getInt yields 0, so the
        // two missing cases differ.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    fun finishRequest() {
        val progress = binding.progressWheel
        progress.visibility = View.GONE
    }

    fun getLog(): AppLog {
        return log
    }

    fun getMMain(): AppMain {
        return mMain
    }

    fun prepareRequest() {
        val progress = binding.progressWheel
        // binding is a lateinit value, so this throws if called before onCreateView.
        progress!!.visibility = View.VISIBLE
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)

        val type: String? = data?.type
        if (type == "page-selected") {
            // notify the menu type
            setActionBarOn()
        } else if (type == "scan-esim-qr-result") {
            // The qr!! below throws if the event carries no "qrCode" string; an empty string shows
            // the scan-failed message instead.
            val qr = data?.getString("qrCode")
            if (qr!!.isNotEmpty()) {
                // The trimmed code is kept here so sendMenuClick forwards it as "eSIMQRCode" to
                // the next page.
                eSIMQRCode = qr.trim()

                BleFastManager.activationCode = qr.trim()
                // Order matters: "cancel" is posted before "EnrollBLEInstallFragment", and both
                // carry the activation code just stored.
                sendMenuClick("cancel")
                sendMenuClick("EnrollBLEInstallFragment")
            } else {
                (activity as MainActivity).displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
            }
        }
    }

    fun updateUI() {}

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        startFragment()
    }

    private fun setupLayout() {
        binding.btnScanQR.setOnClickListener {
            (activity as MainActivity).setEventLog("aos_esim_step4", "", "")
            sendMenuClick("scan-qr-code-esim")
        }
    }

    private fun setActionBarOn(): Int {
        // Returns early with 0 when not attached, so a "page-selected" event after detach does
        // nothing.
        val ca = activity as RasBaseFragmentActivity? ?: return 0
        ca.setSideMenu("ACTION_BAR_TYPE_NONE", null)
        return 0
    }

    private fun sendMenuClick(id: String) {
        // Every menu click forwards the whole enrollment parameter set, so the next page receives
        // the scan data unchanged.
        val data: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("watchTypeCode",  parameter.getString("watchTypeCode"))
        data.setParam("qrCode",  parameter.getString("qrCode"))
        data.setParam("qr",  parameter.getString("qr"))
        data.setParam("qrc",  parameter.getString("qrc"))
        data.setParam("qrt",  parameter.getString("qrt"))
        data.setParam("bt",  parameter.getString("bt"))
        data.setParam("eSIMQRCode", eSIMQRCode)
        // getInt, getBoolean and the getString calls read from the shared parameter object; absent
        // keys give whatever defaults it returns.
        data.setParam("esimStory",  parameter.getInt("esimStory"))
        data.setParam("uid",  parameter.getString("uid"))
        data.setParam("isQRScan",  parameter.getBoolean("isQRScan"))
        data.setParam("eID",  parameter.getString("eID"))
        // Clicks after detach are dropped silently rather than posted.
        if (activity != null) {
            (activity as RasBaseFragmentActivity?)!!.postMessage(9904, data, 0)
        }
    }

    companion object {
        const val TAG = "EnrollRequestESIMProfileFragment"

        /**
         * Stores num in the arguments so onCreate can read it back after recreation.
         */
        fun newInstance(num: Int): EnrollRequestESIMProfileFragment {
            val f = EnrollRequestESIMProfileFragment()
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            return f
        }
    }
}
