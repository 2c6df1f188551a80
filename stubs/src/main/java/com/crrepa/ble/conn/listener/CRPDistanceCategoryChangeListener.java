// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPDistanceCategoryInfo;


public interface CRPDistanceCategoryChangeListener {
    void onDistanceCategoryChange(CRPDistanceCategoryInfo info);
}
