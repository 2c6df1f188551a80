// Stand-in for the IDO watch SDK's AppSendAllPhoneContactsCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class AppSendAllPhoneContactsCallBack {
    public interface ICallBack {
        void onCallBack(String mlFilePath);
        void onStart();
        void onProgress(int progress);
        void onSuccess();
        void onFailed(String error);
    }
}
