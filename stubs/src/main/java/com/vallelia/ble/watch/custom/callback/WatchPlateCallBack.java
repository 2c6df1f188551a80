// Stand-in for the IDO watch SDK's WatchPlateCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.watch.custom.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;
import com.vallelia.ble.watch.custom.model.*;

import java.util.List;

public class WatchPlateCallBack {
    public interface IAutoSetPlateCallBack {
        void onStart();
        void onProgress(int progress);
        void onSuccess();
        void onFailed();
    }

    public interface IOperateCallBack {
        void onGetPlateFileInfo(WatchPlateFileInfo watchPlateFileInfo);
        void onSetPlate(boolean b);
        void onDeletePlate(boolean b);
        void onGetDialPlateParam(DialPlateParam dialPlateParam);
        void onGetScreenInfo(WatchPlateScreenInfo watchPlateScreenInfo);
        void onGetCurrentPlate(String s);
    }

    public interface ISetPlatErrorCallback {
        void onFailed(int errorCode);
    }
}
