/*
 * Reads the stored SpO2 history; IDODataStorage hands it to its callback ("history-spo2").
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.bluetooth.datastorage.IDODataStorage;

/**
 * Stateless and without input, so any number of runs can be enqueued, each calling IDODataStorage
 * once.
 */
public class GetHistorySpO2Worker extends Worker {
  private static final String TAG = "GetHistorySpO2Worker";

  public GetHistorySpO2Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      IDODataStorage.getHistorySpo2();
      // The result reflects only whether getHistorySpo2 threw; it carries no data.
      return Result.success();
    } catch (Exception e) {
      // A thrown exception is logged and turned into a failure without output data.
      Log.e(TAG, "GetHistorySpO2Worker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
