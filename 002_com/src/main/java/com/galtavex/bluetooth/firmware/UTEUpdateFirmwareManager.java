/*
 * Runs a firmware update in two phases. The first downloads the image and checks its MD5, and the
 * second streams it to the device through ActsOtaUtil. All progress is reported to the JS side as
 * "firmware-status-v2" events. startFirmwareUpdate stores the config and starts the download. The
 * DownloadSingleFileListener callbacks then report progress and start the OTA only when the file
 * exists and its hash matches. mBleOTAListener turns ActsOtaUtil states into success or error
 * events, resets the public flags and unregisters the Bluetooth-state receiver on each terminal
 * outcome.
 */
package com.galtavex.bluetooth.firmware;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.IDOService;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.CheckMD5;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;
import com.galtavex.bluetooth.eventmanager.UTEEventManager;
import com.galtavex.bluetooth.firmware.actota.ActsOtaUtil;
import com.galtavex.bluetooth.firmware.actota.BleOTAListener;
import com.yc.nadalsdk.log.LogUtils;

import java.io.File;

public class UTEUpdateFirmwareManager implements DownloadSingleFileListener {
  // singleton instance
  private static final UTEUpdateFirmwareManager instance = new UTEUpdateFirmwareManager();

  /**
   * Set to true only by a transferred state. Both error paths set it back to false.
   */
  public Boolean justFinishedUpdateFirmware = false;
  /**
   * True from the moment the OTA starts until it succeeds or fails. The download phase leaves it
   * untouched.
   */
  public Boolean isUploadingFirmware = false;
  private final DownloadManager downloadManager = new DownloadManager();
  /**
   * The download-progress throttle interval, chosen per device in startFirmwareUpdate.
   */
  private int progressInterval = 0;
  /**
   * The last progress value actually emitted. It is shared by the download and OTA phases, so it
   * is reset to 0 before each phase.
   */
  private int lastEventSentWithProgress = 0;
  private Context context;

  private String currentMd5Hash;

  public UTEUpdateFirmwareManager() {
  }

  public static UTEUpdateFirmwareManager getInstance() {
    return instance;
  }

  /**
   * The status travels as the enum ordinal, so reordering FirmwareStatus changes the numbers
   * receivers see.
   */
  public void sendEvent(String info, FirmwareStatus status) {
    WritableMap map = Arguments.createMap();
    map.putInt("status", status.ordinal());
    map.putString("info", info);
    UTEEventManager.sendUteEvent("firmware-status-v2", map);
  }

  /**
   * The flag and the started event go out before startOTA. Any synchronous failure inside
   * ActsOtaUtil is still delivered later through its main-thread handler, so the started event
   * always comes first.
   */
  private void startOTAUpdate(File filePath) {
    isUploadingFirmware = true;
    sendEvent("Firmware update started", FirmwareStatus.FIRMWARE_UPDATE_STARTED);

    ActsOtaUtil.getInstance(context).startOTA(filePath.getAbsolutePath(), mBleOTAListener);
  }

  /**
   * The receiver is registered up front so that Bluetooth turning off at any point of the update
   * ends it through onOTAError.
   */
  public void startFirmwareUpdate(ReadableMap config, Context context) {
    this.context = context;
    ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
    ActsOtaUtil.getInstance(context).registerBroadcastReceiver();
    IDOService.updater.updateStarted = false;
    IDOService.updater.attemptToStarted = true;

    String remotePath = config.getString("fileUrl");
    String localPath = "firmware.bin";
    // onDownloadCompleted needs the hash to verify the file, so a config without "md5" sends an
    // error and never starts the download.
    currentMd5Hash = config.getString("md5");
    if (currentMd5Hash == null) {
      this.sendEvent("md5 is required to check file integrity", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
      ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
      IDOService.updater.attemptToStarted = false;
      return;
    }

    progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
    lastEventSentWithProgress = 0;

    downloadManager.downloadFile(remotePath, localPath, context, this);
  }

  @Override
  public void onDownloadStarted() {
    sendEvent("Download started", FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED);
  }

  @Override
  public void onDownloadProgressUpdated(int progress) {
    // Throttles download events. With an interval chosen for the device, small steps between
    // emitted values are skipped.
    if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)) {
      sendEvent(String.valueOf(progress), FirmwareStatus.DOWNLOAD_FIRMWARE_IN_PROGRESS);
      lastEventSentWithProgress = progress;
    }
  }

  @Override
  public void onDownloadCompleted(File filePath) {
    // A missing file and a hash mismatch both end in DOWNLOAD_FIRMWARE_ERROR without starting the
    // OTA.
    if (!filePath.exists()) {
      sendEvent("Download file error - File not exists", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
      ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
      IDOService.updater.attemptToStarted = false;
    } else {
      if (!CheckMD5.fileIsIntact(filePath, currentMd5Hash)) {
        sendEvent("md5 checksum is failed. File is corrupted", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
        ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
        IDOService.updater.attemptToStarted = false;
        return;
      }

      // Without this reset, OTA progress would be compared with the download's final value. For
      // example, after a download that ended at 100, an OTA progress of 5 would be compared
      // against 100 instead of 0.
      lastEventSentWithProgress = 0;
      startOTAUpdate(filePath);
    }
  }

  @Override
  public void onDownloadError(String error) {
    sendEvent("Download error: " + error, FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
    ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
    IDOService.updater.attemptToStarted = false;
  }

  /**
   * ActsOtaUtil posts every callback through a main-looper handler, so these methods run on the
   * main thread in the order they were posted.
   */
  private BleOTAListener mBleOTAListener = new BleOTAListener() {
    @Override
    public void onOtaStatus(int status) {
      LogUtils.i("ACT--onOtaStatus=" + status);
      switch (status) {
        // For this state ActsOtaUtil has already posted an onOTAError, which sends the error,
        // resets the flags and unregisters the receiver, so this branch only logs.
        case ActsOtaUtil.OTA_STATE_UNKNOWN:
          LogUtils.i("ACT OTA ---Unknown OTA State");
          break;
        // Intermediate states only advance the transfer and produce no event.
        case ActsOtaUtil.OTA_STATE_IDLE:
        case ActsOtaUtil.OTA_STATE_PREPARING:
        case ActsOtaUtil.OTA_STATE_PREPARED:
          break;
        case ActsOtaUtil.OTA_STATE_TRANSFERRING:
          LogUtils.i("ACT OTA ---Update in progress");
          break;
        case ActsOtaUtil.OTA_STATE_TRANSFERRED:
          LogUtils.i("ACT OTA ---Update success");
          sendEvent("Update success", FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY);
          isUploadingFirmware = false;
          justFinishedUpdateFirmware = true;
          ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
          break;
      }
    }

    @Override
    public void onOTAProgress(int progress) {
      LogUtils.i("ACT--onOTAProgress=" + progress);
      // An interval of 0 is passed here, so OTA progress is not thinned by the device interval the
      // way download progress is.
      if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, 0)) {
        sendEvent(String.valueOf(progress), FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
        lastEventSentWithProgress = progress;
      }

    }

    @Override
    public void onOTAError(int errorType, String message) {
      LogUtils.i("ACT--onOTAError=" + errorType + ",errMsg=" + message);
      sendEvent("update error:" + errorType + ",errMsg=" + message, FirmwareStatus.FIRMWARE_UPDATE_ERROR);
      isUploadingFirmware = false;
      justFinishedUpdateFirmware = false;
      ActsOtaUtil.getInstance(context).unregisterBroadcastReceiver();
    }
  };
}
