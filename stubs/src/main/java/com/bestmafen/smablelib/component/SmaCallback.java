// Stand-in for the SMA SDK's device callback (the vendor SDK is not served).
package com.bestmafen.smablelib.component;

import android.bluetooth.BluetoothDevice;

import com.bestmafen.smablelib.entity.SmaAlarm;
import com.bestmafen.smablelib.entity.SmaBloodPressure;
import com.bestmafen.smablelib.entity.SmaCycling;
import com.bestmafen.smablelib.entity.SmaExercise;
import com.bestmafen.smablelib.entity.SmaHeartRate;
import com.bestmafen.smablelib.entity.SmaSport;

import java.util.List;

public interface SmaCallback {
    void onDeviceConnected(BluetoothDevice device);

    void onLogin(boolean isLogin);

    void onBleConnectState(boolean isConnected);

    void onReadBattery(int battery);

    void onReadVersion(String firmware, String ble);

    void onOTA(boolean isOtaSuccess);

    void onKeyDown(byte keyCode);

    void onReadAlarm(List<SmaAlarm> alarms);

    void onFindPhone(boolean start);

    void onReadBloodPressure(List<SmaBloodPressure> list);

    void onCycling(int state);

    void onReadExercise(List<SmaExercise> list);

    void onReadCycling(List<SmaCycling> list);

    void onStartExercise(boolean start);

    void onDataChange(int flag);

    void onReadSportData(List<SmaSport> list);

    void onReadDataFinished(boolean success);

    void onReadHeartRateData(List<SmaHeartRate> list);
}
