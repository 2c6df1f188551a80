// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.listener;

public interface BleConnectStateListener {
    void onConnecteStateChange(int state);
}
