// Stand-in for the IDO watch SDK's SyncCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class SyncCallBack {
    public interface IActivityCallBack {
        void onStart();
        void onStop();
        void onSuccess();
        void onFailed();
        void onGetActivityData(HealthActivity healthActivity);
    }

    public interface IConfigCallBack {
        void onStart();
        void onSuccess();
        void onFailed();
        void onStop();
    }

    public interface IHealthCallBack {
        void onStart();
        void onProgress(int progress);
        void onStop();
        void onSuccess();
        void onFailed();
        void onGetSportData(HealthSport healthSport, List<HealthSportItem> list, boolean b);
        void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> list);
        void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> list, boolean b);
        void onGetBloodPressureData(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> list, boolean b);
    }
}
