/*
 * Bridges data-storage callbacks to React Native events. Once registerIDODataStorageCallbacks has
 * run, each listener writes its payload as a text line to a per-event file through IDOService,
 * then emits it under a fixed event name through IDOEventManager. Live data is the exception: it
 * is only logged, and forwarded as four single-value events only when the last paired model
 * belongs to one of two device lists. Nothing fires until the register method runs.
 */
package com.vallelia.bluetooth.callbacks;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.IDOService;
import com.vallelia.bluetooth.datastorage.IDODataStorage;
import com.vallelia.bluetooth.datastorage.callbacks.IDOActivityV2DataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOHeartRateDataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOLiveDataDataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOSpo2DataService;
import com.vallelia.bluetooth.datastorage.callbacks.IDOStressDataService;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveData;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.Shared;

import java.util.List;

public class IDODataStorageCallbacks {

    /**
     * Log tag for the live-data handler, the only place here that writes to logcat.
     */
    String TAG = "IDODataStorageCallbacks";

    /**
     * Activity handler: the list's string form goes into the file, then the list is forwarded
     * unchanged as history-activity-v2.
     */
    private final IDOActivityV2DataService idoDataStorageActivityCallbacks = historyActivity -> {
        IDOService.getInstance().writeFile("EVENT_HISTORY_ACTIVITY_V2" + "-" + "IDO_DATA_STORAGE" + ".txt", ">>>>>>>: " + historyActivity);
        IDOEventManager.sendIdoEvent("history-activity-v2", historyActivity);
    };

    /**
     * Stress has two callbacks. The history payload goes out as history-stress and the day summary
     * as today-resume-stress, each with its own file name.
     */
    private final IDOStressDataService idoStressDataService = new IDOStressDataService() {

        @Override
        public void onGetHistoryStress(WritableMap historyStress) {
            IDOService.getInstance().writeFile("EVENT_HISTORY_STRESS" + "-" + "IDO_DATA_STORAGE" + ".txt", ">>>>>>>: " + historyStress);
            IDOEventManager.sendIdoEvent("history-stress", historyStress);
        }

        @Override
        public void onGetTodayStressResume(WritableMap dayStress) {
            IDOService.getInstance().writeFile("EVENT_TODAY_STRESS_RESUME" + "-" + "IDO_DATA_STORAGE" + ".txt", ">>>>>>>: " + dayStress);
            IDOEventManager.sendIdoEvent("today-resume-stress", dayStress);
        }
    };

    private final IDOSpo2DataService idoSpo2DataService = historySpo2 -> {
        IDOService.getInstance().writeFile("EVENT_HISTORY_SPO2" + "-" + "IDO_DATA_STORAGE" + ".txt", ">>>>>>>: " + historySpo2);
        IDOEventManager.sendIdoEvent("history-spo2", historySpo2);
    };

    private final IDOHeartRateDataService idoHeartRateDataService = historyHeartRate -> {
        IDOService.getInstance().writeFile("EVENT_HISTORY_HEART_RATE" + "-" + "IDO_DATA_STORAGE" + ".txt", ">>>>>>>: " + historyHeartRate);
        IDOEventManager.sendIdoEvent("history-heart-rate", historyHeartRate);
    };

    private final IDOLiveDataDataService idoLiveDataDataService = new IDOLiveDataDataService() {
        @Override
        public void onGetLiveData(List<LiveData> listLiveData) {
            Log.d(TAG, "LIVE DATA" + listLiveData.toString());

            // An empty list sends nothing. Otherwise only the first entry is read, so any later
            // entries in the same batch are not forwarded.
            if(listLiveData.size() > 0) {
                // Shared.lastPairedModel is read on each call, so pairing a different model
                // changes whether later live data is forwarded.
                if(IDODeviceList.SPORTS_MAX.contains(Shared.lastPairedModel) || IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
                    // Each metric gets its own map with one key, so the JavaScript side receives
                    // four separate events, for example {"pedometer": n} under pedometer. The
                    // calorie map is sent under the event name "calories".
                    WritableMap pedometer = Arguments.createMap();
                    WritableMap calorie = Arguments.createMap();
                    WritableMap distance = Arguments.createMap();
                    WritableMap time = Arguments.createMap();

                    pedometer.putInt("pedometer", listLiveData.get(0).pedometer);
                    calorie.putInt("calorie", listLiveData.get(0).calorie);
                    distance.putInt("distance", listLiveData.get(0).distance);
                    time.putInt("time", listLiveData.get(0).time);

                    IDOEventManager.sendIdoEvent("pedometer", pedometer);
                    IDOEventManager.sendIdoEvent("calories", calorie);
                    IDOEventManager.sendIdoEvent("distance", distance);
                    IDOEventManager.sendIdoEvent("time", time);
                }
            }
        }

        @Override
        public void onGetHistoryPedometer(WritableMap historyPedometer) {
            IDOService.getInstance().writeFile("EVENT_HISTORY_PEDOMETER" + "-" + "IDO_DATA_STORAGE" + ".txt", ">>>>>>>: " + historyPedometer.toString());
            IDOEventManager.sendIdoEvent("history-pedometer", historyPedometer);
        }
    };

    /**
     * Registers this object's five listener instances. The fields are final, so calling this again
     * passes the same instances.
     */
    public void registerIDODataStorageCallbacks() {
        IDODataStorage.registerActivityCallbacks(idoDataStorageActivityCallbacks);
        IDODataStorage.registerStressCallbacks(idoStressDataService);
        IDODataStorage.registerSpo2Callbacks(idoSpo2DataService);
        IDODataStorage.registerHeartRateCallbacks(idoHeartRateDataService);
        IDODataStorage.registerLiveDataCallbacks(idoLiveDataDataService);
    }
}
