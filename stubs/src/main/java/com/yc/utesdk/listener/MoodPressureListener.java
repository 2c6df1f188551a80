// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import java.util.List;


public interface MoodPressureListener {
    void onMoodPressureRealTime(MoodPressureFatigueInfo info);

    void onMoodPressureSyncing();

    void onMoodPressureSyncFail();

    void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> list);

    void onMoodPressureStatus(boolean success, int flag);

    void onMoodPressureSensor(MoodSensorInterfaceInfo info);
}
