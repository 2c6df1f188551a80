/*
 * Logs the firmware-upgrade lifecycle callbacks and turns progress, success and failure into React
 * Native events. Progress is sent on every change. Reaching 100 percent, or completion, clears the
 * service's DFU state. onError checks that state to decide whether to report a failure, so the
 * order of these callbacks decides which events JavaScript receives.
 */
package com.valbelia.bluetooth;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;

public class KCTDFUProgressCallback implements IDFUProgressCallback {

    private final String TAG = "KCTBluetoothService::IDFUProgressCallback";

    public KCTDFUProgressCallback() {
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {
        Log.e(TAG, "onDeviceConnecting");
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        Log.e(TAG, "onDeviceConnected");
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        Log.e(TAG, "onDfuProcessStarting");
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
        Log.e(TAG, "onDfuProcessStarted");
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
        Log.e(TAG, "onEnablingDfuMode");
    }

    /**
     * Each call sends the percentage as a progress event. Only at exactly 100 does it clear the
     * DFU state and send the success event with no payload, so an upgrade that never reports 100
     * never signals success here.
     */
    @Override
    public void onProgressChanged(String deviceAddress, int progress, float speed, float avgSpeed, int currentPart, int partsTotal) {
        Log.e(TAG, "onProgressChanged = " + progress);
        WritableMap map = Arguments.createMap();

        map.putInt("progress", progress);

        KCTService.getInstance().coreManager.sendEvent("update-firmware-progress-change", map);

        if (progress == 100) {
            KCTService.mService.setDFUState(false);
            KCTService.getInstance().coreManager.sendEvent("update-firmware-success", null);
        }
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
        Log.e(TAG, "onFirmwareValidating");
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        Log.e(TAG, "onDeviceDisconnecting");
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        Log.e(TAG, "onDeviceDisconnected");
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        Log.e(TAG, "onDfuCompleted");

        // Clears the DFU state on completion as well, which makes any later onError skip the
        // failure event.
        KCTService.mService.setDFUState(false);
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        Log.e(TAG, "onDfuAborted");
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        // Failure is reported only while the DFU state is still set. For example, after progress
        // reaches 100 the state is false, so an error is only logged. errorType is sent as
        // errorCode, while error is only logged.
        if (KCTService.mService.getDFUState()) {
            WritableMap map = Arguments.createMap();

            map.putInt("errorCode", errorType);
            map.putString("message", message);

            KCTService.getInstance().coreManager.sendEvent("update-firmware-fail", map);
        }

        Log.e(TAG, "onError");
        Log.e(TAG, "deviceAddress: " + deviceAddress + " error: " + error + " errorType: " + errorType + " message: " + message);
    }

}
