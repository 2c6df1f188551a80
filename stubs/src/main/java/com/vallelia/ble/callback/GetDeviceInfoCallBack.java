// Stand-in for the IDO watch SDK's GetDeviceInfoCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class GetDeviceInfoCallBack {
    public interface ICallBack {
        void onGetBasicInfo(BasicInfo info);
        void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo);
        void onGetBatteryInfo(BatteryInfo info);
        void onGetLiveData(LiveData liveData);
        void onGetTime(SystemTime systemTime);
        void onGetNoticeReminderSwitchStatus(NoticeReminderSwitchStatus noticeReminderSwitchStatus);
        void onGetFlashBinInfo(FlashBinInfo flashBinInfo);
        void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo);
        void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3);
        void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo);
        void onGetMacAddress(MacAddressInfo macAddressInfo);
        void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo);
        void onGetSNInfo(SNInfo info);
        void onGetActivityCount(ActivityDataCount activityCount);
        void onGetHIDInfo(HIDInfo hidInfo);
    }
}
