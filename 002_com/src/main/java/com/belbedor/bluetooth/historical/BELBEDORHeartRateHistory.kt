/*
 * Reads all stored heart-rate history, groups it by calendar day, sends it to the React Native
 * side as one "history-heart-rate" event, then marks the sent records as consumed. Each day
 * becomes a map with a date-only "date" and an "items" map whose "avgValues" and "otherValues"
 * arrays split readings by whether they fall in the current hour. The event is always sent, with
 * an empty array when nothing is stored, and consumption is written only after the send call, in
 * batches of 100 ids.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory
import com.reactlibrary.dataStorage.repositories.heartRate.HeartRateHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import java.text.ParseException
import java.util.Date
import java.util.stream.Collectors

object BELBEDORHeartRateHistory {
    fun getHeartRateHistory(coreModule: RNTechnosWareCoreModule) {
        val historyHeartRate: List<HeartRateHistory> = HeartRateHistoryRepository.getHistory()
        if (historyHeartRate.isNotEmpty()) {
            val emptyDate = Date(0)
            // Items with an unparseable date are grouped under the epoch and dropped below
            val groupedHistoryRate = historyHeartRate.stream().collect(Collectors.groupingBy { item: HeartRateHistory ->
                return@groupingBy try {
                    DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date))
                } catch (e: ParseException) {
                    emptyDate
                }
            })
            // The ids in this dropped group never reach ids below, so records whose date failed to
            // parse are not marked consumed and stay in storage.
            groupedHistoryRate.remove(emptyDate)
            // Current-hour prefix: a reading whose raw stored date string starts with it goes to
            // otherValues, and every other reading goes to avgValues.
            val dateNowHour = DateHelpers.formatDate(Date(), "yyyy-MM-dd'T'HH")
            val ids = mutableListOf<Int>()
            val heartRateHistoryArray = Arguments.createArray()
            // Days come out in the iteration order of the map built by groupingBy, which is not
            // sorted by date.
            groupedHistoryRate.map { element ->
                val values = Arguments.createArray()
                val otherValues = Arguments.createArray()
                element.value.forEach {
                    // The id is recorded before the date is parsed, so a record skipped by the
                    // catch below is still marked consumed.
                    ids.add(it.id)
                    var date: Date
                    try {
                        date = DateHelpers.parseISODate(it.date)
                    } catch (e: ParseException) {
                        return@forEach
                    }
                    val itemHeartRate = Arguments.createMap()
                    itemHeartRate.putString("timestamp", DateHelpers.formatZonedDateISO(date))
                    itemHeartRate.putInt("value", it.value)
                    itemHeartRate.putInt("min", it.minValuePeriod)
                    itemHeartRate.putInt("max", it.maxValuePeriod)
                    if (it.date.startsWith(dateNowHour)) {
                        otherValues.pushMap(itemHeartRate)
                    } else {
                        values.pushMap(itemHeartRate)
                    }
                }
                val heartRateEntry = Arguments.createMap()
                val itemsEntryHeartRate = Arguments.createMap()
                itemsEntryHeartRate.putArray("avgValues", values)
                itemsEntryHeartRate.putArray("otherValues", otherValues)
                heartRateEntry.putMap("items", itemsEntryHeartRate)
                heartRateEntry.putString("date", DateHelpers.formatDateOnlyISO(element.key))
                heartRateHistoryArray.pushMap(heartRateEntry)
            }
            val heartRateEvent = Arguments.createMap()
            heartRateEvent.putArray("historyheartrate", heartRateHistoryArray)
            coreModule.sendEvent(
                "history-heart-rate",
                heartRateEvent
            )
            // Mark consumed ids in batches of 100
            val historyHeartRateSize = ids.size
            // Example: 250 ids give ceil(2.5) = 3 batches, [0,100), [100,200) and [200,250); with
            // no ids, batches is 0 and nothing is written.
            val batches = kotlin.math.ceil(historyHeartRateSize.toDouble() / 100).toInt()
            (0 until batches).forEach {
                val start = (it * 100)
                val end = kotlin.math.min(((it + 1) * 100).toDouble(), historyHeartRateSize.toDouble()).toInt()
                HeartRateHistoryRepository.addConsumptionDate(ids.subList(start, end))
            }
        } else {
            val heartRateEvent = Arguments.createMap()
            heartRateEvent.putArray("historyheartrate", Arguments.createArray())
            coreModule.sendEvent(
                "history-heart-rate",
                heartRateEvent
            )
        }
    }
}
