// Stand-in for the IDO watch SDK's ScanCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class ScanCallBack {
    public interface ICallBack {
        void onStart();
        void onFindDevice(BLEDevice bleDevice);
        void onScanFinished();
    }
}
