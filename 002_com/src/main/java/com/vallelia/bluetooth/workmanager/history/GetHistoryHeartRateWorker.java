/*
 * Reads the stored heart-rate history; IDODataStorage hands it to its callback ("history-heart-rate").
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.bluetooth.datastorage.IDODataStorage;

/**
 * Needs no parameters and holds no state; every run makes exactly one call to IDODataStorage.
 */
public class GetHistoryHeartRateWorker extends Worker {
  private static final String TAG = "GetHistoryHeartRateWorker";

  public GetHistoryHeartRateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      IDODataStorage.getHistoryHeartRate();
      // Success carries no output data; the records reach the app only through the storage
      // callback.
      return Result.success();
    } catch (Exception e) {
      // An exception thrown by the read is logged with its stack trace and ends the run as a
      // failure.
      Log.e(TAG, "GetHistoryHeartRateWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
