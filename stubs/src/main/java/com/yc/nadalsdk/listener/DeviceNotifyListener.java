// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.ble.open.UteBleDevice;
import com.yc.nadalsdk.bean.Notify;


public interface DeviceNotifyListener {
    void onNotify(UteBleDevice device, Notify notify);
}
