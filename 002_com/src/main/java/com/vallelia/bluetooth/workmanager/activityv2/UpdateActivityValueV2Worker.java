/*
 * Worker that sends an in-progress update for a running activity to the watch. It sends the
 * elapsed time fields, and the GPS distance only when the override flag is set. For activities
 * marked as V3, a second V3 update follows the basic one. setParams must store the flag and the
 * activity before the work runs.
 */
package com.vallelia.bluetooth.workmanager.activityv2;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngPara;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;

public class UpdateActivityValueV2Worker extends Worker {
    private static final String TAG = UpdateActivityValueV2Worker.class.getSimpleName();
    /**
     * When needOverride is false, the distance fields are never assigned and keep the defaults of
     * the parameter classes.
     */
    private static boolean needOverride;
    private static IDOActivityModelV2 activity;

    public UpdateActivityValueV2Worker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public static void setParams(boolean override,IDOActivityModelV2 tempActivity) {
        needOverride = override;
        activity = tempActivity;
    }

    @Override
    public Result doWork() {
        try {
            if(activity == null) {
                // A null activity means setParams was not called with a model. The failure carries
                // an "Error" entry in its output Data.
                return Result.failure(
                        new Data.Builder().
                                putString("Error", "Activity is null. Has the activity been started?")
                                .build()
                );
            }

            Log.i(TAG, "updateActivityValue");
            AppExchangeDataIngPara appExchangeDataIngPara = new AppExchangeDataIngPara();

            appExchangeDataIngPara.day = activity.day;
            appExchangeDataIngPara.hour = activity.hour;
            appExchangeDataIngPara.minute = activity.minute;
            appExchangeDataIngPara.second = activity.second;

            if(needOverride){
                // The int cast drops any fractional part of the distance; for example, 1234.9
                // becomes 1234.
                appExchangeDataIngPara.distance = (int)(activity.gpsDistanceInMeters);
            }
            Log.i(TAG, appExchangeDataIngPara.toString());
            BLEManager.appExchangeDataIng(appExchangeDataIngPara);

            // The V3 message is sent only after the basic update, always with signalFlag 1. It
            // carries the distance only under the same override rule.
            if (activity.isV3Activity) {
                V3AppExchangeDataIngPara v3AppExchangeDataIngPara = new V3AppExchangeDataIngPara();
                v3AppExchangeDataIngPara.signalFlag = 1;
                if(needOverride){
                    v3AppExchangeDataIngPara.distance = (int)(activity.gpsDistanceInMeters);
                }
                BLEManager.v3AppExchangeDataIng(v3AppExchangeDataIngPara);
            }

            return Result.success();
        } catch (Throwable e) {
            Log.e(TAG, "UpdateActivityV2Worker: " + e);
            return Result.failure();
        }
    }
}
