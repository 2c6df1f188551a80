/*
 * Converts alarms between the app's AlarmModel and the UTE watch's Alarm. The repeat string holds
 * seven '0'/'1' day flags, Monday first; the watch keeps them as bits, Monday in bit 0.
 */
package com.galtavex.bluetooth.mappers;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.AlarmModel;
import com.yc.nadalsdk.bean.Alarm;

public class UTEAlarmMappers {
    /**
     * alarmNumber becomes the watch's alarm id, so two alarms given the same number get the same
     * id.
     */
    public static Alarm convertAlarmModelToUTEAlarm(AlarmModel alarmModel, int alarmNumber) {
        Alarm alarm = new Alarm();
        alarm.setId(alarmNumber);
        alarm.setEnable(alarmModel.isEnable());
        alarm.setHour(alarmModel.getHour());
        alarm.setMinute(alarmModel.getMinute());
        alarm.setName(alarmModel.getAlarmName());

        // Bit i is set when character i of the repeat string is '1'. For example, "1000011" gives
        // 1 + 32 + 64 = 97, which is Monday, Saturday and Sunday. Characters past the seventh are
        // ignored, any character other than '1' counts as off, and a null string gives 0, meaning
        // no repeat days.
        int repeat = 0;
        String days = alarmModel.getRepeat();
        if (days != null) {
            for (int i = 0; i < Math.min(days.length(), 7); i++) {
                if (days.charAt(i) == '1') repeat |= 1 << i;
            }
        }
        alarm.setRepeat(repeat);
        return alarm;
    }

    /**
     * This reverses the packing in convertAlarmModelToUTEAlarm and always writes exactly seven
     * characters, so 97 turns back into "1000011". Bits above bit 6 are dropped, and position is
     * sent as a string.
     */
    public static WritableMap convertUTEAlarmToAlarmMap(Alarm alarm, int position) {
        StringBuilder repeat = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            repeat.append((alarm.getRepeat() & (1 << i)) != 0 ? '1' : '0');
        }

        WritableMap map = Arguments.createMap();
        map.putString("position", String.valueOf(position));
        map.putBoolean("enable", alarm.isEnable());
        map.putInt("hour", alarm.getHour());
        map.putInt("minute", alarm.getMinute());
        map.putString("repeat", repeat.toString());
        map.putString("alarmName", alarm.getName());
        return map;
    }
}
