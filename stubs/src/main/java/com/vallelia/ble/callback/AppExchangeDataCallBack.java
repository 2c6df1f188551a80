// Stand-in for the IDO watch SDK's AppExchangeDataCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class AppExchangeDataCallBack {
    public interface ICallBack {
        void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData data);
        void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData data);
        void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData data);
        void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData data);
        void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData data);
        void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara data);
        void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara data);
        void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara data);
    }
}
