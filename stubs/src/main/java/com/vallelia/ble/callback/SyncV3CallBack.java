// Stand-in for the IDO watch SDK's SyncV3CallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class SyncV3CallBack {
    public interface ICallBack {
        void onStart();
        void onProgress(int progress);
        void onStop();
        void onSuccess();
        void onFailed();
        void onGetHealthSpO2Data(HealthSpO2 healthSpO2, List<HealthSpO2Item> list, boolean b);
        void onGetHealthPressureData(HealthPressure healthPressure, List<HealthPressureItem> list, boolean b);
        void onGetHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond, boolean b);
        void onGetHealthSwimmingData(HealthSwimming healthSwimming);
        void onGetHealthV3EcgData(HealthV3Ecg healthV3Ecg);
        void onGetHealthActivityV3Data(HealthActivityV3 healthActivityV3);
        void onGetHealthBodyCompositionData(HealthBodyComposition healthBodyComposition);
        void onGetHealthSportV3Data(HealthSportV3 healthSportV3);
        void onGetHealthSleepV3Data(HealthSleepV3 healthSleepV3);
        void onGetHealthGpsV3Data(HealthGpsV3 healthGpsV3);
        void onGetHealthRespiratoryRate(HealthRespiratoryRate healthRespiratoryRate);
        void onGetDrinkPlan(DrinkPlanData drinkPlanData);
        void onGetHealthBloodPressure(HealthBloodPressureV3 healthBloodPressureV3);
        void onGetHealthBodyPower(HealthBodyPower healthBodyPower);
        void onGetHealthHRV(HealthHRVdata healthHRVdata);
        void onGetHealthNoiseData(HealthNoise healthNoise);
        void onGetHealthTemperature(HealthTemperature healthTemperature);
    }
}
