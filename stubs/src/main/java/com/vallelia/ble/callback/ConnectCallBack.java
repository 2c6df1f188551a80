// Stand-in for the IDO watch SDK's ConnectCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class ConnectCallBack {
    public interface ICallBack {
        void onConnectStart(String macAddress);
        void onConnecting(String macAddress);
        void onRetry(int connectTime, String macAddress);
        void onConnectSuccess(String macAddress);
        void onConnectFailed(ConnectFailedReason failedReason, String macAddress);
        void onConnectBreak(String macAddress);
        void onInDfuMode(BLEDevice bleDevice);
        void onInitCompleted(String macAddress);
        void onDeviceInNotBindStatus(String macAddress);
    }
}
