/*
 * Unbinds the watch; SDKCallbacks' unbind callback then sends state 0 and drops the link (or, when
 * the unbind fails, forces it on the phone side and disconnects).
 */
package com.vallelia.bluetooth.workmanager.pairing;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;

public class DisconnectDeviceWorker extends Worker {
  private static final String TAG = "DisconnectDeviceWorker";

  public DisconnectDeviceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      BLEManager.unbind();
      return Result.success();
    } catch (Exception e) {
      Log.e(TAG, "DisconnectDeviceWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
