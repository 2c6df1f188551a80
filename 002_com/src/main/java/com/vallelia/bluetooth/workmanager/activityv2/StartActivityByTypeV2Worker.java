/*
 * Worker that tells the watch to start an exercise session. The activity model is passed through
 * the static setParams before the work is enqueued. doWork copies the start time fields and maps
 * the activity's technosType to a sport type for the last paired model. The request is then sent
 * with an unknown target type and an invalid force-start flag.
 */
package com.vallelia.bluetooth.workmanager.activityv2;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;
import com.vallelia.bluetooth.activitytypes.ActivityTypeService;
import com.reactlibrary.Shared;

public class StartActivityByTypeV2Worker extends Worker {
    private static final String TAG = StartActivityByTypeV2Worker.class.getSimpleName();
    /**
     * Held statically so doWork can read what setParams stored. Nothing here clears it, so a later
     * run reuses the last activity unless setParams is called again.
     */
    private static IDOActivityModelV2 activity;

    public StartActivityByTypeV2Worker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public static void setParams(IDOActivityModelV2 tempActivity) {
        activity = tempActivity;
    }

    @Override
    public Result doWork() {
        try {
            if (activity == null) {
                // The reason is returned in the output Data under the key "Error", so a work
                // observer can read why the work failed.
                return Result.failure(
                        new Data.Builder().
                                putString("Error", "Activity is null, please, " +
                                        "set a type for activity with setParams method").
                                build()
                );
            }

            AppExchangeDataStartPara appExchangeDataStartPara = new AppExchangeDataStartPara();
            appExchangeDataStartPara.day = activity.day;
            appExchangeDataStartPara.hour = activity.hour;
            appExchangeDataStartPara.minute = activity.minute;
            appExchangeDataStartPara.second = activity.second;
            // The same technosType can map to different sport codes depending on
            // Shared.lastPairedModel, so the model must reflect the currently paired watch.
            appExchangeDataStartPara.sportType = ActivityTypeService.getActivityTypeByModel(Shared.lastPairedModel, activity.technosType);
            appExchangeDataStartPara.target_type = AppExchangeDataStartPara.TARGET_TYPE_UNKNOW;
            appExchangeDataStartPara.force_start = AppExchangeDataStartPara.FORCE_START_INVALID;

            Log.i(TAG, appExchangeDataStartPara.toString());
            BLEManager.appExchangeDataStart(appExchangeDataStartPara);

            return Result.success();

        } catch (Throwable e) {
            Log.e(TAG, "StartActivityByTypeV2Worker: " + e);
            return Result.failure();
        }
    }
}
