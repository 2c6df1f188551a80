/*
 * Shows one eSIM profile passed in through the fragment parameters and lets the user enable,
 * disable or delete it on a device reached over BLE. LpaManager builds the commands and hands each
 * one to onCommandReady, which writes it through BleFastManager. Bytes the device sends back
 * arrive in the notify listener and go to lpaManager.processResponse, and results come back
 * through the LpaEventListener callbacks. Each action first passes a confirmation dialog whose
 * button is routed by a mode number through EsimProfileDialogClickListener. While a request runs,
 * prepareRequest shows a progress view and starts a 10-second polling timer, and currentStory
 * records which action is in flight, steering the timer ticks and the BLE connect and disconnect
 * callbacks until finishRequest ends the request.
 */
package com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.telvanex.xplorao2o.databinding.FragmentEsimProfileDetailBinding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.esim.ble.BlueToothValueReceiver
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Timer
import java.util.TimerTask

/**
 * Registered as the listener of each LpaManager it creates in initBleAndLpa, and as the holder of
 * the BleFastManager listeners installed by setListener.
 */
class EsimProfileDetailFragment : RasBaseFragment(), LpaEventListener {
    val TAG = "EsimProfileDetailFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    var lpaManager: LpaManager? = null
    /**
     * Set the first time showConnectionFailed shows its dialog and never cleared, so that dialog
     * appears at most once per fragment instance even when several BLE callbacks report a failure.
     */
    private var isConnectionFailed: Boolean = false

    lateinit var binding: FragmentEsimProfileDetailBinding
    var mNum = 0

    private var pollingTimer: Timer? = null
    private var pollingTimerTask: TimerTask? = null
    /**
     * Counts polling ticks since startCompleteTimer. The first tick runs at once, so tick N fires
     * about (N-1) x 10 s after the start; stopCompleteTimer resets it to 0.
     */
    private var completeTick = 0

    /**
     * Placeholder profile. setupLayout fills name, iccid and provider from the parameters when
     * present and always overwrites status, where 1 means enabled and 0 disabled.
     */
    private var profile: EuiccProfile =
        EuiccProfile("", "", "", "", 0)

    private val ESIM_STORY_ENABLE = 0
    private val ESIM_STORY_DISABLE = 1
    private val ESIM_STORY_REMOVE = 2

    /**
     * Selects the branch taken in each timer tick and in the BLE connect and disconnect callbacks.
     * It starts as enable and returns to enable when a reconnection after a disable succeeds.
     */
    private var currentStory = ESIM_STORY_ENABLE
    /**
     * Polling period in milliseconds, 10 seconds per tick.
     */
    private val POLLING_TICK = 10000L
    /**
     * Tick on which a disable posts reboot-completed-notify; one tick later, rebootLimit + 1 = 10,
     * the disable gives up. With the first tick at 0 s these land at about 80 s and 90 s.
     */
    private val rebootLimit = 9
    private var blueToothValueReceiver: BlueToothValueReceiver? = null

    companion object {
        /**
         * Puts num into the arguments bundle, which onCreate reads back into mNum.
         */
        fun newInstance(num: Int): EsimProfileDetailFragment {
            val frag = EsimProfileDetailFragment()
            val args = Bundle()
            args.putInt("num", num)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEsimProfileDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupLayout must run first so the profile is filled from the parameters before startFragment
     * calls updateUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    override fun notifyEvent(notifyData: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", notifyData, Log, TAG)
        // A null notifyData or an unknown type does nothing. reboot-completed-notify and
        // ble-disconnection-notify are the types the polling timer posts.
        when (notifyData?.type) {
            "page-selected" -> {
                setActionBarOn()
                updateUI()
            }
            "reboot-completed-notify" -> {
                Log.d(TAG,"reboot-completed-notify:"+BleFastManager.isConnect())

                // The scan listener from setListener connects to the first device found, which
                // leads on to onConnectSuccess.
                BleFastManager.scan()
            }
            "ble-disconnection-notify" -> {
                // Polling stops before the popup so no further ticks post more notifications.
                stopCompleteTimer()
                bleDisconnectPopup()
            }
            else -> {
            }
        }
    }

    /**
     * Transport half of the exchange: each command LpaManager produces is sent to the device as
     * one BLE write, and the answer returns through onCharacteristicChanged. Null or empty
     * commands are logged and dropped.
     */
    override fun onCommandReady(apdu: ByteArray?) {
        if (apdu == null) {
            Log.e(TAG, "------> onCommandReady p0 is null")
            return
        }

        if (apdu.isEmpty()) {
            Log.e(TAG, "------> onCommandReady p0 is empty")
            return
        }

        LogHelper.logVerboseConcat(
            "------> onCommandReady: ",
            TelvanexUtil.byteArrayToHex(apdu),
            Log,
            TAG
        )
        BleFastManager.write(apdu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // With arguments present, num is read with 0 as the default; with no arguments at all mNum
        // becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onDefaultSmdpAddressReset(isOk: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onDefaultSmdpAddressSet(isOk: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Retrieving the EID only leads on to asking LpaManager for the profile list.
     */
    override fun onEidRetrieved(eid: String?) {
        getProfileList()
    }

    override fun onEuiccAddressesRetrieved(eidValue: String?, defaultSmdpAddress: String?) {
        TODO("Not yet implemented")
    }

    override fun onEuiccInfoRetrieved() {
        TODO("Not yet implemented")
    }

    override fun onEuiccReset(isOk: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * error is the LPA error text, which is expected to be JSON, and errorType is a numeric category: 16
     * selects the watch texts, 17 the server texts and 18 the profile texts. Any parse failure or
     * missing node leaves reasonCode empty, and an empty reasonCode for 16 or 17 replaces the
     * message with the unknown-error text.
     */
    override fun onError(error: String?, errorType: Int) {
        Log.e(TAG, "onError(): p0=${error ?: ""}, p1=$errorType")
        // reasonCode is read from header.functionExecutionStatus.statusCodeData of the JSON error
        var reasonCode = ""

        // For an error such as
        // {"header":{"functionExecutionStatus":{"statusCodeData":{"reasonCode":"3.8"}}}}
        // reasonCode becomes "3.8"; text that is not JSON throws inside this block and is caught
        // below.
        try {
            val jsonObj =
                error?.let {
                    JsonParser.parseString(error).asJsonObject
                }
            if (error != null) {
                reasonCode = jsonObj?.let {
                    it.getAsJsonObject("header").getAsJsonObject("functionExecutionStatus")
                        .getAsJsonObject("statusCodeData").get("reasonCode").asString
                } ?: ""
            } else {
                reasonCode = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // newMsg starts as the raw error text, so any errorType other than 16, 17 or 18 keeps that
        // text with an empty title.
        var newMsg = error; var title = ""
        if (errorType == 16) {
            title = getString(R.string.activation_error_esim_watch_title)
            newMsg = getString(R.string.activation_error_esim_watch)

            // Only reason 3.8 has its own text; any other non-empty reason keeps the general
            // device text set just above.
            if (reasonCode.isNotEmpty() && reasonCode == "3.8") {
                newMsg = getString(R.string.activation_error_esim_watch_3_8)
            }
            if(reasonCode.isEmpty()) {
                newMsg = getString(R.string.esim_unknown_error)
            }
        } else if (errorType == 17) {
            title = getString(R.string.activation_error_esim_server_title)
            newMsg = getString(R.string.activation_error_esim_server)
            if(reasonCode.isEmpty()) {
                newMsg = getString(R.string.esim_unknown_error)
            }
        } else if (errorType == 18) {
            title = getString(R.string.activation_error_esim_profile_title)
            newMsg = getString(R.string.activation_error_esim_profile)
        }
        // The QR text is shortened before it goes into the aos_esim_error_<errorType> event log: a
        // 120-character value becomes its first 51 characters, because IntRange(0, 50) includes
        // both ends, while values under 100 characters are kept whole.
        var qr = getParameter().getString("eSIMQRCode")
        if(qr.length >= 100) {
            val range = IntRange(0, 50)
            qr = qr.slice(range)
        }
        // The message ends with "(<error code label> : errorType-reasonCode)", for example "16-3.8", or
        // "17-" when reasonCode is empty.
        newMsg = newMsg + "\n(" + getString(R.string.error_code)+" : "+errorType+"-"+reasonCode+")"
        (getActivity() as MainActivity).setEventLog("aos_esim_error_${errorType}", qr, reasonCode)
        getActivity()?.let { (it as MainActivity).displayMessage(title, newMsg) }
        // After the message, cancel-all is posted as a menu click, as after a successful enable.
        sendMenuClick("cancel-all")
    }

    override fun onInstallProfileForWiFiResult(isOk: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onInstallProfileResult(isOk: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onInstallationConsentRequired(consentData: ConsentData?) {
        TODO("Not yet implemented")
    }

    override fun onNotificationsProcessed(isOk: Boolean) {
        Log.v(TAG, "onNotificationsProcessed():p0=${isOk}")
        TODO("Not yet implemented")
    }

    override fun onProfileDeleteResult(iccid: String?, isOk: Boolean) {
        LogHelper.logVerboseBoolean("onProfileDeleteResult=", isOk, Log, TAG)
        if (isOk) {
            // Hides the progress view and stops the timer before notifications are processed and
            // the result dialog appears.
            finishRequest()

            lpaManager?.processNotifications()
            // Dialog mode 9 runs onDeleteConfirmed, which posts cancel-all once the user confirms.
            val bleEnabledListener =
                EsimProfileDialogClickListener(this, 9)
            (getActivity() as MainActivity).displayMessage(
                "",
                getString(R.string.esim_management_18),
                bleEnabledListener
            )
        } else {
            // A failed result here, and in the enable and disable results, shows the BLE
            // disconnect popup rather than a specific error.
            bleDisconnectPopup()
        }
    }

    override fun onProfileDisableResult(iccid: String?, isOk: Boolean) {
        LogHelper.logVerboseBoolean("onProfileDisableResult=", isOk, Log, TAG)
        if (isOk) {
            // On success the activity's profile list is replaced by just this profile, now with
            // status 0, and the screen is redrawn from it.
            profile.status = 0
            (getActivity() as MainActivity).esimProfileList.clear()
            (getActivity() as MainActivity).esimProfileList.add(profile)
            updateUI()
            // Then the BLE link is dropped: currentStory becomes disable so the disconnect
            // callback does not report a failure, prepareRequest starts polling, and
            // unregisterReceiver resets LpaManager, disconnects BLE and clears the listeners. Tick
            // 3 of the timer rebuilds them.
            currentStory = ESIM_STORY_DISABLE
            prepareRequest()
            unregisterReceiver()
        } else {
            bleDisconnectPopup()
        }
    }

    override fun onProfileEnableResult(iccid: String?, isOk: Boolean) {
        LogHelper.logVerboseBoolean("onProfileEnableResult=", isOk, Log, TAG)
        if (isOk) {
            // Status 1 marks the profile enabled, which turns the switch on and disables delete in
            // updateUI.
            profile.status = 1
            (getActivity() as MainActivity).esimProfileList.clear()
            (getActivity() as MainActivity).esimProfileList.add(profile)
            updateUI()
            // finishRequest stops the timer, so the enable story's tick 3 no longer posts the
            // disconnection notice.
            finishRequest()
            sendMenuClick("cancel-all")

            // Mode 8 runs onEnableConfirmed, which only logs.
            val bleEnabledListener =
                EsimProfileDialogClickListener(this, 8)
            (getActivity() as MainActivity).displayMessage(
                "",
                getString(R.string.esim_management_16),
                bleEnabledListener
            )
        } else {
            bleDisconnectPopup()
        }
    }

    override fun onProfileListRetrieved(profiles: MutableList<EuiccProfile>?) {
        TODO("Not yet implemented")
    }

    override fun onProfileNicknameUpdResult(iccid: String?, isOk: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onResetFactorySettings(isOk: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Listeners are installed only when the link is already up. Otherwise the disconnect popup is
     * shown, and setListener runs again only on tick 3 of a disable.
     */
    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
        if (BleFastManager.isConnect()) {
            Log.v(TAG, "BleFastManager.isConnected")
            setListener()
        } else {
            Log.v(TAG, "BleFastManager.isDisconnected")
            bleDisconnectPopup()
        }
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    /**
     * The timer is stopped first so no later ticks are scheduled; unregisterReceiver runs after
     * super and also disconnects BLE through resetManager.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (getActivity() as MainActivity).hideKeyboard()
        stopCompleteTimer()
        super.onDestroy()
        unregisterReceiver()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    private fun getProfileList() {
        Log.v(TAG, "===>getProfileList()")
        lpaManager?.getProfileList()
    }

    /**
     * Builds a fresh LpaManager that reports back to this fragment, starting with
     * BleFastManager.packageSize as the chunk size until the MTU listener replaces it with the
     * negotiated MTU. Called at start and again on tick 3 of a disable.
     */
    private fun initBleAndLpa() {
        Log.v(TAG, "===>initBleAndLpa()")
        lpaManager = null
        lpaManager = LpaManager(this)
        lpaManager?.setMaxCommandChunkSize(BleFastManager.packageSize)
        BleFastManager.initBle((getActivity() as MainActivity).getApplication(), true)
    }

    /**
     * Listens for Bluetooth adapter state changes: turning Bluetooth off shows the
     * connection-failed dialog, turning it on only logs. unregisterReceiver is the matching
     * teardown.
     */
    private fun initBroadcastReceiver() {
        Log.v(TAG, "===>initBroadcastReceiver()")
        blueToothValueReceiver = BlueToothValueReceiver()
        (getActivity() as MainActivity).registerReceiver(
            blueToothValueReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        blueToothValueReceiver?.setOnBleValueListener(object :
            BlueToothValueReceiver.OnBleValueListener {
            override fun onStateOff() {
                Log.v(TAG, "onStateOff()")
                showConnectionFailed()
            }

            override fun onStateOn() {
                Log.v(TAG, "onStateOn()")
            }
        })
    }

    /**
     * Clears every BleFastManager listener this fragment sets, so callbacks stop reaching it;
     * lpaManager calls made through ?. do nothing until initBleAndLpa runs again.
     */
    private fun resetManager() {
        lpaManager = null
        BleFastManager.disConnect()
        BleFastManager.mBleScanListener = null
        BleFastManager.mBleMTUListener = null
        BleFastManager.mBleNotifyListener = null
        BleFastManager.mBleConnectListener = null
    }

    /**
     * Posts a menu-click notification with the given id and the uid from the parameters; nothing
     * is posted while the fragment has no activity.
     */
    private fun sendMenuClick(menuId: String) {
        val output = AppNotifyData("menu-click")
        output.setParam("id", menuId)
        output.setParam("uid", getParameter().getString("uid"))
        output.setParam("_must", "Y")
        if (getActivity() != null) {
            (getActivity() as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, output, 0)
        }
    }

    /**
     * Always returns 0.
     */
    private fun setActionBarOn(): Int {
        (getActivity() as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_esim_profile_detail"), getParameter()
        )
        return 0
    }

    /**
     * Installs the four BleFastManager listeners that carry the link: scan finds a device and
     * connects, connect reports the link state, MTU sets the chunk size and turns on
     * notifications, and notify hands received bytes to LpaManager. They replace any listeners set
     * before and stay until resetManager clears them.
     */
    private fun setListener() {
        Log.v(TAG, "setListener()")
        BleFastManager.mBleConnectListener = object : BleFastManager.BleConnectListener {
            override fun onConnectSuccess(
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.v(TAG, "===>onConnectSuccess()")
                Log.v(TAG, "===>onConnectSuccess:device:name" + (device?.name ?: ""))
                Log.v(TAG, "===>onConnectSuccess:device:mac" + (device?.mac ?: ""))
                LogHelper.logVerboseConcat(
                    "===>onConnectSuccess:BleFastManager:macAddress",
                    BleFastManager.macAddress,
                    Log,
                    TAG
                )
                LogHelper.logVerboseConcat(
                    "===>onConnectSuccess:BleFastManager:qrCode",
                    BleFastManager.qrCode,
                    Log,
                    TAG
                )

                // Any successful connect ends the pending request first.
                finishRequest()
                // After a disable, reconnecting returns the story to enable; in the remove story
                // it only logs; in the enable story the connection-failed dialog is shown.
                if (currentStory == ESIM_STORY_DISABLE) {
                    Log.v(TAG, "===>onConnectSuccess:: ESIM_STORY_DISABLE")
                    currentStory = ESIM_STORY_ENABLE
                } else if (currentStory == ESIM_STORY_REMOVE) {
                    Log.v(TAG, "===>onConnectSuccess:: ESIM_STORY_REMOVE")
                } else if (currentStory == ESIM_STORY_ENABLE) {
                    showConnectionFailed()
                }
            }

            override fun onConnectFail(
                device: BleDevice?,
                exception: BleException?
            ) {
                Log.e(TAG, "onConnectFail()")
                Log.e(TAG, "onConnectFail:exception=" + (exception?.description ?: ""))
                showConnectionFailed()
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.v(TAG, "===>onDisConnected()")
                Log.v(TAG, "===>onDisConnected:device:name" + (device?.name ?: ""))
                Log.v(TAG, "===>onDisConnected:device:mac" + (device?.mac ?: ""))
                (getActivity() as MainActivity).setEventLog("aos_esim_ble_disconnected", "", "")
                // A disconnect is expected while a disable or remove is in flight, so only the
                // enable story reports it as a failure.
                if (currentStory == ESIM_STORY_DISABLE) {
                    Log.v(TAG, "===>onDisConnected:: ESIM_STORY_DISABLE")
                } else if (currentStory == ESIM_STORY_REMOVE) {
                    Log.v(TAG, "===>onDisConnected:: ESIM_STORY_REMOVE")
                } else {
                    showConnectionFailed()
                }
            }

            override fun onStartConnect() {
                Log.v(TAG, "===>onStartConnect()")
            }
        }
        BleFastManager.mBleScanListener = object : BleFastManager.BleScanListener {
            override fun onScanStarted(success: Boolean) {
                LogHelper.logVerboseBoolean("onScanStarted():success=", success, Log, TAG)
                // A scan that fails to start shows the connection-failed dialog.
                if (!success) {
                    showConnectionFailed()
                }
            }

            override fun onScaning(bleDevice: BleDevice?) {
                Log.v(TAG, "onScanning():bleDevice.name=" + (bleDevice?.name ?: ""))
                // Takes the first device the scan reports, connects to it and stops scanning so no
                // later result triggers another connect.
                if (bleDevice != null) {
                    BleFastManager.bleDevice = bleDevice
                    BleFastManager.connect()
                    BleFastManager.stopScan()
                }
            }
        }
        BleFastManager.mBleNotifyListener = object : BleFastManager.BleNotifyListener {
            override fun onNotifySuccess() {
                Log.v(TAG, "===>onNotifySuccess()")
            }

            // Failing to enable notifications also shows the connection-failed dialog.
            override fun onNotifyFailure(exception: BleException?) {
                Log.e(TAG, "===>onNotifyFailure()")
                Log.e(TAG, "===>onNotifyFailure():" + (exception?.description ?: ""))
                showConnectionFailed()
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                LogHelper.logVerboseConcat(
                    "===>onCharacteristicChanged:",
                    TelvanexUtil.byteArrayToHex(data),
                    Log,
                    TAG
                )
                Log.v(TAG, "===>lpaManager.processResponse(data)")
                // Every notification from the device is passed to LpaManager as response data;
                // nothing happens while lpaManager is null after a reset.
                lpaManager?.processResponse(data)
            }
        }
        BleFastManager.mBleMTUListener = object : BleFastManager.BleMTUListener {
            // The negotiated MTU becomes LpaManager's maximum command chunk size, and
            // notifications are turned on in both outcomes, so a failed MTU request keeps the
            // packageSize limit.
            override fun onSuccess(mtu: Int) {
                LogHelper.logVerboseInt("===>onSuccess():mtu=", mtu, Log, TAG)
                lpaManager?.setMaxCommandChunkSize(mtu)
                BleFastManager.notifyBle()
            }

            override fun onFail() {
                Log.e(TAG, "===>onFail()")
                BleFastManager.notifyBle()
            }
        }
    }

    /**
     * Empty parameter strings leave the placeholder's empty values, while status is always copied.
     * The switch click goes to mode 0 and the delete row to mode 1; the checked-change listener
     * only logs.
     */
    private fun setupLayout() {
        if (getParameter().getString("name").isNotEmpty()) {
            profile.name = getParameter().getString("name")
        }
        if (getParameter().getString("iccid").isNotEmpty()) {
            profile.iccid = getParameter().getString("iccid")
        }
        if (getParameter().getString("provider").isNotEmpty()) {
            profile.provider = getParameter().getString("provider")
        }
        profile.status = getParameter().getInt("status")
        binding.swOnOff.setOnClickListener(EsimProfileClickListener(this, 0))
        binding.swOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.v(TAG, "buttonView.isChecked=${buttonView}.isChecked, isChecked=${isChecked}")
        }
        binding.clDelete.setOnClickListener(EsimProfileClickListener(this, 1))
    }

    /**
     * DialogInterface.OnClickListener
     */
    private val onBleDisconnectConfirmed =
        DialogInterface.OnClickListener { di, i ->
            if (getActivity() != null) {
                // Posts cancel-all as a menu click; the parameters passed here do not include uid,
                // unlike sendMenuClick.
                val notifyData = LogHelper.createNotifyDataWithType(
                    "menu-click", "id", "cancel-all",
                    "_must", "Y"
                )
                if (getActivity() != null) {
                    (getActivity() as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notifyData, 0)
                }
            }
        }

    /**
     * DialogInterface.OnClickListener
     */
    private val onConnectionFailedConfirmed =
        DialogInterface.OnClickListener { di, i ->
            if (getActivity() != null) {
                val notifyData = LogHelper.createNotifyDataWithType(
                    "menu-click", "id", "cancel-all",
                    "_must", "Y"
                )
                if (getActivity() != null) {
                    (getActivity() as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notifyData, 0)
                }
            }
        }

    /**
     * Shown for disconnects and for every failed enable, disable or delete result; its button,
     * mode 1, posts cancel-all.
     */
    fun bleDisconnectPopup() {
        val bleDisconnectListener =
            EsimProfileDialogClickListener(this, 1)
        (getActivity() as MainActivity).displayMessage(
            "",
            getString(R.string.esim_management_14),
            bleDisconnectListener
        )
    }

    /**
     * Its button, mode 0, posts cancel-all when the user confirms.
     */
    private fun showConnectionFailed() {
        if (!isConnectionFailed) {
            isConnectionFailed = true

            val bleDisconnectListener =
                EsimProfileDialogClickListener(this, 0)
            (getActivity() as MainActivity).displayMessage(
                getString(R.string.notification),
                getString(R.string.ble_disconnected_message),
                bleDisconnectListener
            )
        }
    }

    /**
     * Runs on the Timer's own background thread, not the main thread. Each tick adds 1 to
     * completeTick and acts by story. Enable: from tick 3 (about 20 s) every tick posts
     * ble-disconnection-notify until the timer is stopped. Disable: tick 3 rebuilds LpaManager,
     * receiver and listeners, tick 9 posts reboot-completed-notify to start a scan, tick 10 stops
     * and posts ble-disconnection-notify. Remove: tick 3 stops and posts the disconnection notice.
     */
    private fun startCompleteTimer() {
        // A task and a timer are created only when none exists, so repeated prepareRequest calls
        // keep one schedule and one tick count.
        if (pollingTimerTask == null) {
            pollingTimerTask = object :
                TimerTask() {
                override fun run() {
                    LogHelper.logVerboseInt("POLLING tick=", completeTick, Log, TAG)
                    completeTick++
                    if (currentStory == ESIM_STORY_ENABLE) {
                        if (completeTick >= 3) {
                            Log.v(TAG, "completeTick이 3이상이다 =${completeTick}")
                            val notifyData = AppNotifyData("ble-disconnection-notify")
                            notifyData.setParam("_must", "Y")
                            if (getActivity() != null) {
                                (getActivity() as RasBaseFragmentActivity).postMessage(
                                    AppDefine.NOTI_BUTTON_CLICK,
                                    notifyData,
                                    0
                                )
                            }
                        }
                    } else if (currentStory == ESIM_STORY_DISABLE) {
                        if (completeTick == 3) {
                            // About 20 s after a disable result, the BLE stack, LpaManager,
                            // receiver and listeners torn down by unregisterReceiver are rebuilt.
                            initBleAndLpa()
                            initBroadcastReceiver()
                            setListener()
                        }
                        if (completeTick == rebootLimit) {
                            val notifyData = AppNotifyData("reboot-completed-notify")
                            notifyData.setParam("_must", "Y")
                            if (getActivity() != null) {
                                (getActivity() as RasBaseFragmentActivity).postMessage(
                                    AppDefine.NOTI_BUTTON_CLICK,
                                    notifyData,
                                    0
                                )
                            }
                        }
                        // stopCompleteTimer runs before the post; it cancels the Timer from inside
                        // its own task and sets completeTick back to 0.
                        if (completeTick >= rebootLimit + 1) {
                            stopCompleteTimer()
                            val notifyData = AppNotifyData("ble-disconnection-notify")
                            notifyData.setParam("_must", "Y")
                            if (getActivity() != null) {
                                (getActivity() as RasBaseFragmentActivity).postMessage(
                                    AppDefine.NOTI_BUTTON_CLICK,
                                    notifyData,
                                    0
                                )
                            }
                        }
                    } else if (currentStory == ESIM_STORY_REMOVE) {
                        if (completeTick >= 3) {
                            LogHelper.logVerboseInt(
                                "completeTick이 3이상이다 =",
                                completeTick,
                                Log,
                                TAG
                            )
                            stopCompleteTimer()
                            val notifyData = AppNotifyData("ble-disconnection-notify")
                            notifyData.setParam("_must", "Y")
                            if (getActivity() != null) {
                                (getActivity() as RasBaseFragmentActivity).postMessage(
                                    AppDefine.NOTI_BUTTON_CLICK,
                                    notifyData,
                                    0
                                )
                            }
                        }
                    }
                }
            }
        }
        // A delay of 0 runs the first tick at once, so completeTick is 1 right after the start.
        if (pollingTimer == null) {
            pollingTimer = Timer()
            pollingTimer!!.schedule(pollingTimerTask, 0L, POLLING_TICK)
        }
    }

    /**
     * The task is dropped along with the timer because a cancelled Timer cannot be reused and a
     * TimerTask cannot be scheduled twice; the next start builds both anew.
     */
    private fun stopCompleteTimer() {
        pollingTimerTask = null
        completeTick = 0
        pollingTimer?.cancel()
        pollingTimer = null
    }

    /**
     * Ends a request: hides the progress wheel and view, stops polling and shows the detail view
     * again. prepareRequest does the reverse.
     */
    fun finishRequest() {
        binding.progressWheel.isVisible = false
        stopCompleteTimer()
        binding.rvProgressView.isVisible = false
        binding.lvDetailView.isVisible = true
    }

    fun prepareRequest() {
        binding.progressWheel.isVisible = true
        startCompleteTimer()
        binding.rvProgressView.isVisible = true
        binding.lvDetailView.isVisible = false
    }

    /**
     * Called from onViewCreated after setupLayout; the listeners are installed in onStart, which
     * follows.
     */
    private fun startFragment() {
        setActionBarOn()
        updateUI()
        initBleAndLpa()
        initBroadcastReceiver()
    }

    /**
     * Always resets the managers, even when no receiver is registered.
     */
    private fun unregisterReceiver() {
        Log.v(TAG, "unregisterReceiver()")
        resetManager()
        if (blueToothValueReceiver != null) {
            (getActivity() as MainActivity).unregisterReceiver(blueToothValueReceiver)
            // a receiver may be unregistered only once
            blueToothValueReceiver = null
        }
    }

    /**
     * Status 1 (enabled) turns the switch on and disables the delete row and its label; any other
     * status, such as 0, turns the switch off and enables delete.
     */
    fun updateUI() {
        binding.tvProvider.text = profile.provider
        binding.tvIccid.text = profile.iccid
        binding.swOnOff.setChecked(profile.status == 1)
        binding.clDelete.isEnabled = profile.status != 1
        binding.tvDeleteEsim.isEnabled = profile.status != 1
    }

    /**
     * Click Handler
     *
     */
    private fun onSwitchClicked(view: View) {
        // The tap has already toggled the switch, so inverting it restores the previous state and
        // the switch keeps showing the profile until a dialog is confirmed.
        Log.v(TAG, "swOnOff.isChecked=" + binding.swOnOff.isChecked)
        binding.swOnOff.isChecked = !binding.swOnOff.isChecked
        // Checked after the restore means the profile was on, so the tap asks to disable;
        // otherwise it asks to enable.
        if (binding.swOnOff.isChecked) {
            eSimDisable()
        } else {
            eSimActive()
        }
    }

    /**
     * Click Handler
     *
     */
    private fun onDeleteClicked(view: View) {
        // Delete can only be clicked while status is not 1, because updateUI disables it for an
        // enabled profile.
        Log.v(TAG, "enable 일때만 눌러진다.")
        eSimRemove()
    }

    /**
     * Confirmation dialog: mode 2 runs onActiveConfirmed and mode 3 onActiveCanceled.
     */
    fun eSimActive() {
        val enableListener =
            EsimProfileDialogClickListener(this, 2)
        val enableCancelListener =
            EsimProfileDialogClickListener(this, 3)

        (getActivity() as MainActivity).displayMessage(
            "",
            getString(R.string.esim_management_10),
            enableListener,
            enableCancelListener
        )
    }

    /**
     * DialogInterface.OnClickListener
     */
    private val onActiveConfirmed =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"confirmed")
            // The switch is set on before the link check, so it stays on even when the disconnect
            // popup is shown instead.
            binding.swOnOff.isChecked = true
            if(BleFastManager.isConnect()) {
                lpaManager?.enableProfile(profile.iccid)
                // Unlike disable, enable starts the progress view and timer as soon as the command
                // is sent.
                currentStory = ESIM_STORY_ENABLE
                prepareRequest()
            } else {
                bleDisconnectPopup()
            }
        }

    private val onActiveCanceled =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"canceled")
        }

    /**
     * Confirmation dialog: mode 6 runs onDisableConfirmed and mode 7 onDisableCanceled.
     */
    fun eSimDisable() {
        val disableListener =
            EsimProfileDialogClickListener(this, 6)
        val disableCancelListener =
            EsimProfileDialogClickListener(this, 7)

        (getActivity() as MainActivity).displayMessage(
            "",
            getString(R.string.esim_management_9),
            disableListener,
            disableCancelListener
        )
    }

    /**
     * DialogInterface.OnClickListener
     */
    private val onDisableConfirmed =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"confirmed")
            binding.swOnOff.isChecked = false
            if(BleFastManager.isConnect()) {
                // Neither the story nor the timer changes here; onProfileDisableResult sets them
                // once the device answers.
                lpaManager?.disableProfile(profile.iccid)
            } else {
                bleDisconnectPopup()
            }
        }

    private val onDisableCanceled =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"canceled")
        }

    /**
     * Confirmation dialog: mode 4 runs onRemoveConfirmed and mode 5 onRemoveCanceled.
     */
    fun eSimRemove() {
        val deleteListener =
            EsimProfileDialogClickListener(this, 4)
        val deleteCancelListener =
            EsimProfileDialogClickListener(this, 5)
        (getActivity() as MainActivity).displayMessage(
            "",
            getString(R.string.esim_management_13),
            deleteListener,
            deleteCancelListener
        )
    }

    /**
     * DialogInterface.OnClickListener
     */
    private val onRemoveConfirmed =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"confirmed")
            if(BleFastManager.isConnect()) {
                lpaManager?.deleteProfile(profile.iccid)
                // The remove story makes the timer give up after tick 3 and keeps a disconnect
                // from showing the connection-failed dialog.
                currentStory = ESIM_STORY_REMOVE
                prepareRequest()
            } else {
                bleDisconnectPopup()
            }
        }

    private val onRemoveCanceled =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"canceled")
        }

    /**
     * DialogInterface.OnClickListener
     */
    private val onDeleteConfirmed =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"confirmed")
            // Reached through dialog mode 9 after a successful delete.
            sendMenuClick("cancel-all")
        }

    /**
     * DialogInterface.OnClickListener
     */
    private val onEnableConfirmed =
        DialogInterface.OnClickListener { di, i ->
            Log.v(TAG,"confirmed")
        }

    /**
     * Click Listener
     *
     */
    internal class EsimProfileClickListener(
        val activity: EsimProfileDetailFragment,
        val mode: Int
    ) : View.OnClickListener {
        /**
         * Mode 0 handles the switch and mode 1 the delete row, as set in setupLayout; other modes
         * do nothing.
         */
        override fun onClick(view: View?) {
            when (mode) {
                0 -> activity.onSwitchClicked(view!!)
                1 -> activity.onDeleteClicked(view!!)
                else -> {
                }
            }
        }

    }

    internal class EsimProfileDialogClickListener(
        val activity: EsimProfileDetailFragment,
        val mode: Int
    ) : DialogInterface.OnClickListener {
        /**
         * Modes must match the numbers callers pass: 0 showConnectionFailed, 1 bleDisconnectPopup,
         * 2 and 3 eSimActive, 4 and 5 eSimRemove, 6 and 7 eSimDisable, 8 the enable result, 9 the
         * delete result. Being nested, the class can reach the fragment's private listeners.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (mode) {
                0 -> activity.onConnectionFailedConfirmed.onClick(dialog, which)
                1 -> activity.onBleDisconnectConfirmed.onClick(dialog, which)
                2 -> activity.onActiveConfirmed.onClick(dialog, which)
                3 -> activity.onActiveCanceled.onClick(dialog, which)
                4 -> activity.onRemoveConfirmed.onClick(dialog, which)
                5 -> activity.onRemoveCanceled.onClick(dialog, which)
                6 -> activity.onDisableConfirmed.onClick(dialog, which)
                7 -> activity.onDisableCanceled.onClick(dialog, which)
                8 -> activity.onEnableConfirmed.onClick(dialog, which)
                9 -> activity.onDeleteConfirmed.onClick(dialog, which)
                else -> {
                }
            }
        }

    }
}
