/*
 * Worker that tells the watch to pause the exercise session given through setParams, stamped with
 * the current time. The watch's reply reaches IDOWatchCallbacksWrapper, which moves the activity on.
 */
package com.vallelia.bluetooth.workmanager.activityv2;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;

import java.util.Calendar;

/**
 * Runs as a WorkManager Worker. setParams must be called before doWork runs, or the work fails.
 */
public class PauseActivityV2Worker extends Worker {
    private static final String TAG = PauseActivityV2Worker.class.getSimpleName();
    /**
     * Static, so it is shared by all instances of this worker and stays set across runs until
     * setParams replaces it. doWork only checks it for null; the pause parameters come from the
     * clock.
     */
    private static IDOActivityModelV2 activity;

    public PauseActivityV2Worker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public static void setParams(IDOActivityModelV2 tempActivity) {
        activity = tempActivity;
    }

    @Override
    public Result doWork() {
        try {
            // Without an activity, no command is sent and the work fails with an "Error" entry in
            // its output data.
            if (activity == null) {
                return Result.failure(
                        new Data.Builder().
                                putString("Error", "Activity is null, please, " +
                                        "set the activity with setParams method").
                                build()
                );
            }

            // Only the day of month, hour, minute and second are read from the local clock; no
            // month or year is set on the pause parameters.
            Calendar now = Calendar.getInstance();
            AppExchangeDataPausePara para = new AppExchangeDataPausePara();
            para.day = now.get(Calendar.DAY_OF_MONTH);
            para.hour = now.get(Calendar.HOUR_OF_DAY);
            para.minute = now.get(Calendar.MINUTE);
            para.second = now.get(Calendar.SECOND);

            Log.i(TAG, para.toString());
            BLEManager.appExchangeDataPause(para);

            // Success means only that the pause command was handed to BLEManager without throwing.
            return Result.success();

        } catch (Throwable e) {
            // Any Throwable, including Errors, is logged and turned into a failure with no output
            // data.
            Log.e(TAG, "PauseActivityV2Worker: " + e);
            return Result.failure();
        }
    }
}
