/*
 * Reads the stored V2 workouts; IDODataStorage hands them to its activity callback ("history-activity-v2").
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.bluetooth.datastorage.IDODataStorage;

/**
 * Takes no input and keeps no state of its own, so it needs no setParams and can be enqueued again
 * at any time.
 */
public class GetHistoryActivityV2Worker extends Worker {
  private static final String TAG = "GetHistoryActivityV2Worker";

  public GetHistoryActivityV2Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      IDODataStorage.getActivityV2History();
      // Success means only that the read call returned without throwing; the worker's own output
      // data stays empty.
      return Result.success();
    } catch (Exception e) {
      Log.e(TAG, "GetHistoryActivityV2Worker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
