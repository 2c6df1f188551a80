/*
 * Downloads satellite assistance files for the connected watch, has the device side merge them
 * into one EPO.DAT, sends that file over BLE and records the result per device address.
 * checkUpgrade is the entry point. It passes a chain of gates, fills fileItems and calls
 * startDownload. Downloads then run one at a time through DownloadUtil callbacks indexed by
 * mCurrentIndex. After the last download, mergeEpoFiles asks BLEManager to build the file, and its
 * success callback calls startFileTransfer. The result arrives from the transfer listener or from
 * onChanged, and both lead to onUpgradeSucceeded or onUpgradeFailed, which reset the shared run
 * flags; a failure schedules a retry through the main-thread handler.
 */
package com.vallelia.ble.epo

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.vallelia.ble.BLEManager
import com.vallelia.ble.LocalDataManager
import com.vallelia.ble.SdkContext
import com.vallelia.ble.bluetooth.device.BLEDevice
import com.vallelia.ble.callback.DeviceParaChangedCallBack
import com.vallelia.ble.callback.OtherProtocolCallBack
import com.vallelia.ble.custom.MakeGpsFileConfig
import com.vallelia.ble.data.manage.sp.SPManager
import com.vallelia.ble.file.transfer.FileTransferConfig
import com.vallelia.ble.file.transfer.FileTransferManager
import com.vallelia.ble.file.transfer.IFileTransferListener
import com.vallelia.ble.gps.GpsHotStartHelper
import com.vallelia.ble.logs.LogTool
import com.vallelia.ble.protocol.cmd.ProtocolCmd
import com.vallelia.ble.protocol.model.DeviceChangedPara
import com.vallelia.ble.protocol.model.SupportFunctionInfo
import com.vallelia.ble.util.DateUtil
import com.vallelia.ble.util.EpoSpUtil
import com.vallelia.ble.util.FileUtil
import com.vallelia.ble.util.NetworkUtil
import com.vallelia.ble.util.download.DownloadUtil
import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.random.Random

/**
 * Registered as a DeviceParaChangedCallBack only while a transfer is in flight, so onChanged can
 * end the run from device reports.
 */
class EpoUpgradeHelper : DeviceParaChangedCallBack.ICallBack {

    private val log = "EpoUpgradeHelper"
    //重试消息的what
    private val mHandlerRetry = 1
    //epo时间范围（1天）
    private val oneday = 86400000
    //四小时 eph 星历时效
    private val fourhours = 14400000
    private val agps_file_name: String = "agps.ubx"
    private val online_file_name: String = "online.ubx"
    private val offlineUrl: String = "https://offline-live1.services.u-blox.com/GetOfflineData.ashx?token=YOUR_UBLOX_TOKEN&gnss=gps,glo&period=1&resolution=1"
    private val onlineUrl: String = "https://online-live1.services.u-blox.com/GetOnlineData.ashx?token=YOUR_UBLOX_TOKEN;gnss=gps,glo,qzss,bds;datatype=eph"
    /**
     * Set by checkUpgrade before startDownload; downloadEpo indexes it by mCurrentIndex, so it
     * must be filled before any download begins.
     */
    private var fileItems: List<EpoBean>? = null
    private var upgradeCallback: EpoUpgradeListener? = null
    private var connectedDevice: BLEDevice? = null
    //最大重试次数
    private val maxRetryTimes = 3
    //已经重试次数
    private var mEpoFailedCount = 0
    var mIsManualUpdating = false
        set
        get
    /**
     * True from the end of checkUpgrade's gates until one of the two end handlers runs; while it
     * is true, checkUpgrade returns at once, so only one run is active at a time.
     */
    var isEpoUpgrading = false
        private set
    /**
     * Number of files in the current list; the download success callback compares mCurrentIndex
     * with it to choose between the next download and the merge.
     */
    private var fileNum = 0
    private var mCurrentIndex = 0
    /**
     * Failure count for the whole run, reset only in startDownload, so every file of one run
     * shares it.
     */
    private var mCurrentFailedCount = 0
    /**
     * Folder used when isAirohaPlatform is true; the trailing slash lets file names be appended
     * directly.
     */
    private val aGPSBase =
        SdkContext.getContext().filesDir.absolutePath + File.separator + "eph/"
    private val aGPSFolderBase =
        SdkContext.getContext().filesDir.absolutePath + File.separator + "agps/"
    private var mAgpsFolderPath = ""
    //定义一个handler
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == mHandlerRetry) {
                log("retry  mEpoFailedCount---$mEpoFailedCount")
                // onUpgradeFailed has already raised the count once before this message arrives,
                // so each failure adds one and up to maxRetryTimes retries run.
                if (mEpoFailedCount <= maxRetryTimes) checkUpgrade(false)
            }
        }
    }
    /**
     * Name of the merged file; mergeEpoFiles asks for it inside outPath, and startFileTransfer
     * sends outPath + outName.
     */
    private val outName = "EPO.DAT"
    /**
     * Chosen in startDownload and read later by the merge and transfer steps, so it must be set
     * before them.
     */
    private var outPath = ""
    //epo文件夹
    private val epoFolderBase =
        SdkContext.getContext().filesDir.absolutePath + File.separator + "epo/"

    //开始去下载EPO资源文件
    private fun startDownload(isMRetry: Boolean) {
        // Uses the same platform test as getCurrentEpoFileList, so the folder emptied here is the
        // one that the list's file paths point to.
        if (isAirohaPlatform) {
            outPath = aGPSBase
        } else {
            val deviceInfo = LocalDataManager.getCurrentDeviceInfo()
            if (hasAirohaGpsChip(deviceInfo?.mDeviceAddress)) {
                outPath = epoFolderBase
            }
        }
        log("开始去下载EPO资源文件")
        //清理回调
        BLEManager.unregisterDeviceParaChangedCallBack(this)
        handler.removeCallbacks(mTimeoutRunnable)
        //开始删除文件夹
        val base = File(outPath)
        // An existing folder is deleted together with its contents, so no file from an earlier run
        // can be merged; a missing folder is created.
        if (base.exists()) {
            if (base.isDirectory) base.deleteRecursively() else base.delete()
        } else {
            base.mkdir()
        }
        //要下载的文件个数
        val fileItemList = getCurrentEpoFileList()
        // Built with the same branch as fileItems, so the counts match: 4 files when
        // isAirohaPlatform is true, 3 otherwise.
        fileNum = fileItemList.size
        //初始化
        mCurrentIndex = 0
        mCurrentFailedCount = 0
        //开始下载
        downloadEpo(fileItems!![mCurrentIndex], isMRetry)
    }

    //下载Epo文件
    private fun downloadEpo(epo: EpoBean, isMRetry: Boolean) {
        //如果文件存在先清理先文件
        val downLoadFile = File(epo.filePath)
        // Removes any leftover copy first so an earlier partial download is never kept.
        if (downLoadFile.exists() && downLoadFile.isFile) {
            downLoadFile.delete()
        }
        DownloadUtil.download(epo.url, epo.filePath, object : DownloadUtil.DownloadListener {
            override fun onStart() {
                log("开始下载EPO文件 epoBean=$epo")
            }

            override fun onProgress(progress: Int) {
                log("EPO文件下载进度 fileName=${epo.fileName},progress=$progress")
            }

            override fun onFailed(errCode: Int, errInfo: String?) {
                // With the shared counter at 0, 1 or 2, the same file is fetched again and the
                // counter rises; a fourth failure in the run, at counter 3, ends it through
                // onUpgradeFailed.
                if (mCurrentFailedCount < 3) {
                    log("EPO文件下载失败 epoBean=$epo,errCode=$errCode,errInfo=$mCurrentFailedCount")
                    //重新下载
                    downloadEpo(epo, isMRetry)
                    mCurrentFailedCount++
                } else {
                    log("EPO文件下载失败 epoBean=$epo,errCode=$errCode,errInfo=$errInfo")
                    onUpgradeFailed()
                }
            }

            override fun onSuccess(path: String?) {
                log("EPO文件下载成功 epoBean=$epo")
                // Advancing the index drives the chain: with three files, a success at index 2
                // makes it 3, which equals fileNum, so the merge branch runs.
                mCurrentIndex++
                if (mCurrentIndex < fileNum) {
                    downloadEpo(fileItems!![mCurrentIndex], true)
                } else {
                    // The device must still be known and carry either the chip flag or the
                    // platform flag before the merge; otherwise the run ends as failed.
                    if (connectedDevice != null && (hasAirohaGpsChip(connectedDevice?.mDeviceAddress) || isAirohaPlatform)) {
                        handler.removeCallbacks(mTimeoutRunnable)
                        // cleanupCallbacks removes this posted task again when the run ends.
                        handler.postDelayed(mTimeoutRunnable, epoTimeout.toLong())
                        mergeEpoFiles()
                    } else {
                        onUpgradeFailed()
                        log("EPO文件下载完成，但是此时用户连接的设备不支持EPO升级")
                    }
                }
            }
        })
    }

    //合并前投递的超时任务，不做任何处理
    private val mTimeoutRunnable = Runnable {}

    private val epoTimeout = 15000

    /**
     * Drops null or empty messages and writes the rest under the EPO tag.
     */
    private fun log(msg: String?) {
        if (msg.isNullOrEmpty()) return
        LogTool.p("EPO", msg)
    }

    //传输agps文件
    private fun transferAgpsFile2Device(agpsFilePath: String) {
        log("transferAgpsFile2Device onSuccess，isOfflineUpgrade ：$offlineUpgrade")
        val config = FileTransferConfig.getDefaultUbloxAGpsFileConfig(
            agpsFilePath,
            object : IFileTransferListener {
                override fun onStart() {}
                override fun onProgress(progress: Int) {}
                override fun onFailed(errorMsg: String?) {}
                override fun onSuccess() {
                    var message = ""
                    if (offlineUpgrade) {
                        EpoSpUtil.getInstance().setOfflineUpgradeTime(
                            System.currentTimeMillis(),
                            connectedDevice?.mDeviceAddress
                        )
                        message = "offline 升级成功"
                    } else {
                        EpoSpUtil.getInstance().setOnlineUpgradeTime(System.currentTimeMillis(), connectedDevice?.mDeviceAddress)
                        message = "online 升级成功"
                    }
                    log(message)
                    upgradeCallback?.onSuccess()
                }
            })
        val firmwareSpecName: String = FileUtil.getFileName(agpsFilePath)
        config.firmwareSpecName = firmwareSpecName
        config.maxRetryTimes = 0
        config.zipType = 0
        // Decided from the file name before the transfer starts, so the success listener sees it:
        // a file named agps.ubx counts as offline, any other name as online.
        offlineUpgrade = agps_file_name == firmwareSpecName
        BLEManager.startTranCommonFile(config)
    }

    private var offlineUpgrade = false

    /**
     * Builds a new download list on each call: four files into aGPSBase when isAirohaPlatform is
     * true, otherwise three into epoFolderBase.
     */
    private fun getCurrentEpoFileList(): List<EpoBean> {
        return if (isAirohaPlatform) {
            mutableListOf(
                EpoBean(
                    "https://starcourse.location.io/YOUR_ACCOUNT_KEY/f1e1G3.pgl",
                    "f1e1G3.pgl",
                    aGPSBase + "f1e1G3.pgl"
                ),
                EpoBean(
                    "https://starcourse.location.io/YOUR_ACCOUNT_KEY/f1e1C3.pgl",
                    "f1e1C3.pgl",
                    aGPSBase + "f1e1C3.pgl"
                ),
                EpoBean(
                    "https://starcourse.location.io/YOUR_ACCOUNT_KEY/f1e1E3.pgl",
                    "f1e1E3.pgl",
                    aGPSBase + "f1e1E3.pgl"
                ),
                EpoBean(
                    "https://starcourse.location.io/YOUR_ACCOUNT_KEY/f1e1J3.pgl",
                    "f1e1J3.pgl",
                    aGPSBase + "f1e1J3.pgl"
                )
            )
        } else {
            val deviceInfo = LocalDataManager.getCurrentDeviceInfo()
            // Joins the device id, the address and a random number below 1,000,000, so each call
            // yields a new value that all three URLs of the list share.
            val mac = "" + deviceInfo.mDeviceId + deviceInfo.mDeviceAddress + Random.nextInt(1000000)
            mutableListOf(
                EpoBean(
                    "https://elpo.airoha.com/ELPO_GR3_1.DAT?vendor=YOUR_VENDOR_ID&project=YOUR_PROJECT_KEY&device_id=$mac",
                    "EPO_GR_3_1.DAT",
                    epoFolderBase + "EPO_GR_3_1.DAT"
                ),
                EpoBean(
                    "https://elpo.airoha.com/ELPO_GAL_3.DAT?vendor=YOUR_VENDOR_ID&project=YOUR_PROJECT_KEY&device_id=$mac",
                    "EPO_GAL_3.DAT",
                    epoFolderBase + "EPO_GAL_3.DAT"
                ),
                EpoBean(
                    "https://elpo.airoha.com/ELPO_BDS_3.DAT?vendor=YOUR_VENDOR_ID&project=YOUR_PROJECT_KEY&device_id=$mac",
                    "EPO_BDS_3.DAT",
                    epoFolderBase + "EPO_BDS_3.DAT"
                )
            )
        }
    }

    /**
     * Makes a run ask for the merge only once; both end handlers reset it.
     */
    private var hasMergeStart = false

    //合并文件
    private fun mergeEpoFiles() {
        if (hasMergeStart) return
        log("开始将三个文件合并成一个文件")
        val mMakeGpsFileConfig = MakeGpsFileConfig()
        val base = File(outPath)
        if (!base.exists()) base.mkdirs()
        val outFilePath = outPath + "EPO.DAT"
        val outFile = File(outFilePath)
        if (outFile.exists()) outFile.delete()
        // Set before the request is made, so a second call in the same run returns early.
        hasMergeStart = true
        mMakeGpsFileConfig.blockSize = 1024
        // The merge reads from outPath, where the downloads were saved, and writes outName into
        // the same folder.
        mMakeGpsFileConfig.filePath = outPath
        mMakeGpsFileConfig.outFileName = outName
        // The callback removes itself on a GPSMAKEFILE result, success or failure; results of
        // other setting types leave it registered.
        BLEManager.registerOtherProtocolCallBack(object :
            OtherProtocolCallBack.ICallBack {
            override fun onFailed(type: OtherProtocolCallBack.SettingType) {
                log("EPO文件传输失败 type=$type")
                if (type == OtherProtocolCallBack.SettingType.GPSMAKEFILE) {
                    //合成文件失败后就取消回调
                    BLEManager.unregisterOtherProtocolCallBack(this)
                    onUpgradeFailed()
                }
            }

            override fun onSuccess(type: OtherProtocolCallBack.SettingType) {
                if (type == OtherProtocolCallBack.SettingType.GPSMAKEFILE) {
                    log("合并成功 type=$type")
                    log("EPO文件三合一成功，开始传输文件")
                    BLEManager.unregisterOtherProtocolCallBack(this)
                    startFileTransfer()
                }
            }
        })
        // The callback is registered before this request so that the result cannot be missed.
        BLEManager.makGpsFile(mMakeGpsFileConfig)
    }

    private var pendingCheck = false

    /**
     * Limits a run to one transfer; both end handlers reset it.
     */
    private var hasTransferStart = false

    /**
     * Both end handlers call this to stop device reports and drop the posted timeout.
     */
    private fun cleanupCallbacks() {
        BLEManager.unregisterDeviceParaChangedCallBack(this)
        handler.removeCallbacks(mTimeoutRunnable)
    }


    /**
     * Ends a run as failed. It clears the run flags so checkUpgrade can start again, schedules the
     * retry message for 10 s later and tells the listener.
     */
    private fun onUpgradeFailed() {
        mEpoFailedCount++
        isEpoUpgrading = false
        hasMergeStart = false
        pendingCheck = false
        hasTransferStart = false
        cleanupCallbacks()
        if (mEpoFailedCount >= maxRetryTimes) {
            LocalDataManager.getCurrentDeviceInfo()
        }
        handler.sendEmptyMessageDelayed(mHandlerRetry, 10000)
        upgradeCallback?.onFailed()
    }

    /**
     * Ends a run as successful. It resets the retry count, clears the flags and callbacks, tells
     * the listener, then stores the success time for the current address. That time makes a later
     * unforced checkUpgrade on the same day return early. An exception while storing it is
     * ignored, after the listener has already been told.
     */
    private fun onUpgradeSucceeded() {
        mEpoFailedCount = 0
        isEpoUpgrading = false
        pendingCheck = false
        hasTransferStart = false
        hasMergeStart = false
        cleanupCallbacks()
        upgradeCallback?.onSuccess()
        try {
            val deviceInfo = LocalDataManager.getCurrentDeviceInfo()
            EpoSpUtil.getInstance().setEpoUpgradeTime(deviceInfo.mDeviceAddress, System.currentTimeMillis())
        } catch (e: Exception) {

        }
    }

    /**
     * Returns the last connected device, or null when none is stored or when isCheckMac is set and
     * its address is null or empty.
     */
    fun findConnectedDevice(isCheckMac: Boolean = true): BLEDevice? {
        //获取最后连接的设备信息
        val deviceInfo = LocalDataManager.getLastConnectedDeviceInfo() ?: return null
        if (isCheckMac) {
            val mac = deviceInfo.mDeviceAddress
            if (mac == null || mac.isEmpty()) {
                log("从SDK中获取到了当前连接的设备信息，但是mac地址为空 deviceInfo=$deviceInfo")
                return null
            }
        }
        return deviceInfo
    }

    /**
     * Never returns null: an empty address or missing stored info gives a fresh
     * SupportFunctionInfo().
     */
    fun getSupportFunctionInfo(address: String?): SupportFunctionInfo {

        if (address.isNullOrEmpty()) {
            return SupportFunctionInfo()
        }
        return LocalDataManager.getSupportFunctionInfo(address) ?: SupportFunctionInfo()
    }

    fun hasAirohaGpsChip(address: String?): Boolean {
        if (address == null || address.isEmpty()) {
            return false
        }
        return getSupportFunctionInfo(address).Airoha_gps_chip
    }

    /**
     * True only when all four flags are set for the connected address; before checkUpgrade sets
     * connectedDevice, the address is null and the default info is used.
     */
    fun isAgpsSupported(): Boolean {
        return getSupportFunctionInfo(connectedDevice?.mDeviceAddress).let {
            it.Airoha_gps_chip && it.ex_gps && it.agps_online && it.agps_offline
        }
    }

    /**
     * Read again from the stored basic info on every access; false when no info is stored.
     */
    val isAirohaPlatform: Boolean
        get() {
            val baseInfo = LocalDataManager.getBasicInfo()
            return (baseInfo != null && baseInfo.gps_platform == 3)
        }

    /**
     * Each gate logs and returns, in this order: run in progress, no network, no connected device,
     * neither chip nor platform flag, no current device info, three attempts already today, switch
     * off, null address, and, unless isForce is set, a success already recorded today. A run that
     * passes every gate counts the attempt, builds the list and starts downloading.
     */
    fun checkUpgrade(isForce: Boolean) {
        if (isEpoUpgrading) {
            log("已经在执行EPO检测升级流程，不用重新执行")
            return
        }
        if (!NetworkUtil.isNetworkAvailable(SdkContext.getContext())) {
            log("准备执行EPO检测升级流程，但是此时没有网络")
            return
        }
        val connectedDevice = findConnectedDevice(true)
        this.connectedDevice = connectedDevice
        if (connectedDevice == null) {
            log("准备去执行EPO检测升级流程，但是此时SDK出现异常")
            return
        }
        if (!hasAirohaGpsChip(connectedDevice.mDeviceAddress) && !isAirohaPlatform) {
            log("准备去执行EPO检测升级流程，但是当前连接的设备不支持EPO升级")
            return
        }
        val deviceInfo = LocalDataManager.getCurrentDeviceInfo() ?: run {
            log("没有获取到设备信息")
            return
        }
        // The stored value has the form day-count. For example, the first run today stores today-1
        // and each later run raises the count; once today-3 is stored, 3 > 2 stops further runs
        // that day, forced or not.
        if (!EpoSpUtil.getInstance().getEpoUpgradeCheckDateCount(connectedDevice.mDeviceAddress).isNullOrEmpty()) {
            val split = EpoSpUtil.getInstance().getEpoUpgradeCheckDateCount(connectedDevice.mDeviceAddress).split("-")
            val day = split[0]
            val times = split[1]
            if (DateUtil.getToday() == day && times.toInt() > 2) {
                log("这个设备今天升级了3次，")
                return
            }
        }
        if (!EpoSpUtil.getInstance().isEpoUpgradeEnabled(connectedDevice.mDeviceAddress)) {
            log("开关未打开")
            return
        }

        // Issued before the address and date checks, so it is sent even when the run then stops
        // for the day.
        prepareHotStart()

        if (deviceInfo.mDeviceAddress == null) {
            log("没有获取到设备信息")
            return
        }
        val today = DateUtil.getToday()
        val last = EpoSpUtil.getInstance().getEpoUpgradeTime(deviceInfo.mDeviceAddress)
        val lastDay = DateUtil.formatDate(last)
        if (isForce) {
            log("强制更新")
        } else {
            // A value of 0 means no success was stored, so the date test is skipped. Only
            // onUpgradeSucceeded writes this time, so failed runs do not block another try the
            // same day.
            if (last != 0L) {
                if (today == lastDay) {
                    log("24小时以内已经检测过了EPO检查升级流程，请明天再来")
                    return
                }
            }
        }

        upgradeCallback?.onStart()

        // The attempt is counted before any download, so a run that later fails still uses up one
        // of the day's three attempts.
        if (EpoSpUtil.getInstance().getEpoUpgradeCheckDateCount(connectedDevice.mDeviceAddress).isNullOrEmpty()) {
            EpoSpUtil.getInstance().setEpoUpgradeCheckDateCount(
                deviceInfo.mDeviceAddress,
                "${DateUtil.getToday()}-1"
            )
        } else {
            val split =
                EpoSpUtil.getInstance().getEpoUpgradeCheckDateCount(connectedDevice.mDeviceAddress).split("-")
            val time = split[1]
            val count = if (split[0] == DateUtil.getToday()) time.toInt() + 1 else 1
            EpoSpUtil.getInstance().setEpoUpgradeCheckDateCount(
                deviceInfo.mDeviceAddress,
                "${DateUtil.getToday()}-$count"
            )
        }

        fileItems = getCurrentEpoFileList()
        // Set just before startDownload so that whichever callback ends the run finds it true and
        // clears it.
        isEpoUpgrading = true
        startDownload(false)
    }


    /**
     * Requests GPS info from the device and, if a hot-start parameter is already stored, passes it
     * to GpsHotStartHelper; the stored value is read right after the request is issued.
     */
    fun prepareHotStart() {
        ProtocolCmd.requestGpsInfo()
        val param = SPManager.getInstance().getGpsHotStartParam()
        if (param != null) {
            GpsHotStartHelper.setHotStartParam(param)
        } else {
            log("Gps信息获取成功，gpsHotStartParam--")
        }
    }

    /**
     * Sends outPath + outName once per run and registers this object for device reports so
     * onChanged can end the run; unregistering first keeps the registration single.
     */
    fun startFileTransfer() {
        log("开始传输文件")
        if (!hasTransferStart) {
            hasTransferStart = true
            BLEManager.unregisterDeviceParaChangedCallBack(this)
            BLEManager.registerDeviceParaChangedCallBack(this)
            val config = FileTransferConfig.getDefaultUbloxAGpsFileConfig(
                outPath + outName,
                object : IFileTransferListener {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Int) {
                        log("EPO文件传输进度 progress=$progress")
                    }

                    override fun onFailed(error: String?) {
                        log("EPO文件传输失败 error=$error")
                        onUpgradeFailed()
                    }

                    override fun onSuccess() {
                        log("EPO文件传输成功")
                        // A transfer success ends the run directly only when isAirohaPlatform is
                        // true; otherwise the run stays open until onChanged reports the outcome.
                        if (isAirohaPlatform) {
                            onUpgradeSucceeded()
                        }
                    }
                }
            )
            config.firmwareSpecName = "EPO.DAT"
            FileTransferManager.getInstance().startTransfer(config)
        }
    }

    /**
     * Only data types 44 and 43 are handled, as success and failure of the EPO update; null and
     * every other type are ignored.
     */
    override fun onChanged(deviceChangedPara: DeviceChangedPara?) {
        if (deviceChangedPara == null) {
            return
        }
        when (deviceChangedPara.dataType) {
            44 -> {
                log("EPO文件升级成功 deviceChangedPara=$deviceChangedPara")
                onUpgradeSucceeded()
            }
            43 -> {
                log("EPO文件升级失败 deviceChangedPara=$deviceChangedPara")
                onUpgradeFailed()
            }
        }
    }

    /**
     * One download: the source url, the file name and the local path where DownloadUtil saves the
     * file and where the merge expects it.
     */
    data class EpoBean(
        val url: String,
        val fileName: String,
        val filePath: String
    )

    /**
     * The lazy delegate holds one shared instance, created on the first getInstance call in
     * Kotlin's default synchronized mode.
     */
    companion object {
        private val instance: kotlin.Lazy<EpoUpgradeHelper> = kotlin.lazy {
            EpoUpgradeHelper()
        }

        @JvmStatic
        fun getInstance(): EpoUpgradeHelper {
            return instance.getValue()
        }
    }
}
