/*
 * Marks the given dates of one data category as deleted (setParams before enqueueing), so the
 * history readers leave them out.
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.bluetooth.datastorage.IDODataStorage;

import java.util.List;

public class DeleteDataWorker extends Worker {
  private static final String TAG = "DeleteDataWorker";
  /**
   * Both fields are static and shared by every run. setParams must be called first; otherwise
   * dates is null and category is 0 when doWork runs.
   */
  private static List<String> dates;
  private static int category;

  public DeleteDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  public static void setParams(List<String> tempDates, int tempCategory) {
    dates = tempDates;
    category = tempCategory;
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      // The list and category go to IDODataStorage unchanged, with no check here for a null or
      // empty list.
      IDODataStorage.addDataToDeleted(dates, category);
      return Result.success();
    } catch (Exception e) {
      // Only Exceptions are caught, so an Error is not turned into a failure here.
      Log.e(TAG, "DeleteDataWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
