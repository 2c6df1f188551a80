/*
 * Connects to the watch given through setParams; SDKCallbacks' connect callback then binds it
 * and reports "connect-state-changed".
 */
package com.vallelia.bluetooth.workmanager.pairing;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;

public class PairDeviceWorker extends Worker {
  private static final String TAG = "PairDeviceWorker";
  /**
   * Static, so shared by all runs; setParams must come before enqueueing, and the values stay
   * until the next setParams.
   */
  private static String macAddress;
  private static String name;

  public PairDeviceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  public static void setParams(String tempMacAddress, String tempName) {
    macAddress = tempMacAddress;
    name = tempName;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // Only the address is checked; a null name still goes into the device object.
      if (macAddress == null) {
        return Result.failure(new Data.Builder().putString("Error", "No device, set it with setParams").build());
      }
      // The device object is built from the address and name alone; nothing else of it is filled
      // in here.
      BLEDevice device = new BLEDevice();
      device.mDeviceAddress = macAddress;
      device.mDeviceName = name;
      BLEManager.connect(device);
      // Success means connect was called; whether the link comes up is reported later through the
      // connect callback.
      return Result.success();
    } catch (Exception e) {
      Log.e(TAG, "PairDeviceWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
