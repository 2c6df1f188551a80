/*
 * Changes the watch face on a CRP BLE device for a React Native bridge, either by selecting a
 * built-in face by number or by downloading a file and streaming it to the watch. Progress goes to
 * JavaScript as "face-info" events with an integer status: 1 when the gallery flow begins, 3
 * during download, 4 during transfer, 2 after completion and -1 on any error. The BLE transfer
 * starts only from the download's completion callback. Events are sent partly through the core
 * module and partly through IDOEventManager.
 */
package com.lorsalio.bluetooth.watchfaces;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPWatchFaceInfo;
import com.crrepa.ble.conn.listener.CRPWatchFaceTransListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;

import java.io.File;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class CRPWatchFaceManager {

    public void setFixedWatchFace(String name, CRPBleConnection bleConnection, Promise promise) {
        if (name.contains("time_plate")) {
            // Removes every "time_plate" occurrence and parses the rest as a byte, so
            // "time_plate3" gives 3; the remainder must be a whole number from -128 to 127 or
            // parseByte throws before the promise is settled.
            final byte watchFaceId = Byte.parseByte(name.replace("time_plate", ""));
            bleConnection.sendDisplayWatchFace(watchFaceId);
            promise.resolve(null);
        } else {
            promise.reject("-1", "Name format is invalid");
        }
    }

    public void setGalleryWatchFace(ReadableMap watchFace, String deviceName, CRPBleConnection bleConnection, RNTechnosWareCoreModule coreModule) {
        // A one-element array so the anonymous listener can update the last reported value, since
        // captured locals must be effectively final.
        final int[] lastProgress = new int[]{0};
        final String watchFaceUrl = watchFace.getString("imageUrl");
        WritableMap map = Arguments.createMap();
        map.putInt("status", 1);
        coreModule.sendEvent("face-info", map);
        final DownloadManager downloadManager = new DownloadManager();
        downloadManager.downloadFile(watchFaceUrl, watchFace.getString("fileName"), Shared.context, new DownloadSingleFileListener() {
            @Override
            public void onDownloadStarted() {
            }

            @Override
            public void onDownloadCompleted(File file) {
                CRPWatchFaceInfo.WacthFaceType watchFaceType = CRPWatchFaceInfo.WacthFaceType.DEFAULT;
                // Objects.equals also covers a null deviceName, which simply keeps the DEFAULT
                // type.
                if (Objects.equals(deviceName, AvailableDevices.CONDOR_SMART1.appName)) {
                    watchFaceType = CRPWatchFaceInfo.WacthFaceType.JIELI;
                }

                CRPWatchFaceInfo crpWatchFaceInfo = new CRPWatchFaceInfo(file, watchFaceType);
                bleConnection.sendWatchFace(crpWatchFaceInfo, new CRPWatchFaceTransListener() {
                    @Override
                    public void onTransProgressStarting() {

                    }

                    @Override
                    public void onTransProgressChanged(int progress) {
                        // Report only every 5%, and only once per value
                        boolean shouldSend = progress % 5 == 0 & progress != lastProgress[0];
                        // With the last report at 5, progress 10 is sent, a repeated 10 or a 12 is
                        // skipped. Both operands of the non-short-circuit & are always evaluated.
                        if (shouldSend) {
                            WritableMap map = Arguments.createMap();
                            map.putInt("progress", progress);
                            map.putInt("status", 4);
                            coreModule.sendEvent("face-info", map);
                            lastProgress[0] = progress;
                        }
                    }

                    @Override
                    public void onTransCompleted() {
                        // Only the device matched in onDownloadCompleted gets the extra JIELI call
                        // after the file is sent.
                        if (Objects.equals(deviceName, AvailableDevices.CONDOR_SMART1.appName)) {
                            bleConnection.sendJieliWatchFaceId(100, false);
                        }

                        // Always reports 100, even if a 100 step was already sent from
                        // onTransProgressChanged.
                        WritableMap map = Arguments.createMap();
                        map.putInt("progress", 100);
                        map.putInt("status", 4);
                        IDOEventManager.sendIdoEvent("face-info", map);

                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                WritableMap map = Arguments.createMap();
                                map.putInt("status", 2);
                                coreModule.sendEvent("face-info", map);
                                timer.cancel();
                            }
                        };
                        // Status 2 follows one second after the final progress event and is sent
                        // from the Timer's own thread.
                        timer.schedule(task, 1000L);
                    }

                    @Override
                    public void onInstallStateChange(boolean status) {

                    }

                    @Override
                    public void onError(int state) {
                        // The numeric state from the library is not forwarded; JavaScript only
                        // sees -1.
                        WritableMap map = Arguments.createMap();
                        map.putInt("status", -1);
                        coreModule.sendEvent("face-info", map);
                    }
                }, 10000);
            }

            @Override
            public void onDownloadProgressUpdated(int percentage) {
                // Every download update is forwarded, without the 5% filtering used for the
                // transfer.
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("progress", percentage);
                writableMap.putInt("status", 3);
                IDOEventManager.sendIdoEvent("face-info", writableMap);
            }


            @Override
            public void onDownloadError(String err) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("status", -1);
                // The download error text is passed through as "message", which transfer errors do
                // not carry.
                writableMap.putString("message", err);
                IDOEventManager.sendIdoEvent("face-info", writableMap);
            }
        });
    }

}
