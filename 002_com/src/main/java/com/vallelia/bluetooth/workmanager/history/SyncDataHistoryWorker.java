/*
 * Starts a history sync: the config sync first, whose callback (SDKCallbacks) starts the V3 health
 * sync; IDOSyncV3Callback stores the records and, while Shared.flagSync is set, sends "sync-finished".
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.reactlibrary.Shared;
import com.vallelia.ble.BLEManager;

public class SyncDataHistoryWorker extends Worker {
  private static final String TAG = "SyncDataHistoryWorker";

  public SyncDataHistoryWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      Shared.flagSync = true;
      BLEManager.startSyncConfigInfo();
      return Result.success();
    } catch (Exception e) {
      Log.e(TAG, "SyncDataHistoryWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
