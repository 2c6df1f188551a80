/*
 * Converts sleep and respiratory-rate records from the watch database types into the app's storage
 * entities, and writes every time as an ISO string through DateHelpers. There are two sleep record
 * shapes. For the older HealthSleep, the start is derived by subtracting total sleep minutes from
 * the wake-up time. HealthSleepV3 carries explicit fall-asleep and get-up fields. The summary and
 * segment converters for each shape share the same private calendar builders, so a night's first
 * segment starts exactly at the summary's start.
 */
package com.vallelia.bluetooth.mappers

import com.vallelia.ble.data.manage.database.HealthRespiratoryRate
import com.vallelia.ble.data.manage.database.HealthSleep
import com.vallelia.ble.data.manage.database.HealthSleepItem
import com.vallelia.ble.data.manage.database.HealthSleepV3
import com.vallelia.ble.data.manage.database.HealthSleepV3Item
import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem
import com.reactlibrary.helpers.DateHelpers
import java.time.LocalDate
import java.util.Calendar
import java.util.stream.Collectors

object IDOSleepMappers {
    @JvmStatic
    fun convertIdoSleepToSleepHistory(healthSleep: HealthSleep): SleepHistory {
        // Each builder call returns a new Calendar, so computing the start does not disturb the
        // end object.
        val calendarEndDate = getEndDateCalendar(healthSleep)
        val calendarStartDate = getStartDateCalendar(healthSleep)

        val sleepHistory = SleepHistory()
        sleepHistory.totalSleepMinutes = healthSleep.totalSleepMinutes
        sleepHistory.lightSleepMinutes = healthSleep.lightSleepMinutes
        sleepHistory.deepSleepMinutes = healthSleep.deepSleepMinutes
        sleepHistory.sleepScore = healthSleep.sleepScore
        sleepHistory.sleepDate = DateHelpers.formatDateISO(calendarEndDate)
        sleepHistory.sleepDateStart = DateHelpers.formatDateISO(calendarStartDate)
        return sleepHistory
    }

    @JvmStatic
    fun convertIdoSleepToSleepHistoryItem(healthSleep: HealthSleep, idoSleepHistoryItems: List<HealthSleepItem>, idSleepHistory: Long): Array<SleepHistoryItem?> {
        // The array has one slot per input item, and the loop fills every slot, so no null is left
        // despite the nullable type.
        val sleepHistoryItems: Array<SleepHistoryItem?> = arrayOfNulls(idoSleepHistoryItems.size)
        // This calendar is a running cursor that starts at the derived sleep start. For example,
        // an end of 07:00 with 420 total minutes gives a start of 00:00, and items of 30 and 90
        // minutes become 00:00–00:30 and 00:30–02:00.
        val calendar = getStartDateCalendar(healthSleep)

        var i = 0
        for (healthSleepItem in idoSleepHistoryItems) {
            val sleepHistoryItem = SleepHistoryItem()
            sleepHistoryItem.idSleepHistory = idSleepHistory
            sleepHistoryItem.sleepType = healthSleepItem.sleepStatus
            // offsetMinute is used both as the stored segment length and as the amount the cursor
            // advances.
            sleepHistoryItem.sleepMinutes = healthSleepItem.offsetMinute
            sleepHistoryItem.startDate = DateHelpers.formatDateISO(calendar)
            // The start is formatted before the cursor moves, so each item's end becomes the next
            // item's start. If the offsets do not add up to totalSleepMinutes, the last end
            // differs from sleepDate.
            calendar.add(Calendar.MINUTE, healthSleepItem.offsetMinute)
            sleepHistoryItem.endDate = DateHelpers.formatDateISO(calendar)
            sleepHistoryItems[i] = sleepHistoryItem
            i++
        }
        return sleepHistoryItems
    }

    @JvmStatic
    fun convertIdoSleepToSleepHistory(healthSleepV3: HealthSleepV3): SleepHistory {
        val calendarEndDate = getEndDateCalendar(healthSleepV3)
        val calendarStartDate = getStartDateCalendar(healthSleepV3)

        val sleepHistory = SleepHistory()
        sleepHistory.totalSleepMinutes = healthSleepV3.total_sleep_time_mins
        sleepHistory.lightSleepMinutes = healthSleepV3.light_mins
        sleepHistory.deepSleepMinutes = healthSleepV3.deep_mins
        sleepHistory.remSleepMinutes = healthSleepV3.rem_mins
        sleepHistory.awakeSleepMinutes = healthSleepV3.wake_mins
        sleepHistory.awrrStatus = healthSleepV3.awrr_status
        sleepHistory.sleepScore = healthSleepV3.sleep_score
        sleepHistory.breathQuality = healthSleepV3.breath_quality
        // Both times come straight from the device's get-up and fall-asleep fields, so they are
        // not tied to total_sleep_time_mins.
        sleepHistory.sleepDate = DateHelpers.formatDateISO(calendarEndDate)
        sleepHistory.sleepDateStart = DateHelpers.formatDateISO(calendarStartDate)
        return sleepHistory
    }

    @JvmStatic
    fun convertIdoSleepToSleepHistoryItem(healthSleepV3: HealthSleepV3, idSleepHistory: Long): Array<SleepHistoryItem?> {
        val sleepHistoryItems: Array<SleepHistoryItem?> = arrayOfNulls(healthSleepV3.items.size)
        // The cursor begins at the explicit fall-asleep time, and every stage is mapped, including
        // wake stages, each advanced by its duration.
        val calendar = getStartDateCalendar(healthSleepV3)

        var i = 0;
        for (healthSleepItem in healthSleepV3.items) {
            val sleepHistoryItem = SleepHistoryItem()
            sleepHistoryItem.idSleepHistory = idSleepHistory
            sleepHistoryItem.sleepType = healthSleepItem.stage
            sleepHistoryItem.sleepMinutes = healthSleepItem.duration
            sleepHistoryItem.startDate = DateHelpers.formatDateISO(calendar)
            calendar.add(Calendar.MINUTE, healthSleepItem.duration)
            sleepHistoryItem.endDate = DateHelpers.formatDateISO(calendar)
            sleepHistoryItems[i] = sleepHistoryItem
            i++
        }
        return sleepHistoryItems
    }

    @JvmStatic
    fun convertIdoSleepRespirationRatesToCore(idoRespiratoryRate: HealthRespiratoryRate): List<RespiratoryRateItem> {
        // The record's month is 1-based here, as LocalDate expects, and an out-of-range month or
        // day makes LocalDate.of throw.
        val dateDay = LocalDate.of(idoRespiratoryRate.year, idoRespiratoryRate.month, idoRespiratoryRate.day)

        return idoRespiratoryRate.items.stream()
                .filter { item: com.vallelia.ble.data.manage.database.HealthRespiratoryRateItem -> item.respid > 0 }
                .map { item: com.vallelia.ble.data.manage.database.HealthRespiratoryRateItem ->
                    val respiratoryRateItem = RespiratoryRateItem()
                    respiratoryRateItem.value = item.respid
                    // start_time is an offset in seconds from the start of the day
                    val datetime = dateDay.atStartOfDay().plusSeconds(item.start_time.toLong())
                    // For example, start_time 5400 gives 01:30 on the record's date, and offsets
                    // of 86400 or more roll into the following days.
                    respiratoryRateItem.datetime = DateHelpers.formatDateISO(datetime)
                    respiratoryRateItem
                }
                .collect(Collectors.toList())
    }

    /**
     * The start is derived, not read. An end of 06:30 with 450 minutes gives 23:00, and
     * Calendar.add rolls the date back a day.
     */
    private fun getStartDateCalendar(healthSleep: HealthSleep): Calendar {
        val calendar = getEndDateCalendar(healthSleep)
        calendar.add(Calendar.MINUTE, -healthSleep.totalSleepMinutes)
        return calendar
    }
    private fun getEndDateCalendar(healthSleep: HealthSleep): Calendar {
        val calendar = Calendar.getInstance()
        // clear() removes the current time, including seconds and milliseconds, so only the fields
        // set below count, giving whole minutes in the default time zone.
        calendar.clear()
        calendar[Calendar.YEAR] = healthSleep.year
        // Calendar months are 0-based while the record's are 1-based, and the V3 builders apply
        // the same shift.
        calendar[Calendar.MONTH] = healthSleep.month - 1
        calendar[Calendar.DAY_OF_MONTH] = healthSleep.day
        calendar[Calendar.HOUR_OF_DAY] = healthSleep.sleepEndedTimeH
        calendar[Calendar.MINUTE] = healthSleep.sleepEndedTimeM

        return calendar
    }
    /**
     * Both V3 builders return new instances that callers are free to mutate, as the item converter
     * does with its cursor.
     */
    private fun getStartDateCalendar(healthSleepV3: HealthSleepV3): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar[Calendar.YEAR] = healthSleepV3.fall_asleep_year
        calendar[Calendar.MONTH] = healthSleepV3.fall_asleep_month - 1
        calendar[Calendar.DAY_OF_MONTH] = healthSleepV3.fall_asleep_day
        calendar[Calendar.HOUR_OF_DAY] = healthSleepV3.fall_asleep_hour
        calendar[Calendar.MINUTE] = healthSleepV3.fall_asleep_minte
        return calendar
    }
    private fun getEndDateCalendar(healthSleepV3: HealthSleepV3): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar[Calendar.YEAR] = healthSleepV3.get_up_year
        calendar[Calendar.MONTH] = healthSleepV3.get_up_month - 1
        calendar[Calendar.DAY_OF_MONTH] = healthSleepV3.get_up_day
        calendar[Calendar.HOUR_OF_DAY] = healthSleepV3.get_up_hour
        calendar[Calendar.MINUTE] = healthSleepV3.get_up_minte
        return calendar
    }
}
