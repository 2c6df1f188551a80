/*
 * Reads all stored stress history, groups it by calendar day and sends it as a "history-stress"
 * event before marking the sent records consumed. Each day entry carries a date-only "date" and an
 * "items" map whose "avgValues" and "otherValues" arrays separate readings taken outside the
 * current hour from those inside it. Ids are collected while building the entries and written in
 * batches of 100 after the send; with nothing stored, an event with an empty array is sent and
 * nothing is marked.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory
import com.reactlibrary.dataStorage.repositories.stress.StressHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import java.text.ParseException
import java.util.Date
import java.util.stream.Collectors

object BELBEDORStressHistory {
    fun getStressHistory(coreModule: RNTechnosWareCoreModule) {
        val historyStress: List<StressHistory> = StressHistoryRepository.getHistory()
        if (historyStress.isNotEmpty()) {
            val emptyDate = Date(0)
            // Items with an unparseable date are grouped under the epoch and dropped below
            val groupedStressHistory = historyStress.stream().collect(Collectors.groupingBy { item: StressHistory ->
                return@groupingBy try {
                    DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date))
                } catch (e: ParseException) {
                    emptyDate
                }
            })
            // Removing the epoch key drops records whose date failed to parse, and their ids are
            // never collected, so they remain unconsumed.
            groupedStressHistory.remove(emptyDate)
            // The hour comparison is a prefix match on the raw stored string, not on the parsed
            // Date, so it only matches when the stored text begins with this same pattern.
            val dateNowHour = DateHelpers.formatDate(Date(), "yyyy-MM-dd'T'HH")
            val ids = mutableListOf<Int>()
            val stressHistoryArray = Arguments.createArray()
            // Day entries follow the iteration order of the groupingBy map, which does not sort
            // them by date.
            groupedStressHistory.map { element ->
                val values = Arguments.createArray()
                val otherValues = Arguments.createArray()
                element.value.forEach {
                    // Added before parsing, so a reading skipped by the catch below is still
                    // included in the consumption batches.
                    ids.add(it.id)
                    var date: Date
                    try {
                        date = DateHelpers.parseISODate(it.date)
                    } catch (e: ParseException) {
                        return@forEach
                    }
                    val itemStress = Arguments.createMap()
                    itemStress.putString("timestamp", DateHelpers.formatZonedDateISO(date))
                    itemStress.putInt("value", it.value)
                    itemStress.putInt("min", it.minValuePeriod)
                    itemStress.putInt("max", it.maxValuePeriod)
                    if (it.date.startsWith(dateNowHour)) {
                        otherValues.pushMap(itemStress)
                    } else {
                        values.pushMap(itemStress)
                    }
                }
                val stressEntry = Arguments.createMap()
                val itemsEntryStress = Arguments.createMap()
                itemsEntryStress.putArray("avgValues", values)
                itemsEntryStress.putArray("otherValues", otherValues)
                stressEntry.putMap("items", itemsEntryStress)
                stressEntry.putString("date", DateHelpers.formatDateOnlyISO(element.key))
                stressHistoryArray.pushMap(stressEntry)
            }
            val stressEvent = Arguments.createMap()
            stressEvent.putArray("historystress", stressHistoryArray)
            coreModule.sendEvent("history-stress", stressEvent)
            // Mark consumed ids in batches of 100
            val historyStressSize = ids.size
            // Example: 100 ids give exactly 1 batch [0,100), while 101 give 2 batches, [0,100) and
            // [100,101).
            val batches = kotlin.math.ceil(historyStressSize.toDouble() / 100).toInt()
            (0 until batches).forEach {
                val start = (it * 100)
                val end = kotlin.math.min(((it + 1) * 100).toDouble(), historyStressSize.toDouble()).toInt()
                StressHistoryRepository.addConsumptionDate(ids.subList(start, end))
            }
        } else {
            val stressEvent = Arguments.createMap()
            stressEvent.putArray("historystress", Arguments.createArray())
            coreModule.sendEvent("history-stress", stressEvent)
        }
    }
}
