// Stand-in for the IDO watch SDK's DeviceControlAppCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class DeviceControlAppCallBack {
    public interface ICallBack {
        void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType, int value);
        void onFindPhone(boolean open, long time);
        void onAntiLostNotice(boolean open, long time);
        void onOneKeySOS(boolean open, long time);
    }

    public enum DeviceControlEventType { TAKE_ONE_PHOTO, START, PAUSE, STOP, PREVIOUS, NEXT, VOLUME_UP, VOLUME_DOWN, VOLUME_PERCENTAGE }
}
