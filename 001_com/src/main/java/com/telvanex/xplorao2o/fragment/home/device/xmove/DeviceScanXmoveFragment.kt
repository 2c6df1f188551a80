/*
 * Scans for Bluetooth LE devices and connects to the one whose address, with the colons removed,
 * equals the qrCode parameter. onViewCreated reads qrCode, calls init to ask for Bluetooth to be
 * turned on, registers iConnectListener, and scans only if location permission is already held;
 * otherwise notifyEvent restarts the scan when the Bluetooth-enable or permission result arrives.
 * onScanDevice collects named devices, cancels the 15-second no-device timer, and on a match stops
 * scanning and calls connect. onConnectState then drives progress dialogs per state and, once
 * connected, saves the device to preferences, posts a menu-click and starts an HID connection.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.valbelia.bluetooth.callback.IConnectListener
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.databinding.FragmentEnrollBleSearchDeviceBinding
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * notifyEvent, overridden from RasBaseFragment, takes the "ble-request-result" and
 * "permission-result-noti" notifications that can restart the scan.
 */
class DeviceScanXmoveFragment : RasBaseFragment(), View.OnClickListener {

    companion object {
        const val TAG = "DeviceScanXmoveFragment"
        /**
         * A companion var is shared by all instances, so it holds the num of the instance created
         * last; each instance's own value is in its arguments under "num".
         */
        var mNum = 0
        fun newInstance(num: Int): DeviceScanXmoveFragment {
            val f = DeviceScanXmoveFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    /**
     * This one goes to startActivityForResult; the permission request uses 1015, the code that
     * notifyEvent matches in "permission-result-noti".
     */
    private val ACTIVITY_REQUEST_CODE_ENABLE_LOCATION_SERVICE = 1

    /**
     * notifyEvent passes this code to requestPermissions, and its "permission-result-noti" branch
     * matches the same MainActivity constant, so both permission requests end there.
     */
    private val PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION = MainActivity.PERMISSION_REQUEST_BT_LOCATION

    /**
     * Nothing here sets these two flags to true; they go unchanged to connect and are written to
     * preferences on STATE_CONNECTED.
     */
    private var encryptIfSupported = false
    private var boundAuthIfSupported = false
    /**
     * The pending 15-second timer, or null when none is pending; a timer only acts if it is still
     * the instance stored here.
     */
    private var notFondOnlyDeviceTimer: NotFondOnlyDeviceTimer? = null
    /**
     * Set in onViewCreated; sendMenuClick and onScanDevice read it, so either one running earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var qrCode: String
    /**
     * Set only when the QR-matched device is found; onConnectState ignores every state change
     * while this is null.
     */
    private var mClickLeDevice: BluetoothLeDevice? = null


    /**
     * Non-null while the location tip is shown; both buttons reset it, so at most one tip dialog
     * is open at a time.
     */
    private var locationServiceTipDialog: AlertDialog? = null
    private lateinit var bluetoothOnDialog: BottomSheetDialog
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var progressDialog: ProgressDialog? = null


    lateinit var binding : FragmentEnrollBleSearchDeviceBinding

    /**
     * Posted by startScan; if no named device was reported within 15 seconds it shows a toast when
     * location is on, otherwise the location tip dialog.
     */
    inner class NotFondOnlyDeviceTimer : Runnable {
        override fun run() {
            // A timer that startScan replaced or stopScan cleared still runs if it was not
            // removed, and this identity check makes it do nothing.
            if (this != notFondOnlyDeviceTimer) {
                return
            }
            notFondOnlyDeviceTimer = null
            if (isLocationServiceEnable()) {
                Toast.makeText(
                    this@DeviceScanXmoveFragment.activity,
                    "Please turn off and turn on mobile Bluetooth and retry",
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                showLocationServiceTipDialog()
            }
        }
    }

    /**
     * Builds a "menu-click" notification with the id, "_must" set to "Y" and the qrCode, and posts
     * it to the host activity with no delay; nothing is sent while detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("qrCode", qrCode)
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    /**
     * The dialog is created once, made non-cancelable so the user cannot dismiss it, and reused;
     * each later call only swaps the message and shows it again.
     */
    @Synchronized
    private fun showProgressDialog(message: CharSequence?) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity).apply { setProgressStyle(ProgressDialog.STYLE_SPINNER) }
            progressDialog?.setCancelable(false)
        }
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    /**
     * The instance is kept after dismissing so showProgressDialog can reuse it.
     */
    @Synchronized
    private fun dismissProgressDialog() {
        if (progressDialogIsShowing()) progressDialog!!.dismiss()
    }

    private fun progressDialogIsShowing(): Boolean {
        return if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                true
            } else false
        } else false
    }

    /**
     * The button sends the same enable-Bluetooth request, with the same request code 49373, as
     * init.
     */
    private fun setUpbluetoothOnDialog() {
        bluetoothOnDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_bluetooth_on)
        bluetoothOnDialog.findViewById<Button>(R.id.btnOk)
            ?.setOnClickListener {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 49373)
            }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         setUpbluetoothOnDialog()
        // Read before any scan starts, since onScanDevice compares every scanned address against
        // it.
        qrCode = getParameter().getString("qrCode")
        init()
        // Registered before startScan so scan and connection callbacks reach iConnectListener.
        KCTBluetoothManager.getInstance()
            .registerListener(iConnectListener)


        val activity = activity as MainActivity
        val permissionFineLocation =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionCourseLocation =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // permissionFineLocation holds the COARSE result and permissionCourseLocation the FINE
        // result; scanning starts here only when both are granted, while the request below asks
        // for FINE alone.
        if (permissionFineLocation == PackageManager.PERMISSION_GRANTED && permissionCourseLocation == PackageManager.PERMISSION_GRANTED) {
            // Clearing the list matters because onScanDevice acts only on devices not already in
            // it.
            bluetoothLeDeviceList.clear()
            startBackgroundRippleAnimation()
            startScan()

        }
        else {
            ActivityCompat.requestPermissions(
                this.activity as MainActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MainActivity.PERMISSION_REQUEST_BT_LOCATION
            )
        }


    }

    /**
     * Last state from onConnectState; the delayed pairing-request check reads it to see whether
     * the state has moved on.
     */
    private var mState = 0
    private val iConnectListener: IConnectListener = object : IConnectListener {

        override fun onCommand_d2a(bytes: ByteArray) {

        }

        override fun onConnectDevice(device: BluetoothDevice) {
        }

        override fun onConnectState(status: Int, newState: Int) {
            if (mClickLeDevice == null) {
                return
            }
            // Stored before the switch so the 1-second callback below compares against the newest
            // state.
            mState = newState
            Log.e("[DeviceScanActivity]", "state = $mState")
            when(newState) {
                KCTBluetoothManager.STATE_CONNECTED -> {
                    // While detached nothing is saved and no menu-click is sent.
                    if (activity != null){
                        val context = (activity as MainActivity).applicationContext
                        PreferencesUtils.putAddress(context, mClickLeDevice!!.address)
                        PreferencesUtils.putName(context, mClickLeDevice!!.name)
                        // Device type 1 is stored for this kind of device, along with the pairing
                        // and encryption flags that connect was given.
                        PreferencesUtils.putDeviceType(context, 1)
                        PreferencesUtils.putShouldPairBeforeConnectGatt(
                            context,
                            mClickLeDevice!!.shouldPairBeforeConnectGatt()
                        )
                        PreferencesUtils.putEncryptIfSupported(context, encryptIfSupported)
                        PreferencesUtils.putBoundAuthIfSupported(context, boundAuthIfSupported)

                        // Marks the saved device as connected and reconnectable for later use
                        // outside this screen.
                        PreferencesUtils.putConnectedForProfile(context, true)
                        PreferencesUtils.putReconnectable(context, true)

                        dismissProgressDialog()

                        val data = Intent()
                        data.putExtra("leDevice", mClickLeDevice)
                        // Posts the menu-click with this id and the qrCode, then starts an HID
                        // connection to the same device.
                        sendMenuClick("XmoveCreateDeviceProfileFragment")
                        KCTBluetoothManager.getInstance().hidConnect(mClickLeDevice?.device)
                    }


                }
                // Each in-progress state shows or relabels the one shared progress dialog; the
                // fail and rejected states dismiss it.
                KCTBluetoothManager.STATE_PAIR_SUCCESS -> showProgressDialog("connecting...")
                KCTBluetoothManager.STATE_CONNECT_FAIL -> dismissProgressDialog()
                KCTBluetoothManager.STATE_BOND_AUTH_REJECTED -> dismissProgressDialog()
                KCTBluetoothManager.STATE_BOND_AUTH_IN_PROGRESS -> showProgressDialog("waiting device accept...")
                KCTBluetoothManager.STATE_PAIRING -> showProgressDialog("paring...")
                KCTBluetoothManager.STATE_PAIRING_REQUEST -> {
                    showProgressDialog("paring...")
                    // After 1000 ms, the toast appears only if no newer state has replaced
                    // STATE_PAIRING_REQUEST and the fragment is at least RESUMED.
                    val handler = Handler()
                    handler.postDelayed({
                        if (mState == KCTBluetoothManager.STATE_PAIRING_REQUEST && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            val sMessage = "Please open the Bluetooth pairing request in the notification"
                            Toast.makeText(activity, sMessage, Toast.LENGTH_SHORT).show()
                        }
                    }, 1000)
                }
                KCTBluetoothManager.STATE_PAIR_FAIL -> {
                    // Only a toast is shown here; the progress dialog is left as it was.
                    val m = activity as MainActivity
                    val sMessage ="pair failure"
                    Toast.makeText( m ,sMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onScanDevice(device: BluetoothLeDevice) {
            // Devices with no name are skipped entirely, so they neither fill the list nor cancel
            // the timer.
            if (device.device.name != null) {
                if(activity != null){

                    val mainActivity:Activity = activity as MainActivity
                    mainActivity.runOnUiThread {
                        // Any named device cancels the timer, not only the QR match, so the
                        // toggle-Bluetooth hint shows only when no named device at all is seen.
                        if (notFondOnlyDeviceTimer != null) {
                            handler.removeCallbacks(notFondOnlyDeviceTimer!!)
                            notFondOnlyDeviceTimer = null
                        }
                        // Each device is checked against qrCode only the first time it is added.
                        if (!bluetoothLeDeviceList.contains(device)) {
                            bluetoothLeDeviceList.add(device)
                            // Connect only to the device whose colon-less address matches the scanned QR code
                            if (device.address.replace(":", "") == qrCode) {
                                // Example: address AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, which
                                // must equal qrCode exactly, case included; scanning, the ripple
                                // and the timer stop before connect is called.
                                stopScan()
                                mClickLeDevice = device
                                showProgressDialog("connecting...")
                                Log.v(TAG, "Get Device " + device.device)
                                Log.v(TAG, "Get Device type " + device.deviceType)
                                Log.v(TAG, "Get shouldPairBeforeConnectGatt " + device.shouldPairBeforeConnectGatt())
                                KCTBluetoothManager.getInstance().connect(
                                    device.device,
                                    device.deviceType,
                                    device.shouldPairBeforeConnectGatt(),
                                    encryptIfSupported,
                                    boundAuthIfSupported
                                )
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * With no adapter this returns without asking; if Bluetooth is off it starts the system
     * request with code 49373 but does not wait, so onViewCreated may begin scanning while
     * Bluetooth is still off.
     */
    private fun init() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter == null) {
            return
        }

        if (!bluetoothAdapter!!.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, 49373)
        }
    }

    /**
     * 15 * 1000 gives a 15000 ms timeout; calling again replaces the stored timer, so the earlier
     * one fails its identity check when it fires.
     */
    private fun startScan() {

        KCTBluetoothManager.getInstance().scanDevice(true)

        notFondOnlyDeviceTimer = NotFondOnlyDeviceTimer()
        handler.postDelayed(notFondOnlyDeviceTimer!!, 15 * 1000.toLong())
    }

    private fun startBackgroundRippleAnimation() {

        binding.rippleBackground.startRippleAnimation()
    }

    private fun stopBackgroundRippleAnimation() {
        binding.rippleBackground.stopRippleAnimation()
    }

    /**
     * Any LOCATION_MODE value other than OFF counts as enabled; a missing setting or a null
     * activity throws, which is logged, and the method returns false.
     */
    private fun isLocationServiceEnable(): Boolean {
        try {
            if (Settings.Secure.getInt(
                    this@DeviceScanXmoveFragment.activity?.contentResolver,
                    Settings.Secure.LOCATION_MODE
                ) != Settings.Secure.LOCATION_MODE_OFF
            ) {
                return true
            }
        } catch (t: Throwable) {
            Log.w(
                "isLocationServiceEnable",
                "Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE): $t",
                t
            )
        }
        return false
    }

    /**
     * Created with the fragment, so the timer runs on the Looper of the thread that constructed
     * it.
     */
    private val handler = Handler()

    /**
     * Stops the manager's scan, the ripple and any pending timer; onPause calls it, and no
     * onResume here starts the scan again.
     */
    private fun stopScan() {
        stopBackgroundRippleAnimation()

        KCTBluetoothManager.getInstance().scanDevice(false)

        if (notFondOnlyDeviceTimer != null) {
            handler.removeCallbacks(notFondOnlyDeviceTimer!!)
            notFondOnlyDeviceTimer = null
        }
    }

    /**
     * Devices seen in the current scan; cleared before every startScan call.
     */
    private val bluetoothLeDeviceList: MutableList<BluetoothLeDevice> =
        ArrayList<BluetoothLeDevice>()

    /**
     * OK stops the scan and opens location settings with request code 1; cancel only closes the
     * tip and the scan goes on.
     */
    private fun showLocationServiceTipDialog() {
        if (locationServiceTipDialog == null) {
            locationServiceTipDialog = AlertDialog.Builder(this@DeviceScanXmoveFragment.activity)
                .setTitle("Enable Location")
                .setMessage("Not seen only devices? Searching for available devices should enable Location(Location services), go Settings -> Location to enable.")
                .setCancelable(false)
                .setNegativeButton("cancel") { _, _ ->
                    locationServiceTipDialog = null
                }
                .setPositiveButton(
                    "ok"
                ) { _, _ ->
                    locationServiceTipDialog = null
                    stopScan()
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        ACTIVITY_REQUEST_CODE_ENABLE_LOCATION_SERVICE
                    )
                }
                .show()
        }
    }

    /**
     * Only a RESULT_OK Bluetooth result with both location permissions held, or a granted BT
     * location permission, reaches the scan restart at the end; every other path returns first.
     */
    override fun notifyEvent(data: AppNotifyData) {
        Log.d("DeviceScanXmoveFragment","notifyEvent:$data")
         when (val type: String = data.type) {
             "ble-request-result" -> {
                 when(data.getInt("resultCode")){
                     Activity.RESULT_CANCELED-> {
                         Log.v ( TAG,"RESULT_CANCELED")
                         showBLEConnectionError()
                         return
                     }
                     Activity.RESULT_OK-> {
                         Log.v (TAG,"RESULT_OK")
                         // With no activity, or one not of MainActivity type, the event is
                         // dropped.
                         val ma = activity as MainActivity? ?: return
                         init()
                         KCTBluetoothManager.getInstance()
                             .registerListener(iConnectListener)

                         val permissionFineLocation =
                             ContextCompat.checkSelfPermission(ma, Manifest.permission.ACCESS_COARSE_LOCATION)
                         val permissionCourseLocation =
                             ContextCompat.checkSelfPermission(ma, Manifest.permission.ACCESS_FINE_LOCATION)
                         // Missing location permission ends the flow here. That request uses code
                         // 1015, so the permission branch below starts the scan once it is granted.
                         if (permissionFineLocation != PackageManager.PERMISSION_GRANTED || permissionCourseLocation != PackageManager.PERMISSION_GRANTED) {
                             ActivityCompat.requestPermissions(
                                 ma,
                                 arrayOf(
                                     Manifest.permission.ACCESS_COARSE_LOCATION,
                                     Manifest.permission.ACCESS_FINE_LOCATION
                                 ),
                                 PERMISSIONS_REQUEST_CODE_ACCESS_FINE_LOCATION
                             )
                             return
                         }
                     }
                     else -> return
                 }
             }
             "permission-result-noti" -> {
                 // The request code arrives as a Long and is narrowed to Int to match the
                 // permission constant.
                 val requestCode = data.getLong("requestCode").toInt()
                 val isGranted: Boolean = data.getBoolean("isGranted")
                 when (requestCode) {
                     MainActivity.PERMISSION_REQUEST_BT_LOCATION -> {

                         if (!isGranted) {

                             val ma = activity
                             if (ma != null) {
                                 (ma as MainActivity).displayMessage(
                                     "",
                                     getString(R.string.permission_noti_location_denied)
                                 )
                             }
                             return
                         }
                         else{
                             // A grant repeats init and registration, then falls through to the
                             // scan restart below.
                             init()
                             KCTBluetoothManager.getInstance()
                                 .registerListener(iConnectListener)
                         }
                     }
                     else -> return
                 }
             }
             else -> return
         }

        // The list is cleared and the ripple started again before a fresh scan with a new
        // 15-second timer.
        bluetoothLeDeviceList.clear()
        startBackgroundRippleAnimation()
        startScan()
    }

    /**
     * Shows the Bluetooth-denied message and posts a "cancel" menu-click with the qrCode.
     */
    private fun showBLEConnectionError() {

        val m = activity as MainActivity
        m.displayMessage("", getString(R.string.ble_enabled_denied_message))
        sendMenuClick("cancel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnrollBleSearchDeviceBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    /**
     * The listener stays registered across onPause, so connection callbacks keep arriving after
     * the scan stops, until the fragment is destroyed.
     */
    override fun onDestroy() {
        KCTBluetoothManager.getInstance().unregisterListener(iConnectListener)
        super.onDestroy()
    }

    /**
     * Pausing stops only scanning; a connection already started by connect goes on.
     */
    override fun onPause() {
        super.onPause()
        stopScan()
    }
}
