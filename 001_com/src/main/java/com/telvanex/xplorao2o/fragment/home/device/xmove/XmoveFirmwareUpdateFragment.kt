/*
 * Drives a firmware update for a connected band: it asks the band for its firmware data, checks
 * the server version, downloads a DFU package and flashes it over Bluetooth. Control passes
 * through EventBus. The band's FirmwareInfo reply triggers a background server check, and its
 * result decides which panel is shown. The update button starts a polling download thread. On
 * success it copies the package to app storage, saves the addresses and SHA-1 to preferences and
 * tells the band to enter DFU mode. An "ota" event then scans for the DFU-mode address with a
 * timeout and hands the file to the DFU controller.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.app.DownloadManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTUtils
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.KCTDFUServiceController
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.valbelia.bluetooth.callback.IDFUProgressCallback
import com.valbelia.bluetooth.callback.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveFirmwareUpdateBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.Utils
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.io.File
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own ScanCallback, so the scan started for the DFU-mode address reports back
 * into onScanResult, onBatchScanResults and onScanFailed below.
 */
class XmoveFirmwareUpdateFragment : RasBaseFragment(), ScanCallback {
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()



    companion object {
        // It is held in the companion, so every instance shares one value, and newInstance and
        // onCreate both overwrite it.
        private var mNum = 0
        val TAG = XmoveFirmwareUpdateFragment::class.java.simpleName
        // Stores num both in the shared field and in the arguments bundle under "num", so onCreate
        // can read it back when the fragment is recreated.
        fun newInstance(num: Int): XmoveFirmwareUpdateFragment {
            val fragment = XmoveFirmwareUpdateFragment()
            setMNum(num)
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }
        fun getMNum(): Int {
            return mNum
        }
        fun setMNum(num: Int) {
            mNum = num
        }
    }

    /**
     * It is built with the no-argument Handler constructor, so it runs its messages on the Looper
     * of the thread that constructs the fragment. Only the scan timeout is sent through it.
     */
    private val mHandler: Handler = Handler()


    /**
     * These are internal EventBus events. The first asks for a server version check on a
     * background thread, and the second carries the result back to the main thread.
     */
    class CheckDFUUpgradeEvent()
    class CheckDFUUpgradeDoneEvent(val serverVersion: String)

    /**
     * It marks the only timeout that may still act. Clearing or replacing it makes an already
     * queued ScanTimerRunnable return without stopping the scan.
     */
    var scanTimer: Runnable? = null
    private var braceletType = 0
    /**
     * It is filled from the band's FirmwareInfo and passed to checkDFU_upgrade, and it stays 0
     * until that event arrives.
     */
    private var platformCode = 0
    /**
     * This is the address the band should advertise in DFU mode, derived with KCTUtils.getNewMac
     * from the connected address. Both the scan filter and onScanResult match against it.
     */
    private var dfuModeAddress: String? = null
    /**
     * currentVersion comes from the band and serverVersion from the server check, and
     * onCheckDFUUpgradeDoneEvent compares the two.
     */
    private var currentVersion: String? = null
    private var serverVersion: String? = null

    var days = ArrayList<AppCompatCheckBox>()
    private var mAPI: ApiHandler? = null

    /**
     * Set when the band is switched to DFU mode, and cleared on disconnect, disconnecting, abort
     * and completion.
     */
    private var isInDFU = false
    private lateinit var binding: FragmentXmoveFirmwareUpdateBinding


    /**
     * This is the id returned by DownloadManager.enqueue. The polling loop queries status by it
     * and uses it to read the finished file's Uri.
     */
    private var downloadID: Long = 0
    private var device: BluetoothDevice? = null
    /**
     * It is held while a DFU run is active, and both abort and completion set it back to null.
     */
    private var dfuServiceController: KCTDFUServiceController? = null

    /**
     * This is the file Uri of the copied firmware.zip. It is set only after the copy exists, and
     * doDfu dereferences it with !!.
     */
    private var dfuFileUri: Uri? = null

    /**
     * Registered in onActivityCreated. Every event goes to showMessage, and the disconnect, abort
     * and completion paths reset the DFU state.
     */
    private val mIDFUProgressCallback: IDFUProgressCallback = object : IDFUProgressCallback {
        override fun onDeviceConnected(deviceAddress: String) {
            showMessage("$deviceAddress: connected")
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            showMessage("$deviceAddress: connecting")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            showMessage("$deviceAddress: disconnected")
            isInDFU = false
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            showMessage("$deviceAddress: disconnecting")
            isInDFU = false
        }

        override fun onDfuAborted(deviceAddress: String) {
            showMessage("$deviceAddress: DFU aborted")
            isInDFU = false

            dfuServiceController = null
        }

        override fun onDfuCompleted(deviceAddress: String) {
            showMessage("$deviceAddress: DFU completed")
            isInDFU = false

            dfuServiceController = null
            // Completion clears the persisted dfuing flag and drops the sticky InDFUProgress
            // event, so later subscribers no longer see a DFU in progress. It then posts an
            // automatic reconnect request.
            PreferencesUtils.putDfuing(activity?.applicationContext, false)

            EventBus.getDefault().removeStickyEvent(MessageEvent.InDFUProgress::class.java)
            EventBus.getDefault().post(MessageEvent.AutoReconnect(true))
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            showMessage("$deviceAddress: DFU process started")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            showMessage("$deviceAddress: DFU process starting")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            showMessage("$deviceAddress: enabling DFU mode")
        }

        // Errors are only reported, and isInDFU and the controller are left unchanged.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            showMessage("$deviceAddress: DFU error: error=$error, errorType=$errorType, message=$message")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            showMessage("$deviceAddress: firmware validating")
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            showMessage(
                String.format(
                    Locale.getDefault(),
                    "%s: on progress: %d%%, speed: %.2f, avgSpeed: %.2f, currentPart: %d, partsTotal: %d",
                    deviceAddress,
                    percent,
                    speed,
                    avgSpeed,
                    currentPart,
                    partsTotal
                )
            )
            // Reuses the download bar, so after the download ends at 100 the bar shows the DFU
            // percent instead.
            binding.downloadingProgress.progress = percent
        }
    }

    /**
     * Only "page-selected" does anything: it reapplies the action bar title and reruns init and
     * updateUI. Other types and a null data fall into the empty else.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
                init()
                updateUI()
            }
            else ->{

            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle( "@onActivityCreated:saved=", savedInstanceState, Log, TAG)
        super.onActivityCreated(savedInstanceState)
        startFragment(savedInstanceState)
        setupLayout()

        // Registration happens before the firmware data request is sent, so the subscriber exists
        // before any FirmwareInfo event can be posted.
        EventBus.getDefault().register(this)

        // Requests the band's firmware data. The version check starts only when a
        // MessageEvent.FirmwareInfo reaches onMessageEventFirmwareData.
        KCTBluetoothManager.getInstance()
            .sendCommand_a2d(BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack())

        KCTBluetoothManager.getInstance().registerDFUProgressListener(mIDFUProgressCallback)


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // Falls back to 1 only when there is no arguments bundle. A bundle without "num" gives 0
        // from getInt.
        var mNum = 1
        if (arguments != null) {
            mNum = arguments?.getInt("num") ?: 0
        }
        setMNum(mNum)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveFirmwareUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun sendMenuClick(id: String) {
        // Posts NOTI_BUTTON_CLICK with the menu id plus uid and profileId taken from the
        // fragment's parameter. The Done button sends "cancel" through it.
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("profileId", parameter.getString("profileId"))
        getActivity()?.let { (it as RasBaseFragmentActivity?)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0) }
    }

    private fun setupLayout() {


        // beginDownload blocks in a polling loop, so it runs on its own thread. The button is
        // hidden once tapped, so it cannot be tapped again.
        binding.btnUpdate.setOnClickListener {
            binding.downloadingProgress.visibility = View.VISIBLE
            binding.btnUpdate.visibility = View.GONE
            Thread { beginDownload() }.start()
        }
        binding.btnDone.setOnClickListener {
            sendMenuClick("cancel")
        }

        binding.lvUpdateDetected.visibility= View.VISIBLE
        binding.lvUpdated.visibility= View.GONE

        binding.downloadingProgress.visibility= View.GONE

        // The shown size is the fixed text 12mb formatted into update_size, not a value read from
        // the download.
        binding.tvUpdateSize.text = String.format(getString(R.string.update_size), "12mb")

        binding.tvStatus.text=""

    }
    /**
     * Runs off the main thread. It enqueues the package with DownloadManager and polls its row
     * until it fails or succeeds, and it makes every UI change through runOnUiThread.
     */
    private fun beginDownload() {
        // the setting telvanex.firmware.url points the download at another server
        val url = System.getProperty("telvanex.firmware.url",
            "https://files.example/firmware/dfu.zip?raw=true"
        )
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        val fileName1 = fileName.substring(0, 1).uppercase(Locale.getDefault()) + fileName.substring(1)
        val uri = Uri.parse(url)


        val request: DownloadManager.Request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setTitle("FirmWare") // Title of the Download Notification
            .setDescription("Downloading") // Description of the Download Notification
            .setAllowedOverMetered(true) // Set if download is allowed on mobile network
            .setAllowedOverRoaming(true)


        // get download service and enqueue file
        val manager =
            (activity as MainActivity).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadID = manager.enqueue(request)

        var progress = 0
        getActivity()?.runOnUiThread { binding.tvStatus.text = getString(R.string.downloading) }
        var finishDownload = false
        // Polls with no pause. Paused and pending states simply loop again, and so does a query
        // that returns no row.
        while (!finishDownload) {
            val cursor: Cursor = manager.query(DownloadManager.Query().setFilterById(downloadID))
            if (cursor.moveToFirst()) {
                val status: Int = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                when (status) {
                    DownloadManager.STATUS_FAILED -> {
                        finishDownload = true
                        getActivity()?.runOnUiThread { binding.tvStatus.text = "Download Failed" }
                    }
                    DownloadManager.STATUS_PAUSED -> {}
                    DownloadManager.STATUS_PENDING -> {}
                    DownloadManager.STATUS_RUNNING -> {
                        val totalBytes: Long =
                            cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        if (totalBytes >= 0) {
                            val downloadedBytes: Long =
                                cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            // Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                            // 12,000,000 = 25 percent. The product is kept in Long before
                            // dividing, so large byte counts do not overflow Int.
                            progress = (downloadedBytes * 100L / totalBytes).toInt()
                            getActivity()?.runOnUiThread { binding.downloadingProgress.progress = progress }
                        }
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        progress = 100
                        // The download is copied into app-private storage under the fixed name
                        // firmware.zip. That copy, not the downloaded file, is the one that gets
                        // flashed.
                        val selectedFilePath =
                            File((activity as MainActivity).filesDir.absolutePath, "firmware.zip")
                        Utils.copyUriToFile(
                            activity as MainActivity,
                            manager.getUriForDownloadedFile(downloadID),
                            selectedFilePath.absolutePath
                        )

                        // Starts the update once the copied file exists
                        if (selectedFilePath.exists()) {
                            dfuFileUri = Uri.fromFile(selectedFilePath)
                            getActivity()?.runOnUiThread { downloadComplete() }
                            finishDownload = true
                        } else {
                            finishDownload = true
                            getActivity()?.runOnUiThread { binding.tvStatus.text = "Download Failed" }
                        }
                    }
                }
            }
            // Each pass opens a new query cursor, so it is closed on every pass, including the
            // last one.
            cursor.close()
        }
    }

    /**
     * It is called on the UI thread through runOnUiThread from the download thread.
     */
    fun downloadComplete() {
        binding.tvStatus.text = getString(R.string.installing)
        switchDeviceToDfuMode()
    }

    //文件下载完成后启动升级
    private fun switchDeviceToDfuMode() {
        // There are two guards: the manager must report STATE_CONNECTED and must also return a
        // device. If either fails, nothing is saved and no switch command is sent.
        if (KCTBluetoothManager.getInstance().connectState != KCTBluetoothManager.STATE_CONNECTED) {
            Toast.makeText(
                activity, getString(R.string.device_not_connect),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        device = KCTBluetoothManager.getInstance().getConnectDevice()
        if (device == null) {
            Toast.makeText(
                activity, getString(R.string.device_not_connect),
                Toast.LENGTH_SHORT
            ).show()
            showMessage("The connected device is null!")
            return
        }

        // The SHA-1 is computed from dfuFileUri. All preferences, including this hash, are written
        // before the switch command is sent.
        val dfuOtaFileSha1: String = Utils.calcSha1(activity, dfuFileUri)
        showMessage("switching device to DFU mode...")

        dfuModeAddress =
            KCTUtils.getNewMac(
                device?.address
            )
        PreferencesUtils.putNormalModeAddress(activity, device?.address)
        PreferencesUtils.putDfuModeAddress(activity, dfuModeAddress)
        PreferencesUtils.putDfuVersionOnServer(activity, serverVersion)
        PreferencesUtils.putDfuOtaFileUri(activity, dfuFileUri)
        PreferencesUtils.putDfuOtaFileSha1(
            activity,
            dfuOtaFileSha1
        )
        PreferencesUtils.putDfuing(activity, true)
        isInDFU = true

        // The event is sticky, so subscribers that register later still receive it until
        // onDfuCompleted removes it.
        EventBus.getDefault().postSticky(MessageEvent.InDFUProgress())

        // Tells the band to enter DFU mode. The flash itself waits for an "ota" MessageEvent with
        // true, handled in onMessageEvent.
        KCTBluetoothManager.getInstance()
            .sendCommand_a2d(BLEBluetoothManager.BLE_COMMAND_a2d_sendFirmwareUpdate_pack())

    }

    /**
     * Called from onScanResult once the DFU-mode address is seen. It depends on dfuFileUri having
     * been set by the download, and keeps the returned controller until abort or completion.
     */
    private fun doDfu(dfuModeAddress: String) {
        showMessage("reconnecting to upgrade...")

        dfuServiceController = KCTBluetoothManager.getInstance().upgrade_DFU(
            dfuFileUri!!,
            dfuModeAddress
        )
    }

    private fun init() {

    }

    /**
     * Always returns 0. Without an activity it returns before touching the action bar.
     */
    private fun setActionBarOn(): Int {
        val activity: RasBaseFragmentActivity = getActivity() as RasBaseFragmentActivity? ?: return 0
        val data = AppNotifyData()
        data.setParam("title", getString(R.string.firmware_update))
        activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)
        return 0
    }

    fun updateUI() {

    }

    private fun showMessage(text:CharSequence){
        // The message is not displayed
        activity?.runOnUiThread {}

    }
    /**
     * Ignores the saved state. It sets the title, creates the ApiHandler and runs the same init
     * and updateUI as a page-selected event.
     */
    private fun startFragment(savedInstance: Bundle?) {

        setActionBarOn()
        mAPI = ApiHandler()
        init()
        updateUI()
    }

    /**
     * Sends each batched result through onScanResult with callbackType 0, so address matching
     * happens in one place.
     */
    override fun onBatchScanResults(leDevices: MutableList<out BluetoothLeDevice>) {
        for (leDevice in leDevices) {
            onScanResult(0, leDevice)
        }
    }

    /**
     * Clearing scanTimer turns the pending timeout into a no-op, and then the scan is stopped.
     */
    override fun onScanFailed(errCode: Int) {
        Log.w(TAG, "ScanCallback: onScanFailed: errCode=$errCode");
        scanTimer = null
        KCTBluetoothManager.getInstance().stopScan(this)
    }

    override fun onScanResult(callbackType: Int, leDevice: BluetoothLeDevice) {
        // Only an exact match on dfuModeAddress proceeds. The timer is cleared and the scan
        // stopped before doDfu starts the DFU connection.
        if (leDevice.address == dfuModeAddress) {
            Log.i(TAG, "ScanCallback: onScanResult: found [$leDevice]. dfu");
            scanTimer = null
            KCTBluetoothManager.getInstance().stopScan(this)
            doDfu(dfuModeAddress!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckDFUUpgradeDoneEvent(ev: CheckDFUUpgradeDoneEvent) {
        // An empty server version leaves the layout unchanged. Otherwise versionCompare decides:
        // true keeps the update-detected panel, and false switches to the up-to-date panel.
        if (TextUtils.isEmpty(ev.serverVersion)) {
            showMessage("is up to date. (no network? or no firmware file on server?)")
        } else {
            serverVersion = ev.serverVersion
            if (KCTUtils.versionCompare(currentVersion, serverVersion)) {
                showMessage("can upgrade");
            } else {
                showMessage("It is up to date");
                binding.lvUpdateDetected.visibility= View.GONE
                binding.lvUpdated.visibility= View.VISIBLE

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventFirmwareData(firmwareInfo: MessageEvent.FirmwareInfo) {
        // Stores the band's version data, then hands off to the background check. platformCode
        // must be set before CheckDFUUpgradeEvent is posted, because that handler reads it.
        currentVersion = firmwareInfo.version
        braceletType = firmwareInfo.braceletType
        platformCode = firmwareInfo.platformCode
        EventBus.getDefault().post(CheckDFUUpgradeEvent())
    }

    /**
     * Runs on an EventBus background thread, so checkDFU_upgrade stays off the main thread. A null
     * result fails the !! and ends in the catch, so no done event is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCheckDFUUpgradeEvent(ev: CheckDFUUpgradeEvent?) {
        try {
            val serverVersion = KCTBluetoothManager.getInstance().checkDFU_upgrade(platformCode)
            EventBus.getDefault().post(CheckDFUUpgradeDoneEvent(serverVersion!!))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: MessageEvent) {
        Log.d(TAG, "MessageEvent: " + ev.getMessage());
        // Only "ota" with a Boolean true payload does anything; false and other payload types are
        // ignored.
        if ("ota" == ev.getMessage() && ev.getObject() is Boolean) {
            if ((ev.getObject() as Boolean)) {
                // Drops the normal connection first. It then scans at low latency with legacy mode
                // off, filtered on the DFU-mode address.
                KCTBluetoothManager.getInstance().disConnect_a2d()

                Log.i(TAG, "scan [$dfuModeAddress] to dfu...")
                val scanFilterList: MutableList<ScanFilter?> = ArrayList()
                val scanFilter = ScanFilter.Builder()
                    .setDeviceAddress(dfuModeAddress)
                    .build()
                scanFilterList.add(scanFilter)

                val settings = ScanSettings.Builder()
                    .setLegacy(false)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()

                KCTBluetoothManager.getInstance()
                    .startScan(
                        scanFilterList, settings,
                        this
                    )
                // The new timer replaces any earlier one in scanTimer, so only the newest timeout
                // can stop the scan after 30,000 ms.
                scanTimer = ScanTimerRunnable()
                mHandler.execDelayed(
                    scanTimer!!, 30000
                )
            }
        }
    }

    /**
     * The identity check makes a stale timer do nothing. Once scanTimer is cleared or replaced,
     * the queued message still runs but returns at once.
     */
    inner class ScanTimerRunnable : Runnable {
        override fun run() {
            if (this !== scanTimer) {
                return
            }
            Log.w(TAG, "scan timeout");
            scanTimer = null
            // The qualified this passes the fragment, which is the registered ScanCallback, not
            // this Runnable.
            KCTBluetoothManager.getInstance().stopScan(this@XmoveFirmwareUpdateFragment)
        }
    }

    /**
     * Wraps runnables in messages with what 0, so a task can be run now, run after a delay, or
     * removed by object with cancel. handleMessage runs any such message by casting its obj to
     * Runnable.
     */
    inner class Handler : android.os.Handler() {
        private val EXEC_RUNNABLE = 0
        fun exec(task: Runnable?) {
            obtainMessage(EXEC_RUNNABLE, task).sendToTarget()
        }

        fun execDelayed(task: Runnable?, delayMillis: Long) {
            sendMessageDelayed(
                obtainMessage(
                    EXEC_RUNNABLE,
                    task
                ), delayMillis
            )
        }

        fun cancel(task: Runnable?) {
            removeMessages(EXEC_RUNNABLE, task)
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == EXEC_RUNNABLE) {
                val runnable = msg.obj as Runnable
                runnable.run()
            }
        }
    }


}
