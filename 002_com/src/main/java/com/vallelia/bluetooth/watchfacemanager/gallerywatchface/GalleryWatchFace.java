/*
 * Downloads a gallery watch face and pushes it to the paired watch over BLE, reporting each stage
 * as a "face-info" event. changeWatchFace starts the download, and the download listener reports
 * start, progress and errors. On completion the listener calls transferFileToWatch, which hands
 * the file to BLEManager along with a state callback and an error callback. Status codes sent are
 * 1 started, 3 downloading, 4 transferring, 2 finished, -1 error and -2 no space. The static
 * isTransferInProgress flag is true only while a BLE transfer is running.
 */
package com.vallelia.bluetooth.watchfacemanager.gallerywatchface;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.Shared;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;

import java.io.File;

public class GalleryWatchFace {
    /**
     * The flag is static, so it is shared by every instance. It is cleared on success, failure, an
     * error code, or a missing downloaded file.
     */
    public static boolean isTransferInProgress = false;
    DownloadManager downloadManager;
    Context context;
    String fileName;
    int progressInterval = 0;
    /**
     * The last progress value that passed throttling is stored here. Download and transfer
     * progress both read and write this same field.
     */
    int lastEventSentWithProgress = 0;

    public GalleryWatchFace(Context context) {
        downloadManager = new DownloadManager();
        this.context = context;

        progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
    }

    public void changeWatchFace(ReadableMap watchface){
        String imageUrl = watchface.getString("imageUrl");
        fileName = watchface.getString("fileName");

        // The file extension depends on the last paired model: ".watch" for the two listed model
        // groups and ".zip" for all others.
        String imageExtension = ".zip";
        if(IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) ||
                IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)){
            imageExtension = ".watch";
        }

        downloadManager.downloadFile(imageUrl,fileName + imageExtension,context,downloadSingleFileListener);
    }

    DownloadSingleFileListener downloadSingleFileListener = new DownloadSingleFileListener() {
        @Override
        public void onDownloadProgressUpdated(int progress) {
            // ProgressIntervalAdjust.canSendTheEvent throttles updates, so only progress that
            // passes its check produces an event and moves lastEventSentWithProgress.
            if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)){
                WritableMap map = Arguments.createMap();
                map.putInt("progress", progress);
                // downloading
                map.putInt("status", 3);
                IDOEventManager.sendIdoEvent("face-info", map);
                lastEventSentWithProgress = progress;
            }
        }

        @Override
        public void onDownloadStarted() {
            WritableMap map = Arguments.createMap();
            // download started
            map.putInt("status", 1);
            IDOEventManager.sendIdoEvent("face-info", map);
        }

        @Override
        public void onDownloadCompleted(File zipFile) {
            // No event is sent on completion; the next status the caller sees comes from the
            // transfer callbacks.
            transferFileToWatch(zipFile);
        }

        @Override
        public void onDownloadError(String errorMessage) {
            WritableMap map = Arguments.createMap();
            // error
            map.putInt("status", -1);
            IDOEventManager.sendIdoEvent("face-info", map);
        }
    };
    private void transferFileToWatch(File watchFile) {
        if (watchFile.exists()) {
            isTransferInProgress = true;
            WatchPlateSetConfig watchPlateSetConfig = new WatchPlateSetConfig();
            // fileName is whatever the latest changeWatchFace call set. Calling changeWatchFace
            // again before the download finishes changes the ID used for the earlier file.
            watchPlateSetConfig.uniqueID = fileName;
            watchPlateSetConfig.filePath = watchFile.getAbsolutePath();
            watchPlateSetConfig.stateListener = watchTransferCallback;
            watchPlateSetConfig.errorCallback = errorTransferCallback;
            BLEManager.startSetPlateFileToWatch(watchPlateSetConfig);
        } else {
            // A downloaded file that has disappeared is reported as a generic error (-1).
            isTransferInProgress = false;
            WritableMap map = Arguments.createMap();
            map.putInt("status", -1);
            IDOEventManager.sendIdoEvent("face-info", map);
        }
    }

    WatchPlateCallBack.IAutoSetPlateCallBack watchTransferCallback = new WatchPlateCallBack.IAutoSetPlateCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {
            if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)){

                WritableMap map = Arguments.createMap();
                // The reported value is offset by progressInterval. For example, an interval of 5
                // and transfer progress of 40 sends 45.
                map.putInt("progress", progressInterval + progress);
                // transferring to the watch
                map.putInt("status", 4);
                IDOEventManager.sendIdoEvent("face-info", map);
                lastEventSentWithProgress = progress;
            }
        }

        @Override
        public void onSuccess() {
            isTransferInProgress = false;
            WritableMap map = Arguments.createMap();
            // transfer finished
            map.putInt("status", 2);
            IDOEventManager.sendIdoEvent("face-info", map);
        }

        @Override
        public void onFailed() {
            // Only the flag is cleared here and no event is sent; failure events come from
            // errorTransferCallback.
            isTransferInProgress = false;
        }
    };

    WatchPlateCallBack.ISetPlatErrorCallback errorTransferCallback = new WatchPlateCallBack.ISetPlatErrorCallback() {
        @Override
        public void onFailed(int errorCode) {
            isTransferInProgress = false;
            WritableMap map = Arguments.createMap();
            // 21: not enough space on the watch
            if(errorCode == 21){
                map.putInt("status", -2);

            } else {
                // Every error code other than 21 is reported to the caller as the generic -1.
                map.putInt("status", -1);
            }
            IDOEventManager.sendIdoEvent("face-info", map);
        }
    };
}
