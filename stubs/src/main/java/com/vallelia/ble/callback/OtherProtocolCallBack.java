// Stand-in for the IDO watch SDK's OtherProtocolCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class OtherProtocolCallBack {
    public interface ICallBack {
        void onSuccess(OtherProtocolCallBack.SettingType type);
        void onFailed(OtherProtocolCallBack.SettingType type);
    }

    public enum SettingType { MENSTRUAL_REMIND, PRESSURE, SPO2, SPORT_MODE_SORT }
}
