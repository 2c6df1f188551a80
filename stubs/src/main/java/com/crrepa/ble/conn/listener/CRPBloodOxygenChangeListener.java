// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import java.util.List;


public interface CRPBloodOxygenChangeListener {
    void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> list);

    void onBloodOxygen(int value);

    void onTimingMeasure(int interval);

    void onContinueState(boolean enabled);

    void onContinueBloodOxygen(CRPBloodOxygenInfo info);
}
