/*
 * Reads stored calorie records, groups them by day into nested maps for the React Native side and
 * emits them as a history-calorie event. It then reports every record date back to
 * CalorieHistoryRepository in batches. getCalorieHistory drives the flow and calls
 * buildHistoryCalorieData once per day group to split that day's records into two arrays. The
 * event is always sent before any dates are reported.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData
import com.reactlibrary.dataStorage.repositories.calorie.CalorieHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import java.text.ParseException
import java.time.LocalDate
import java.time.ZoneId
import java.util.stream.Collectors
import kotlin.math.ceil
import kotlin.math.min

object BELBEDORCalorieHistory {
     fun getCalorieHistory(coreModule: RNTechnosWareCoreModule) {
        val consumptions = CalorieHistoryRepository.getHistory()

        // If there are no consumptions, send an event to the frontend and return to finish the process
        if (consumptions.size == 0) {
            val params = Arguments.createMap()
            params.putArray("historyCalorie", Arguments.createArray())
            coreModule.sendEvent("history-calorie", params)
            // On this path addConsumptionDate is never called.
            return
        }

        // Group the Calorie Consumptions by day
        val consumptionsByDay = consumptions.groupBy { consumption: CalorieHistoryData ->
            try {
                // Records are keyed by the start of their parsed day, so all records from one
                // calendar day share a key. groupBy keeps the order of the records, not day order.
                DateHelpers.getStartOfDay(DateHelpers.parseISODate(consumption.date))
            } catch (e: ParseException) {
                null
            }
        }

        val allConsumptionsDates: MutableList<String> = mutableListOf()
        val allHistoryCalorieData = Arguments.createArray()

        // Iterate over each group of Consumptions by day
        for ((date, itemsByDay) in consumptionsByDay) {
            if (date == null) continue
            // Dates are collected before the try, so a day whose date formatting throws is left
            // out of the event while its record dates are still reported below.
            allConsumptionsDates.addAll(itemsByDay.stream().map { consumption -> consumption.date }.collect(Collectors.toList()))
            try {
                val historyCalorieDataByDay = Arguments.createMap()
                historyCalorieDataByDay.putMap("items", buildHistoryCalorieData(itemsByDay))
                historyCalorieDataByDay.putString("date", DateHelpers.formatDateOnlyISO(date))
                allHistoryCalorieData.pushMap(historyCalorieDataByDay)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        val params = Arguments.createMap()
        params.putArray("historyCalorie", allHistoryCalorieData)

        // Send the event to the frontend
        coreModule.sendEvent("history-calorie", params)

        // Vars for splitting and sending acknowledges to the service
        val size = allConsumptionsDates.size.toDouble()
        // Example: 250 dates give ceil(2.5) = 3 batches, covering indices 0–99, 100–199 and
        // 200–249. The min keeps the last end index inside the list.
        val numLoops = ceil(size / 100).toInt()

        // Send the acknowledges to the service in baches of 100
        for (i in 0..<numLoops) {
            val subList = allConsumptionsDates.subList(i * 100, min(((i + 1) * 100).toDouble(), size).toInt())
            CalorieHistoryRepository.addConsumptionDate(subList)
        }
    }


    /**
     * @param itemsByDay: List of CalorieHistoryData to be grouped by day
     *
     */
    private fun buildHistoryCalorieData(itemsByDay: List<CalorieHistoryData>): WritableMap {
        val todayValues = Arguments.createArray()
        val dateValues = Arguments.createArray()
        val localDate = LocalDate.now();

        // Each item's ISO date is read as a local date-time and given the system zone without
        // shifting the clock time, then its date is compared with today's date.
        itemsByDay.forEach { item ->
            val localTimezone = DateHelpers.parseISODateLocalDateTime(item.date).atZone(ZoneId.systemDefault())

            val historyCalorieData = Arguments.createMap()
            historyCalorieData.putString("timestamp", DateHelpers.formatZonedDateISO(localTimezone))
            historyCalorieData.putInt("activityCaloriesValue", item.activityCaloriesValue)
            historyCalorieData.putInt("restCaloriesValue", item.restCaloriesValue)

            // Grouping by day comparing the date of the item with today
            val isSameDay = localDate.isEqual(localTimezone.toLocalDate())

            if (isSameDay) {
                todayValues.pushMap(historyCalorieData)
            } else {
                dateValues.pushMap(historyCalorieData)
            }
        }

        // Note the pairing: today's records are stored under otherValues and all other records
        // under avgValues.
        val historyCalorie = Arguments.createMap()
        historyCalorie.putArray("avgValues", dateValues)
        historyCalorie.putArray("otherValues", todayValues)
        return historyCalorie;
    }
}
