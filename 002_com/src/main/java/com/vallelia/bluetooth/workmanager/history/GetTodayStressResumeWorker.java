/*
 * Reads today's stress summary; IDODataStorage hands it to its callback ("today-resume-stress").
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.bluetooth.datastorage.IDODataStorage;

/**
 * Needs no setParams call: it reads nothing but IDODataStorage, and each run makes one call there.
 */
public class GetTodayStressResumeWorker extends Worker {
  private static final String TAG = "GetTodayStressResumeWorker";

  public GetTodayStressResumeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      IDODataStorage.getTodayStressResume();
      // Success returns no output data; today's summary is only delivered through the storage
      // callback.
      return Result.success();
    } catch (Exception e) {
      // Only Exceptions are caught; the failure result is empty and the cause is in the log.
      Log.e(TAG, "GetTodayStressResumeWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
