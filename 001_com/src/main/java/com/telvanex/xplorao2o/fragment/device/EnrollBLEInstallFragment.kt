/*
 * Drives the install of an eSIM profile on a connected watch over Bluetooth LE, acting as the
 * bridge between an LpaManager and the BleFastManager singleton. Each command the LpaManager emits
 * through onCommandReady is written to BLE, and each BLE notification is fed back through
 * processResponse, which makes the LpaManager emit its next command. The flow runs from the
 * profile list, then either to enabling an existing profile or to fetching the EID and installing
 * from the activation code. An optional consent panel with a 60-second countdown can interrupt it,
 * and the flow ends in a GraphQL watch check. A four-step progress bar with timers tracks the
 * phases. LPA errors become dialogs, retries with earlier event entries, or a "cancel-all" message
 * to the host activity.
 */
package com.telvanex.xplorao2o.fragment.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.gson.JsonParser
import com.qihoo.lpa.core.ConsentData
import com.qihoo.lpa.core.EuiccProfile
import com.qihoo.lpa.core.LpaEventListener
import com.qihoo.lpa.core.LpaManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollInstallProgressVersionBinding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.esim.ble.BlueToothValueReceiver
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.watch.CheckWatchByQrCodeQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.util.Timer
import java.util.TimerTask

/**
 * Implements LpaEventListener so the LpaManager created in initBleAndLpa reports every command,
 * result and error back into this fragment.
 */
class EnrollBLEInstallFragment: RasBaseFragment(), LpaEventListener {

    // Declare for using logcat
    val Log = AppLog.getInstance()
    /**
     * Set in onCreate from the "num" argument, to 1 when there is no arguments bundle, or to 0
     * when the bundle lacks the key.
     */
    var mNum: Int = 0
    /**
     * Inflated in onCreateView. Every UI step method and timer reads it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: FragmentEnrollInstallProgressVersionBinding
    val mMain = AppMain.getInstance()

    /**
     * Registered in initBroadcastReceiver and unregistered in onDestroy only when it is non-null.
     */
    private var blueToothValueReceiver: BlueToothValueReceiver? = null
    /**
     * Latch for showConnectionFailed. Once set, later BLE or LPA failures show no further dialog,
     * because nothing resets it for the life of this instance.
     */
    private var isConnectionFailed = false

    /**
     * Guards showEstablishing so step 1 is drawn once, although many outgoing commands can start
     * with the establish byte.
     */
    private var showEstablished = false
    /**
     * Guards showDownloading so step 2 is drawn and the download timer is started only once.
     */
    private var showDownloaded = false

    /**
     * Compared with the first byte of each outgoing command in onCommandReady. A match moves the
     * progress UI to step 1.
     */
    private val establish = 0x24.toByte()

    /**
     * Compared with the first byte of each outgoing command. A match moves the UI to step 2 and
     * starts the slow download progress timer.
     */
    private val download = 0x25.toByte()

    /**
     * displayToastMessage shows a toast only while this is true. It starts false.
     */
    private var toastMsg = false

    /**
     * Holds the EID from onEidRetrieved. It is left unchanged when the callback delivers null.
     */
    private var eID: String = ""
    /**
     * Created in initBleAndLpa from startFragment. Any callback or click that reaches it before
     * onActivityCreated would throw, because the property is lateinit.
     */
    lateinit var lpaManager: LpaManager
    /**
     * The first entry of the most recent non-empty profile list. setEnable reads its enabled flag
     * and iccid.
     */
    private var profile: EuiccProfile? = null
    /**
     * Set to true when the user picks the scan option in the error dialog. onStop then leaves the
     * BLE connection open for the next screen.
     */
    private var eSIMScan: Boolean = false

    /**
     * The 60-second consent countdown started by onInstallationConsentRequired. Its finish
     * postpones consent.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The initial 60-second creeping timer from setupLayout. It nudges the bar forward until it
     * passes 25.
     */
    private var progressTimer: CountDownTimer? = null
    /**
     * A java.util.Timer that exists only during the download phase. It is created by timerStart
     * and cancelled and cleared by timerStop.
     */
    private var timer: Timer? = null
    /**
     * The task run by timer. timerStop clears it because a TimerTask that has been scheduled once
     * cannot be scheduled again.
     */
    private var timerTask: TimerTask? = null
    /**
     * The provider name copied from consent data when consent is required.
     */
    private var provider: String = ""
    /**
     * The scan-QR error dialog from onError. It is kept so onDestroy can cancel it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The confirm-cancel dialog for the consent panel. It is kept so onDestroy can cancel it.
     */
    private var yesNoAlertDialog: AlertDialog? = null

    companion object {
        const val TAG = "EnrollBLEInstallFragment"

        /**
         * Builds the fragment with the given number stored under the "num" argument key, which
         * onCreate reads back into mNum.
         */
        fun newInstance(num: Int): EnrollBLEInstallFragment {
            return EnrollBLEInstallFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }

    /**
     * Must run before any LPA callback or BLE listener touches lpaManager. The initial chunk size
     * comes from BleFastManager.packageSize and is replaced once the MTU listener reports a value.
     */
    private fun initBleAndLpa() {
        Log.v("EnrollBLEInstallFragment", "===>initBleAndLpa()")
        lpaManager = LpaManager(this)
        val bleManager = BleFastManager
        displayToastMessage("initBleAndLpa size "+bleManager.packageSize)
        // Caps how many bytes the LpaManager puts into one command, so each command fits what
        // BleFastManager sends in a single write.
        lpaManager.setMaxCommandChunkSize(bleManager.packageSize)
        val application = (activity as MainActivity).application
        // Passes false as the second argument to BleFastManager.initBle together with the
        // application context.
        bleManager.initBle(application, false)
    }

    /**
     * Called by the LpaManager for each command it wants sent. The bytes go to the watch
     * unchanged, and the reply comes back through the notify listener's onCharacteristicChanged.
     */
    override fun onCommandReady(apdu: ByteArray?) {
        Log.v("EnrollBLEInstallFragment", "onCommandReady()")
        if (apdu != null) {
            // A null or empty command is only logged. Nothing is written, so no reply arrives to
            // advance the exchange.
            if(apdu.isNotEmpty()) {
                LogHelper.logVerboseConcat("------> onCommandReady: ",
                    TelvanexUtil.byteArrayToHex(apdu), Log, TAG)
                val bleManager = BleFastManager
                // The write happens before the UI update, so the UI step reflects a command
                // already handed to BLE.
                bleManager.write(apdu)
                // Only the first byte is inspected. Any value other than the establish or download
                // byte leaves the progress UI as it is.
                when(apdu[0]) {
                    establish -> {
                        showEstablishing()
                    }
                    download -> {
                        showDownloading()
                    }
                }
            } else {
                Log.e("EnrollBLEInstallFragment", "------> onCommandReady p0 is empty")
            }
        } else {
            Log.e("EnrollBLEInstallFragment", "------> onCommandReady p0 is null")
        }
    }

    /**
     * Records a tracking event for this screen and reads the "num" argument.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)

        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)

        // With arguments present, a missing "num" key yields getInt's default of 0. With no bundle
        // at all, mNum becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    /**
     * This and the next few LPA callbacks only log their flag. They drive no step of the flow.
     */
    override fun onDefaultSmdpAddressReset(success: Boolean) {
        LogHelper.logVerboseBoolean("onDefaultSmdpAddressReset(): p0=", success, Log, TAG)
    }

    override fun onDefaultSmdpAddressSet(success: Boolean) {
        LogHelper.logVerboseBoolean("onDefaultSmdpAddressSet(): p0=", success, Log, TAG)
    }

    override fun onEuiccAddressesRetrieved(eidValue: String?, defaultSmdpAddress: String?) {
        Log.v("EnrollBLEInstallFragment", "onEuiccAddressesRetrieved() p0="+(eidValue ?: "")+", p1="+(defaultSmdpAddress ?: ""))
    }

    override fun onEuiccReset(success: Boolean) {
        LogHelper.logVerboseBoolean("onEuiccReset(): p0=", success, Log, TAG)
    }

    override fun onInstallProfileForWiFiResult(success: Boolean) {
        displayToastMessage("EnrollBLEInstallFragmentonInstallProfileForWiFiResult() "+success)
        LogHelper.logVerboseBoolean("onInstallProfileForWiFiResult(): p0=", success, Log, TAG)
    }

    /**
     * Success redraws the UI at step 3 and asks for the profile list again. The list now holds the
     * new profile, so onProfileListRetrieved goes on to setEnable. Failure ends the whole flow.
     */
    override fun onInstallProfileResult(success: Boolean) {
        displayToastMessage("EnrollBLEInstallFragmentonInstallProfileResult(): p0=$success")
        LogHelper.logVerboseBoolean("===============>onInstallProfileResult(): p0=", success, Log, TAG)
        if(success) {
            Log.e("EnrollBLEInstallFragment", "===============>onInstallProfileResult:SUCCESS")
            showInstalling()
            // This re-query is what leads from a finished install to enabling and finalizing.
            getProfileList()
        } else {
            Log.e("EnrollBLEInstallFragment", "====>onInstallProfileResult:FAILED@")
            // "cancel-all" is posted to the host activity through sendMenuClick, with the usual QR
            // parameters attached.
            sendMenuClick("cancel-all")
        }
    }

    /**
     * When consent is required, the progress timers stop, the consent panel appears and a
     * 60-second countdown starts. The user's answer returns to the LpaManager through btnContinue
     * (ALLOW) or the cancel confirmation (POSTPONE). When consent is not required, nothing happens
     * here.
     */
    override fun onInstallationConsentRequired(consentData: ConsentData?) {
        Log.v("EnrollBLEInstallFragment", "onInstallationConsentRequired()")
        // Logging is wrapped so that an exception from a consent getter cannot stop the panel
        // logic below.
        try {
            Log.v("EnrollBLEInstallFragment",
                "onInstallationConsentRequired()" + consentData?.isConsentRequired().toString()
            )
            Log.v("EnrollBLEInstallFragment", "onInstallationConsentRequired()" + consentData?.getIccid())
            Log.v("EnrollBLEInstallFragment", "onInstallationConsentRequired()" + consentData?.getProvider())
            Log.v("EnrollBLEInstallFragment", "onInstallationConsentRequired()" + consentData?.getNickname())
            Log.v("EnrollBLEInstallFragment",
                "onInstallationConsentRequired()" + consentData?.isConfirmationCodeRequired().toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null consentData or one with isConsentRequired false leaves the UI and timers as they
        // are.
        if (consentData != null) {
            if (consentData.isConsentRequired()) {
                provider = consentData.provider
                // Both timers are stopped so neither can cancel the consent through its onFinish
                // while the user is deciding. Only the new countdown governs the timeout.
                stopProgressTimer()
                stopCountDown()
                binding.lveSimDetailsLayout.root.visibility = View.VISIBLE
                if(consentData.isConfirmationCodeRequired()){
                    binding.lveSimDetailsLayout.etCodeLayout.visibility = View.VISIBLE
                } else {
                    binding.lveSimDetailsLayout.etCodeLayout.visibility = View.GONE
                }
                // The label follows the code field, so both are shown or both are gone.
                binding.lveSimDetailsLayout.tvCodeLabel.visibility = binding.lveSimDetailsLayout.etCodeLayout.visibility
                startCountDown()
                var details = getString(R.string.esim_profile_details)
                // The provider is inserted into the resource string with String.format, and the
                // result is rendered as HTML markup.
                details = String.format(details, consentData.provider)
                binding.lveSimDetailsLayout.tveSimDetails.text = Html.fromHtml(details)
            }
        }
    }

    override fun onNotificationsProcessed(success: Boolean) {
        displayToastMessage("EnrollBLEInstallFragmentonNotificationsProcessed() "+success)
        LogHelper.logVerboseBoolean("onNotificationsProcessed(): p0=", success, Log, TAG)
    }

    /**
     * Reached twice in a normal run: first after BLE notify succeeds, then after a successful
     * install. A non-empty list leads to enabling its first profile. A null or empty list starts
     * the EID and download path.
     */
    override fun onProfileListRetrieved(profiles: MutableList<EuiccProfile>?) {
        LogHelper.logVerboseInt("onProfileListRetrieved() p0.size=", profiles?.size ?: 0, Log, TAG)
        displayToastMessage("EnrollBLEInstallFragmentonProfileListRetrieved "+profiles?.size)
        // The inner isNotEmpty check always holds once this condition passes.
        if (profiles != null && profiles.size > 0) {
            Log.e("EnrollBLEInstallFragment", "Already profile is exist")
            if (profiles.isNotEmpty()) {
                displayToastMessage("EnrollBLEInstallFragmentsetEnable()")
                // Only the first profile is used, whatever the list size.
                profile = profiles[0]
                setEnable()
            } else {
                Log.e("EnrollBLEInstallFragment", "Profile is empty")
                showConnectionFailed()
                displayToastMessage("EnrollBLEInstallFragmentProfile is empty()")
            }
        } else {
            Log.e("EnrollBLEInstallFragment", "Profile does not exist, start to get Eid.")
            // The EID result arrives in onEidRetrieved, which then starts the download.
            getEid()
        }
    }

    override fun onResetFactorySettings(succeeded: Boolean) {
        LogHelper.logVerboseBoolean("onResetFactorySettings(): ", succeeded, Log, TAG)
    }

    /**
     * Posts a "menu-click" message with id set to the given value (for example "cancel" or
     * "cancel-all") and "_must" set to "Y" to the host activity under message code 9904. It also
     * carries watchTypeCode and an eSIMQRCode value.
     */
    private fun sendMenuClick(cancel: String) {
        val menuClickData = LogHelper.createNotifyDataWithType("menu-click", "id", cancel, "_must", "Y")
        // Read from this fragment's parameters, not from the notify data.
        menuClickData.setParam("watchTypeCode",
            getParameter().getString("watchTypeCode"))
        // The value comes from five nested LogHelper.readEnrollInstallParam calls, each given
        // menuClickData and this fragment. The innermost starts from the "qrCode" parameter, and
        // the keys pass outward through "qr", "qrc", "qrt" and "bt" to "eSIMQRCode".
        menuClickData.setParam(
            "eSIMQRCode",
            LogHelper.readEnrollInstallParam(
                menuClickData,
                "bt",
                LogHelper.readEnrollInstallParam(
                    menuClickData,
                    "qrt",
                    LogHelper.readEnrollInstallParam(
                        menuClickData,
                        "qrc",
                        LogHelper.readEnrollInstallParam(
                            menuClickData,
                            "qr",
                            LogHelper.readEnrollInstallParam(
                                menuClickData,
                                "qrCode",
                                getParameter().getString("qrCode"),
                                this, "qr"),
                            this, "qrc"),
                        this, "qrt"),
                    this, "bt"),
                this, "eSIMQRCode"))
        // When the fragment is detached, the message is built but never posted.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                9904, menuClickData, 0
            )
        }
    }

    /**
     * Shared by the cancel confirmation and by both timers' onFinish. It hides the panel and tells
     * the LpaManager to postpone the install, with no nickname.
     */
    internal fun cancelClicked() {
        binding.lveSimDetailsLayout.root.visibility = View.GONE
        stopCountDown()
        stopProgressTimer()
        // POSTPONE is passed with a null nickname, whatever the user typed.
        lpaManager.setInstallationConsent(LpaManager.ConsentResult.POSTPONE, null)
    }

    /**
     * Final step after the profile is enabled. It asks the backend about the watch by its QR code,
     * then posts "cancel" followed by a second "menu-click" naming the next screen. It also logs
     * step 6 and shows a success message. Errors or a transport failure show the interrupted
     * message and post "cancel-all".
     */
    private fun checkWatchByQuery(qrCode: String) {
        Log.v(TAG, "checkWatchByQuery qr code $qrCode")
        // Returns without querying when the fragment has no activity.
        val activity = activity as MainActivity? ?: return
        GraphQLHandler.getInstanceNotUI(activity).checkWatchByQrCode(
            CheckWatchByQrCodeQuery(Input.optional(qrCode)),
            object : ApolloCall.Callback<CheckWatchByQrCodeQuery.Data>() {
                override fun onResponse(response: Response<CheckWatchByQrCodeQuery.Data>) {
                    Log.v(TAG, "checkWatchByQuery data $response")
                    // GraphQL-level errors are treated like a failed call: an interrupted message
                    // followed by "cancel-all".
                    if (response.hasErrors()) {
                        Log.v(TAG, "checkWatchByQuery data error ")
                        showProcessInterruptedMessage()
                        sendMenuClick("cancel-all")
                    } else {
                        val checkWatchByQrCode = response.data
                        val dataCheckWatchByQrCode = response.data?.checkWatchByQrCode
                        // Both the data object and its checkWatchByQrCode list must be present,
                        // and the list non-empty, to take this branch. Otherwise the else branch
                        // builds the same messages without looking at a service name.
                        if (checkWatchByQrCode != null && dataCheckWatchByQrCode != null && dataCheckWatchByQrCode.isNotEmpty()) {
                            Log.v(TAG, "checkWatchByQuery data " + response.data)
                            val serviceName = response.data?.checkWatchByQrCode?.first()?.serviceName
                            // Only the first list entry's serviceName is checked, for a fixed
                            // substring. When it matches, the next screen is chosen as for the
                            // three watch types below.
                            val isRdsServiceName = serviceName?.contains("Telefonica")==true
                            // The "cancel" message goes out before the navigation message is built
                            // and posted.
                            sendMenuClick("cancel")
                            val menuClickData =
                                AppNotifyData("menu-click")
                            //Check watch type
                            val watchType = getParameter().getString("watchTypeCode")
                            val qrT = getParameter().getString("qrt")
                            // Each flag is set by either source alone. For example, a
                            // watchTypeCode of "122" sets isX6E whatever qrt holds.
                            val isX6ProE = watchType.equals("121") || qrT.equals("X6PROE")
                            val isX6E = watchType.equals("122") || qrT.equals("X6E")
                            val isX6SE = watchType.equals("134") || qrT.equals("X6SE")
                            // Any of the four conditions sends the user to
                            // ESIMProcessNotificationFragment. Otherwise the target is
                            // EnrollNewSIMCardFragment.
                            menuClickData.setParam(
                                "id",
                                if(isRdsServiceName || isX6ProE || isX6E || isX6SE)
                                    "ESIMProcessNotificationFragment" else
                                    "EnrollNewSIMCardFragment")
                            menuClickData.setParam("_must", "Y")
                            menuClickData.setParam("isEsimProcess", true)
                            menuClickData.setParam(
                                "eSIMQRCode",
                                LogHelper.readEnrollInstallParam(
                                    menuClickData, "bt",
                                    LogHelper.readEnrollInstallParam(
                                        menuClickData, "qrt",
                                        LogHelper.readEnrollInstallParam(
                                            menuClickData, "qrc",
                                            LogHelper.readEnrollInstallParam(
                                                menuClickData, "qr",
                                                LogHelper.readEnrollInstallParam(
                                                    menuClickData, "qrCode",
                                                    LogHelper.readEnrollInstallParam(
                                                        menuClickData,
                                                        "watchTypeCode",
                                                        getParameter().getString(
                                                            "watchTypeCode"),
                                                        this@EnrollBLEInstallFragment, "qrCode"),
                                                    this@EnrollBLEInstallFragment, "qr"),
                                                this@EnrollBLEInstallFragment, "qrc"),
                                            this@EnrollBLEInstallFragment, "qrt"),
                                        this@EnrollBLEInstallFragment, "bt"),
                                    this@EnrollBLEInstallFragment, "eSIMQRCode"))
                            // esimStory is passed on and also picks the final message. When it
                            // equals ESIMSTORY.reInstall.ordinal, esim_management_17 is shown
                            // instead of the activation success text.
                            menuClickData.setParam("esimStory",
                                getParameter().getInt("esimStory"))
                            menuClickData.setParam(
                                "uid",
                                getParameter().getString("uid")
                            )
                            // The navigation post is skipped when detached. The event log and
                            // message calls that follow cast getActivity() without that check.
                            if (getActivity() != null) {
                                (getActivity() as RasBaseFragmentActivity).postMessage(
                                    9904, menuClickData, 0
                                )
                            }
                            (getActivity() as MainActivity).setEventLog(
                                "aos_esim_step6", "", ""
                            )
                            (getActivity() as MainActivity).displayMessage(
                                "", getString(
                                    if (getParameter().getInt("esimStory") == ESIMSTORY.reInstall.ordinal) R.string.esim_management_17 else
                                        R.string.esim_activation_success
                                )
                            )
                        } else {
                            // Reached when the query returned no matching watch entry. Only the
                            // watch-type flags choose the next screen here.
                            sendMenuClick("cancel")
                            val menuClickData =
                                AppNotifyData("menu-click")

                            //Check watch type
                            val watchType = getParameter().getString("watchTypeCode")
                            val qrT = getParameter().getString("qrt")
                            val isX6ProE = watchType.equals("121") || qrT.equals("X6PROE")
                            val isX6E = watchType.equals("122") || qrT.equals("X6E")
                            val isX6SE = watchType.equals("134") || qrT.equals("X6SE")

                            menuClickData.setParam(
                                "id",
                                if(isX6ProE || isX6E || isX6SE)
                                    "ESIMProcessNotificationFragment" else
                                    "EnrollNewSIMCardFragment")

                            menuClickData.setParam("_must", "Y")
                            menuClickData.setParam("isEsimProcess", true)
                            // Unlike sendMenuClick, this chain starts one level deeper. Its
                            // innermost call reads "watchTypeCode" and then passes the value
                            // through "qrCode", "qr", "qrc", "qrt", "bt" and "eSIMQRCode".
                            menuClickData.setParam(
                                "eSIMQRCode", LogHelper.readEnrollInstallParam(
                                    menuClickData, "bt",
                                    LogHelper.readEnrollInstallParam(
                                        menuClickData, "qrt",
                                        LogHelper.readEnrollInstallParam(
                                            menuClickData, "qrc",
                                            LogHelper.readEnrollInstallParam(
                                                menuClickData, "qr",
                                                LogHelper.readEnrollInstallParam(
                                                    menuClickData, "qrCode",
                                                    LogHelper.readEnrollInstallParam(
                                                        menuClickData, "watchTypeCode",
                                                        getParameter().getString(
                                                            "watchTypeCode"), this@EnrollBLEInstallFragment, "qrCode"),
                                                    this@EnrollBLEInstallFragment, "qr"), this@EnrollBLEInstallFragment, "qrc"),
                                            this@EnrollBLEInstallFragment, "qrt"), this@EnrollBLEInstallFragment, "bt"),
                                    this@EnrollBLEInstallFragment, "eSIMQRCode"))
                            menuClickData.setParam(
                                "esimStory",
                                getParameter().getInt("esimStory")
                            )
                            menuClickData.setParam(
                                "uid",
                                getParameter().getString("uid")
                            )
                            // The message choice below is written with != and swapped branches, so
                            // it picks the same string as the matching branch above for every
                            // esimStory value.
                            if (getActivity() != null) {
                                (getActivity() as RasBaseFragmentActivity).postMessage(
                                    9904, menuClickData, 0
                                )
                            }
                            (getActivity() as MainActivity).setEventLog(
                                "aos_esim_step6", "", ""
                            )
                            (getActivity() as MainActivity).displayMessage(
                                "", getString(
                                    if (getParameter().getInt("esimStory") != ESIMSTORY.reInstall.ordinal) R.string.esim_activation_success else
                                        R.string.esim_management_17
                                )
                            )
                        }
                    }
                }

                // A network or parse failure ends the flow the same way as a response with errors.
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    showProcessInterruptedMessage()
                    sendMenuClick("cancel-all")
                }
            }
        )
    }

    /**
     * Clears the three listener fields on the BleFastManager singleton so BLE events stop reaching
     * this fragment once it stops. onStart reinstalls them through setListener.
     */
    private fun destroyListener() {
        Log.v("EnrollBLEInstallFragment", "destroyListener()")
        val bleManager = BleFastManager
        bleManager.apply {
            mBleMTUListener = null
            mBleNotifyListener = null
            mBleConnectListener = null
        }
    }

    /**
     * Builds the toast from the application context held by AppMain, so it does not depend on this
     * fragment being attached.
     */
    private fun displayToastMessage(toastString: String) {
        if (toastMsg) (Toast.makeText(this@EnrollBLEInstallFragment.mMain.applicationContext,
            toastString,
            Toast.LENGTH_SHORT)).show()
    }

    /**
     * Uses the "qr" parameter, not "qrCode", as the code sent to checkWatchByQuery.
     */
    private fun finishInstallEsim() {
        val oldQRCode: String = getParameter().getString("qr")
        checkWatchByQuery(oldQRCode)
    }

    /**
     * The result comes back asynchronously in onEidRetrieved.
     */
    private fun getEid() {
        Log.v("EnrollBLEInstallFragment", "====>getEid()")
        lpaManager.getEid()
    }

    /**
     * The result comes back asynchronously in onProfileListRetrieved.
     */
    private fun getProfileList() {
        Log.v("EnrollBLEInstallFragment", "===>getProfileList()")
        lpaManager.getProfileList()
    }

    /**
     * Watches the system Bluetooth adapter's state broadcasts so that switching Bluetooth off
     * mid-install shows the connection-failed dialog.
     */
    private fun initBroadcastReceiver() {
        Log.v("EnrollBLEInstallFragment", "===>initBroadcastReceiver()")
        blueToothValueReceiver = BlueToothValueReceiver()
        // The filter string is the platform's adapter STATE_CHANGED action. BlueToothValueReceiver
        // turns it into onStateOff and onStateOn.
        val filter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
        (activity as MainActivity).registerReceiver(blueToothValueReceiver, filter)
        // Only the off state acts. Turning Bluetooth back on does not restart anything.
        blueToothValueReceiver?.setOnBleValueListener(object :
            BlueToothValueReceiver.OnBleValueListener {
            override fun onStateOff() {
                Log.v("EnrollBLEInstallFragment", "onStateOff()")
                showConnectionFailed()
            }

            override fun onStateOn() {
                Log.v("EnrollBLEInstallFragment", "onStateOn()")
            }
        })
    }

    /**
     * Kicks off the BLE side after listeners are installed. Success of notifyBle reaches
     * onNotifySuccess, which begins the LPA exchange.
     */
    @SuppressLint("MissingPermission")
    private fun sendData() {
        Log.v("EnrollBLEInstallFragment", "====>sendData()")
        //Set higher priority
        val bluetoothGatt = BleFastManager.gatt
        // High priority shortens the BLE connection interval for the many command round trips. It
        // is skipped when no gatt is held.
        bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        // Enables notifications so replies from the watch arrive in onCharacteristicChanged.
        BleFastManager.notifyBle()
    }

    /**
     * Removes the side menu by setting the action bar type to none. It always returns 0, whether
     * or not an activity is attached.
     */
    private fun setActionBarOn(): Int {
        if (activity == null) return 0
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_NONE", null)
        return 0
    }

    /**
     * A profile that is already enabled goes straight to finalizing. Otherwise the LpaManager is
     * asked to enable it, and onProfileEnableResult continues the flow.
     */
    private fun setEnable() {
        Log.v("EnrollBLEInstallFragment", "setEnable()")
        if (profile?.isEnabled == true) {
            showFinalizing()
            displayToastMessage("EnrollBLEInstallFragmentsetEnable():isEnabled=true")
            Log.v("EnrollBLEInstallFragment", "setEnable():isEnabled=true")
        } else {
            displayToastMessage("EnrollBLEInstallFragmentsetEnable():isEnabled=false, start to enable profile")
            Log.v("EnrollBLEInstallFragment", "setEnable():isEnabled=false, start to enable profile")
            // A null profile passes a null iccid to enableProfile.
            lpaManager.enableProfile(profile?.iccid)
        }
    }

    /**
     * Installs the BLE callbacks on the singleton. They close the loop between the watch and the
     * LpaManager, and turn connect failures, disconnects and notify failures into the
     * connection-failed dialog.
     */
    private fun setListener() {
        Log.v("EnrollBLEInstallFragment", "setListener()")
        val bleManager = BleFastManager
        bleManager.apply {
            // Successful connects and connect starts are only logged. Failures and disconnects end
            // in showConnectionFailed.
            mBleConnectListener = object : BleFastManager.BleConnectListener {
                override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    Log.v("EnrollBLEInstallFragment", "===>onConnectSuccess()")
                    Log.v("EnrollBLEInstallFragment", "===>onConnectSuccess:device:name" + (bleDevice?.name?:""))
                    Log.v("EnrollBLEInstallFragment", "===>onConnectSuccess:device:mac" + (bleDevice?.mac?:""))
                }

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                    Log.e("EnrollBLEInstallFragment", "onConnectFail()")
                    Log.e("EnrollBLEInstallFragment", "onConnectFail:exception=" + (exception?.description?:""))
                    showConnectionFailed()
                }

                override fun onStartConnect() {
                    Log.v("EnrollBLEInstallFragment", "===>onStartConnect()")
                }

                // Any disconnect, including one started by stopBle, is logged as an event and
                // shows the failure dialog unless the latch is already set.
                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int,) {
                    Log.v("EnrollBLEInstallFragment", "===>onDisConnected()")
                    Log.v("EnrollBLEInstallFragment", "===>onDisConnected:device:name" + (device?.name?:""))
                    Log.v("EnrollBLEInstallFragment", "===>onDisConnected:device:mac" + (device?.mac?:""))
                    (activity as MainActivity).setEventLog("aos_esim_ble_disconnected","", "")
                    showConnectionFailed()
                }
            }
            mBleNotifyListener = object : BleFastManager.BleNotifyListener {
                // Core of the exchange: each reply from the watch goes to processResponse. This in
                // turn yields the next onCommandReady or a result callback.
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogHelper.logVerboseConcat("===>onCharacteristicChanged:",
                        TelvanexUtil.byteArrayToHex(data), Log, TAG)
                    Log.v("EnrollBLEInstallFragment", "===>lpaManager.processResponse(data)")
                    lpaManager.processResponse(data)
                }

                // Notifications are now live, so the LPA sequence starts by listing the profiles
                // already on the watch.
                override fun onNotifySuccess() {
                    Log.v("EnrollBLEInstallFragment", "===>onNotifySuccess()")
                    getProfileList()
                }

                override fun onNotifyFailure(exception: BleException?) {
                    Log.e("EnrollBLEInstallFragment", "===>onNotifyFailure()")
                    Log.e("EnrollBLEInstallFragment", "===>onNotifyFailure():"+(exception?.description?:""))
                    showConnectionFailed()
                }
            }
            mBleMTUListener = object : BleFastManager.BleMTUListener {
                // The negotiated MTU is passed directly as the new command chunk size, replacing
                // packageSize.
                override fun onSuccess(mtu: Int) {
                    LogHelper.logVerboseInt("===>onSuccess():mtu=", mtu, Log, TAG)
                    displayToastMessage("===>onSuccess():mtu="+mtu)
                    lpaManager.setMaxCommandChunkSize(mtu)
                }

                // An MTU failure still enables notifications, and the chunk size stays at
                // packageSize.
                override fun onFail() {
                    Log.e("EnrollBLEInstallFragment", "===>onFail()")
                    bleManager.notifyBle()
                }
            }
        }
    }

    /**
     * Prepares the progress screen with the consent panel and code field hidden. It wires the
     * consent buttons to the LpaManager and starts the initial creeping progress timer.
     */
    private fun setupLayout() {
        binding.lveSimDetailsLayout.root.visibility = View.GONE
        (activity as MainActivity).setEventLog("aos_esim_step5", "", "")

        // The dollar sign is escaped so Kotlin passes the literal "${PROGRESS}%" template to the
        // progress bar rather than interpolating it.
        binding.customProgressBar.setIndicatorTextFormat("\${PROGRESS}%")
        binding.lveSimDetailsLayout.etCodeLayout.visibility = View.GONE
        binding.lveSimDetailsLayout.tvCodeLabel.visibility = View.GONE
        // Continue hides the panel, stops both timers and grants consent. The etCode text serves
        // as the nickname.
        binding.lveSimDetailsLayout.btnContinue.setOnClickListener {
            binding.lveSimDetailsLayout.root.visibility = View.GONE
            val nickName = binding.lveSimDetailsLayout.etCode.text?.toString()
            stopCountDown()
            stopProgressTimer()
            // Blank input, such as "   ", sends null. Other input is sent untrimmed, so " Watch "
            // stays " Watch ".
            if(nickName != null && nickName.trim().isNotEmpty()) {
                lpaManager.setInstallationConsent(LpaManager.ConsentResult.ALLOW, nickName)
            } else {
                lpaManager.setInstallationConsent(LpaManager.ConsentResult.ALLOW, null)
            }
        }
        // Cancel does not postpone directly. It first asks for confirmation, and only the positive
        // button calls cancelClicked.
        binding.lveSimDetailsLayout.btnCancel.setOnClickListener {
            // Stored so onDestroy can dismiss the dialog if the fragment goes away while it is
            // open.
            yesNoAlertDialog = (activity as MainActivity).displayMessageYesNo(
                "",
                getString(R.string.cancel_esim_consent_flow),
                { _: DialogInterface?, _: Int ->
                    Log.v(TAG, "Confirm canceled")
                    cancelClicked()
                },
                { _: DialogInterface?, _: Int ->
                    Log.v(TAG, "Not canceled")
                }
            )
        }
        // Runs while the LPA session starts, until the bar passes 25 or a consent or error path
        // stops it.
        startProgressTimer()
    }

    /**
     * Shows at most one disconnect dialog per fragment instance. Its button posts "cancel-all"
     * only if the fragment is still attached.
     */
    private fun showConnectionFailed() {
        // The flag is set before the dialog is shown, so callbacks arriving while it is open do
        // not stack more dialogs.
        if (!isConnectionFailed) {
            isConnectionFailed = true
            (activity as MainActivity).displayMessage(
                getString(R.string.notification),
                getString(R.string.ble_disconnected_message),
                { _: DialogInterface?, _: Int ->
                    if (activity != null) {
                        // Unlike sendMenuClick, this message carries only id and "_must", without
                        // watch type or QR parameters.
                        val menuClickData = LogHelper.createNotifyDataWithType("menu-click", "id", "cancel-all", "_must", "Y")
                        (activity as RasBaseFragmentActivity).postMessage(9904, menuClickData, 0)
                    }
                })
        }
    }

    /**
     * Step 2 of 4 at 50 percent, drawn once per instance.
     */
    private fun showDownloading() {
        Log.v("EnrollBLEInstallFragment", "===>showDownloading()")
        if(!showDownloaded) {
            binding.tvActivationHelp.text = getString(R.string.activation_progress_help_text2)
            binding.tvActivationStep.text = "( 2 / 4 )"
            binding.customProgressBar.setProgress(50f)
            // keep advancing the bar until installing starts
            timerStart()
            showDownloaded = true
        }
    }

    /**
     * Step 1 of 4 at 25 percent, drawn once per instance. The next progress-timer tick then
     * exceeds 25 and stops that timer.
     */
    private fun showEstablishing() {
        Log.v("EnrollBLEInstallFragment", "===>showEstablishing()")
        if(!showEstablished) {
            binding.tvActivationHelp.text = getString(R.string.activation_progress_help_text1)
            binding.tvActivationStep.text = "( 1 / 4 )"
            binding.customProgressBar.setProgress(25f)
            showEstablished = true
        }
    }

    /**
     * Reached from setEnable when the profile was already enabled, or from a successful enable. It
     * runs LPA notification processing, draws step 4 at 100 percent and starts the backend watch
     * check.
     */
    private fun showFinalizing() {
        displayToastMessage("EnrollBLEInstallFragmentshowFinalizing")
        // The result goes to onNotificationsProcessed, which only logs. The watch check below does
        // not wait for it.
        lpaManager.processNotifications()
        Log.v("EnrollBLEInstallFragment", "===>showFinalizing()")
        binding.tvActivationHelp.text = getString(R.string.activation_progress_help_text4)
        binding.tvActivationStep.text = "( 4 / 4 )"
        binding.customProgressBar.setProgress(100f)
        // Goes to checkWatchByQuery with the "qr" parameter.
        finishInstallEsim()
    }

    /**
     * Step 3 of 4 at 75 percent.
     */
    private fun showInstalling() {
        Log.v("EnrollBLEInstallFragment", "===>showInstalling()")
        // The download timer is stopped first, so a late tick cannot overwrite 75 with a smaller
        // value plus one.
        timerStop()
        binding.tvActivationHelp.text = getString(R.string.activation_progress_help_text3)
        binding.tvActivationStep.text = "( 3 / 4 )"
        binding.customProgressBar.setProgress(75f)
    }

    /**
     * Returns silently when the fragment has no activity.
     */
    private fun showProcessInterruptedMessage() {
        val activity = activity as MainActivity? ?: return
        activity.displayMessage("", activity.getString(R.string.esim_activation_interrupt_message))
    }

    /**
     * Counts down 60 seconds in 1-second ticks on the consent panel. On finish it postpones
     * consent and shows a timeout message.
     */
    private fun startCountDown() {
        // Any earlier countdown is cancelled first, so repeated consent requests restart the full
        // 60 seconds rather than running two timers.
        countDownTimer?.cancel()
        // 60000 ms in total with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                Log.v(TAG, "mCountDownTimer:onFinish!")
                cancelClicked()
                (activity as MainActivity).displayMessage(
                    "",
                    getString(R.string.cancel_esim_consent_flow_due_to_timeout)
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, wrapped at 60. For example, 45300 ms gives 45, which format
                // renders as "45", and 5 would render as "05".
                val sec = ((millisUntilFinished / 1000) % 60).toInt()
                Log.v(TAG, "mCountDownTimer=$millisUntilFinished / sec=$sec")
                // Only the seconds part is drawn in the colorPrimaryVariant color, after the
                // "session will end in" text.
                binding.lveSimDetailsLayout.tvSessionTimer.text = buildSpannedString {
                    append(getString(R.string.this_session_will_end_in))
                    append(" ")
                    color(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant)) {
                        append("${sec.format()}${getString(R.string.common_sec)}")
                    }
                }
            }

            // Local extension that pads to two digits, available only inside this timer object.
            fun Int.format(): String = "%02d".format(this)
        }
        countDownTimer?.start()
    }

    /**
     * Advances the bar by 1 every 2 seconds, for up to 60 seconds. It stops itself once the bar
     * passes 25. Only if the bar stays at 25 or below for the full minute does onFinish postpone
     * consent and report a timeout.
     */
    private fun startProgressTimer() {
        progressTimer?.cancel()
        // 60000 ms with 2000 ms ticks gives at most about 30 ticks.
        progressTimer = object : CountDownTimer(60000, 2000) {
            override fun onFinish() {
                Log.v(TAG, "mCountDownTimer:onFinish!")
                cancelClicked()
                (activity as MainActivity).displayMessage(
                    "",
                    getString(R.string.cancel_esim_consent_flow_due_to_timeout)
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                // Starting from 0, the bar passes 25 after 26 ticks, roughly 50 seconds in, before
                // onFinish would fire. After showEstablishing sets 25, the next tick reaches 26.
                binding.customProgressBar.setProgress((binding.customProgressBar.progress + 1).toFloat())
                // Checked after each increment, so the last value drawn is 26 unless another step
                // has moved the bar higher.
                if(binding.customProgressBar.progress > 25) {
                    stopProgressTimer()
                }
            }
        }
        progressTimer?.start()
    }

    /**
     * Disconnects only when BleFastManager reports a connection. Any exception from the check or
     * the disconnect is printed and dropped.
     */
    private fun stopBle() {
        Log.v("EnrollBLEInstallFragment", "stopBle()")
        try {
            val bleManager = BleFastManager
            if (bleManager.isConnect()) {
                bleManager.disConnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopCountDown() {
        countDownTimer?.cancel()
    }

    private fun stopProgressTimer() {
        progressTimer?.cancel()
    }

    private var tickCount = 0

    /**
     * Starts the slow download progress. Every 5 seconds it adds 1 to the bar until it reaches 70.
     * From 50 that takes 20 increments, about 100 seconds.
     */
    private fun timerStart() {
        // The task and the timer are each created only when absent, so repeated calls do not
        // schedule a second task.
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    tickCount++
                    val progress = binding.customProgressBar.progress
                    // Reaching 70 stops the timer from its own thread, leaving room for step 3 at
                    // 75.
                    if(progress >= 70) {
                        timerStop()
                    } else {
                        val progressValue: Int = binding.customProgressBar.progress
                        // TimerTask runs on the Timer's background thread, so the bar is changed
                        // on the UI thread. When the fragment has no activity, the update is
                        // skipped.
                        activity?.runOnUiThread {
                            updateProgressOnUi(progressValue)
                        }
                    }
                }

                private fun updateProgressOnUi(progress: Int) {
                    binding.customProgressBar.setProgress((progress + 1).toFloat())
                }
            }
        }

        // The task is scheduled with no initial delay and a 5000 ms period.
        if (timer == null) {
            timer = Timer()
            // The first run happens at once, so the bar moves from 50 to 51 right after step 2 is
            // drawn.
            timer?.schedule(timerTask, 0, 5000)
        }
    }

    /**
     * Cancels and forgets both the Timer and its task, so a later timerStart builds new ones. A
     * cancelled Timer or a used TimerTask cannot be scheduled again.
     */
    private fun timerStop() {
        // Clearing the task is what lets timerStart create a fresh one next time.
        timerTask = null
        tickCount = 0
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * Unregisters only when the receiver was created, which initBroadcastReceiver does during
     * startFragment.
     */
    private fun unregisterReceiver() {
        Log.v("EnrollBLEInstallFragment", "unregisterReceiver()")
        if (blueToothValueReceiver != null) {
            (activity as MainActivity).unregisterReceiver(blueToothValueReceiver)
        }
    }

    fun updateUI() {

    }

    fun prepareRequest() {

    }

    fun finishRequest() {

    }

    /**
     * Inflates the progress layout and keeps the binding for all later UI updates.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnrollInstallProgressVersionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupLayout must follow inflation because it uses binding. startFragment creates lpaManager
     * here, before onStart begins the BLE and LPA exchange.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)

        super.onActivityCreated(savedInstanceState)
        // Starts the initial progress timer before BLE and LPA are initialized.
        setupLayout()
        startFragment()
    }

    /**
     * Logs the incoming parameters and BLE state, keeps the screen on for the install, creates the
     * LpaManager and BLE setup, and listens for the adapter being switched off.
     */
    private fun startFragment() {
        setActionBarOn()

        LogHelper.logVerboseConcat("watchTypeCode=", getParameter().getString(
            "watchTypeCode"), Log, TAG)

        LogHelper.logVerboseConcat("qrCode=", getParameter().getString("qrCode"),
            Log, TAG)
        LogHelper.logVerboseConcat("qr=", getParameter().getString("qr"), Log, TAG)
        LogHelper.logVerboseConcat("qrc=", getParameter().getString("qrc"), Log,
            TAG)
        LogHelper.logVerboseConcat("qrt=", getParameter().getString("qrt"), Log,
            TAG)
        LogHelper.logVerboseConcat("bt=", getParameter().getString("bt"), Log, TAG)
        LogHelper.logVerboseConcat("eSIMQRCode=",
            getParameter().getString("eSIMQRCode"), Log, TAG)
        LogHelper.logVerboseConcat("EID=", getParameter().getString("eID"), Log,
            TAG)

        // The connection and scanning states are only logged here. onStart is what branches on the
        // connection.
        val bleManager = BleFastManager
        LogHelper.logVerboseBoolean("BLE Connection=", bleManager.isBleConnect(), Log, TAG)
        Log.v("EnrollBLEInstallFragment", "BLE ScanningStatus=" + bleManager.isScaning())

        (activity as MainActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must precede onStart, whose listeners call lpaManager.
        initBleAndLpa()
        // Registered after the LPA setup, so an adapter-off event can already find lpaManager
        // initialized.
        initBroadcastReceiver()
    }

    /**
     * Clears the keep-screen-on flag, stops every timer, dismisses both dialogs and releases the
     * LpaManager. It also hides the keyboard and unregisters the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopCountDown()
        stopProgressTimer()
        if(alertDialog != null) {
            alertDialog?.cancel()
        }

        // Released between the two dialog dismissals. Callbacks after this point would reach a
        // released manager.
        lpaManager.release()
        if(yesNoAlertDialog != null) {
            yesNoAlertDialog?.cancel()
        }

        Log.d("EnrollBLEInstallFragment", "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        // The download timer is stopped last, after the receiver is unregistered.
        unregisterReceiver()
        timerStop()
    }

    /**
     * Host activity events: a page selection re-applies the hidden action bar. A back press
     * returns at once, and every other type reaches updateUI.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        val type = data?.type

        if (type == "page-selected") {
            setActionBarOn()
        } else if (type == "backPressed") {

            // Back presses are ignored here, so they do not reach updateUI.
            return
        }

        updateUI()
    }

    /**
     * Stores a non-null EID and then starts the download in every case, including a null EID.
     */
    override fun onEidRetrieved(eid: String?) {
        Log.v("EnrollBLEInstallFragment", "onEidRetrieved() p0="+(eid ?: ""))
        displayToastMessage("EnrollBLEInstallFragmentonEidRetrieved "+eid)
        if (eid != null) {
            eID = eid
        }

        // The installProfile call inside startDownload leads to consent, error or install-result
        // callbacks.
        startDownload()
    }

    /**
     * Installs from BleFastManager.activationCode with surrounding whitespace trimmed. onError can
     * replace that code with one built from an earlier event entry before calling this again.
     */
    private fun startDownload() {
        val bleManager = BleFastManager
        Log.v("EnrollBLEInstallFragment", "===>startDownload():BleFastManager.activationCode="+bleManager.activationCode)
        displayToastMessage("EnrollBLEInstallFragmentstartDownload "+bleManager.activationCode)
        // A null activationCode passes null to installProfile.
        lpaManager.installProfile(bleManager.activationCode?.trim())
    }

    /**
     * Maps an LPA error to one of three outcomes. The first silently retries with an earlier event
     * entry. The second shows a scan-QR dialog offering a new QR code. The third shows a plain
     * error dialog, logs an event and posts "cancel-all". The reason and subject codes come from
     * the JSON in errorText when it parses.
     */
    override fun onError(errorText: String?, lpaCode: Int) {
        stopProgressTimer()
        Log.e("EnrollBLEInstallFragment", "onError(): p0=" + errorText.orEmpty() + ", p1=" + lpaCode)
        // A non-empty message selects the scan-QR dialog below. An empty one leads to the plain
        // dialog.
        var message = ""
        var title = ""
        var errorMsg: String? = ""
        // True only when a retry has been started, which suppresses both dialogs and the final
        // "cancel-all".
        var true_false = false
        try {
            var watch_rds = ""
            var code_reason = ""
            // A null errorText leaves both codes empty.
            if(errorText != null) {
                try {
                    // Expects header.functionExecutionStatus.statusCodeData with reasonCode and
                    // subjectCode. A missing level or invalid JSON throws, and both codes then
                    // remain as they were before the failing read.
                    val json = JsonParser.parseString(errorText).asJsonObject
                    code_reason =
                        json.getAsJsonObject("header")
                            .getAsJsonObject("functionExecutionStatus")
                            .getAsJsonObject("statusCodeData")
                            .get("reasonCode").asString
                    watch_rds =
                        json.getAsJsonObject("header")
                            .getAsJsonObject("functionExecutionStatus")
                            .getAsJsonObject("statusCodeData")
                            .get("subjectCode").asString
                    Log.v("EnrollBLEInstallFragment", "subjectCode $watch_rds $code_reason")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Codes 16, 17 and 18 get their own titles and texts. Any other code shows errorText
            // itself with no title.
            when(lpaCode) {
                16 -> {
                    val bleManager = BleFastManager
                    // The retry only runs while an earlier event entry remains (eventEntryIndex
                    // above zero) and the parsed reason code is present and is neither "1.2" nor
                    // "4.2". An empty reason code, such as when errorText was not JSON, never retries.
                    if (
                        bleManager.eventEntryIndex > 0 &&
                        !(code_reason.isEmpty() ||
                            code_reason.isNotEmpty() && code_reason == "1.2" ||
                            code_reason.isNotEmpty() && code_reason == "4.2")
                    ) {
                        // retry the download with the previous event entry
                        true_false = true
                        // The index is lowered before it is read, so entries are tried from just
                        // below the starting index down to 0. A starting index of 3 tries entries
                        // 2, 1 and 0, and then no further retries happen.
                        bleManager.eventEntryIndex -= 1
                        // Server address and event id come from the same entry, read twice from
                        // BleFastManager.eventEntry.
                        val address = bleManager.eventEntry?.get(bleManager.eventEntryIndex)?.rspServerAddress
                        val iD = bleManager.eventEntry?.get(bleManager.eventEntryIndex)?.eventId
                        // Builds an activation string of the form "LPA:1$<address>$<eventId>". The
                        // dollar signs are escaped to stay literal.
                        val code = "LPA:1\$$address\$$iD"
                        displayToastMessage("Try Next ID "+"${bleManager.eventEntryIndex} $code")
                        bleManager.activationCode = code
                        startDownload()
                        errorMsg = errorText
                    } else if (
                        code_reason.isNotEmpty() &&
                        code_reason != "1.2" &&
                        code_reason != "4.2" &&
                        !getParameter().getBoolean("isQRScan")
                    ) {
                        // Reached only when no retry is possible, the reason is present and not
                        // "1.2" or "4.2", and the flow did not come from a QR scan. Both
                        // sub-branches set the same message text, which leads to the scan-QR
                        // dialog.
                        if (code_reason == "3.8") {
                            displayToastMessage("EnrollBLEInstallFragment3.8")
                            message = getString(R.string.activation_error_esim_rds_no_profile)
                        } else {
                            displayToastMessage("EnrollBLEInstallFragmentNon 3.8")
                            message = getString(R.string.activation_error_esim_rds_no_profile)
                        }
                        // No retry, and a message is set, so the final "cancel-all" is skipped and
                        // the dialog's buttons decide what happens next.
                        true_false = false
                        errorMsg = errorText
                    } else {
                        // Covers an empty reason, reasons "1.2" and "4.2", and flows started from
                        // a QR scan. Only reason "3.8" sets a message here, and with it the
                        // scan-QR dialog.
                        title = getString(R.string.activation_error_esim_watch_title)
                        val strTemp = getString(R.string.activation_error_esim_watch)
                        // For any reason other than "3.8", the message stays empty and the plain
                        // dialog shows errorMsg instead.
                        message = if(code_reason.isNotEmpty() && code_reason == "3.8") {
                            displayToastMessage("EnrollBLEInstallFragment3.8-1")
                            getString(R.string.activation_error_esim_rds_no_profile)
                        } else {
                            ""
                        }
                        true_false = false
                        // With no reason code, the generic unknown-error text is used. Otherwise
                        // the watch error text is used.
                        errorMsg = if(code_reason.isEmpty()) getString(R.string.esim_unknown_error) else strTemp
                    }
                }
                // Server-side failure: fixed title and text, whatever codes were parsed.
                17 -> {
                    title = getString(R.string.activation_error_esim_server_title)
                    errorMsg = getString(R.string.activation_error_esim_server)
                    true_false = false
                }
                // Profile failure: the same empty-reason rule as the watch case chooses between
                // unknown error and the profile text.
                18 -> {
                    title = getString(R.string.activation_error_esim_profile_title)
                    val strTemp = getString(R.string.activation_error_esim_profile)
                    // An empty reason gives the unknown-error text. Any parsed reason gives the
                    // fixed profile text.
                    errorMsg = if(code_reason.isEmpty()) getString(R.string.esim_unknown_error) else strTemp
                    true_false = false
                }
                else ->{
                    // For other codes, errorMsg is the raw errorText, which may be null and is
                    // then joined as text.
                    title = ""
                    errorMsg = errorText
                    true_false = false
                }
            }
            // The scan-QR dialog. Its positive button sets eSIMScan, posts "cancel" and navigates
            // to EnrollRequestESIMProfileFragment with isQRScan. Its negative button posts
            // "cancel-all".
            if (message.isNotEmpty()) {
                var errorCode = ""
                try {
                    // The error code suffix depends on which codes were parsed. For example, lpaCode=16
                    // with subject "8.1" and reason "3.8" gives "(Error code : 16-8.1/3.8)". With
                    // neither code it gives just "(16)".
                    if(watch_rds.isNotEmpty() && code_reason.isNotEmpty()) {
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode-$watch_rds/$code_reason)"
                    } else if(watch_rds.isEmpty() && code_reason.isNotEmpty()){
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode-$code_reason)"
                    } else if(watch_rds.isNotEmpty() && code_reason.isEmpty()) {
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode-$watch_rds)"
                    } else {
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode)"
                    }
                } catch (e: Exception) {
                    // the message is shown without an error code
                }
                message += errorCode
                // Shown only when the activity is a non-null MainActivity. The dialog is stored
                // for onDestroy.
                alertDialog = (activity as MainActivity?)?.displayScanQRMessage(title, message,
                    { _: DialogInterface?, _: Int ->
                        eSIMScan = true
                        // The "cancel" message is posted before the navigation message that names
                        // the scan screen.
                        sendMenuClick("cancel")
                        // Carries the same eSIMQRCode chain as sendMenuClick, plus watchTypeCode.
                        val menuClickData = LogHelper.createNotifyDataWithType("menu-click", "id", "EnrollRequestESIMProfileFragment", "_must", "Y")
                        menuClickData.setParam("watchTypeCode", getParameter().getString("watchTypeCode"))
                        menuClickData.setParam(
                            "eSIMQRCode",
                            LogHelper.readEnrollInstallParam(
                                menuClickData, "bt",
                                LogHelper.readEnrollInstallParam(
                                    menuClickData, "qrt",
                                    LogHelper.readEnrollInstallParam(
                                        menuClickData, "qrc",
                                        LogHelper.readEnrollInstallParam(
                                            menuClickData, "qr",
                                            LogHelper.readEnrollInstallParam(
                                                menuClickData, "qrCode",
                                                getParameter().getString("qrCode"),
                                                this, "qr"),
                                            this, "qrc"),
                                        this, "qrt"),
                                    this, "bt"),
                                this, "eSIMQRCode"))
                        // isQRScan is the flag that the second lpaCode 16 branch reads from the
                        // parameters to skip the scan-QR path.
                        menuClickData.setParam("isQRScan", true)
                        if (activity != null) {
                            (activity as RasBaseFragmentActivity).postMessage(9904, menuClickData, 0)
                        }
                        Log.v("EnrollBLEInstallFragment", "OK Button Click!")
                    }, { _: DialogInterface?, _: Int ->
                        sendMenuClick("cancel-all")
                        Log.v("EnrollBLEInstallFragment", "Cancel Button Click!")
                    })
            } else if (!true_false) {
                // The plain error path: the QR code is shortened for the event log when long, and
                // the dialog shows errorMsg with the same error-code suffix as above.
                var eSIMQRCode = getParameter().getString("eSIMQRCode")
                // Codes of 100 characters or more are cut. slice(0..50) keeps indices 0 through
                // 50, so a 120-character code becomes 51 characters. Shorter codes are logged
                // whole.
                if (eSIMQRCode.length >= 100) {
                    eSIMQRCode = eSIMQRCode.slice(0..50)
                }
                var errorCode = ""
                try {
                    if(watch_rds.isNotEmpty() && code_reason.isNotEmpty()) {
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode-$watch_rds/$code_reason)"
                    } else if(watch_rds.isEmpty() && code_reason.isNotEmpty()){
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode-$code_reason)"
                    } else if(watch_rds.isNotEmpty() && code_reason.isEmpty()) {
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode-$watch_rds)"
                    } else {
                        errorCode = "\n(${getString(R.string.error_code)} : $lpaCode)"
                    }
                } catch (e: Exception) {
                    // the message is shown without an error code
                }
                // A null errorMsg appears as the text "null" before the suffix.
                val fullMessage = errorMsg + errorCode
                (activity as MainActivity).setEventLog("aos_esim_error_$lpaCode", eSIMQRCode, code_reason)
                (activity as MainActivity?)?.displayMessage(title, fullMessage)
            }
        } catch (ex: Exception) {
            // failures fall through to cancelling the flow below
        }
        // Posts "cancel-all" unless a retry is running or the scan-QR dialog took over. This also
        // applies when an exception stopped the block above before either was set.
        if (!true_false && message.isEmpty()) {
            sendMenuClick("cancel-all")
        }
    }

    override fun onEuiccInfoRetrieved() {
        Log.v("EnrollBLEInstallFragment", "onEuiccInfoRetrieved()")
    }

    override fun onProfileDeleteResult(iccid: String?, success: Boolean) {
        displayToastMessage("EnrollBLEInstallFragmentonProfileDeleteResult(): p0="+(iccid ?: "")+", p1="+success)
        Log.v("EnrollBLEInstallFragment", "onProfileDeleteResult(): p0="+(iccid ?: "")+", p1="+success)
    }

    /**
     * A successful disable posts "cancel" through sendMenuClick. A failure is only logged.
     */
    override fun onProfileDisableResult(iccid: String?, success: Boolean) {
        displayToastMessage("EnrollBLEInstallFragmentonProfileDisableResult(): p0="+iccid+", p1="+success)
        Log.v("EnrollBLEInstallFragment", "onProfileDisableResult(): p0="+iccid+", p1="+success)
        if(success) {
            sendMenuClick("cancel")
        } else {
            Log.e("EnrollBLEInstallFragment", "For develop onProfileDisableResult failed.")
        }
    }

    /**
     * A successful enable finalizes the install. A failure shows the connection-failed dialog.
     */
    override fun onProfileEnableResult(iccid: String?, success: Boolean) {
        Log.v("EnrollBLEInstallFragment", "onProfileEnableResult(): p0="+(iccid ?: "")+", p1="+success)
        displayToastMessage("EnrollBLEInstallFragmentonProfileEnableResult(): p0="+(iccid ?: "")+", p1="+success)
        if(success) {
            showFinalizing()
        } else {
            Log.e("EnrollBLEInstallFragment", "onProfileEnableResult:failed")
            showConnectionFailed()
        }
    }

    override fun onProfileNicknameUpdResult(iccid: String?, success: Boolean) {
        Log.v("EnrollBLEInstallFragment", "onProfileNicknameUpdResult(): p0="+(iccid ?: "")+", p1="+success)
    }

    override fun onResume() {
        Log.d("EnrollBLEInstallFragment", "onResume()")
        super.onResume()
    }

    /**
     * Runs on every start, so returning to the screen reinstalls the listeners that onStop removed
     * and re-enables notifications, which restarts the LPA sequence from the profile list.
     */
    override fun onStart() {
        Log.d("EnrollBLEInstallFragment", "onStart()")
        super.onStart()

        val bleManager = BleFastManager
        // Uses isConnect here, while startFragment logs isBleConnect.
        val isConnected = bleManager.isConnect()
        if(isConnected) {
            Log.v("EnrollBLEInstallFragment", "BleFastManager.isConnected")
            // Listeners are installed before sendData, so the notify callbacks have a receiver
            // when they fire.
            setListener()
            sendData()
        } else {
            Log.v("EnrollBLEInstallFragment", "BleFastManager.isDisconnected")
            // Without a connection, the exchange never starts, and the user only gets the failure
            // dialog.
            showConnectionFailed()
        }
    }

    /**
     * Detaches from BLE events and, unless the user chose to scan a new QR code, drops the BLE
     * connection. When the activity is gone or not in the foreground, the whole flow is cancelled.
     */
    override fun onStop() {
        Log.d("EnrollBLEInstallFragment", "onStop()")
        super.onStop()
        // Listeners are cleared before stopBle, so the disconnect it causes does not reach
        // onDisConnected here.
        destroyListener()
        // After the scan option in the error dialog, the connection is kept for the next screen.
        if(!eSIMScan) {
            stopBle()
        }
        // Read as a nullable MainActivity, so a detached fragment is treated like one in the
        // background.
        val activityMain = (activity as MainActivity?)
        // Leaving the app mid-install shows the interrupted message and posts "cancel-all".
        if(activityMain == null || !activityMain.isForeground) {
            showProcessInterruptedMessage()
            sendMenuClick("cancel-all")
        }
    }
}
