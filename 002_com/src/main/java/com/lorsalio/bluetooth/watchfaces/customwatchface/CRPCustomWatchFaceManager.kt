/*
 * Runs one custom watch face upload from the JavaScript config to the watch and reports each stage
 * as a "face-info" event. sendCustomWatchFace asks the watch for its layout, then downloads the
 * preview and user images. When both arrive, the layout is filled from the config and the images
 * are scaled to the watch's sizes and sent as the background. Once that transfer finishes, the
 * layout itself is sent. Status 1 means started, 3 downloading, 4 transferring, 2 done and -1
 * error.
 */
package com.lorsalio.bluetooth.watchfaces.customwatchface

import android.content.Context
import android.graphics.Color
import com.crrepa.ble.conn.CRPBleConnection
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.crrepa.ble.conn.listener.CRPFileTransListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.helpers.ProgressIntervalAdjust
import com.reactlibrary.helpers.downloadhelper.DownloadManager
import com.reactlibrary.helpers.downloadhelper.DownloadMultipleFileListener
import java.io.File
import java.util.Timer
import java.util.TimerTask

class CRPCustomWatchFaceManager(
    private val mBleConnection: CRPBleConnection,
    private val coreModule: RNTechnosWareCoreModule,
    private val faceInfoConfig: ReadableMap,
    private val context: Context
) : DownloadMultipleFileListener, CRPFileTransListener {

    /**
     * Replaced by the watch's reply before any download starts, then edited by configureLayout and
     * finally sent in onTransCompleted.
     */
    private var watchFaceLayoutInfo = CRPWatchFaceLayoutInfo()

    /**
     * Shared by the download and transfer callbacks; it is passed with progressInterval to
     * ProgressIntervalAdjust to decide whether another progress event goes out.
     */
    private var lastEventSentWithProgress = 0
    private var progressInterval = 0

    fun sendCustomWatchFace() {
        val writableMap = Arguments.createMap()
        writableMap.putInt("status", 1)
        coreModule.sendEvent("face-info", writableMap)
        // A missing URL becomes an empty string, so both entries still reach the downloader in the
        // same order.
        val previewImageUrl = faceInfoConfig.getString("previewImageUrl") ?: ""
        val userPreviewImageUrl = faceInfoConfig.getString("userImageUrl") ?: ""

        mBleConnection.queryWatchFaceLayout { watchFaceLayoutInfo ->
            this.watchFaceLayoutInfo = watchFaceLayoutInfo

            // The URL list and the key list line up by index. onDownloadCompleted expects the
            // preview file first and the user image second.
            DownloadManager().downloadMultipleFiles(
                listOf(previewImageUrl, userPreviewImageUrl),
                listOf("previewImageUrl", "userImageUrl"),
                context,
                this
            )
        }
    }

    override fun onDownloadProgressUpdated(progress: Int) {
        if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)) {
            val writableMap = Arguments.createMap()
            writableMap.putInt("progress", progress)
            writableMap.putInt("status", 3)
            coreModule.sendEvent("face-info", writableMap)
            lastEventSentWithProgress = progress
        }
    }

    override fun onDownloadStarted() {
        // Not used
    }

    override fun onDownloadCompleted(downloadedFilePathList: List<File>) {
        // With fewer than two files the image pair cannot be built, so an error event is sent and
        // nothing goes to the watch.
        if (downloadedFilePathList.size < 2) {
            sendErrorEvent()
            return
        }

        val previewImage = downloadedFilePathList[0]
        val userImage = downloadedFilePathList[1]

        // Runs before the bitmaps are built, so the layout stores the MD5 of the full-size user
        // image file.
        configureLayout(userImage)

        // The user image is scaled to the full face size and the preview to the thumbnail size the
        // watch reported. Either bitmap is null if its file does not decode.
        val watchFaceBackgroundInfo = CRPWatchFaceBackgroundInfo(
            CRPCustomWatchFaceHelper.getBitmapFromFile(userImage, watchFaceLayoutInfo.width, watchFaceLayoutInfo.height),
            CRPCustomWatchFaceHelper.getBitmapFromFile(previewImage, watchFaceLayoutInfo.thumWidth, watchFaceLayoutInfo.thumHeight),
            watchFaceLayoutInfo.compressionType
        )

        mBleConnection.sendWatchFaceBackground(watchFaceBackgroundInfo, this)
    }

    override fun onDownloadError(error: String) {
        sendErrorEvent()
    }

    private fun configureLayout(backgroundImage: File) {
        watchFaceLayoutInfo.timePosition = getTimePosition(faceInfoConfig.getString("timePosition"))
        watchFaceLayoutInfo.timeTopContent = getContent(faceInfoConfig.getString("topContent"))
        watchFaceLayoutInfo.timeBottomContent = getContent(faceInfoConfig.getString("bottomContent"))
        // Without a timeColor entry, the text defaults to white.
        watchFaceLayoutInfo.textColor = Color.parseColor(faceInfoConfig.getString("timeColor") ?: "#FFFFFF")
        watchFaceLayoutInfo.backgroundPictureMd5 = CRPCustomWatchFaceHelper.convertImageToMd5(backgroundImage)
    }

    /**
     * Only "top" gives 0; any other value, including null, gives 1.
     */
    private fun getTimePosition(userPositionConfig: String?): Int {
        return when (userPositionConfig) {
            "top" -> 0
            else -> 1
        }
    }

    /**
     * Maps the chosen content name to the watch's code; for example, "heartrate" gives 3, and
     * unknown or missing names give 0.
     */
    private fun getContent(userContentConfig: String?): Int {
        return when (userContentConfig) {
            "step" -> 4
            "heartrate" -> 3
            "sleep" -> 2
            "date" -> 1
            else -> 0
        }
    }

    override fun onError(errorCode: Int) {
        sendErrorEvent()
    }

    override fun onTransProgressStarting() {
        // Not used
    }

    override fun onTransProgressChanged(progress: Int) {
        if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)) {
            val writableMap = Arguments.createMap()
            writableMap.putInt("progress", progress)
            writableMap.putInt("status", 4)
            coreModule.sendEvent("face-info", writableMap)
            lastEventSentWithProgress = progress
        }
    }

    override fun onTransCompleted() {
        // The layout is sent only after the background transfer completes. The 100 percent event
        // then goes out without the interval check.
        mBleConnection.sendWatchFaceLayout(watchFaceLayoutInfo)

        val writableMap = Arguments.createMap()
        writableMap.putInt("progress", 100)
        writableMap.putInt("status", 4)
        coreModule.sendEvent("face-info", writableMap)

        // The done status follows one second later, on a timer thread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                val writableMap = Arguments.createMap()
                writableMap.putInt("status", 2)
                coreModule.sendEvent("face-info", writableMap)
            }
        },1000)
    }

    /**
     * Status -1 is the only error signal; no error code or message is passed to JavaScript.
     */
    private fun sendErrorEvent() {
        val writableMap = Arguments.createMap()
        writableMap.putInt("status", -1)
        coreModule.sendEvent("face-info", writableMap)
    }
}
