// Stand-in for the IDO watch SDK's LocalDataManager: what the SDK keeps on the phone about the bound watch, read from the BLEManager stand-in (the vendor SDK is not served).
package com.vallelia.ble;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LocalDataManager {

    /** The function table cached once the watch reported it (after getFunctionTables). */
    public static SupportFunctionInfo getSupportFunctionInfo() {
        return BLEManager.cachedFunctionTable;
    }

    public static SupportFunctionInfo getSupportFunctionInfo(String macAddress) {
        return macAddress != null && macAddress.equals(BLEManager.boundMac) ? BLEManager.cachedFunctionTable : null;
    }

    public static BasicInfo getBasicInfo() {
        return BLEManager.cachedBasicInfo;
    }

    public static String getBindMacAddress() {
        return BLEManager.boundMac;
    }

    /** The watch in use: the connected one, else the last one connected (kept across link drops). */
    public static BLEDevice getCurrentDeviceInfo() {
        return BLEManager.currentDevice != null ? BLEManager.currentDevice : BLEManager.lastConnectedDevice;
    }

    public static BLEDevice getLastConnectedDeviceInfo() {
        return BLEManager.lastConnectedDevice;
    }

    public static boolean getFindPhoneSwitch() {
        Object value = BLEManager.watchSettings.get(SettingCallBack.SettingType.FIND_PHONE_SWITCH);
        return value instanceof Boolean && (Boolean) value;
    }

    public static boolean getMusicSwitch() {
        Object value = BLEManager.watchSettings.get(SettingCallBack.SettingType.MUSIC_SWITCH);
        return value instanceof Boolean && (Boolean) value;
    }

    /** Daily step records synced from the watch and saved by the SDK. */
    public static HealthSport getHealthSportByDay(int year, int month, int day) {
        for (HealthSport sport : BLEManager.savedHealthSports) {
            Calendar c = dayOf(sport);
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.DAY_OF_MONTH) == day) {
                return sport;
            }
        }
        return null;
    }

    public static List<HealthSport> getHealthSportByMonth(int year, int month) {
        List<HealthSport> list = new ArrayList<>();
        for (HealthSport sport : BLEManager.savedHealthSports) {
            Calendar c = dayOf(sport);
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month) {
                list.add(sport);
            }
        }
        return list;
    }

    private static Calendar dayOf(HealthSport sport) {
        Calendar c = Calendar.getInstance();
        c.setTime(sport.getDate());
        return c;
    }
}
