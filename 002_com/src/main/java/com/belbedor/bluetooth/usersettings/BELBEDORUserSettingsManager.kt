/*
 * Sends user and device settings to a band over a UteBleConnection and ties each command to a
 * JavaScript Promise through BELBEDORQueueManager. Most setters first check a DeviceMode capability
 * flag and, when it is missing, reject at once with "Not supported for this device" without
 * sending anything. Otherwise they turn the ReadableMap or plain arguments into the SDK's info
 * objects, send the command, and enqueue the Promise under the request types the matching device
 * answer is expected to carry. From then on the Promise is settled only by BELBEDORQueueManager:
 * resolvePromise, rejectPromise or its 5000 ms timeout.
 */
package com.belbedor.bluetooth.usersettings

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.reactlibrary.AlarmModel
import com.belbedor.bluetooth.devicefunctions.alarm.mappers.BELBEDORAlarmMappers
import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.belbedor.bluetooth.promiseManager.BELBEDORRequestQueueModel
import com.belbedor.bluetooth.usersettings.models.BELBEDORDeviceUnitsModel
import com.belbedor.bluetooth.usersettings.models.BELBEDORGoalsModel
import com.belbedor.bluetooth.usersettings.models.BELBEDORMenstrualCycleModel
import com.belbedor.bluetooth.usersettings.models.BELBEDORNotDisturbModel
import com.yc.utesdk.bean.AlarmClockInfo
import com.yc.utesdk.bean.DeviceParametersInfo
import com.yc.utesdk.bean.DoNotDisturbInfo
import com.yc.utesdk.bean.MultiSportHeartRateWarningInfo
import com.yc.utesdk.bean.SedentaryRemindInfo
import com.yc.utesdk.bean.UnitHourFormatInfo
import com.yc.utesdk.ble.open.DeviceMode
import com.yc.utesdk.ble.open.UteBleConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object BELBEDORUserSettingsManager {
    fun setMenstrual(
        belbeDorBleConnection: UteBleConnection,
        menstrual: ReadableMap,
        promise: Promise
    ) {
        if (!DeviceMode.isHasFunction_3(32768)) {
            promise.reject("-1", "Not supported for this device")
            return
        }

        // A SedentaryRemindInfo built with its no-argument constructor is sent first, without a
        // queue entry of its own.
        belbeDorBleConnection.sedentaryRemind(SedentaryRemindInfo())

        val menstrualModel = BELBEDORMenstrualCycleModel.fromReadableMap(menstrual)

        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(23)))
        belbeDorBleConnection.femaleMenstrualCycle(
            menstrualModel.onOff,
            menstrualModel.formattedLastMenstrualDate(),
            menstrualModel.menstrualLength,
            menstrualModel.menstrualCycle
        )
    }

    fun setSedentaryMode(
        belbeDorBleConnection: UteBleConnection,
        interval: String,
        promise: Promise
    ) {
        if (!DeviceMode.isHasFunction_2(16)) {
            promise.reject("-1", "Not supported for this device")
            return
        }
        var onOff = 0
        val valueToSet: Int
        // The string "never" turns the reminder off with interval 0; any other value must parse as
        // an Int, so "60" gives onOff 1 and interval 60, while a non-numeric string throws
        // NumberFormatException before anything is queued or sent.
        if (interval != "never") {
            valueToSet = interval.toInt()
            onOff = 1
        } else valueToSet = 0


        BELBEDORQueueManager
            .addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(18)))
        belbeDorBleConnection
            .sedentaryRemind(
                SedentaryRemindInfo(onOff, 8, 0, 22, 0, valueToSet, 0)
            )
    }

    fun setDeviceUnits(
        belbeDorBleConnection: UteBleConnection,
        deviceUnitsMap: ReadableMap,
        promise: Promise
    ) {
        val deviceUnitsModel = BELBEDORDeviceUnitsModel.fromReadableMap(deviceUnitsMap)

        // setDeviceUnits, setTimeFormat and setDistanceUnit all wait on type 22, so one type-22
        // answer resolves every such Promise still pending.
        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(22)))
        belbeDorBleConnection.setDeviceUnitHourFormat(
            UnitHourFormatInfo(deviceUnitsModel.weightUnit, deviceUnitsModel.hourFormat)
        )
    }

    fun setTimeFormat(
        belbeDorBleConnection: UteBleConnection,
        amPmEnabled: Boolean,
        promise: Promise
    ) {
        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(22)))
        // amPmEnabled true maps to 0 and false to 1, with -1 passed in the first argument.
        belbeDorBleConnection.setDeviceUnitHourFormat(
            UnitHourFormatInfo(-1, if (amPmEnabled) 0 else 1)
        )
    }

    fun setDistanceUnit(
        belbeDorBleConnection: UteBleConnection,
        distanceUnit: String,
        promise: Promise
    ) {
        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(22)))

        // Only the exact string "miles" gives 0; any other value, including other casing, gives 1,
        // with -1 passed in the second argument.
        belbeDorBleConnection.setDeviceUnitHourFormat(
            UnitHourFormatInfo(
                if (distanceUnit == "miles") 0 else 1, -1
            )
        )
    }

    fun setNotDisturb(
        belbeDorBleConnection: UteBleConnection,
        notDisturbConfigMap: ReadableMap,
        promise: Promise
    ) {
        if (!DeviceMode.isHasFunction_1(8)) {
            promise.reject("-1", "Not supported for this device")
            return
        }
        val notDisturbModel = BELBEDORNotDisturbModel.fromReadableMap(notDisturbConfigMap)
        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(21)))
        belbeDorBleConnection.doNotDisturb(
            DoNotDisturbInfo(
                notDisturbModel.callSwitch,
                notDisturbModel.messageSwitch,
                notDisturbModel.motorSwitch,
                notDisturbModel.disturbTimeSwitch,
                notDisturbModel.fromTimeHour,
                notDisturbModel.fromTimeMinutes,
                notDisturbModel.toTimeHour,
                notDisturbModel.toTimeMinutes
            )
        )
    }

    fun setGoals(
        belbeDorBleConnection: UteBleConnection, goalsConfigMap: ReadableMap, promise: Promise
    ) {
        if (!DeviceMode.isHasFunction_5(2097152)) {
            promise.reject("-1", "Not supported for this device")
            return
        }

        // listTypes holds the four goal types that are always sent and gains 6 only under the
        // extra capability, so the single queue entry resolves only after the device has confirmed
        // every goal it was sent.
        val listTypes = arrayListOf(
            4,
            3,
            5,
            2
        )
        val goalsModel = BELBEDORGoalsModel.fromReadableMap(goalsConfigMap)

        setGoal(
            belbeDorBleConnection, 4, goalsModel.steps
        )
        setGoal(
            belbeDorBleConnection, 3, goalsModel.calories
        )
        setGoal(
            belbeDorBleConnection, 5, goalsModel.distanceInMeters
        )
        setGoal(
            belbeDorBleConnection, 2, goalsModel.exerciseTimeInMinutes
        )

        if (DeviceMode.isHasFunction_7(64)) {
            listTypes.add(6)
            // Goal type 6 reuses exerciseTimeInMinutes as its value.
            setGoal(
                belbeDorBleConnection,
                6,
                goalsModel.exerciseTimeInMinutes
            )
        }

        // The Promise is enqueued only after all setTodayTarget calls have been made.
        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, listTypes))
    }

    private fun setGoal(
        connection: UteBleConnection,
        goalType: Int,
        value: Int
    ) {
        // The second argument is always true, so every goal is sent as enabled.
        connection.setTodayTarget(goalType, true, value)
    }

    fun setFindPhone(belbeDorBleConnection: UteBleConnection, enabled: Boolean, promise: Promise) {
        if (!DeviceMode.isHasFunction_2(32)) {
            promise.reject("-1", "Not supported for this device")
            return
        }

        belbeDorBleConnection.openDeviceFindPhone(enabled)
        BELBEDORQueueManager.addRequestToQueue(BELBEDORRequestQueueModel(promise, arrayListOf(15)))
    }

    fun setAlarm(
        uteConnection: UteBleConnection,
        alarmList: List<AlarmModel>,
        promise: Promise
    ) {
        var i: Int
        i = 0
        // List entries past the eighth are ignored, and slot ids are 1-based, so list index 0
        // becomes alarm 1.
        while (i < Math.min(8, alarmList.size)) {
            val alarm: AlarmModel =
                alarmList.get(i)
            val alarmClockInfo: AlarmClockInfo =
                BELBEDORAlarmMappers.convertAlarmModelToUTEAlarm(alarm,i+1)
            uteConnection.setDeviceAlarmClock(alarmClockInfo)
            i++
        }
        // Disable the remaining alarm slots up to 8
        while (i < 8) {
            val alarmClockInfo = AlarmClockInfo()
            // With three alarms in the list, for example, ids 4 to 8 are sent with alarmStatus 0.
            alarmClockInfo.alarmStatus = 0
            alarmClockInfo.alarmId = i + 1
            uteConnection.setDeviceAlarmClock(alarmClockInfo)
            i++
        }
        // All eight alarm commands share one queue entry of type 1, the same type setHeartRateMax
        // waits on, so one type-1 answer resolves both if both are pending.
        BELBEDORQueueManager.addRequestToQueue(promise, 1)
    }

    fun setUserInfo(
        uteConnection: UteBleConnection, userInfo: ReadableMap?, promise: Promise
    ) {
        val year = userInfo?.getInt("year")
        val month = userInfo?.getInt("month")
        val day = userInfo?.getInt("day")
        // The birth date is built as text and parsed back; the pattern's fields are separated by
        // '-', so unpadded values such as month 3 and day 7 still parse.
        val birthDateText = String.format("%d-%d-%dT00:00:00", year, month, day)
        val birthday = if (userInfo == null) null else SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
        )
            .parse(birthDateText)

        val today = Calendar.getInstance()
        val valueCalendar = Calendar.getInstance()

        if (birthday != null) valueCalendar.time = birthday
        // Age is the difference of the two calendar years, less one when the birthday has not yet
        // come this year.
        var age = today[Calendar.YEAR] - valueCalendar[Calendar.YEAR]
        if (today[Calendar.MONTH] < valueCalendar[Calendar.MONTH] ||
            (today[Calendar.MONTH] == valueCalendar[Calendar.MONTH] &&
                today[Calendar.DAY_OF_MONTH] < valueCalendar[Calendar.DAY_OF_MONTH])
        ) age--

        val deviceParametersInfo = DeviceParametersInfo()
        // Only "m" in any case gives 1; any other string, or a null userInfo, gives 0.
        deviceParametersInfo.bodyGender = if (userInfo?.getString("gender").equals(
                "m", ignoreCase = true
            )
        ) 1 else 0
        // Height falls back to 170 and weight to 60 when userInfo is null or lacks the key.
        deviceParametersInfo.bodyHeight =
            if (userInfo != null && userInfo.hasKey("height")) userInfo.getInt(
                "height"
            ) else 170
        deviceParametersInfo.bodyWeight =
            if (userInfo != null && userInfo.hasKey("weight")) userInfo.getInt(
                "weight"
            ).toFloat() else 60f
        if (birthday != null) deviceParametersInfo.bodyAge = age
        uteConnection.syncDeviceParameters(deviceParametersInfo)
        BELBEDORQueueManager.addRequestToQueue(promise, 13)
    }

    fun setHeartRateMax(
        uteConnection: UteBleConnection, max: ReadableMap, promise: Promise
    ) {
        if (!DeviceMode.isHasFunction_5(32768)) {
            promise.reject("-1", "Not supported for this device")
            return
        }

        val multiSportHeartRateWarningInfo = MultiSportHeartRateWarningInfo()
        // When disabled, only highestSwitch 0 is set and "max" is never read; when enabled, the
        // map must hold an Int under "max".
        if (max.getBoolean("enable")) {
            multiSportHeartRateWarningInfo.highestSwitch = 1
            multiSportHeartRateWarningInfo.highestHeartRate = max.getInt("max")
        } else {
            multiSportHeartRateWarningInfo.highestSwitch = 0
        }

        // Set multi sport heart rate warning
        uteConnection.setMultiSportHeartRateWarning(multiSportHeartRateWarningInfo)
        BELBEDORQueueManager.addRequestToQueue(promise, 1)
    }
}
