// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.*;
import java.util.List;


public interface HeartRateChangeListener {
    void onHeartRateSyncing();

    void onHeartRateSyncSuccess(List<HeartRateInfo> list);

    void onHeartRateSyncFail();

    void onHeartRateRealTime(HeartRateInfo info);

    void onHeartRateBestValue(HeartRateBestValueInfo info);

    void onHeartRateStatus(boolean success, int flag);

    void onHeartRateHourRestBestValue(HeartRateHourBestValueInfo info);

    void onHeartRateRest(HeartRateRestInfo info);

    void onHeartRateRestSyncSuccess(List<HeartRateRestInfo> list);

    void onHeartRateRestSyncFail();

    void onHeartRateRestSyncing();
}
