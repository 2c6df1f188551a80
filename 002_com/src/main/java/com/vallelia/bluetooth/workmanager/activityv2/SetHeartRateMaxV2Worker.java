/*
 * WorkManager worker that sends a heart-rate interval configuration to the watch. The zone
 * thresholds and reminder window are fixed; only the user's maximum heart rate and the max-HR
 * reminder switch come from setParams. Because those values live in static fields, setParams must
 * run before the work executes. If it never runs, -1 and a disabled reminder are sent.
 */
package com.vallelia.bluetooth.workmanager.activityv2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.HeartRateInterval;

public class SetHeartRateMaxV2Worker extends Worker {
    private static final String TAG = SetHeartRateMaxV2Worker.class.getSimpleName();

    /**
     * Static fields carry the parameters from setParams into doWork. The last call wins, and the
     * values persist after the work finishes.
     */
    private static boolean hrMaxEnabled;
    private static int hrMaxValue = -1;

    public SetHeartRateMaxV2Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void setParams(boolean isEnabled, int hrMax) {
        hrMaxValue = hrMax;
        hrMaxEnabled = isEnabled;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            HeartRateInterval heartRateInterval = new HeartRateInterval();
            // The zone thresholds are constants and do not depend on setParams.
            heartRateInterval.setBurnFatThreshold(54);
            heartRateInterval.setAerobicThreshold(62);
            heartRateInterval.setLimintThreshold(81);
            heartRateInterval.setWarmUpThreshold(45);
            heartRateInterval.setAnaerobicThreshold(72);
            heartRateInterval.setMinHr(0);
            heartRateInterval.setMinHrRemind(0);
            heartRateInterval.setRemindStartHour(0);
            // The reminder window covers 00:01 to 23:59.
            heartRateInterval.setRemindStartMinute(1);
            heartRateInterval.setRemindStopHour(23);
            heartRateInterval.setRemindStopMinute(59);
            heartRateInterval.setUserMaxHR(hrMaxValue);
            heartRateInterval.setMaxHrRemind(hrMaxEnabled ? 1 : 0);
            BLEManager.setHeartRateInterval(heartRateInterval);
            return Result.success();
        } catch (Throwable e) {
            Log.e(TAG, "SetHeartRateMaxV2Worker: " + e);
            return Result.failure();
        }
    }
}
