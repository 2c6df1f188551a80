/*
 * Runs a single-file firmware update: it downloads a zip from the given URL, verifies its MD5
 * hash, then starts a BLE DFU on the current device. The constructor captures the current MAC
 * address and a device id. startFirmwareUpdate starts the download with this object as listener,
 * and onDownloadCompleted hands the verified file to startOta. mDFUStateListener reports progress
 * and removes itself on success or failure; success also auto-connects when a device is bound.
 * Status goes out as "firmware-status-v2" events.
 */
package com.vallelia.bluetooth.firmware;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.CheckMD5;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;

import java.io.File;

public class IDOSicheFirmwareManager implements DownloadSingleFileListener {

    private final String currentMacAddress;
    private final String currentDeviceId;
    private final DownloadManager downloadManager = new DownloadManager();
    private final Context context;
    private String currentMd5Hash;
    /**
     * Static, so it is shared by all instances; it is passed to startOta as the isDfu flag.
     */
    static boolean isDeviceInDfu = false;
    /**
     * Set in startFirmwareUpdate; until then it stays 0.
     */
    private int progressInterval = 0;
    /**
     * Last DFU progress value sent, so repeated values are not reported again.
     */
    private int lastProgress = 0;


    public IDOSicheFirmwareManager(Context context) {
        BLEDevice deviceInfo = LocalDataManager.getLastConnectedDeviceInfo();

        LocalDataManager.getBindMacAddress();

        // Fallback device id when no last connected device is known
        final String FMS_W66X_DEVICE_ID_FOR_TEST = "12345620";

        // Uses the last connected device's id when it is known and non-zero, otherwise the
        // fallback; the id is kept as a string and parsed back with Integer.parseInt before the
        // DFU starts.
        String deviceId =
                (deviceInfo != null
                        && deviceInfo.mDeviceId != 0)
                        ? deviceInfo.mDeviceId + ""
                        : FMS_W66X_DEVICE_ID_FOR_TEST;

        // The MAC address is read once here, so each instance stays tied to the device that was
        // current when it was built.
        this.currentMacAddress = LocalDataManager.getCurrentDeviceInfo().mDeviceAddress;
        this.currentDeviceId = deviceId;
        this.context = context;
    }

    private void sendEvent(String info, FirmwareStatus status) {
        WritableMap data = Arguments.createMap();
        data.putInt("status", status.ordinal());
        data.putString("info", info);
        IDOEventManager.sendIdoEvent("firmware-status-v2", data);
    }


    public void startFirmwareUpdate(ReadableMap firmwareInfo) {
        String url = firmwareInfo.getString("fileUrl");
        this.currentMd5Hash = firmwareInfo.getString("md5");
        // Without an md5 the file cannot be verified, so no download is started.
        if (currentMd5Hash == null) {
            sendEvent("md5 is required to check file integrity", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            return;
        }
        this.progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
        // The file is always saved as "firmware.zip", and this object receives the download
        // callbacks.
        downloadManager.downloadFile(url, "firmware.zip", context, this);
    }

    @Override
    public void onDownloadStarted() {
        sendEvent("Download started", FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED);
    }

    @Override
    public void onDownloadProgressUpdated(int percentageCompleted) {
        // Only exact multiples are reported, e.g. with interval 5, 10 is sent and 7 is skipped; a
        // value that jumps past a multiple sends nothing.
        if((percentageCompleted % progressInterval) == 0){
            sendEvent(String.valueOf(percentageCompleted), FirmwareStatus.DOWNLOAD_FIRMWARE_IN_PROGRESS);
        }
    }

    @Override
    public void onDownloadCompleted(File downloadedFilePath) {
        // The file must exist and then match the MD5 before the DFU starts; either failure ends
        // the update with a download error.
        if (!downloadedFilePath.exists()) {
            sendEvent("Download file error - File not exists", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            return;
        }

        boolean fileIsNotCorrupted = CheckMD5.fileIsIntact(downloadedFilePath, this.currentMd5Hash);

        if (!fileIsNotCorrupted) {
            sendEvent("md5 checksum is failed. File is corrupted", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            return;
        }

        sendEvent("StartingDFU", FirmwareStatus.FIRMWARE_UPDATE_STARTED);

        this.startOta(currentMacAddress, downloadedFilePath.getAbsolutePath(), Integer.parseInt(currentDeviceId), isDeviceInDfu);

    }


    @Override
    public void onDownloadError(String description) {
        sendEvent("Download error: " + description, FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
    }


    public void startOta(String macAddress, String otaFilePath, int deviceId, boolean isDfu) {
        // The same listener is removed before it is added again, so a repeated startOta call does
        // not leave a second registration behind.
        BLEManager.removeDFUStateListener(mDFUStateListener);
        BleDFUConfig bleDFUConfig = new BleDFUConfig();
        bleDFUConfig.setDeviceId(String.valueOf(deviceId));
        bleDFUConfig.setMacAddress(macAddress);
        bleDFUConfig.setFilePath(otaFilePath);
        bleDFUConfig.setIsDfu(isDfu);
        bleDFUConfig.setPlatform(LocalDataManager.getBasicInfo().platform);
        bleDFUConfig.setMaxRetryTime(1);
        // The listener is attached before startDFU, so callbacks from the start of the DFU are
        // received.
        BLEManager.addDFUStateListener(mDFUStateListener);
        BLEManager.startDFU(bleDFUConfig);
    }


    private final BleDFUState.IListener mDFUStateListener = new BleDFUState.IListener() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onProgress(int progress) {
            // Only report changed progress values
            if (lastProgress != progress) {
                sendEvent(String.valueOf(progress), FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
                lastProgress = progress;
            }
        }


        @Override
        public void onSuccess() {
            finishUpdateAndAutoConnect();
        }

        @Override
        public void onSuccessAndNeedToPromptUser() {
        }

        @Override
        public void onFailed(BleDFUState.FailReason failReason) {
            // On failure the listener is detached and no reconnect is attempted.
            BLEManager.removeDFUStateListener(mDFUStateListener);
            sendEvent("Upload firmware error: " + failReason.toString(), FirmwareStatus.FIRMWARE_UPDATE_ERROR);
        }

        @Override
        public void onRetry(int i) {
        }

        @Override
        public void onDeviceInDFUMode() {
        }

        @Override
        public void onCanceled() {
        }

    };


    private void finishUpdateAndAutoConnect() {
        // The success event is sent whether or not a device is bound; auto-connect happens only
        // when one is.
        BLEManager.removeDFUStateListener(mDFUStateListener);
        if (BLEManager.isBind()) {
            BLEManager.autoConnect();
        }
        sendEvent("Firmware updated successfully", FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY);
    }


}
