/*
 * Keeps per-device EPO and AGPS settings by appending a MAC string to a fixed key prefix, so each
 * device gets its own switch flag and timestamps. Setters pass key and value to the inherited
 * basilisk method. Getters read through the inherited acorn method with a default: false for the
 * switch, 0 for long times and an empty string for check time 3. One shared instance is built on
 * first use and initialised before it is handed out.
 */
package com.vallelia.ble.util;

import android.content.Context;
import android.util.Log;

public class EpoPreferences extends acorn_2 {
    private static final String KEY_EPO_SWITCH = "epo_switch_on_off";
    private static final String KEY_EPO_UPGRADE_CHECK_TIME = "epo_upgrade_check_date_time";
    private static final String KEY_EPO_UPGRADE_CHECK_TIME_3 = "epo_upgrade_check_date_time_3";
    private static final String KEY_AGPS_ONLINE_UPGRADE_TIME = "agps_online_upgrade_time";
    private static final String KEY_AGPS_OFFLINE_UPGRADE_TIME = "agps_offline_upgrade_time";

    private static EpoPreferences instance = null;
    private static final String KEY_DEMO_SP = "demo_sp";

    /**
     * The instance is created on the first call, and init runs before it is returned.
     */
    public static final EpoPreferences getInstance() {
        if (instance == null) {
            instance = new EpoPreferences();
            instance.init(com.vallelia.ble.basilisk_2.basilisk());
        }
        return instance;
    }

    /**
     * Passes the context and the demo_sp name to the base class; getInstance calls this once,
     * right after construction.
     */
    public void init(Context context) {
        super.acorn(context, KEY_DEMO_SP);

    }


    public void updateEpoSwitch(boolean isOn, String mac) {
        Log.i("EPO", "updateEpoSwitch: " + isOn + " mac:" + mac);
        // The key is the prefix plus the MAC, e.g. mac "AA" gives "epo_switch_on_offAA"; a null
        // mac gives a key ending in "null".
        basilisk(KEY_EPO_SWITCH + mac, isOn);
    }

    public boolean isEpoSwitchOn(String mac) {
        return acorn(KEY_EPO_SWITCH + mac, false);
    }

    public long getEpoUpgradeCheckTime(String mac) {
        return acorn(KEY_EPO_UPGRADE_CHECK_TIME + mac, 0L);
    }

    public void setEpoUpgradeCheckTime(String mac, long time) {
        basilisk(KEY_EPO_UPGRADE_CHECK_TIME + mac, time);
    }

    /**
     * Unlike the long-valued check time above, this value is a string under its own key.
     */
    public void setEpoUpgradeCheckTime3(String mac, String time) {
        basilisk(KEY_EPO_UPGRADE_CHECK_TIME_3 + mac, time);
    }

    public String getEpoUpgradeCheckTime3(String mac) {
        return acorn(KEY_EPO_UPGRADE_CHECK_TIME_3 + mac, "");
    }

    public long getAgpsOfflineUpgradeTime(String mac) {
        return acorn(KEY_AGPS_OFFLINE_UPGRADE_TIME + mac, 0L);
    }

    /**
     * Arguments are time then mac, the reverse of setEpoUpgradeCheckTime, so callers must watch
     * the order.
     */
    public void setAgpsOfflineUpgradeTime(long time, String mac) {
        basilisk(KEY_AGPS_OFFLINE_UPGRADE_TIME + mac, time);
    }

    public long getAgpsOnlineUpgradeTime(String mac) {
        return acorn(KEY_AGPS_ONLINE_UPGRADE_TIME + mac, 0L);
    }

    public void setAgpsOnlineUpgradeTime(long time, String mac) {
        basilisk(KEY_AGPS_ONLINE_UPGRADE_TIME + mac, time);
    }
}
