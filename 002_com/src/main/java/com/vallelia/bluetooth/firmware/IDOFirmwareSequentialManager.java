/*
 * Downloads several firmware files, checks each against its MD5 hash, then sends them to the watch
 * one at a time over BLE file transfer. startUpdateFirmwareSequential builds the FirmwareFile list
 * and starts one multi-file download. downloadCallback validates the results, sorts the list and
 * starts the transfer of the file at currentFirmwareFileIndex. watchCallback reports progress
 * scaled across all files, and on each success advances the index and schedules a reconnect after
 * a reboot delay. The next file is sent only when continueUpdateFirmware is called, and that call
 * does nothing while a transfer is running.
 */
package com.vallelia.bluetooth.firmware;

import android.content.Context;
import android.os.Handler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.CheckMD5;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadMultipleFileListener;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class IDOFirmwareSequentialManager {

    /**
     * Last progress value sent in an event, used to throttle events; the download and transfer
     * callbacks share it, so it is reset to 0 once the download has completed.
     */
    int lastEventSentWithProgress = 0;
    private final Context context;
    private ArrayList<FirmwareFile> fileItems;
    private final DownloadManager downloadManager;
    /**
     * Index into fileItems of the file being sent, or to be sent next; it only ever grows.
     */
    private int currentFirmwareFileIndex = 0;
    /**
     * This file's share of overall progress at its last progress report, i.e. progress divided by
     * the file count; it is added to currentProgress when the file succeeds.
     */
    private int lastProgress = 0;
    /**
     * Sum of the shares of files already sent, used as the base of every transfer progress event.
     */
    private int currentProgress = 0;

    /**
     * Minimum progress step between events, chosen per device and checked through canSendTheEvent.
     */
    int progressInterval;
    /**
     * True between onStart and onSuccess or onFailed; continueUpdateFirmware checks it so that a
     * second transfer is not started.
     */
    private boolean isUpdating;

    public IDOFirmwareSequentialManager(Context context) {
        this.context = context;
        fileItems = new ArrayList<>();
        downloadManager = new DownloadManager();
        progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
        isUpdating = false;
    }


    private void sendEvent(String info, FirmwareStatus status) {
        WritableMap data = Arguments.createMap();
        // Status is sent as the enum ordinal, so the JS side depends on the declaration order of
        // FirmwareStatus.
        data.putInt("status", status.ordinal());
        data.putString("info", info);
        IDOEventManager.sendIdoEvent("firmware-status-v2", data);
    }

    DownloadMultipleFileListener downloadCallback = new DownloadMultipleFileListener() {
        @Override
        public void onDownloadProgressUpdated(int percentageCompleted) {
            if (ProgressIntervalAdjust.canSendTheEvent(
                    lastEventSentWithProgress,
                    percentageCompleted,
                    progressInterval
            )) {
                sendEvent(String.valueOf(percentageCompleted), FirmwareStatus.DOWNLOAD_FIRMWARE_IN_PROGRESS);
                lastEventSentWithProgress = percentageCompleted;
            }
        }

        @Override
        public void onDownloadStarted() {
            sendEvent("Download started", FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED);
        }

        @Override
        public void onDownloadCompleted(List<File> downloadedFilePathList) {
            // Downloaded files are paired with fileItems by position, so the download list must
            // come back in request order. The first MD5 mismatch returns with an error, and no
            // transfer is started.
            for (int i = 0; i < downloadedFilePathList.size(); i++) {
                FirmwareFile fileFromList = fileItems.get(i);
                boolean fileIsNotCorrupted = CheckMD5.fileIsIntact(downloadedFilePathList.get(i), fileFromList.md5Hash);

                if (!fileIsNotCorrupted) {
                    sendEvent("MD5 Validation error. Check file integrity and try again! ", FirmwareStatus.FIRMWARE_UPDATE_ERROR);
                    return;
                }
                fileFromList.downloadedFile = downloadedFilePathList.get(i);
                fileItems.set(i, fileFromList);
            }
            // Sorting happens only after every item has its downloaded file, and it also starts
            // the first transfer, so the send order can differ from the request order.
            sortFilesBeforeUpdate();
            // Without this reset, transfer events would be throttled against the last download
            // percentage.
            lastEventSentWithProgress = 0;
        }

        @Override
        public void onDownloadError(String description) {
            sendEvent("Download error: " + description, FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
        }
    };

    public void startUpdateFirmwareSequential(ReadableArray files) {
        try {
            ArrayList<String> arrayOfURLs = new ArrayList<>();
            ArrayList<String> arrayOfFilenames = new ArrayList<>();

            // The file name is the last path segment of the URL, with any query dropped, e.g. path
            // "/a/b/fw_1.fw" gives "fw_1.fw".
            for (int i = 0; i < files.size(); i++) {
                FirmwareFile item = new FirmwareFile(files.getMap(i));
                arrayOfURLs.add(item.fileURL);

                URL url = new URL(item.fileURL);
                String filename = new File(url.getPath()).getName();
                arrayOfFilenames.add(filename);
                item.setFileName(filename);
                fileItems.add(item);
            }
            downloadManager.downloadMultipleFiles(arrayOfURLs, arrayOfFilenames, context, downloadCallback);
        } catch (MalformedURLException e) {
            sendEvent("URL Error: Check if the url is valid. " +e.getMessage(), FirmwareStatus.FIRMWARE_UPDATE_ERROR);
        }

    }


    private void sortFilesBeforeUpdate() {
        fileItems = FirmwareFile.sortFirmwareFiles(fileItems);
        sendUpdateToWatch();
    }


    /**
     * Sends the file at currentFirmwareFileIndex, so downloadedFile must already be set, which
     * happens only after onDownloadCompleted has validated every file.
     */
    public void sendUpdateToWatch() {
        FileTransferConfig config = new FileTransferConfig();
        config.iFileTransferListener = watchCallback;
        config.PRN = 10;
        config.filePath = fileItems.get(currentFirmwareFileIndex).downloadedFile.getPath();
        config.firmwareSpecName = fileItems.get(currentFirmwareFileIndex).downloadedFile.getName();
        config.zipType = 2;
        config.dataType = 0xFF;
        config.maxRetryTimes = 0;
        config.isNeedChangeSpeedMode = false;

        BLEManager.startTranCommonFile(config);
    }

    IFileTransferListener watchCallback = new IFileTransferListener() {
        @Override
        public void onStart() {
            isUpdating = true;
        }

        @Override
        public void onProgress(int progress) {
            lastProgress = progress / fileItems.size();
            if (ProgressIntervalAdjust.canSendTheEvent(
                    lastEventSentWithProgress,
                    (progress / fileItems.size()) + currentProgress,
                    progressInterval
            )) {
                // Per-file progress of 0 to 100 is divided by the file count and added to the
                // shares of finished files, e.g. 3 files, second file at 60: 60/3 = 20, plus 33
                // from the first file (100/3) gives 53.
                sendEvent(String.valueOf((progress / fileItems.size()) + currentProgress), FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
                lastEventSentWithProgress = (progress / fileItems.size()) + currentProgress;
            }
        }

        @Override
        public void onSuccess() {
            isUpdating = false;
            // The index is advanced and this file's share added before the completion check; after
            // the last file, the success event is sent and the progress totals reset.
            currentFirmwareFileIndex++;
            currentProgress += lastProgress;
            if (currentFirmwareFileIndex > fileItems.size() - 1) {
                sendEvent("Firmware updated successfully", FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY);
                currentProgress = 0;
                lastProgress = 0;
            }
            // .fw files need a longer reboot before reconnecting
            int timeToReboot = 10000;
            // The index has already advanced, so index - 1 is the file that was just sent.
            if(fileItems.get(currentFirmwareFileIndex - 1).getFileName().endsWith(".fw")){
                timeToReboot = 30000;
            }

            // Handler() posts to the calling thread's looper; after the delay the watch is asked
            // to reconnect.
            new Handler().postDelayed(() -> {
                BLEManager.autoConnect();
            }, timeToReboot);
        }

        @Override
        public void onFailed(String error) {
            // The index is left unchanged, so a later continueUpdateFirmware resends the same
            // file.
            isUpdating = false;
            sendEvent("Generic error: " + error, FirmwareStatus.FIRMWARE_UPDATE_ERROR);
        }
    };


    public void continueUpdateFirmware() {
        // Requires a non-empty list and an index still in range; this method never moves the
        // index, so it either resends after a failure or sends the file that onSuccess advanced
        // to.
        if (fileItems != null && fileItems.size() > 0 && currentFirmwareFileIndex <= fileItems.size() - 1) {
            if (isUpdating) {
                return;
            }
            sendUpdateToWatch();
        }
    }

}
