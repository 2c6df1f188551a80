// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPSupportWorldClockInfo;
import com.crrepa.ble.conn.bean.CRPWorldClockInfo;


public interface CRPWorldClockListener {
    void onSupportWorldClock(CRPSupportWorldClockInfo info);

    void onWorldClock(CRPWorldClockInfo info);
}
