/*
 * Converts an app alarm model into the SDK's alarm record for sending to the device. Enabled
 * becomes status 1 or 0, and the seven-character repeat string becomes a day bitmask.
 */
package com.belbedor.bluetooth.devicefunctions.alarm.mappers

import com.reactlibrary.AlarmModel
import com.yc.utesdk.bean.AlarmClockInfo

object BELBEDORAlarmMappers {

    /**
     * The caller supplies alarmId, so it decides which device slot the alarm fills.
     */
    fun convertAlarmModelToUTEAlarm(technosAlarmModel: AlarmModel, alarmId: Int): AlarmClockInfo {
        val alarmClockInfo: AlarmClockInfo = AlarmClockInfo()
        alarmClockInfo.alarmId = alarmId
        alarmClockInfo.alarmStatus = if (technosAlarmModel.isEnable)
            1 else 0

        alarmClockInfo.alarmHour = technosAlarmModel.hour
        alarmClockInfo.alarmMinute = technosAlarmModel.minute
        // For example, "1000001" sets bit 1 (2) and bit 0 (1), giving 3. "0000000" gives 0.
        alarmClockInfo.alarmCycle = getBelbedorAlarmInfoRepeat(technosAlarmModel.repeat)
        return alarmClockInfo;
    }

    // The repeat string holds seven '0'/'1' day flags; the first six map to bits 1..6, the last one to bit 0
    private fun getBelbedorAlarmInfoRepeat(technosAlarmModelRepeat: String): Int {
        var repeatMask: Int = 0
        // A string of any other length yields 0, the same result as an alarm with no repeat days.
        if (technosAlarmModelRepeat.length != 7) {
            return repeatMask;
        }

        if (technosAlarmModelRepeat[0] == '1') repeatMask += 2
        if (technosAlarmModelRepeat[1] == '1') repeatMask += 4
        if (technosAlarmModelRepeat[2] == '1') repeatMask += 8
        if (technosAlarmModelRepeat[3] == '1') repeatMask += 16
        if (technosAlarmModelRepeat[4] == '1') repeatMask += 32
        if (technosAlarmModelRepeat[5] == '1') repeatMask += 64
        if (technosAlarmModelRepeat[6] == '1') repeatMask += 1

        return repeatMask;
    }


}
