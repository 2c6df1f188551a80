// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.ActivityTimeInfo;
import com.yc.utesdk.bean.StandingTimeInfo;
import java.util.List;


public interface TodayTargetListener {
    void onTodayTargetStatus(boolean result, int status);

    void onActivityTimeSyncing();

    void onActivityTimeSyncSuccess(List<ActivityTimeInfo> list);

    void onActivityTimeSyncFail();

    void onStandingTimeSyncing();

    void onStandingTimeSyncSuccess(List<StandingTimeInfo> list);

    void onStandingTimeSyncFail();
}
