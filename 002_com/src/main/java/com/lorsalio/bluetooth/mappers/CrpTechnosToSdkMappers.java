/*
 * Converts the app's models into the CRP SDK's. An alarm's repeat string holds seven '0'/'1' day
 * flags, Monday first; the watch keeps them as bits, Monday in bit 0. No day repeats means once.
 */
package com.lorsalio.bluetooth.mappers;

import com.crrepa.ble.conn.bean.CRPAlarmInfo;
import com.reactlibrary.AlarmModel;

public class CrpTechnosToSdkMappers {
    public static CRPAlarmInfo convertAlarmModelToCRPAlarmInfo(AlarmModel alarmModel) {
        CRPAlarmInfo alarm = new CRPAlarmInfo();
        alarm.setEnable(alarmModel.isEnable());
        alarm.setHour(alarmModel.getHour());
        alarm.setMinute(alarmModel.getMinute());

        int repeatMode = 0;
        String days = alarmModel.getRepeat();
        if (days != null) {
            for (int i = 0; i < Math.min(days.length(), 7); i++) {
                if (days.charAt(i) == '1') repeatMode |= 1 << i;
            }
        }
        alarm.setRepeatMode(repeatMode);
        return alarm;
    }
}
