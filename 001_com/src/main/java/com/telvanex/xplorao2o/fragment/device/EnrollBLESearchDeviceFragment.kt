/*
 * Runs the Bluetooth LE step of eSIM enrollment. It checks permissions and the adapter, scans for
 * a device whose name contains the "bt" parameter, connects to it, and then bridges the LpaManager
 * to that device. Each APDU the LPA hands out through onCommandReady is written over BLE, and each
 * BLE notification is fed back through processResponse. LPA results move the flow on: the profile
 * list leads to navigation, a profile delete or the EID, and the EID leads to the SM-DS check. A
 * message handler acts as a 45 second watchdog, first for the scan and connect phase and then for
 * the SM-DS phase. The listener fields on BleFastManager are shared state that this fragment sets
 * and clears.
 */
package com.telvanex.xplorao2o.fragment.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.qihoo.lpa.core.ConsentData
import com.qihoo.lpa.core.EuiccProfile
import com.qihoo.lpa.core.LpaEventListener
import com.qihoo.lpa.core.LpaManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollBleSearchDeviceBinding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.watch.CheckWatchByQrCodeQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.lang.ref.WeakReference

/**
 * Implements BleScanListener for scan callbacks and LpaEventListener for LPA results. initEvent
 * registers it as BleFastManager.mBleScanListener, and initBleAndLpa passes it to
 * LpaManager(this), so callbacks arrive here until onDestroy runs destroyListener and
 * lpaManager.release.
 */
class EnrollBLESearchDeviceFragment : RasBaseFragment(),
    BleFastManager.BleScanListener,
    LpaEventListener {
    /**
     * Message codes for WithoutLeakHandler: MSG_SCAN_FAILED is the scan and connect watchdog, and
     * MSG_CHECK_RDS is the SM-DS watchdog.
     */
    companion object {
        const val MSG_SCAN_FAILED = 101
        const val MSG_SCAN_START = 102
        const val MSG_CHECK_RDS = 103
        const val MSG_SCAN_FINAL_START = 104
        /**
         * Lives in the companion, so every instance shares it. onScanStarted sets it to 1 and a
         * successful MTU callback sets it to 2. It is appended to event names, so a timeout after
         * a good MTU logs "BT_connectionFailed_2", and an MTU failure after a scan logs
         * "bt_onFail1".
         */
        var logReasonCode = 0
        const val TAG = "EnrollBLESearchDeviceFragment"
        /**
         * Both delays are in milliseconds, as sendEmptyMessageDelayed expects, so 45000 gives each
         * watched stage 45 seconds before the handler gives up.
         */
        const val RDS_WAITING_TIME: Long = 45000 // 45 seconds
        const val WAITING_TIME: Long = 45000 // 45 seconds

        /**
         * Stores num under the "num" key, which onCreate reads back into mNum.
         */
        fun newInstance(num: Int): EnrollBLESearchDeviceFragment {
            val fragment = EnrollBLESearchDeviceFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }

        /**
         * Created on the main thread in startFragment, so it binds to that thread's Looper and
         * handleMessage runs there. Dialogs go through the weak reference mContext, while event
         * logging and navigation use the activity field directly.
         */
        class WithoutLeakHandler (activity: MainActivity, entrollFragment: EnrollBLESearchDeviceFragment) : Handler() {
            private var mContext: WeakReference<MainActivity>
            val entrollFragment : EnrollBLESearchDeviceFragment = entrollFragment
            val activity : MainActivity = activity
            init { mContext = WeakReference(activity) }

            /**
             * Posts a bare "menu-click" carrying only id and _must. The fragment's own
             * sendMenuClick also forwards the QR, watch-type and eID parameters.
             */
            private fun sendMenuClick(menuId: String) {
                val noti = AppNotifyData("menu-click")
                noti.setParam("id", menuId)
                noti.setParam("_must", "Y")
                activity.postMessage(9904, noti, 0)
            }

            /**
             * Both handled codes stop the scan, disconnect if connected and show a dialog whose
             * button sends "cancel-all". They then fall through to the two navigation calls at the
             * end. Any other code returns before navigating.
             */
            override fun handleMessage(message: Message) {
                super.handleMessage(message)
                when (message.what) {
                    MSG_SCAN_FAILED -> {
                        // If the activity has been collected, the whole message is dropped,
                        // including the navigation below.
                        val activity = mContext.get() ?: return
                        activity.displayMessage(
                            activity.getString(R.string.ble_scan_fail_title),
                            activity.getString(R.string.ble_scan_fail_message),
                            DialogInterface.OnClickListener { _, _ -> sendMenuClick("cancel-all") });
                        // The reason code records which stage timed out. For example, with
                        // logReasonCode 1 (scan started, no match connected) this logs
                        // "BT_connectionFailed_1".
                        this.activity.setEventLog("BT_connectionFailed_"+logReasonCode, "", "");
                        BleFastManager.stopScan()

                        if (BleFastManager.isConnect()) {
                            BleFastManager.disConnect()
                        }
                    }

                    // Fires RDS_WAITING_TIME after checkRDS posts it, unless something removes it
                    // first. The teardown is the same as in the scan-failure case.
                    MSG_CHECK_RDS -> {
                        val activity = mContext.get() ?: return
                        activity.displayMessage(
                            "",
                            activity.getString(R.string.unable_to_connect_rds),
                            DialogInterface.OnClickListener { _, _ -> sendMenuClick("cancel-all") })
                        this.activity.setEventLog("rdsConnectionFailes", "", "");
                        BleFastManager.stopScan()

                        if (BleFastManager.isConnect()) {
                            BleFastManager.disConnect()
                        }
                    }

                    else -> return
                }

                // These run right after displayMessage returns, not from the dialog button, so
                // navigation does not wait for the user to press it.
                sendMenuClick("cancel")
                sendMenuClick("EnrollBLEDeviceNotFoundFragment")
            }
        }
    }

    lateinit var binding: FragmentEnrollBleSearchDeviceBinding
    lateinit var lpaManager: LpaManager
    private var mAPI: ApiHandler? = null
    /**
     * This AppLog instance is named Log, so it hides android.util.Log inside the class. That is
     * why initEvent spells out android.util.Log for one message.
     */
    val Log: AppLog = AppLog.getInstance()

    val mMain: AppMain = AppMain.getInstance()
    /**
     * Set in startFragment. onStart, onStop, onDestroy and the BLE callbacks all use it, so
     * startFragment must run before them, which the onActivityCreated-then-onStart order provides.
     */
    lateinit var mHandler: WithoutLeakHandler
    /**
     * Gates displayToastMessage. While it is false, the debug toasts are skipped and only the log
     * lines remain.
     */
    private var toastMsg = false
    var mNum: Int = 0
    private var hasStop = false
    /**
     * Filled by onEidRetrieved and forwarded as the "eID" parameter by sendMenuClick. It stays
     * empty until the LPA reports an EID.
     */
    var eID = ""
    var retryRDSCount: Int = 0
    val profileList = java.util.ArrayList<EuiccProfile>()

    fun updateUI() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentEnrollBleSearchDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupLayout runs first, then startFragment. startFragment creates mHandler and lpaManager,
     * which initEvent (called from onStart) and every later callback need.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onActivityCreated:saved=" + savedInstanceState);
        super.onActivityCreated(savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    /**
     * Receives activity notifications. Permission and Bluetooth-enable answers come back here and,
     * on success, rerun initEvent, which continues at the next unmet requirement.
     */
    override fun notifyEvent(noti: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:" + noti)
        if (noti == null) return
        when (noti.type) {
            "backPressed" -> {
                 // Back presses take no action in this fragment.
                 return;
            }
            "page-selected" -> {
                setActionBarOn();
                return
            }
            "permission-result-noti" -> {
                // requestCode tells which request made from initEvent is being answered. Codes
                // other than the two below fall out without action.
                val requestCode = noti.getInt("requestCode");
                val isGranted = noti.getBoolean("isGranted");

                Log.v(TAG, "permission-result-noti requestCode: " + requestCode + " isGranted: " + isGranted);

                when (requestCode) {

                    MainActivity.PERMISSION_REQUEST_BLUETOOTH -> {

                        // A denied Bluetooth permission shows a non-cancelable dialog that offers
                        // the app's system settings page or cancel. initEvent is not called on
                        // this path.
                        if(!isGranted) {

                            var message: String?  = getString(R.string.permission_noti_bluetooth_denied);
                            val mActivity : MainActivity = (activity as MainActivity);
                            if (message == null) {
                                message = mActivity.getString(R.string.permission_noti_file_storage_denied);
                            }

                            val alertDialogBuilder : MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(mActivity)
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setCancelable(false)

                            alertDialogBuilder.setPositiveButton(mActivity.getString(R.string.more_settings)) { _, _ ->
                                // open the app's system settings so the permission can be granted there
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", mActivity.packageName, null)
                                )
                                // Reuses PERMISSION_REQUEST_BLUETOOTH as the request code for the
                                // settings screen.
                                mActivity.startActivityForResult(intent, MainActivity.PERMISSION_REQUEST_BLUETOOTH)
                            };
                            alertDialogBuilder.setNegativeButton(mActivity.getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            };
                            alertDialogBuilder.show();
                            return;

                        }
                        // Granted: rerun the checks, which now move past the Bluetooth permission
                        // to the adapter state.
                        initEvent()
                    }
                    MainActivity.PERMISSION_REQUEST_LOCATION -> {
                        // A denied location permission ends the flow: the dialog button sends
                        // "cancel-all".
                        if(!isGranted) {

                            val listener = DialogInterface.OnClickListener { _, _ -> sendMenuClick("cancel-all") };
                            (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_location_denied), listener);

                            return;
                        }
                        initEvent()
                    }
                }
            }
            "ble-request-result" -> {
                // Any resultCode other than RESULT_OK or RESULT_CANCELED is ignored.
                val resultCode = noti.getInt("resultCode");
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log.v(TAG,"RESULT_OK");
                        initEvent();
                        return;
                    }
                    Activity.RESULT_CANCELED -> {
                        Log.v(TAG,"RESULT_CANCELED");
                        // The user refused to turn Bluetooth on, so the error message is shown and
                        // the screen is cancelled.
                        showBLEConnectionError(2);
                        return;
                    }
                }
            }
        }
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=" + savedInstanceState)
        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, "EnrollBLESearchDeviceFragment")

        // With no arguments mNum is 1. Arguments without the "num" key give 0, because
        // Bundle.getInt defaults to 0.
        if (arguments != null) {
            mNum = arguments?.getInt("num") ?: 0
        } else {
            mNum = 1
        }
    }

    /**
     * Keeps the screen on for the whole step, until onDestroy clears the flag, and logs the step-3
     * event.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:" + savedInstanceState)
        view
        (activity as MainActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (activity as MainActivity).setEventLog("aos_esim_step3", "", "")
    }

    /**
     * Creates the per-view state, closes any BLE connection left from earlier, logs the incoming
     * parameters and prepares BLE and the LPA. It does not scan; initEvent, called from onStart,
     * does that.
     */
    private fun startFragment(savedInstanceState: Bundle?) {
        setActionBarOn()

        val activity = activity as MainActivity? ?: return

        mAPI = ApiHandler()
        mHandler = WithoutLeakHandler(activity, this)

        // A connection left over from an earlier screen is closed here, so the search begins
        // disconnected.
        if (BleFastManager.isConnect()) {
            BleFastManager.stopScan()
            Log.v(TAG,"BleFastManager is connected")
            BleFastManager.disConnect()
        }

        Log.v(TAG, "watchTypeCode=" + getParameter().getString("watchTypeCode"))
        Log.v(TAG, "qrCode=" + getParameter().getString("qrCode"))
        Log.v(TAG, "qr=" + getParameter().getString("qr"))
        Log.v(TAG, "qrc=" + getParameter().getString("qrc"))
        Log.v(TAG, "qrt=" + getParameter().getString("qrt"))
        Log.v(TAG, "bt=" + getParameter().getString("bt"))

        // Wrapped in try/catch so that a failure while logging the scanned QR code does not stop
        // the setup.
        try{
            activity.setEventLog("BT_scanqr", getParameter().getString("qrCode"), "");
        }catch(e: Exception) {
            e.printStackTrace();
        }

        (activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initBleAndLpa()
    }

    /**
     * BleFastManager is a shared object, initialised here with the application. The LpaManager
     * gets this fragment as its listener and starts with the BLE packageSize as its command chunk
     * size; the MTU callback replaces that size later.
     */
    private fun initBleAndLpa() {
        Log.v(TAG,"===>initBleAndLpa()")
        val manager = BleFastManager
        manager.initBle((activity as MainActivity).application, false)
        lpaManager = LpaManager(this)
        lpaManager.setMaxCommandChunkSize(manager.packageSize)
    }

    /**
     * Checks the preconditions in a fixed order: location permissions, then Bluetooth permissions
     * on Android 12+, then the adapter being on. It stops at the first unmet one and asks for it;
     * notifyEvent calls this method again once a grant or enable arrives. Only when all are met
     * does it reuse a connection or start a scan. Exceptions are caught and printed.
     */
    @SuppressLint("MissingPermission")
    private fun initEvent () {
        Log.v(TAG,"initEvent()");
        try {
            // This local shadows the fragment's activity property. The method returns when the
            // fragment is detached.
            var activity : MainActivity? = activity as MainActivity? ?: return;

            // Both coarse and fine location must be granted; if either is missing, location counts
            // as not granted.
            val isLocationGranted =
                (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            Log.v(TAG,"Bluetooth isLocationGranted=" + isLocationGranted)

            var isBlueGranted = true;
            // Below Android 12, isBlueGranted stays true, because BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT are runtime permissions only from API 31.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                isBlueGranted = (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
            }
            Log.v(TAG,"Bluetooth isBlueGranted=" + isBlueGranted)

            // A missing BluetoothManager or adapter leaves isBlueEnable false, which leads to the
            // enable request below.
            val bluetoothManager = activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            val bleAdapter = bluetoothManager?.adapter
            var isBlueEnable = false
            if (bluetoothManager != null && bleAdapter != null) {
                isBlueEnable = bleAdapter.isEnabled
            }else{
                android.util.Log.v("PermissionHandler","Bluetooth is not supported on this device")
            }
            Log.v(TAG,"Bluetooth isBlueEnable=" + isBlueEnable)

            // Each branch returns after asking. initEvent runs again from notifyEvent when the
            // permission is granted.
            if(!isLocationGranted){
                sendMenuClick("request-location-permission"); return;
            }
            if(!isBlueGranted){
                sendMenuClick("request-bluetooth-permission"); return;
            }
            // Request bluetooth
            if (!isBlueEnable) {
                // On API 30 and below, BLUETOOTH_CONNECT is not a runtime permission, so the
                // check only applies from Android 12 on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    ContextCompat.checkSelfPermission(activity!!, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    activity!!.startActivityForResult(intent, MainActivity.REQUEST_BLE_ENABLE);
                }
                return;
            }

            val manager = BleFastManager
            // A target MAC must already be set on the shared manager. Without it,
            // showBLEConnectionError shows the error and cancels the screen.
            if (manager.macAddress.isNullOrEmpty()) {
                Log.e(TAG,"BleFastManager.macAddress is null or empty")
                showBLEConnectionError(3)
                return
            } else {
                Log.v(TAG,"BleFastManager.macAddress=" + manager.macAddress)
            }

            // From here on, scan callbacks (onScanStarted and onScaning) come to this fragment.
            manager.mBleScanListener = this
            if (manager.isConnect()){
                Log.v(TAG,"Ble is connected. address="+(manager.bleDevice?.device?.address ?: ""))
                // An existing connection is reused only if its device name contains the "bt"
                // parameter; for example, bt "A1B2" matches the name "Watch-A1B2". Otherwise the
                // connection is dropped and a fresh scan starts.
                if(manager.bleDevice?.device?.name?.contains(getParameter().getString("bt")) == true){
                    setListener()
                    // setListener runs before connect so that the connect, notify and MTU
                    // callbacks land in this fragment.
                    manager.connect()
                    manager.stopScan()
                    if (this.activity != null) {
                        (this.activity as MainActivity).setEventLog("BT_initeventfound", "", "");
                    }
                    return;
                }else {
                    try {
                        if (this.activity != null) {
                            (this.activity as MainActivity).setEventLog("BT_initevent", "", "");
                        }
                        if (manager.isConnect()) {
                            manager.disConnect()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                manager.scan()
            } else {
                manager.scan()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Installs connect, notify and MTU listeners on the shared BleFastManager. A successful notify
     * starts getProfileList, and after that every notification feeds the LPA.
     */
    private fun setListener() {
        val manager = BleFastManager
        manager.mBleConnectListener = object : BleFastManager.BleConnectListener{
            // Only logs. A disconnect does not navigate here; if a watchdog is pending, it ends
            // the screen when it fires.
            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                displayToastMessage("---> onDisConnected:isActiveDisConnected="+isActiveDisConnected)
                if (activity != null) {
                    (activity as MainActivity).setEventLog("onDisConnected$logReasonCode", "", "")
                }
                Log.v(TAG,"---> onDisConnected()")
                Log.v(TAG, "---> onDisConnected:isActiveDisConnected=" + isActiveDisConnected);
            }

            // A failed connect goes straight to the not-found screen without waiting for the
            // watchdog.
            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.e(TAG,"onConnectFail:bleDevice:exception?.code="+(exception?.code ?: ""))
                Log.e(TAG,"onConnectFail:bleDevice:name="+(bleDevice?.name ?: ""))
                Log.e(TAG,"onConnectFail:bleDevice:mac="+(bleDevice?.mac ?: ""))
                displayToastMessage("onConnectFail:bleDevice:name="+(bleDevice?.name ?: ""))
                displayToastMessage("onConnectFail:bleDevice:mac="+(bleDevice?.mac ?: ""))
                if (activity != null) {
                    (activity as MainActivity).setEventLog("bt_onConnectFail", "", exception.toString())
                }
                showConnectionFailed()
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                Log.v(TAG,"---> onConnectSuccess()")
                Log.v(TAG,"---> onConnectSuccess:bleDevice:name="+(bleDevice?.name ?: ""))
                Log.v(TAG,"---> onConnectSuccess:bleDevice:mac="+(bleDevice?.mac ?: ""))
                displayToastMessage("onConnectSuccess")
                // Only in the management story does a successful connect start notifications here.
                // In other stories, sendData is reached through the MTU listener's onSuccess, and
                // its onFail calls notifyBle directly.
                if (getParameter().getInt("esimStory") == ESIMSTORY.management.ordinal) {
                    Log.v(TAG,"---> onConnectSuccess:esimStory:sendData")
                    displayToastMessage("esimStory")
                    sendData()
                    if (activity != null) {
                        (activity as MainActivity).setEventLog("bt_onConnectSuccess", "", "");
                    }
                }else{
                    displayToastMessage("esimStoryelse")
                }
            }

            override fun onStartConnect() {
                Log.v(TAG,"---> onStartConnect()")
            }
        };

        manager.mBleNotifyListener = object : BleFastManager.BleNotifyListener {
            override fun onNotifySuccess() {
                Log.v(TAG,"===>onNotifySuccess()")
                if (activity != null) {
                    (activity as MainActivity).setEventLog("bt_onNotifySuccess", "", "");
                }
               // Notifications are what carry LPA responses back, so the first LPA request, the
               // profile list, is sent only once they are enabled.
               getProfileList()
            }

            override fun onNotifyFailure(exception: BleException?) {
                Log.e(TAG,"===>onNotifyFailure()")
                Log.e(TAG,"===>onNotifyFailure():" + (exception?.description ?: ""))
                if (activity != null) {
                    (activity as MainActivity).setEventLog("bt_onNotifyFailure", "", "ex $exception");
                }
                displayToastMessage("onNotifyFailure $exception")
                showConnectionFailed()
            }

            // Each notification carries response bytes for the LPA. processResponse hands them
            // over, and the results come back through the LpaEventListener methods below.
            override fun onCharacteristicChanged(data: ByteArray) {
                Log.v(TAG, "===>onCharacteristicChanged:" + TelvanexUtil.byteArrayToHex(data))
                Log.v(TAG,"===>lpaManager.processResponse(data)")
                if (activity != null) {
                    (activity as MainActivity).setEventLog("bt_onCharacteristicChanged", "", "");
                }
                lpaManager.processResponse(data)
            }
        }

        manager.mBleMTUListener = object : BleFastManager.BleMTUListener{
            override fun onSuccess(mtu: Int) {
                displayToastMessage("onSuccess:sendData()");
                Log.v(TAG, "===>onSuccess():mtu=" + mtu)
                // Marks the post-MTU stage. The watchdog armed next covers notify, the profile
                // list and the EID, until checkRDS removes it.
                logReasonCode = 2;
                mHandler.sendEmptyMessageDelayed(MSG_SCAN_FAILED, WAITING_TIME)
                sendData()
                if (activity != null) {
                    (activity as MainActivity).setEventLog("bt_onSuccess"+logReasonCode, "", "");
                }
                // The negotiated MTU becomes the LPA's command chunk size, replacing packageSize
                // from initBleAndLpa.
                lpaManager.setMaxCommandChunkSize(mtu)
            }

            // An MTU failure does not stop the flow: the watchdog is armed and notifications are
            // enabled anyway, without the high connection priority that sendData requests.
            override fun onFail() {
                displayToastMessage("onFail:sendData() bt_onFail "+ logReasonCode);
                if (activity != null) {
                    (activity as MainActivity).setEventLog("bt_onFail"+logReasonCode, "", "");
                }
                Log.e(TAG,"===>onFail()")
                mHandler.sendEmptyMessageDelayed(MSG_SCAN_FAILED, WAITING_TIME)
                BleFastManager.notifyBle()
            }
        }
    }

    /**
     * Asks for a high-priority connection when a GATT is held, then enables notifications. Success
     * or failure arrives at mBleNotifyListener.
     */
    @SuppressLint("MissingPermission")
    private fun sendData () {
        Log.v(TAG,"====>sendData()")
        val manager = BleFastManager
        manager.gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        manager.notifyBle()
    }

    /**
     * BleFastManager outlives this fragment, so these references are cleared in onDestroy to stop
     * callbacks from reaching a destroyed fragment.
     */
    private fun destroyListener (){
        BleFastManager.mBleMTUListener = null
        BleFastManager.mBleNotifyListener = null
        BleFastManager.mBleConnectListener = null
        BleFastManager.mBleScanListener = null
    }

    /**
     * Posts a "menu-click" to the activity with the menu id, _must "Y", the QR and watch
     * parameters from getParameter() and the current eID. It does nothing when the fragment is
     * detached.
     */
    fun sendMenuClick(menuId: String) {
        val noti = AppNotifyData("menu-click")
        noti.setParam("id", menuId)
        noti.setParam("_must", "Y")
        noti.setParam(
            "watchTypeCode",
            getParameter().getString("watchTypeCode")
        )
        noti.setParam("qrCode", getParameter().getString("qrCode"))
        noti.setParam("qr", getParameter().getString("qr"))
        noti.setParam("qrc", getParameter().getString("qrc"))
        noti.setParam("qrt", getParameter().getString("qrt"))
        noti.setParam("bt", getParameter().getString("bt"))
        noti.setParam("eID",eID)

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, noti, 0)
        }
    }

    /**
     * Passes ACTION_BAR_TYPE_NONE to setSideMenu. It returns 0 whether or not an activity is
     * attached.
     */
    private fun setActionBarOn(): Int {
        val activity = activity as RasBaseFragmentActivity? ?: return 0
        activity.setSideMenu("ACTION_BAR_TYPE_NONE", null);

        return 0;
    }

    /**
     * Shows a short toast through the application context, but only while toastMsg is true.
     */
    fun displayToastMessage(toastString: String?) {
        if (toastMsg) {
            Toast.makeText(mMain.applicationContext, toastString, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears the keep-screen-on flag set in setupLayout and startFragment, releases the LPA and
     * removes both watchdog messages. Then it clears the shared BLE listeners before the base
     * class finishes.
     */
    override fun onDestroy() {
        (activity as MainActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        lpaManager.release()
        Log.d(TAG, "onDestroy()")
        mHandler.removeMessages(MSG_CHECK_RDS)
        mHandler.removeMessages(MSG_SCAN_FAILED)
        stopBackgroundRippleAnimation()
        (activity as MainActivity).hideKeyboard()
        destroyListener()
        super.onDestroy()
    }

    /**
     * Every start restarts the ripple and reruns initEvent. Returning from a system permission or
     * settings screen therefore resumes the checks at the first unmet requirement.
     */
    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart(); hasStop = false;
        startBackgroundRippleAnimation()
        initEvent()
    }

    /**
     * Stopping the scan and clearing all handler messages cancels both watchdogs, so no timeout
     * fires while the screen is hidden. onStart then starts over.
     */
    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
        BleFastManager.stopScan()
        stopBackgroundRippleAnimation()
        mHandler.removeCallbacksAndMessages(null)
        hasStop = true;
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()

    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        binding.progressWheel.visibility =View.GONE
    }
    /**
     * Called with 2 when the user refuses to enable Bluetooth and with 3 when no MAC address is
     * set.
     */
    private fun showBLEConnectionError(code: Int) {
        (activity as MainActivity).displayMessage("", getString(R.string.ble_enabled_denied_message))

        sendMenuClick("cancel")
    }
    private fun prepareBLERequest(){
        binding.lvSearchProgress.visibility = View.VISIBLE
    }

    private fun finishBLERequest(){
        binding.lvSearchProgress.visibility =View.GONE
    }

    /**
     * Removes the current screen and opens EnrollBLEDeviceNotFoundFragment. This is the same end
     * the watchdogs reach, but with no dialog and no BLE teardown.
     */
    private fun showConnectionFailed(){
        sendMenuClick("cancel")
        sendMenuClick("EnrollBLEDeviceNotFoundFragment")
    }
    private fun startBackgroundRippleAnimation(){
        prepareBLERequest()
        binding.rippleBackground.startRippleAnimation()
    }
    private fun stopBackgroundRippleAnimation(){
        finishBLERequest()
        binding.rippleBackground.stopRippleAnimation()
    }

    /**
     * A null EID keeps any earlier eID but still starts the SM-DS check.
     */
    override fun onEidRetrieved(eid: String?) {
        Log.v(TAG,"onEidRetrieved() p0="+(eid ?: ""))
        displayToastMessage("onEidRetrieved() p0="+(eid ?: ""))
        if (eid != null) {
            eID = eid
        }
        checkRDS()
    }

    /**
     * Decides from the first profile only. If it is enabled, it is stored in the activity's
     * esimProfileList, pending notifications are processed and the flow jumps ahead. If it is
     * disabled, it is deleted and the EID is fetched after the delete answer. An empty list
     * fetches the EID at once, a null list does nothing, and any exception clears the list and
     * fetches the EID.
     */
    override fun onProfileListRetrieved(profiles: MutableList<EuiccProfile>?) {
        Log.v(TAG, "onProfileListRetrieved() p0.size=" + (profiles?.size ?: 0))
        displayToastMessage("onProfileListRetrieved " + profiles?.size)
        if (profiles != null) {
            try {
                if(profiles.size > 0){

                    if(profiles.first().isEnabled){
                        Log.v(TAG,"onProfileListRetrieved() Enabled")

                        (activity as MainActivity).esimProfileList.clear();
                        (activity as MainActivity).esimProfileList.add(profiles.first())

                        // Errors from processNotifications are ignored, so finishInstallEsim still
                        // runs.
                        try{
                            lpaManager.processNotifications();
                        }catch(e:Exception){}

                        finishInstallEsim()
                    }else{
                        Log.v(TAG,"onProfileListRetrieved() disabled")
                        displayToastMessage("Delete Profile LAP "+ profiles[0].iccid)
                        // The EID is asked for once the delete is answered (onProfileDeleteResult):
                        // the LPA takes one command at a time.
                        lpaManager.deleteProfile(profiles[0].iccid)
                        (activity as MainActivity).esimProfileList.clear();
                    }
                }else{
                    Log.v(TAG,"onProfileListRetrieved() No List")
                    getEid()
                }
            }catch (e: Exception){
                (activity as MainActivity).esimProfileList.clear();
                getEid()
            }
        }
    }

    private fun getProfileList() {
        displayToastMessage("getProfileList")
        Log.v(TAG,"===>getProfileList()")
        lpaManager.getProfileList()
    }

    /**
     * Removes two screens, then opens EnrollNewSIMCardFragment with isEsimProcess true and the
     * incoming parameters, and logs step 6.
     */
    private fun finishInstallEsim() {
        sendMenuClick("cancel");
        sendMenuClick("cancel");

        val noti = AppNotifyData("menu-click")
        noti.setParam("id", "EnrollNewSIMCardFragment")
        noti.setParam("_must", "Y")

        noti.setParam("isEsimProcess", true)
        noti.setParam("watchTypeCode", getParameter().getString("watchTypeCode"))
        noti.setParam("qrCode", getParameter().getString("qrCode"))
        noti.setParam("qr", getParameter().getString("qr"))
        noti.setParam("qrc", getParameter().getString("qrc"))
        noti.setParam("qrt", getParameter().getString("qrt"))
        noti.setParam("bt", getParameter().getString("bt"))
        noti.setParam("eSIMQRCode", getParameter().getString("eSIMQRCode"))
        noti.setParam("esimStory", getParameter().getInt("esimStory"))
        noti.setParam("uid", getParameter().getString("uid"))

        if (getActivity() != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, noti, 0)
        }
        (activity as MainActivity).setEventLog("aos_esim_step6", "", "")
    }

    /**
     * The scan and MTU watchdog is swapped for the RDS watchdog. CheckRdsSmdsListener takes the
     * SM-DS answer and moves the flow on.
     */
    private fun checkRDS() {
        val startTime = System.currentTimeMillis()
        Log.v(TAG,"RDS:checkRDS=")
        binding.tvTitle.setText(R.string.enroll_ble_connect_rds);
        binding.searchWatch.setText(R.string.enroll_ble_connecting_rds_label_progress_text);
        // If MSG_SCAN_FAILED were left pending, it could fire during the SM-DS wait and send the
        // user to the not-found screen.
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_RDS, RDS_WAITING_TIME)
        mHandler.removeMessages(MSG_SCAN_FAILED)

        if (activity != null) {
            (activity as MainActivity).setEventLog("connectSmds", "", "")
        }
        if (activity != null) {
            (activity as MainActivity).setEventLog("checkRDS", "", "")
        }
        // The SM-DS host is set before connectSmds, so the connection goes to that host.
        lpaManager.setSmdsAddress("lpa.ds.gsma.com")
        lpaManager.connectSmds(CheckRdsSmdsListener(this, startTime))
    }

    /**
     * Looks up the scanned QR code over GraphQL and picks the next screen. If the first entry's
     * serviceName matches one fixed name, or the watchTypeCode or qrt parameter equals one of two
     * fixed codes, it opens ESIMProcessNotificationFragment. Any other result, including an empty
     * one, opens EnrollNewSIMCardFragment. Responses with errors and failed calls are only logged.
     */
    private fun checkWatchByQuery(qrCode: String) {
        Log.v(TAG, "checkWatchByQuery qr code " + qrCode)
        val mainActivity = activity as MainActivity? ?: return
        GraphQLHandler.getClient(mainActivity).query(
            CheckWatchByQrCodeQuery(Input.optional(qrCode)),
            object : ApolloCall.Callback<CheckWatchByQrCodeQuery.Data>() {
                override fun onResponse(response: Response<CheckWatchByQrCodeQuery.Data>) {
                    if (response.hasErrors()) {
                        Log.v(TAG, "checkWatchByQuery data error ")
                    } else {
                        val eventActivity: MainActivity
                        // isNullOrEmpty covers both a missing data field and an empty list; both
                        // take the else branch.
                        if (!response.data?.checkWatchByQrCode.isNullOrEmpty()) {
                            Log.v(TAG, "checkWatchByQuery data " + response.data)
                            val serviceName = response.data?.checkWatchByQrCode?.first()?.serviceName
                            sendMenuClick("cancel")
                            sendMenuClick("cancel")
                            val noti = AppNotifyData("menu-click")
                            if (!serviceName.equals("Telefonica")
                                && !getParameter().getString("watchTypeCode").equals("X6PROE")
                                && !getParameter().getString("qrt").equals("X6PROE")
                                && !getParameter().getString("watchTypeCode").equals("X6E")
                                && !getParameter().getString("qrt").equals("X6E")
                            ) {
                                noti.setParam("id", "EnrollNewSIMCardFragment")
                            } else {
                                noti.setParam("id", "ESIMProcessNotificationFragment")
                            }
                            noti.setParam("_must", "Y")
                            noti.setParam("isEsimProcess", true)
                            noti.setParam("watchTypeCode", getParameter().getString("watchTypeCode"))
                            noti.setParam("qrCode", getParameter().getString("qrCode"))
                            noti.setParam("qr", getParameter().getString("qr"))
                            noti.setParam("qrc", getParameter().getString("qrc"))
                            noti.setParam("qrt", getParameter().getString("qrt"))
                            noti.setParam("bt", getParameter().getString("bt"))
                            noti.setParam("eSIMQRCode", getParameter().getString("eSIMQRCode"))
                            noti.setParam("esimStory", getParameter().getInt("esimStory"))
                            noti.setParam("uid", getParameter().getString("uid"))
                            if (activity != null) {
                                (activity as RasBaseFragmentActivity).postMessage(9904, noti, 0)
                            }
                            eventActivity = activity as MainActivity
                        } else {
                            sendMenuClick("cancel")
                            sendMenuClick("cancel")
                            val noti = AppNotifyData("menu-click")
                            noti.setParam("id", "EnrollNewSIMCardFragment")
                            noti.setParam("_must", "Y")
                            noti.setParam("isEsimProcess", true)
                            noti.setParam("watchTypeCode", getParameter().getString("watchTypeCode"))
                            noti.setParam("qrCode", getParameter().getString("qrCode"))
                            noti.setParam("qr", getParameter().getString("qr"))
                            noti.setParam("qrc", getParameter().getString("qrc"))
                            noti.setParam("qrt", getParameter().getString("qrt"))
                            noti.setParam("bt", getParameter().getString("bt"))
                            noti.setParam("eSIMQRCode", getParameter().getString("eSIMQRCode"))
                            noti.setParam("esimStory", getParameter().getInt("esimStory"))
                            noti.setParam("uid", getParameter().getString("uid"))
                            if (activity != null) {
                                (activity as RasBaseFragmentActivity).postMessage(9904, noti, 0)
                            }
                            eventActivity = activity as MainActivity
                        }
                        eventActivity.setEventLog("aos_esim_step6", "", "")
                    }
                }

                override fun onFailure(e: ApolloException) {
                    Log.v(TAG, "checkWatchByQuery onFailure " + e)
                    e.printStackTrace()
                }
            })
    }

    /**
     * The EID arrives through onEidRetrieved, which starts the SM-DS check.
     */
    private fun getEid() {
        displayToastMessage("getEid")
        Log.v(TAG,"====>getEid()")
        lpaManager.getEid()
    }

    /**
     * Bridges the LPA to the device: each APDU the LPA produces is written over BLE, and the
     * answer comes back in onCharacteristicChanged. Null or empty commands are dropped with an
     * error log.
     */
    override fun onCommandReady(apdu: ByteArray?) {
        Log.v(TAG,"onCommandReady()")
        if(apdu == null){
            Log.e(TAG,"------> onCommandReady p0 is null")
            return
        }
        if(apdu.isEmpty()){
            Log.e(TAG,"------> onCommandReady p0 is empty")
            return
        }
        Log.v(TAG, "------> onCommandReady: " + TelvanexUtil.byteArrayToHex(apdu))
        val manager = BleFastManager
        manager.write(apdu)
    }
    override fun onEuiccInfoRetrieved() {
        Log.v(TAG,"onEuiccInfoRetrieved()")
    }

    override fun onNotificationsProcessed(success: Boolean) {
        Log.v(TAG, "onNotificationsProcessed(): p0=" + success)
    }

    override fun onInstallationConsentRequired(consentData: ConsentData?) {
        Log.v(TAG,"onInstallationConsentRequired()")
    }

    override fun onInstallProfileForWiFiResult(success: Boolean) {
        Log.v(TAG, "onInstallProfileForWiFiResult(): p0=" + success)
    }

    override fun onInstallProfileResult(success: Boolean) {
        Log.v(TAG, "===============>onInstallProfileResult(): p0=" + success)
    }

    /**
     * Any LPA error ends the screen at the not-found page.
     */
    override fun onError(message: String?, code: Int) {
        Log.e(TAG,"onError(): p0="+ (message ?: "") + ", p1=" +code)
        showConnectionFailed()
    }

    override fun onResetFactorySettings(success: Boolean) {
        Log.v(TAG, "onResetFactorySettings(): " + success)
    }

    override fun onEuiccReset(success: Boolean) {
        Log.v(TAG, "onEuiccReset(): p0=" + success)
    }

    override fun onDefaultSmdpAddressSet(success: Boolean) {
        Log.v(TAG, "onDefaultSmdpAddressSet(): p0=" + success)
    }

    override fun onDefaultSmdpAddressReset(success: Boolean) {
        Log.v(TAG, "onDefaultSmdpAddressReset(): p0=" + success)
    }

    override fun onEuiccAddressesRetrieved(eidValue: String?, defaultSmdpAddress: String?) {
        Log.v(TAG,"onEuiccAddressesRetrieved() p0="+(eidValue ?: "")+", p1="+(defaultSmdpAddress ?: ""))
    }

    /**
     * Answers the delete started in onProfileListRetrieved. The EID is fetched whether or not the
     * delete succeeded.
     */
    override fun onProfileDeleteResult(iccid: String?, success: Boolean) {
        Log.v(TAG,"onProfileDeleteResult(): p0="+(iccid ?: "")+", p1="+success)
        getEid()
    }

    override fun onProfileDisableResult(iccid: String?, success: Boolean) {
        Log.v(TAG,"onProfileDisableResult(): p0="+iccid+", p1="+success)
    }

    override fun onProfileEnableResult(iccid: String?, success: Boolean) {
        Log.v(TAG,"onProfileEnableResult(): p0="+(iccid ?: "")+", p1="+success)
    }

    override fun onProfileNicknameUpdResult(iccid: String?, success: Boolean) {
        Log.v(TAG,"onProfileNicknameUpdResult(): p0="+(iccid ?: "")+", p1="+success)
    }

    /**
     * Arms the scan watchdog. If no matching device clears it within 45 seconds, MSG_SCAN_FAILED
     * shows the scan-failure dialog and logs reason code 1.
     */
    override fun onScanStarted(success: Boolean) {
        Log.v(TAG, "onScanStarted():success=" + success);
        logReasonCode = 1;
        mHandler.sendEmptyMessageDelayed(MSG_SCAN_FAILED, WAITING_TIME)
    }

    /**
     * Matches devices whose name contains the "bt" parameter, the same rule as the reuse check in
     * initEvent. Other devices are only logged.
     */
    override fun onScaning(bleDevice: BleDevice?) {
        Log.v(TAG,"onScanning()")
        if(bleDevice == null){
            Log.e(TAG,"onScanning bleDevice is null")
            return
        }
        Log.v(TAG, "onScanning:bleDevice.name=" + bleDevice.name)
        Log.v(TAG, "onScanning:bleDevice.mac=" + bleDevice.mac)
        Log.v(TAG,"onScanning:bleDevice.address="+bleDevice.device.address + " "+getParameter().getString("bt"))
        if (activity != null) {
            (activity as MainActivity).setEventLog("BT_onScanning", "", "")
        }
        if(bleDevice.name?.contains(getParameter().getString("bt")) == true){
            Log.v(TAG,"FOUND WATCH @")
            BleFastManager.bleDevice = bleDevice;
            // Clearing every handler message cancels the scan watchdog; the MTU listener arms it
            // again later.
            mHandler.removeCallbacksAndMessages(null)
            if (activity != null) {
                (activity as MainActivity).setEventLog("BT_foundwatch", "", "")
            }

            if(BleFastManager.bleDevice == null){
                Log.e(TAG,"BleFastManager.bleDevice is null")
            }else{
                // The listeners go in before connect, and scanning stops once the target is found.
                setListener()
                BleFastManager.connect()
                BleFastManager.stopScan()
            }

        }else {
            if (activity != null) {
                (activity as MainActivity).setEventLog("BT_anotherdevice", "", "")
            }
            Log.e(TAG,"ANOTHER DEVICE @")
        }
    }
}
