/*
 * Downloads a custom watch-face image and sends it to the watch, reporting each stage to
 * JavaScript as "face-info" events. initTransferProcess starts the download, and its listener
 * forwards start, throttled progress and errors. On completion, transferFileToWatch converts the
 * image into a wallpaper file and starts a BLE picture transfer, whose own listener reports
 * throttled progress, success or failure. Both listeners share progressInterval and
 * lastEventSentWithProgress, so the two phases are throttled against one stored value.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchface;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.ble.protocol.model.WallpaperFileCreateConfig;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;

import java.io.File;

public class CustomWatchFace {

    DownloadManager downloadManager;
    String fileName = "custom_v1.png";
    Context context;
    /**
     * Minimum step between progress events, chosen per device by ProgressIntervalAdjust when the
     * object is built.
     */
    int progressInterval = 0;
    /**
     * Updated only when a progress event is actually sent, so skipped updates do not move the
     * baseline.
     */
    int lastEventSentWithProgress = 0;

    public CustomWatchFace(Context context) {
        this.context = context;
        this.progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
    }

    public void initTransferProcess(ReadableMap watchConfig) {
        String url = watchConfig.getString("url");
        downloadManager = new DownloadManager();
        // The image is always saved as custom_v1.png, so every run reuses the same file name.
        downloadManager.downloadFile(url, fileName, context, downloadSingleFileListener);
    }

    DownloadSingleFileListener downloadSingleFileListener = new DownloadSingleFileListener() {

        @Override
        public void onDownloadStarted() {
            WritableMap event = Arguments.createMap();
            event.putInt("status", 1); // DOWNLOAD_STARTED
            IDOEventManager.sendIdoEvent("face-info", event);
        }

        @Override
        public void onDownloadProgressUpdated(int progressNew) {
            // An event goes out only if canSendTheEvent accepts the gap between the last sent
            // progress and the new one for this device's interval.
            if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progressNew, progressInterval)) {
                WritableMap event = Arguments.createMap();
                event.putInt("progress", progressNew);
                event.putInt("status", 3); // DOWNLOADING
                IDOEventManager.sendIdoEvent("face-info", event);
                lastEventSentWithProgress = progressNew;
            }
        }

        @Override
        public void onDownloadCompleted(File downloadedFilePath) {
            // Completion itself sends no event; the next event comes from the transfer phase.
            transferFileToWatch(downloadedFilePath);
        }

        @Override
        public void onDownloadError(String downloadError) {
            WritableMap event = Arguments.createMap();
            event.putInt("status", -1); // ERROR
            IDOEventManager.sendIdoEvent("face-info", event);
        }
    };

    IFileTransferListener watchCallback = new IFileTransferListener() {

        @Override
        public void onStart() { }

        @Override
        public void onProgress(int progressNew) {
            if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progressNew, progressInterval)) {
                WritableMap event = Arguments.createMap();
                event.putInt("progress", progressNew);
                event.putInt("status", 4); // TRANSFERING
                IDOEventManager.sendIdoEvent("face-info", event);
                lastEventSentWithProgress = progressNew;
            }
        }

        @Override
        public void onSuccess() {
            WritableMap event = Arguments.createMap();
            event.putInt("status", 2); // TRANSFER_CONCLUDED
            IDOEventManager.sendIdoEvent("face-info", event);
        }

        @Override
        public void onFailed(String errorMsg) {
            Log.d("WatchFace", "ERROR: " + errorMsg);

            WritableMap event = Arguments.createMap();
            event.putInt("status", -1); // ERROR
            IDOEventManager.sendIdoEvent("face-info", event);
        }
    };

    private void transferFileToWatch(File filePath) {
        if (filePath.exists()) {
            WallpaperFileCreateConfig config = new WallpaperFileCreateConfig();
            config.setSourceFilePath(filePath.getAbsolutePath());
            // The converted wallpaper is written to outFace.png in the app's external cache
            // directory, and that output path is the file that gets transferred.
            config.setOutFilePath(context.getExternalCacheDir() + "/outFace.png");
            BLEManager.createPlateWallpaperFile(config);

            FileTransferConfig transferConfig = FileTransferConfig.getDefaultTransPictureConfig(config.getOutFilePath(), watchCallback);
            // Stops any common-file transfer already running before this one starts.
            BLEManager.stopTranCommonFile();
            BLEManager.startTranCommonFile(transferConfig);
        } else {
            // A missing downloaded file is reported with the same error status as a download or
            // transfer failure.
            WritableMap event = Arguments.createMap();
            event.putInt("status", -1); // ERROR
            IDOEventManager.sendIdoEvent("face-info", event);
        }
    }
}
