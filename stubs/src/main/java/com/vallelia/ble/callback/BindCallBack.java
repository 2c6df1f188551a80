// Stand-in for the IDO watch SDK's BindCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class BindCallBack {
    public interface ICallBack {
        void onSuccess();
        void onFailed(BindCallBack.BindFailedError failed);
        void onCancel();
        void onReject();
        void onNeedAuth(int i);
    }

    public enum BindFailedError { ERROR_DEVICE_ALREADY_IN_BIND_STATE, ERROR_BIND_FAILED }
}
