/*
 * Reacts to adapter state changes. When Bluetooth goes off, it reports status 4 and fails a
 * firmware upload in progress. When Bluetooth is turning on, it waits RECONNECTION_DELAY seconds,
 * then reruns the disconnect handling if a device was known but BLE is down.
 */
package com.galtavex.bluetooth.connectionmanager;

import android.bluetooth.BluetoothAdapter;

import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.bluetoothmanager.BluetoothStateListener;
import com.galtavex.bluetooth.firmware.UTEUpdateFirmwareManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UTEBluetoothListener implements BluetoothStateListener {

    @Override
    public void onBluetoothStateChanged(int newState) {

        UTEUpdateFirmwareManager firmwareManager = UTEUpdateFirmwareManager.getInstance();

        if(newState == BluetoothAdapter.STATE_OFF) {
            UTEBleConnectHelper.getInstance().updateConnectionStatus(4);

            // isUploadingFirmware is left set here; it is cleared only by the connect helper's
            // disconnect handling.
            if(firmwareManager.isUploadingFirmware){
                firmwareManager.sendEvent("update error: 0 , BLUETOOH_OFFLINE", FirmwareStatus.FIRMWARE_UPDATE_ERROR);
            }

        } else if (newState == BluetoothAdapter.STATE_TURNING_ON){

            // The helper's non-null device name marks a device seen before; handleDisconnected
            // then schedules a retry only if shouldReconnect is still set.
            Observable.timer(UTEBleConnectHelper.RECONNECTION_DELAY, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // if already connected then no need to do anything
                        if (UTEBleConnectHelper.getInstance().getBleDeviceName() != null && !UTEBleConnectHelper.getInstance().isConnectedBle()){
                            UTEBleConnectHelper.getInstance().handleDisconnected();
                        }
                    });
        }
    }
}
