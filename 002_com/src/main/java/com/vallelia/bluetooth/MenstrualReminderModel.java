/*
 * Fills the SDK's menstrual reminder from the same bridge map as MenstrualModel: how many days
 * before the period and before ovulation the watch reminds, and at what time of day.
 */
package com.vallelia.bluetooth;

import com.facebook.react.bridge.ReadableMap;
import com.vallelia.ble.protocol.model.MenstrualRemind;

public class MenstrualReminderModel extends MenstrualRemind {

    public MenstrualReminderModel(ReadableMap menstrual) {
        this.start_day = menstrual.hasKey("reminderDaysBeforePeriod") ? menstrual.getInt("reminderDaysBeforePeriod") : 1;
        this.ovulation_day = menstrual.hasKey("reminderDaysBeforeOvulation") ? menstrual.getInt("reminderDaysBeforeOvulation") : 1;
        this.hour = menstrual.hasKey("reminderHour") ? menstrual.getInt("reminderHour") : 9;
        this.minute = menstrual.hasKey("reminderMinute") ? menstrual.getInt("reminderMinute") : 0;
    }
}
