// Stand-in for the IDO watch SDK's PhoneMsgNoticeCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class PhoneMsgNoticeCallBack {
    public interface ICallBack {
        void onCalling();
        void onStopCall();
        void onNewMessage();
        void onUnReadMessage();
        void onV3MessageNotice(int type);
    }
}
