// Stand-in for the IDO watch SDK's RebootCallback callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class RebootCallback {
    public interface ICallBack {
        void onSuccess();
        void onFailed();
    }
}
