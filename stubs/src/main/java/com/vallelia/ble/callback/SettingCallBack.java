// Stand-in for the IDO watch SDK's SettingCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.*;
import com.vallelia.ble.protocol.model.*;

import java.util.List;

public class SettingCallBack {
    public interface ICallBack {
        void onSuccess(SettingCallBack.SettingType enumSettingType, Object o);
        void onFailed(SettingCallBack.SettingType enumSettingType);
    }

    public enum SettingType { ACTIVITY_SWITCH, DRINK_WATER_REMINDER, FIND_PHONE_SWITCH, GOAL, HEART_RATE_INTERVAL, HEART_RATE_MEASURE_MODE, HEART_RATE_MEASURE_MODE_V3, HEART_RATE_SMART, LONG_SIT, MENU_LIST_SET, MUSIC_SWITCH, NOT_DISTURB, QUICK_SPORT_MODE, RESPIRETORY_RATE, SCREEN_BRIGHTNESS, SPORT_SORT_V3, UNIT, UP_HAND_GESTURE, USER_INFO, WALK_REMINDER, WASH_HAND_REMINDER, CALORIE_AND_DISTANCE_GOAL, MENSTRUAL, SLEEP_MONITORING, DIAL_PLATE, WEATHER_SWITCH, ALARM }
}
