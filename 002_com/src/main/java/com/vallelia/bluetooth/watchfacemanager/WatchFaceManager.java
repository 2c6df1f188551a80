/*
 * Bridges watch-face requests from React Native to the BLE library. setWatchFaceByName,
 * getWatchFaceList and deleteWatchFaceByName each store their Promise in currentPromise, register
 * the shared watchOperateCallback and send a BLE command. The matching callback then settles that
 * promise and unregisters itself. Only one promise is held at a time, so if a second request
 * arrives before the first answer, the answer settles the newer promise. The three change methods
 * instead hand the config to a new gallery or custom uploader, which reports through events rather
 * than a promise.
 */
package com.vallelia.bluetooth.watchfacemanager;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.ble.watch.custom.model.DialPlateParam;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.watchfacemanager.customwatchface.CustomWatchFace;
import com.vallelia.bluetooth.watchfacemanager.customwatchfacev2.CustomWatchFaceV2;
import com.vallelia.bluetooth.watchfacemanager.gallerywatchface.GalleryWatchFace;
import com.reactlibrary.Shared;


public class WatchFaceManager {

    /**
     * Holds the promise of the latest request only; the callbacks read it but never clear it, so
     * it stays set after it has been settled.
     */
    private Promise currentPromise;

    public WatchFaceManager() {}

    public void setWatchFaceByName(String clockId, Promise promise) {
        currentPromise = promise;
        BLEManager.registerWatchOperateCallBack(watchOperateCallback);
        BLEManager.setWatchPlate(clockId);
    }

    public void getWatchFaceList(Promise promise) {
        BLEManager.registerWatchOperateCallBack(watchOperateCallback);
        currentPromise = promise;

        // For models listed under MORMAII_LIFE_ULTRA_GPS or TECHNOS_MAX_CALL, the list comes
        // through getDialPlateParam and arrives in onGetDialPlateParam. Every other model uses
        // getWatchPlateList, which is answered in onGetPlateFileInfo. Both answers resolve to the
        // same map shape.
        if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel) ||
           IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            BLEManager.getDialPlateParam();
        } else {
            BLEManager.getWatchPlateList();
        }
    }

    public void deleteWatchFaceByName(String clockId, Promise promise) {
        currentPromise = promise;
        BLEManager.registerWatchOperateCallBack(watchOperateCallback);
        BLEManager.deleteWatchPlate(clockId);
    }

    public void changeWatchFace(ReadableMap watchFaceConfig, Context context) {
        new GalleryWatchFace(context).changeWatchFace(watchFaceConfig);
    }

    public void changeCustomWatchFace(ReadableMap watchFaceConfig, Context context) {
        CustomWatchFace customWatchFace = new CustomWatchFace(context);
        customWatchFace.initTransferProcess(watchFaceConfig);
    }

    public void changeCustomWatchFaceV2(ReadableMap watchfaceConfig, Context context) {
        CustomWatchFaceV2 customWatchFace = new CustomWatchFaceV2(watchfaceConfig, context);
        customWatchFace.initTransferProcess();
    }

    /**
     * One instance serves all three requests. Each handled answer unregisters it, so each request
     * method must register it again before sending its command.
     */
    WatchPlateCallBack.IOperateCallBack watchOperateCallback = new WatchPlateCallBack.IOperateCallBack() {
        @Override
        public void onGetPlateFileInfo(WatchPlateFileInfo watchPlateFileInfo) {
            if (currentPromise != null) {
                WritableMap response = Arguments.createMap();
                // Resolves to a map of availableCount, fileMaxSize and fileNameList, with the
                // names copied in the order the device reported them.
                response.putInt("availableCount", watchPlateFileInfo.availableCount);
                response.putInt("fileMaxSize", watchPlateFileInfo.fileMaxSize);

                WritableArray fileNameList = Arguments.createArray();
                for (String fileName : watchPlateFileInfo.fileNameList) {
                    fileNameList.pushString(fileName);
                }
                response.putArray("fileNameList", fileNameList);
                currentPromise.resolve(response);
            }
            BLEManager.unregisterWatchOperateCallBack(watchOperateCallback);
        }

        @Override
        public void onSetPlate(boolean success) {
            if (currentPromise != null) {
                // Success resolves with null; failure rejects with code "-1".
                if (success)
                    currentPromise.resolve(null);
                else
                    currentPromise.reject("-1", "Erro ao setar mostrador");
            }
            BLEManager.unregisterWatchOperateCallBack(watchOperateCallback);
        }

        @Override
        public void onDeletePlate(boolean success) {
            if (currentPromise != null) {
                if (success)
                    currentPromise.resolve(null);
                else
                    currentPromise.reject("-1", "Erro ao deletar mostrador");
            }
            BLEManager.unregisterWatchOperateCallBack(watchOperateCallback);
        }

        @Override
        public void onGetDialPlateParam(DialPlateParam dialPlateParam) {
            // A null item list rejects, unregisters the callback and returns early.
            if (dialPlateParam.item == null) {
                currentPromise.reject("-1", "Lista de mostradores nula.");
                BLEManager.unregisterWatchOperateCallBack(watchOperateCallback);
                return;
            }

            if (currentPromise != null) {
                WritableMap response = Arguments.createMap();
                // availableCount is fixed at 0 here, which keeps the same map shape as
                // onGetPlateFileInfo.
                response.putInt("availableCount", 0);
                response.putInt("fileMaxSize", dialPlateParam.file_max_size);

                WritableArray fileNameList = Arguments.createArray();
                for (DialPlateParam.PlateFileInfo fileInfo : dialPlateParam.item) {
                    fileNameList.pushString(fileInfo.name);
                }

                response.putArray("fileNameList", fileNameList);
                currentPromise.resolve(response);
            }
            BLEManager.unregisterWatchOperateCallBack(watchOperateCallback);
        }

        // Screen-info and current-plate answers are ignored and do not unregister the callback.
        @Override
        public void onGetScreenInfo(WatchPlateScreenInfo watchPlateScreenInfo) {

        }

        @Override
        public void onGetCurrentPlate(String currentPlate) {

        }
    };
}
