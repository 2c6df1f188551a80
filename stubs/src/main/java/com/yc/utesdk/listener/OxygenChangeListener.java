// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.OxygenInfo;
import java.util.List;


public interface OxygenChangeListener {
    void onOxygenRealTime(OxygenInfo info);

    void onOxygenSyncing();

    void onOxygenSyncSuccess(List<OxygenInfo> list);

    void onOxygenSyncFail();

    void onOxygenStatus(boolean success, int flag);
}
