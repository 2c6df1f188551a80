/*
 * Runs two watch-face flows over a Bluetooth connection and reports each stage to JavaScript as a
 * "face-info" event whose status is 1 (started), 3 (download progress), 4 (transfer progress), 2
 * (done) or -1 (error). Both flows check a device capability flag, download an image through
 * DownloadManager, then register a listener on the connection whose status callbacks drive the
 * rest of the transfer. Gallery faces send the downloaded file as-is in online mode. Custom faces
 * are built first: the code loads a bundled template, moves the time views, then scales and
 * recolours the photo into a bitmap before the sync is prepared. Progress events are thinned by a
 * device-dependent interval, and every event goes through sendEvent.
 */
package com.belbedor.bluetooth.watchFaces

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.Shared
import com.reactlibrary.helpers.ProgressIntervalAdjust
import com.reactlibrary.helpers.StyleHelpers
import com.reactlibrary.helpers.downloadhelper.DownloadManager
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener
import com.belbedor.bluetooth.BELBEDORService
import com.yc.utesdk.ble.open.DeviceMode
import com.yc.utesdk.ble.open.UteBleConnection
import com.yc.utesdk.listener.WatchFaceCustomListener
import com.yc.utesdk.listener.WatchFaceOnlineListener
import com.yc.utesdk.utils.open.SPUtil
import com.yc.utesdk.watchface.bean.AppLocalCustomWatchFaceInfo
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo
import com.yc.utesdk.watchface.close.PicUtils
import com.yc.utesdk.watchface.open.WatchFaceUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BELBEDORWatchFaceManager
 *
 */
object BELBEDORWatchFaceManager {

  internal const val TAG = "BELBEDORWatchFaceManager"

  /**
   * Re-read from BELBEDORService on every access, so events go to whichever module is registered at
   * send time, and nowhere while it is null.
   */
  private val coreModule: RNTechnosWareCoreModule? get() = BELBEDORService.getCoreModule()

  /**
   * Downloading and setting watchface online
   * @param face ReadableMap image data dictionary,containing the `imageUrl` and `fileName`
   * objects.
   * Events:
   * * "face-info:1" - Event sent to indicate the watchface update has started.
   * * "face-info:2" - Event sent to indicate the watchface has been updated successfully.
   * * "face-info -1" - Event sent to indicate error with the watchface update.
   * * "face-info:3|progress" - Event sent to indicate the download progress of this watchface.
   * * "face-info:4|progress" - Event sent to indicate the progress of the watchface transfer to the device.
   * @param belbedorBleConnection Bluetooth connection object instance. Will be used to configure the
   * watch face.
   */
  fun setGalleryWatchFace(face: ReadableMap, belbedorBleConnection: UteBleConnection, context: Context) {
    // Without this capability the flow stops at once with a -1 event, before any download or
    // connection setup.
    if (!DeviceMode.isHasFunction_3(256)) {
      sendEvent("face-info", -1)
      return
    }
    val imageUrl = face.getString("imageUrl")
    val fileName = face.getString("fileName")
    // Prevent sending tooo many events to React Native
    var lastEventSentWithProgress = 0
    // The same counter and interval serve both the download phase and the transfer phase. For
    // example, with an interval of 10, progress 37 is dropped, and 40 is sent only once even if it
    // is reported twice.
    val progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context)
    // 1. Downloading -> Occurs here
    sendEvent("face-info", 1)
    DownloadManager().downloadFile(imageUrl, fileName, Shared.context, object : DownloadSingleFileListener {
      override fun onDownloadStarted() {
      }

      override fun onDownloadProgressUpdated(progress: Int) {
        if (progress % progressInterval != 0 || progress == lastEventSentWithProgress) return
        sendEvent("face-info", 3, progress = progress)
        lastEventSentWithProgress = progress
      }

      override fun onDownloadCompleted(downloadedFile: File) {
        // Resetting here lets the transfer phase send its first values even when they equal the
        // last download value.
        lastEventSentWithProgress = 0
        // Online watch face mode, first watch face slot
        val watchFaceMode = 0
        val which = 0
        // The mode and slot are set before the listener is installed and before the configuration
        // read at the end, because that read starts the status sequence handled below.
        belbedorBleConnection.setWatchFaceMode(watchFaceMode)
        belbedorBleConnection.setWhichWatchFace(which)
        belbedorBleConnection.setWatchFaceOnlineListener(object : WatchFaceOnlineListener {
          override fun onDeleteWatchFaceOnline(whichWatchFace: Int) {}
          override fun onWatchFaceOnlineMaxCount(maxCount: Int) {}
          override fun <T : Any?> onWatchFaceParams(which: Int, mData: T) {}
          override fun onWatchFaceOnlineProgress(progress: Int) {
            if (progress % progressInterval != 0) return
            // A value is sent when it changed, or while nothing above zero has been sent yet.
            // Because of that, repeated 0 reports all go through.
            if (progress != lastEventSentWithProgress || lastEventSentWithProgress <= 0) {
              sendEvent("face-info", 4, progress = progress)
              lastEventSentWithProgress = progress
            }
          }
          override fun onWatchFaceOnlineStatus(status: Int) {
            // The expected order is 0 (prepare the sync), then 2 (push the downloaded file by
            // path), then 5 (success). The codes 1, 3, 6 and 7 report -1, and any other code is
            // ignored.
            when (status) {
              0 -> // 2. Transferring -> On Progress
                belbedorBleConnection.prepareSyncWatchFaceData()
              1 -> // Transfer error
                sendEvent("face-info", -1)
              2 ->
                // 2. After preparing for transfer
                belbedorBleConnection.syncWatchFaceOnlineData(downloadedFile.absolutePath)
              3 ->
                sendEvent("face-info", -1)
              5 -> // 3. Finished -> Success
                sendEvent("face-info", 2)
              6 -> // 4. Last sync of watch face Failure
                sendEvent("face-info", -1)
              7 -> // 4. Last sync of watch face Failure
                sendEvent("face-info", -1)
            }
          }
        })
        // This is called after the listener is registered, so the status callbacks it leads to
        // reach the handler above.
        belbedorBleConnection.readDeviceWatchFaceConfiguration()
      }

      override fun onDownloadError(error: String) {
        // Only the download error passes a message through to JavaScript; transfer errors carry
        // just the status.
        sendEvent("face-info", -1, error)
      }
    })
  }

  /**
   * Changing or setting a custom watchface.
   * @param watchPhotoConfig ReadableMap with the configuration, containing the `userImageUrl`,
   * `timePosition` and `timeColor` objects.
   * @param belbedorBleConnection Bluetooth connection object instance. Will be used to configure the
   * watch face.
   */
  fun changeCustomWatchFace(watchPhotoConfig: ReadableMap, belbedorBleConnection: UteBleConnection, context: Context) {
    if (!DeviceMode.isHasFunction_3(256)) {
      sendEvent("face-info", -1)
      return
    }
    // Setting custom watch face as default
    belbedorBleConnection.setWatchFaceMode(1)
    belbedorBleConnection.setWhichWatchFace(1)
    // Checking if the watch face configuration is done
    if (!SPUtil.getInstance().watchFaceConfigurationSuccess) {
      // The configuration is read only while the SDK's stored flag says it has not yet succeeded,
      // so repeat calls skip the read.
      belbedorBleConnection.readDeviceWatchFaceConfiguration()
    }
    // Configuring the background image url and custom watch face text position
    val imageUrl = watchPhotoConfig.getString("userImageUrl")
    val timePosition = watchPhotoConfig.getString("timePosition")
    val timeColor = watchPhotoConfig.getString("timeColor")
    // Read once on the calling thread; the download callbacks below capture this value.
    val progressIntervalDevice = ProgressIntervalAdjust.getProgressIntervalByDevice(Shared.context)
    // Since this method works much differently than others, this download must
    // be done asynchronously and the configuration for the watch face will be
    // sent to the watch whenever the downloading is done
    Thread {
      // The method returns straight away; every later event comes from these download callbacks.
      DownloadManager().downloadFile(imageUrl, "user_img.png", Shared.context, object : DownloadSingleFileListener {
        // This is a field of the listener object, so each download keeps its own counter.
        var lastEventSentWithProgress = 0
        override fun onDownloadStarted() {
          // 1a. Initial downloading event sent
          sendEvent("face-info", 1)
        }

        override fun onDownloadProgressUpdated(progress: Int) {
          // 1b. Downlading progress, has to filter the progress and then send to JS
          if (!ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressIntervalDevice)) return
          Log.d(TAG, "$progress%")
          sendEvent("face-info", 3, progress = progress)
          lastEventSentWithProgress = progress
        }

        override fun onDownloadError(error: String) {
          sendEvent("face-info", -1)
        }

        override fun onDownloadCompleted(downloadedFile: File) {
          // 2. Prepare for the transfer
          // Configuring current watch face
          if (!configureCustomCurrentWatchFaceCustomInfo()) {
            sendEvent("face-info", -1)
            return
          }
          // Setting the current custom time configuration and position
          configureCustomTimePosition(timePosition)
          val croppedBitmap = try {
            getCustomBitmap(downloadedFile.absolutePath, timeColor)
          } catch (e: IllegalArgumentException) {
            sendEvent("face-info", -1)
            return
          }
          if (!WatchFaceUtil.getInstance().dealWithWatchFaceCustomData(croppedBitmap)) {
            sendEvent("face-info", -1)
            return
          }
          // 3. Transferring the custom watch face
          var lastProgress = 0
          belbedorBleConnection.setWatchFaceCustomListener(object : WatchFaceCustomListener {
            override fun <T : Any?> onWatchFaceParams(which: Int, mData: T) {}
            override fun onWatchFaceCustomProgress(progress: Int) {
              // This is the same send rule as the gallery transfer, applied to a counter local to
              // this download.
              if (progress % progressIntervalDevice == 0 && (progress != lastProgress || lastProgress <= 0)) {
                sendEvent("face-info", 4, progress = progress)
                lastProgress = progress
              }
            }

            override fun onWatchFaceCustomStatus(status: Int) {
              // Each status is acted on 3000 ms later on the main thread; the callback itself
              // returns immediately.
              GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                when (status) {
                  6, 7 -> // Transfer error
                    sendEvent("face-info", -1)
                  3 -> // Transfer error
                    sendEvent("face-info", -1)
                  2 -> // After preparing for transfer
                    if (!WatchFaceUtil.getInstance().syncCustomDialData()) sendEvent("face-info", -1)
                  5 -> // Done with the the event sending
                    sendEvent("face-info", 2)
                }
              }
            }
          })

          // Preparing the sync starts the status sequence that the listener above handles.
          belbedorBleConnection.prepareSyncWatchFaceData()
        }
      })
     }.start()
  }

  /** Setting the event and needed data */
  private fun sendEvent(event: String, status: Int, message: String? = null, progress: Int? = null) {
    // The status is always present. "message" and "progress" are added only when non-null, so
    // JavaScript must treat them as optional.
    val data: WritableMap = Arguments.createMap()
    data.putInt("status", status)
    if (message != null) data.putString("message", message)
    if (progress != null) data.putInt("progress", progress)
    coreModule?.sendEvent(event, data)
  }

  /**
   * Method for configuring and getting the custom bitmap
   */
  private fun getCustomBitmap(pathName: String, timeColor: String?): Bitmap {
    // The target size comes from the resolution the SDK has stored for the connected device.
    val width = SPUtil.getInstance().resolutionWidth
    val height = SPUtil.getInstance().resolutionHeight
    // Defaults to white (0xFFFFFF) when no color is given
    val color = if (timeColor.isNullOrEmpty()) 0xFFFFFF
    else StyleHelpers.convertHexToInt(timeColor)
    // Custom image background
    var bitmap: Bitmap = BitmapFactoryInstrumentation.decodeFile(pathName)
        ?: throw IllegalArgumentException("Image could not be decoded")
    // Recreate the bitmap with the correct watch face dimensions
    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
    // Changing the time and background color to what you need
    // (black time and white background or vice versa)
    return WatchFaceUtil.getInstance().changeWatchFaceBackgroundAndColor(bitmap, color)
  }

  /**
   * Moves the custom watch face views according to the requested time position
   * ("top" or "bottom"; "center" keeps the default positions)
   */
  private fun configureCustomTimePosition(timePosition: String?) {
    // The SDK's default position list is edited in place and then passed back at the end. For
    // example, with height 360, a type-15 view 40 high gets viewY 360 − 40 − 62 = 258 under "top"
    // and 60 under "bottom". Any other value, including null, leaves the defaults just as "center"
    // does.
    val customViewPositionList = PicUtils.getInstance().defaultViewPosition
    val height = SPUtil.getInstance().resolutionHeight
    when (timePosition) {
      "top" ->
        for (customViewPositionInfo in customViewPositionList) {
          when (customViewPositionInfo.viewType) {
            7 -> customViewPositionInfo.viewY = 35
            24, 38, 39, 40, 41, 42 ->
              customViewPositionInfo.viewY = height - customViewPositionInfo.viewHeight - 20
            14, 63, 64, 65, 66 ->
              customViewPositionInfo.viewY = height - customViewPositionInfo.viewHeight - 108
            15 -> customViewPositionInfo.viewY = height - customViewPositionInfo.viewHeight - 62
            57, 58, 59, 60 -> customViewPositionInfo.viewY = 40
          }
        }
      "bottom" ->
        for (customViewPositionInfo in customViewPositionList) {
          when (customViewPositionInfo.viewType) {
            7 -> customViewPositionInfo.viewY = height - customViewPositionInfo.viewHeight - 45
            24, 38, 39, 40, 41, 42 -> customViewPositionInfo.viewY = 100
            14, 63, 64, 65, 66 -> customViewPositionInfo.viewY = 20
            15 -> customViewPositionInfo.viewY = 60
            57, 58, 59, 60 -> customViewPositionInfo.viewY = height - customViewPositionInfo.viewHeight - 40
          }
        }
      "center" -> {
      }
    }
    // The list is sent back in every case, so "center" and unknown positions apply the unmodified
    // defaults.
    WatchFaceUtil.getInstance().setCustomViewPosition(customViewPositionList)
  }

  /**
   * Configuring the custom watch face with a file path
   */
  private fun configureCustomCurrentWatchFaceCustomInfo(): Boolean {
    // The template is fixed: shape type 2, with a dpi string and asset path that both describe
    // 360×360, whatever the device resolution is.
    val appLocalCustomWatchFaceInfo = AppLocalCustomWatchFaceInfo()
    appLocalCustomWatchFaceInfo.watchFaceShapeType = 2
    appLocalCustomWatchFaceInfo.dpi = "360*360"
    // 360x360
    appLocalCustomWatchFaceInfo.assetPath = "customWatchFaces/dial_1006_circle_360x360"

    // Its return value is not used; it is called before the template lookup below.
    WatchFaceUtil.getInstance().getLocalWatchFace()
    val customWatchFaces: List<WatchFaceCustomInfo> = WatchFaceUtil.getInstance().getAppLocalWatchFace(
        listOf(appLocalCustomWatchFaceInfo))
    // The first returned entry becomes the current custom face. An empty result returns false, and
    // the caller then reports -1.
    if (customWatchFaces.isNotEmpty()) {
      WatchFaceUtil.getInstance().setCurrentWatchFaceCustomInfo(customWatchFaces[0])
      return true
    }
    return false
  }

}
