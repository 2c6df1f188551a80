// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.StepOneDayAllInfo;
import java.util.List;


public interface StepChangeListener {
    void onStepChange(StepOneDayAllInfo info);

    void onStepSyncing();

    void onStepSyncSuccess(List<StepOneDayAllInfo> list);

    void onStepSyncFail();
}
