// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.listener;

public interface CRPMovementStateListener {
    void onStartSuccess(int type);

    void onStartFailed(int type);

    void onMeasuring(int value);

    void onMeasureState(int state);
}
