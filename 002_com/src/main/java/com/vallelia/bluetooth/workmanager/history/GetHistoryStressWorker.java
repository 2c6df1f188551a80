/*
 * Reads the stored stress history; IDODataStorage hands it to its callback ("history-stress").
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.bluetooth.datastorage.IDODataStorage;

/**
 * Has no input and keeps no state; each run calls IDODataStorage once and carries no data back
 * itself.
 */
public class GetHistoryStressWorker extends Worker {
  private static final String TAG = "GetHistoryStressWorker";

  public GetHistoryStressWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      IDODataStorage.getHistoryStress();
      // Success only says the stress read did not throw.
      return Result.success();
    } catch (Exception e) {
      // Exceptions are logged with their stack trace, and the failure result holds no output data.
      Log.e(TAG, "GetHistoryStressWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
