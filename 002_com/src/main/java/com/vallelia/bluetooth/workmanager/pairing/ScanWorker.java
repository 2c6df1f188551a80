/*
 * Starts a scan; each watch found reaches SDKCallbacks' scan callback, which sends "scanned-device".
 */
package com.vallelia.bluetooth.workmanager.pairing;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;

/**
 * Takes no input and holds no state, so it can be enqueued whenever a new scan is wanted.
 */
public class ScanWorker extends Worker {
  private static final String TAG = "ScanWorker";

  public ScanWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      BLEManager.startScanDevices();
      // The run succeeds once the scan is started; devices found arrive later, not in this result.
      return Result.success();
    } catch (Exception e) {
      Log.e(TAG, "ScanWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
