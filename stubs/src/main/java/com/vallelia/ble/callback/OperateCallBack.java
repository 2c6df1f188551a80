// Stand-in for the IDO watch SDK's OperateCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class OperateCallBack {
    public interface ICallBack {
        void onSetResult(OperateCallBack.OperateType type, boolean isOk);
        void onAddResult(OperateCallBack.OperateType type, boolean isOk);
        void onDeleteResult(OperateCallBack.OperateType type, boolean isOk);
        void onModifyResult(OperateCallBack.OperateType type, boolean isOk);
        void onQueryResult(OperateCallBack.OperateType type, Object response);
    }

    public enum OperateType { FREQUENT_CONTACTS, SPORT_100_TYPE_SORT, SPORT_SUB_ITEM_PARA_SORT, ALARM_V3 }
}
