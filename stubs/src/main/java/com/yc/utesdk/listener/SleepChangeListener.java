// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.SleepInfo;
import java.util.List;


public interface SleepChangeListener {
    void onSleepSyncing();

    void onSleepSyncSuccess(List<SleepInfo> list);

    void onSleepSyncFail();
}
