/*
 * Connects to a watch over Bluetooth LE, has the eSIM LPA process its pending notifications, then
 * hands over to the eSIM enrollment page. startFragment creates the LPA manager, registers a
 * Bluetooth-state receiver and installs scan, MTU, notify and connect listeners on the shared
 * BleFastManager before the first scan. Messages 101, 102 and 104 on mHandler pace scanning,
 * retries and the final timeout. LPA commands leave through onCommandReady to
 * BleFastManager.write, and watch replies come back through onCharacteristicChanged into
 * processResponse. Exits post menu-click messages to the hosting activity, and onDestroy clears
 * listeners, pending messages, the connection and the receiver.
 */
package com.telvanex.xplorao2o.fragment.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.qihoo.lpa.core.ConsentData
import com.qihoo.lpa.core.EuiccProfile
import com.qihoo.lpa.core.LpaEventListener
import com.qihoo.lpa.core.LpaManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.esim.ble.BlueToothValueReceiver
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.regex.Pattern

class ESIMProcessNotificationFragment : RasBaseFragment(), LpaEventListener {

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private val layoutFragment = R.layout.fragment_process_notification_esim
    /**
     * Created in initBroadcastReceiver and stays null until then, which is why unregisterReceiver
     * checks it before unregistering.
     */
    private var blueToothValueReceiver: BlueToothValueReceiver? = null
    private var hasStop = false
    /**
     * One-shot latch for showBLEConnectionError: nothing in this class sets it back to false, so
     * only the first failure shows the dialog and later failures only log.
     */
    private var isConnectionFailed = false
    private lateinit var lpaManager: LpaManager
    /**
     * Holds the single Handler taken from the handler getter in startFragment. The getter builds a
     * new Handler on every access, so all sends and removeMessages calls must go through this one
     * instance; removal only affects messages queued on the same handler. It must be assigned
     * before any scan, listener callback or onDestroy touches it.
     */
    private lateinit var mHandler: Handler

    // 101: scan failed, 102: start scan, 104: notification processing timed out
    private val handler: Handler
        get() = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // Timer sent 5000 ms after every onScanStarted and removed only when onScaning
                // finds the watch, so it means "not found in time". Trace: startScan sets
                // itrationCount to 0; values 0, 1 and 2 each queue another 102 after 5000 ms, and
                // at 3 the flow gives up.
                101 -> {
                    if (itrationCount < 3) {
                        LogHelper.logVerboseInt("MSG_SCAN_FAILED ",itrationCount,Log,TAG)
                        mHandler.sendEmptyMessageDelayed(
                            102,
                            5000L
                        )
                    }else{
                        LogHelper.logVerboseInt("MSG_SCAN_FAILED open activation page ",itrationCount,Log,TAG)
                        // after three failed attempts open the activation page
                        sendMenuClick("cancel")
                        openNewSimCardPage()
                    }
                    // Incremented in both branches. The counter lives in the companion object, so
                    // it is shared by all instances and reset only by startScan.
                    itrationCount++

                }
                // Starts a scan; the resulting onScanStarted arms the next 101 timer.
                102 -> {
                    LogHelper.logVerboseInt("MSG_SCAN_START ",itrationCount,Log,TAG)
                    BleFastManager.scan()
                }
                // Timeout armed in onProfileListRetrieved together with processNotifications; if
                // it fires, the flow takes the same exit as a successful notification run.
                104 -> {
                    LogHelper.logVerboseInt("MSG_SCAN_FINAL_START ",itrationCount,Log,TAG)
                    sendMenuClick("cancel")
                    openNewSimCardPage()
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            false
        }

    /**
     * Builds the menu-click that opens EnrollNewSIMCardFragment and copies the QR, Bluetooth,
     * story and uid values from this fragment's parameter into it, so the next page receives the
     * same inputs.
     */
    private fun openNewSimCardPage() {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", "EnrollNewSIMCardFragment","_must","Y")
        data.setParam("isEsimProcess",true)
        data.setParam("watchTypeCode", parameter.getString("watchTypeCode"))
        data.setParam("qrCode",  parameter.getString("qrCode"))
        data.setParam("qr",  parameter.getString("qr"))
        data.setParam("qrc", parameter.getString("qrc"))
        data.setParam("qrt", parameter.getString("qrt"))
        data.setParam("bt", parameter.getString("bt"))
        data.setParam("eSIMQRCode", parameter.getString("eSIMQRCode"))
        data.setParam("esimStory", parameter.getInt("esimStory"))
        data.setParam("uid", parameter.getString("uid"))
        // When the fragment is detached the message is dropped without any other signal.
        if (activity != null)
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)

    }

    /**
     * Posts a menu-click whose id is the given action, with the same message code and _must flag
     * as openNewSimCardPage.
     */
    private fun sendMenuClick(eventSelect: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", eventSelect,"_must","Y")
        if (activity != null)
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    private fun setupLayout(savedInstance: Bundle?) {
        LogHelper.logVerboseBundle("setupLayout:", savedInstance, Log, TAG)

    }

    /**
     * The caller name is only logged. The dialog's button is the only place in this class that
     * posts cancel-all.
     */
    private fun showBLEConnectionError(from: String) {
        LogHelper.logErrorConcat("showBLEConnectionError:from=", from, Log, TAG)
        if (!isConnectionFailed) {
            isConnectionFailed = true
            (activity as MainActivity?)!!.displayMessage(
                getString(R.string.notification),
                getString(R.string.ble_disconnected_message)
            ) { _, _ ->
                val data = AppNotifyData("menu-click")
                data.setParam("id", "cancel-all")
                data.setParam("_must", "Y")
                if (activity != null)
                    (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
            }
        }

    }

    /**
     * Checks location permission, then Bluetooth permission, then whether the adapter is on, and
     * acts only on the first one missing; only when all pass does it check the MAC address and
     * queue the first scan.
     */
    private fun startScan() {
        Log.v(TAG, "startScan()")
        itrationCount = 0
        try {
            val isLocationGranted: Boolean
            val isBlueGranted: Boolean
            val isBlueEnable: Boolean
            val coarseLocation = ContextCompat.checkSelfPermission(
                activity as MainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            );
            val fineLocation = ContextCompat.checkSelfPermission(
                activity as MainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            );

            // Both coarse and fine location must be granted; either one alone counts as not
            // granted.
            isLocationGranted = coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED
            Log.v(TAG, "Bluetooth isLocationGranted=$isLocationGranted")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val bluetoothScan = ContextCompat.checkSelfPermission(
                    activity as MainActivity,
                    Manifest.permission.BLUETOOTH_SCAN
                );
                val bluetoothConnect = ContextCompat.checkSelfPermission(
                    activity as MainActivity,
                    Manifest.permission.BLUETOOTH_CONNECT
                );

                isBlueGranted = bluetoothScan == PackageManager.PERMISSION_GRANTED && bluetoothConnect == PackageManager.PERMISSION_GRANTED
            } else {
                // the Bluetooth runtime permissions only exist from Android 12
                isBlueGranted = true

            }
            Log.v(TAG, "Bluetooth isBlueGranted=$isBlueGranted")
            isBlueEnable = BluetoothAdapter.getDefaultAdapter().isEnabled()

            Log.v(TAG, "Bluetooth isBlueEnable=$isBlueEnable")
            if (!isLocationGranted) {
                sendMenuClick("request-location-permission")
            } else if (!isBlueGranted) {
                sendMenuClick("request-bluetooth-permission")
            } else if (!isBlueEnable) {
                val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // After the enable request the scan is restarted by the Bluetooth state receiver
                // once the adapter turns on; nothing in this fragment handles the result for
                // request code 49373.
                startActivityForResult(enableIntent, MainActivity.REQUEST_BLE_ENABLE)
            } else {
                Log.e(TAG, "BleFastManager.macAddress ${BleFastManager.macAddress}")
                Log.e(TAG, "BleFastManager.qr code ${BleFastManager.qrCode}")
                val macAddress = BleFastManager.macAddress
                // Without a target MAC, onScaning could never match a device, so the error is
                // shown instead of scanning.
                if (macAddress.isNullOrEmpty()) {
                    Log.e(TAG, "BleFastManager.macAddress is null or empty")
                    showBLEConnectionError("startScan()")
                } else
                    mHandler.sendEmptyMessageDelayed(102, WAIT_TIME)
            }
        } catch (e: Exception) {
            // Any exception here, such as a failed cast of activity, only prints its stack trace
            // and leaves no scan queued.
            e.printStackTrace()
        }
    }

    /**
     * Re-applies the empty action bar whenever the page is selected again.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data?.getType() == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Setup runs from here, after the activity exists, because startFragment casts activity and
     * registers the receiver on it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
        super.onActivityCreated(savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    /**
     * Null or empty commands are dropped; anything else goes to the watch unchanged.
     */
    override fun onCommandReady(apdu: ByteArray?) {
        // forwards the LPA commands to the watch over BLE
        if ((apdu != null) && apdu.isNotEmpty()) {
            LogHelper.logVerboseConcat("onCommandReady():p0=",TelvanexUtil.byteArrayToHex(apdu),Log,TAG)
            BleFastManager.write(apdu)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity,TAG)
        // With no arguments mNum becomes 1; with arguments but no "num" key, getInt yields 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?
    ): View? {
        val v = inflater.inflate(layoutFragment, container, false)
        Log.v(TAG, "@onCreateView:v=$v, saved=$savedInstance")
        return v
    }


    override fun onDefaultSmdpAddressReset(success: Boolean) {
        LogHelper.logVerboseBoolean("onDefaultSmdpAddressReset:p0=",success,Log,TAG)

    }

    override fun onDefaultSmdpAddressSet(success: Boolean) {
        LogHelper.logVerboseBoolean("onDefaultSmdpAddressSet:p0=",success,Log,TAG)

    }

    /**
     * Teardown order: listeners are detached first so BleFastManager callbacks stop reaching this
     * fragment, then queued 101/102/104 messages are removed, then the link is dropped, the LPA
     * released and the receiver unregistered.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity?)!!.hideKeyboard()
        super.onDestroy()
        (activity as MainActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // making null on ble or scan listeners

        destroyListener()
        // Passing null removes every callback and message on mHandler, so no delayed scan, retry
        // or page switch fires after destruction.
        mHandler.removeCallbacksAndMessages(null)
        stopBle()
        hasStop = true
        lpaManager.release()
        unregisterReceiver()
    }

    override fun onEidRetrieved(eid: String?) {
        Log.v(TAG, "onEidRetrieved():p0=${eid ?: ""}")

    }

    /**
     * Codes 16, 17 and 18 get fixed strings; any other code shows the raw text, which may be null.
     * The error message is shown first, then the connection-error dialog, subject to the one-shot
     * latch.
     */
    override fun onError(errorText: String?, code: Int) {
        Log.e(TAG, "onError(): p0=${errorText ?: ""}, p1=$code")
        var message = errorText
        when (code) {
            18 -> message =
                getString(R.string.activation_error_esim_profile)

            17 -> message = getString(R.string.activation_error_esim_watch)

            16 -> message = getString(R.string.activation_error_esim_server)
        }
        if (activity != null)
            (activity as MainActivity).displayMessage("", message)
        showBLEConnectionError("onError()")
    }

    override fun onEuiccAddressesRetrieved(eidValue: String?, defaultSmdpAddress: String?) {
        Log.v(TAG, "onEuiccAddressesRetrieved()")
    }

    override fun onEuiccInfoRetrieved() {
        Log.v(TAG, "onEuiccInfoRetrieved()")

    }

    override fun onEuiccReset(success: Boolean) {
        LogHelper.logVerboseBoolean("onEuiccReset:p0=",success,Log,TAG)

    }

    override fun onInstallProfileForWiFiResult(success: Boolean) {
        LogHelper.logVerboseBoolean("onInstallProfileForWiFiResult():p0=",success,Log,TAG)
    }


    override fun onInstallProfileResult(success: Boolean) {
        LogHelper.logVerboseBoolean("onInstallProfileResult:p0=",success,Log,TAG)

    }

    override fun onInstallationConsentRequired(consentData: ConsentData?) {
        Log.v(TAG, "onInstallationConsentRequired()")
    }

    /**
     * A false result does nothing here; the 104 timer queued with processNotifications then opens
     * the page once NOTIFICATION_WAIT_TIME, 10000 ms, has passed.
     */
    override fun onNotificationsProcessed(success: Boolean) {
        LogHelper.logVerboseBoolean("onNotificationsProcessed():p0=",success,Log,TAG)

        if (success) {
            // open the new SIM card page
            sendMenuClick("cancel")
            openNewSimCardPage()

        }
    }

    override fun onProfileDeleteResult(iccid: String?, success: Boolean) {
        LogHelper.logVerboseBoolean("onProfileDeleteResult:success=",success,Log,TAG)

    }

    override fun onProfileDisableResult(iccid: String?, success: Boolean) {
        LogHelper.logVerboseBoolean("onProfileDisableResult()success=",success,Log,TAG)

    }

    override fun onProfileEnableResult(iccid: String?, success: Boolean) {
        LogHelper.logVerboseConcat("onProfileEnableResult:p0=",iccid,Log,TAG)

    }

    /**
     * Reached through getProfileList after notifications are enabled; it decides whether
     * notification processing is needed at all.
     */
    override fun onProfileListRetrieved(profiles: MutableList<EuiccProfile>?) {
        LogHelper.logVerboseInt("onProfileListRetrieved():p0.size=",profiles?.size?:0,Log,TAG)
        // With an empty or null list there is nothing to process, so the flow moves straight on to
        // the activation page.
        if (profiles != null && profiles.isNotEmpty()) {
            // The timeout is queued before processNotifications, so it is already armed whatever
            // point the result callback arrives at.
            mHandler.sendEmptyMessageDelayed(104, NOTIFICATION_WAIT_TIME)
            lpaManager.processNotifications()
        } else {
            // the profile list is empty, nothing to process
            LogHelper.logVerboseInt("onProfileListRetrieved():p0.size=",profiles?.size?:0,Log,TAG)
            sendMenuClick("cancel")
            openNewSimCardPage()

        }
    }


    override fun onProfileNicknameUpdResult(iccid: String?, success: Boolean) {
        Log.v(TAG, "onProfileNicknameUpdResult():p0=${iccid ?: ""}, p1=$success")
    }

    override fun onResetFactorySettings(success: Boolean) {
        LogHelper.logVerboseBoolean("onResetFactorySettings():p0=",success,Log,TAG)
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()

    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()

    }

    /**
     * BleFastManager is reached statically and keeps these listeners, each of which refers to this
     * fragment; clearing them stops callbacks into a destroyed fragment.
     */
    private fun destroyListener() {
        BleFastManager.mBleScanListener = null
        BleFastManager.mBleMTUListener = null
        BleFastManager.mBleNotifyListener = null
        BleFastManager.mBleConnectListener = null
    }

    private fun displayToastMessage(toastString: String) {
    }

    /**
     * The result comes back asynchronously through onProfileListRetrieved.
     */
    private fun getProfileList() {
        Log.v(TAG, "getProfileList()")
        lpaManager.getProfileList()
    }

    /**
     * The LpaManager receives this fragment as its event listener, so every LPA callback in this
     * class comes from it; it must exist before setListener's callbacks call processResponse or
     * setMaxCommandChunkSize.
     */
    private fun initBleAndLpa() {
        lpaManager = LpaManager(this)
        val application = (activity as MainActivity?)!!.application
        BleFastManager.initBle(application, false)
    }

    /**
     * Registered on the activity rather than the fragment, so onDestroy must unregister it on the
     * same activity.
     */
    private fun initBroadcastReceiver() {
        blueToothValueReceiver = BlueToothValueReceiver()
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        (activity as MainActivity?)!!.registerReceiver(blueToothValueReceiver, filter)
        if (blueToothValueReceiver != null) {
            blueToothValueReceiver!!.setOnBleValueListener(object :
                BlueToothValueReceiver.OnBleValueListener {
                override fun onStateOff() {
                    showBLEConnectionError("onStateOff()")
                }

                // Turning Bluetooth on restarts the whole startScan check, which also resets
                // itrationCount.
                override fun onStateOn() {
                    Log.v(TAG, "onStateOn()")
                    startScan()
                }
            })
        }
    }

    /**
     * Posts cancel, shows the delete-success message, then asks the activity to reset the watch;
     * each activity step is skipped when detached.
     */
    private fun resetWatch() {
        sendMenuClick("cancel")
        if (activity != null)
            (activity as MainActivity).displayMessage("",getString(R.string.delete_esim_success))

        if (activity != null)
            (activity as MainActivity).notifyDoWatchReset()
    }

    /**
     * Hides the action bar through the activity's side-menu call and returns 0 whether or not an
     * activity is attached.
     */
    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity?
        if (act == null) return 0
        act.setSideMenu("ACTION_BAR_TYPE_NONE", null)
        return 0
    }

    /**
     * Installs all four listeners on the shared BleFastManager, replacing whatever was there
     * before; destroyListener undoes this.
     */
    private fun setListener() {
        BleFastManager.mBleScanListener = object : BleFastManager.BleScanListener {
            override fun onScanStarted(success: Boolean) {
                LogHelper.logVerboseBoolean("onScanStarted():success=",success,Log,TAG)
                // The timer is armed whether or not the scan started successfully.
                mHandler.sendEmptyMessageDelayed(101, 5000L)
            }

            override fun onScaning(bleDevice: BleDevice?) {
                Log.v(TAG, "onScanning():bleDevice.name=" + (bleDevice?.name ?: ""));
                LogHelper.logVerboseConcat("onScanning():bleDevice.name= ",BleFastManager.macAddress,Log,TAG)
                LogHelper.logVerboseConcat("onScanning():bleDevice.name= ",parameter.getString("bt"),Log,TAG)

                if ((bleDevice != null) && (bleDevice.name != null)) {
                    val macAddress = BleFastManager.macAddress
                    // Matching is by substring of the advertised name, e.g. a name "Watch-AB12"
                    // matches a macAddress of "AB12"; devices without a name are ignored.
                    if (macAddress != null && bleDevice.name.contains(macAddress)) {
                        Log.v(TAG, "FOUND WATCH @")
                        // Removing both messages stops the give-up timer and any queued rescan, so
                        // a found watch is not followed by another scan or by the enrollment page.
                        mHandler.removeMessages(101)

                        mHandler.removeMessages(102)

                        BleFastManager.bleDevice = bleDevice;
                        if (activity != null)
                        (activity as MainActivity).setEventLog("BT_foundwatch","","")
                        var enabled = false
                        if (BleFastManager.bleDevice != null) {
                            enabled = true;
                            BleFastManager.stopScan()
                            BleFastManager.connect()
                        }
                        if (!enabled) {
                            Log.e(
                                TAG,
                                "BleFastManager.bleDevice is null"
                            );
                        }
                    } else {
                        // Other devices are only logged; the running 101 timer keeps counting
                        // toward a retry.
                        if (activity != null)
                            (activity as MainActivity).setEventLog("BT_anotherdevice","","")
                        Log.e(TAG, "ANOTHER DEVICE @")
                    }
                }
            }
        }
        BleFastManager.mBleNotifyListener = object : BleFastManager.BleNotifyListener {
            override fun onCharacteristicChanged(data: ByteArray) {
                LogHelper.logVerboseConcat("onCharacteristicChanged:data=",TelvanexUtil.byteArrayToHex(data),Log,TAG)
                // Each notification from the watch is passed to the LPA as a response to the
                // command last sent through onCommandReady.
                lpaManager.processResponse(data)
            }

            override fun onNotifyFailure(exception: BleException?) {
                Log.e(
                    TAG,
                    "onNotifyFailure():exception=" + (exception?.description ?: "")
                );
                showBLEConnectionError("onNotifyFailure()")

            }

            override fun onNotifySuccess() {
                Log.v(TAG, "onNotifySuccess()");
                // notifications are on, continue with the profile list
                getProfileList()
            }
        }
        BleFastManager.mBleMTUListener = object : BleFastManager.BleMTUListener {
            // On failure, notifications are still enabled and the LPA chunk size stays unchanged,
            // so the flow continues either way.
            override fun onFail() {
                Log.e(TAG, "onFail()")
                BleFastManager.notifyBle()
            }

            override fun onSuccess(mtu: Int) {
                Log.e(TAG, "onSuccess:mtu=$mtu")

                // The chunk size is set before notifications are enabled, so the commands sent
                // after the profile list request already use the negotiated MTU.
                lpaManager.setMaxCommandChunkSize(mtu);
                BleFastManager.notifyBle()
            }
        }
        BleFastManager.mBleConnectListener = object : BleFastManager.BleConnectListener {
            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.e(TAG, "onConnectFail()");
                // A connect failure always shows the error, since no retry follows it.
                showBLEConnectionError("onConnectFail()")
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.v(TAG, "onConnectSuccess()");
            }

            // A disconnect only logs; it does not show the error dialog or restart scanning.
            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.e(TAG, "onDisConnected");

            }

            override fun onStartConnect() {
                Log.v(TAG, "onStartConnect()");
            }
        }
    }

    /**
     * Order matters: mHandler must exist before listeners or startScan send messages, lpaManager
     * before the listeners that use it, and the listeners before the scan whose callbacks they
     * handle.
     */
    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        (activity as MainActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mHandler = handler
        initBleAndLpa()
        initBroadcastReceiver()
        hasStop = false
        setListener()
        startScan()

    }

    /**
     * Disconnects only when BleFastManager reports a live connection.
     */
    private fun stopBle() {
        if (BleFastManager.isConnect()) {
            BleFastManager.disConnect()
        }
    }

    private fun unregisterReceiver() {
        Log.v(TAG, "unregisterReceiver()")
        if (blueToothValueReceiver != null) {
            (activity as MainActivity?)!!.unregisterReceiver(blueToothValueReceiver)
        }
    }

    companion object {

        /**
         * Delay before message 104 ends notification processing.
         */
        const val NOTIFICATION_WAIT_TIME = 10000L

        const val TAG = "ESIMProcessNotificationFragment"

        /**
         * Delay before the first scan message 102.
         */
        const val WAIT_TIME = 60000L

        /**
         * Shared by all instances of this fragment; counts 101 timeouts since the last startScan.
         */
        var itrationCount = 0

        /**
         * Set by newInstance and again in onCreate from the arguments, so the later write wins.
         */
        var mNum = 0

        /**
         * Matches "bt=" followed by any run of non-line-break characters.
         */
        val BT_NAME: Pattern = Pattern.compile("bt=.*")

        /**
         * Creates the fragment and stores the given number in its arguments.
         */
        fun newInstance(num: Int): ESIMProcessNotificationFragment {
            // mNum is set at once, before the fragment is created by the framework; onCreate later
            // sets it again from the stored "num".
            val fragment =
                ESIMProcessNotificationFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }
}
