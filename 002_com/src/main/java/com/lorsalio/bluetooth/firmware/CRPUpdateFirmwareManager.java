/*
 * Downloads a firmware file, checks it against an MD5 hash and flashes it to the paired device
 * through one of two DFU controllers, reporting each stage to the React Native side as
 * "firmware-status-v2" events. startFirmwareUpdate must run first, because it stores the expected
 * hash and the progress interval that the later callbacks read. The same instance listens to both
 * the DownloadManager and the DFU controller: onDownloadCompleted starts the upgrade, and the
 * upgrade callbacks then take over. CRPDfuStateFlag.isInDfu is set while an upgrade runs and
 * cleared on completion, abort or error.
 */
package com.lorsalio.bluetooth.firmware;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.crrepa.ble.ota.jieli.JieliDfuController;
import com.crrepa.ble.ota.realtek.RtkDfuController;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.CheckMD5;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;

import java.io.File;
import java.util.Objects;

public class CRPUpdateFirmwareManager implements DownloadSingleFileListener, CRPBleFirmwareUpgradeListener {

    private static final String TAG = CRPUpdateFirmwareManager.class.getSimpleName();
    private final RNTechnosWareCoreModule coreModule;
    private final CRPBleDevice currentPairedDevice;
    private final DownloadManager downloadManager = new DownloadManager();
    private final String deviceName;
    /**
     * Last upgrade percentage sent, so the same value is not sent twice; it is written only in
     * onUpgradeProgressChanged and is kept for the life of the instance.
     */
    private int lastProgress = 0;
    /**
     * Step between reported percentages, set per device in startFirmwareUpdate and used as the
     * divisor in both progress callbacks.
     */
    private int progressInterval = 0;


    /**
     * Expected hash taken from the params and checked against the downloaded file in
     * onDownloadCompleted.
     */
    private String currentMd5Hash;

    public CRPUpdateFirmwareManager(RNTechnosWareCoreModule coreModule, CRPBleDevice currentPairedDevice, String deviceName) {
        this.coreModule = coreModule;
        this.currentPairedDevice = currentPairedDevice;
        this.deviceName = deviceName;
    }

    /**
     * The status goes out as the enum ordinal, so reordering FirmwareStatus constants changes the
     * numbers the JS side receives.
     */
    private void sendEvent(String message, FirmwareStatus status) {
        WritableMap sendMap = Arguments.createMap();
        sendMap.putInt("status", status.ordinal());
        sendMap.putString("info", message);
        coreModule.sendEvent("firmware-status-v2", sendMap);
    }

    /**
     * A null md5 sends an error event and stops before any download. The device name picks the
     * file extension, .ufw for CONDOR_SMART1 and .bin for others, and the same check later picks
     * the DFU controller.
     */
    public void startFirmwareUpdate(ReadableMap params, Context context) {
        String fileUrl = params.getString("fileUrl");
        currentMd5Hash = params.getString("md5");

        if (currentMd5Hash == null) {
            sendEvent("md5 is required to check file integrity", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            return;
        }

        progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);

        String destinationFileName = "firmware.bin";
        if (Objects.equals(this.deviceName, AvailableDevices.CONDOR_SMART1.appName)){
            destinationFileName = "firmware.ufw";
        }

        downloadManager.downloadFile(fileUrl, destinationFileName, context, this);
    }

    @Override
    public void onDownloadStarted() {
        sendEvent("Download started", FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED);
    }

    @Override
    public void onDownloadProgressUpdated(int progress) {
        // Only multiples of the interval are sent: with an interval of 5, progress 10 is reported
        // and 12 is not.
        if (progress % progressInterval == 0) {
            sendEvent(String.valueOf(progress), FirmwareStatus.DOWNLOAD_FIRMWARE_IN_PROGRESS);
        }
    }

    @Override
    public void onDownloadCompleted(File downloadedFilePath) {
        if (!downloadedFilePath.exists()) {
            sendEvent("Download file error - File not exists", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            return;
        }

        Boolean isFileIntact = CheckMD5.fileIsIntact(downloadedFilePath, this.currentMd5Hash);

        // Unboxes the Boolean result of the MD5 check.
        if (isFileIntact) {
            // The flag is set before either controller starts, so it is already true when the
            // upgrade callbacks arrive.
            CRPDfuStateFlag.isInDfu = true;
            // The Jieli controller takes only the file, while the Realtek controller also needs
            // the paired device's MAC address.
            if (Objects.equals(this.deviceName, AvailableDevices.CONDOR_SMART1.appName)){
                JieliDfuController jieliDfuController = new JieliDfuController();
                jieliDfuController.setUpgradeListener(this);
                jieliDfuController.start(downloadedFilePath);
            }else {
                RtkDfuController rtkDfuController = new RtkDfuController();
                rtkDfuController.setUpgradeListener(this);
                rtkDfuController.start(currentPairedDevice.getMacAddress(), downloadedFilePath);
            }
        } else {
            sendEvent("md5 checksum is failed. File is corrupted", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
        }
    }

    @Override
    public void onDownloadError(String errorMessage) {
        sendEvent("Download error: " + errorMessage, FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
    }

    /**
     * Required by the upgrade listener interface; the download is done by DownloadManager, so
     * these only log.
     */
    @Override
    public void onFirmwareDownloadStarting() {
        Log.d(TAG, "Download managed by DownloadManager");
    }

    @Override
    public void onFirmwareDownloadComplete() {
        Log.d(TAG, "Download managed by DownloadManager");
    }

    @Override
    public void onUpgradeProgressStarting(boolean isEntryingDfuModel) {
        if (isEntryingDfuModel) {
            sendEvent("StartingDFU", FirmwareStatus.FIRMWARE_UPDATE_STARTED);
        } else {
            sendEvent("Did not enter DFU", FirmwareStatus.FIRMWARE_UPDATE_ERROR);
        }
    }

    @Override
    public void onUpgradeProgressChanged(int progress, float singleFileProgress) {
        // With an interval of 10 and lastProgress 20, a repeated 20 and a 25 are skipped, and 30
        // is sent and stored.
        if (progress != lastProgress && progress % progressInterval == 0) {
            sendEvent(String.valueOf(progress), FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
            lastProgress = progress;
        }
    }

    @Override
    public void onUpgradeCompleted() {
        CRPDfuStateFlag.isInDfu = false;
        sendEvent("Firmware updated successfully", FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            currentPairedDevice.connect();
        }, 15000);
    }

    @Override
    public void onUpgradeAborted() {
        CRPDfuStateFlag.isInDfu = false;
        sendEvent("Firmware update has been canceled", FirmwareStatus.FIRMWARE_UPDATE_ERROR);
    }

    @Override
    public void onError(int errorCode, String message) {
        CRPDfuStateFlag.isInDfu = false;
        sendEvent("Upload firmware error: " + message, FirmwareStatus.FIRMWARE_UPDATE_ERROR);
    }
}
