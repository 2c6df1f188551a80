// Stand-in for the IDO watch SDK's GetDeviceParaCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class GetDeviceParaCallBack {
    public interface ICallBack {
        void onGetSportThreeCircleGoal(CalorieAndDistanceGoal calorieAndDistanceGoal, String s);
        void onGetAlarmV3(List<AlarmV3> alarmList);
        void onGetFirmwareAndBt3Version(FirmwareAndBt3Version firmwareAndBt3Version);
        void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara);
        void onGetContactReceiveTime(boolean isOk);
        void onGetDeviceUpgradeState(DeviceUpgradeState deviceUpgradeState);
        void onGetScheduleReminderV3(List<ScheduleReminderV3> list);
        void onGetSupportSportInfoV3(SupportSportInfoV3 supportSportInfoV3);
        void onGetBtA2dpHfpStatus(BtA2dpHfpStatus body);
        void onGetAllHealthMonitorSwitch(AllHealthMonitorSwitch allHealthMonitorSwitch);
        void onGetMenstruationHistoricalData(MenstruationHistoricalData menstruationHistoricalData);
        void onGetSupportFamilyCareReminder(SupportFamilyCareReminder supportFamilyCareReminder);
        void onGetActivitySwitch(ActivitySwitch switchActivity);
        void onGetWalkReminder(WalkReminder walkReminder);
        void onGetDeviceBeepInfo(DeviceBeepInfo deviceBeepInfo);
        void onGetPressCalibrationValue(PressCalibrationValue pressCalibrationValue);
        void onGetUpHandGesture(UpHandGesture upHandGesture);
        void onGetScreenBrightness(ScreenBrightness screenBrightness);
        void onGetMenuList(MenuList.DeviceReturnInfo info);
    }
}
