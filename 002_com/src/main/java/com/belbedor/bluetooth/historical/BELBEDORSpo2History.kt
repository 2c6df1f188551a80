/*
 * Groups stored oxygenation records by calendar day and sends them as a "history-spo2" event, each
 * day holding a date-only "date" and an "items" array of raw readings, then marks every sent
 * record consumed. Readings are not split by hour, and all ids go to the repository in one call
 * rather than in batches. An empty store yields an event with an empty array and no consumption
 * call.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory
import com.reactlibrary.dataStorage.repositories.oxygenation.OxygenationHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import java.text.ParseException
import java.util.Date
import java.util.stream.Collectors

object BELBEDORSpo2History {
    fun getSpo2History(coreModule: RNTechnosWareCoreModule) {
        val historyOxygenation: List<OxygenationHistory>  = OxygenationHistoryRepository.getHistory()
        if (historyOxygenation.isNotEmpty()) {
            val emptyDate = Date(0)
            // Items with an unparseable date are grouped under the epoch and dropped below
            val oxygenationGroupByDay = historyOxygenation.stream().collect(Collectors.groupingBy { item: OxygenationHistory ->
                return@groupingBy try {
                    DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date))
                } catch (e: ParseException) {
                    emptyDate
                }
            })
            // Dropping the epoch group discards records with unparseable dates; their ids are
            // never collected, so they are not marked consumed.
            oxygenationGroupByDay.remove(emptyDate)
            val ids = mutableListOf<Int>()
            val spo2HistoryArray = Arguments.createArray()
            // Days are emitted in the iteration order of the groupingBy map, not sorted by date.
            oxygenationGroupByDay.map { element ->
                val spo2ItemsArray = Arguments.createArray()
                element.value.forEach {
                    val itemOxygenation = Arguments.createMap()
                    // The stored date string is passed through unchanged rather than reparsed and
                    // reformatted, so its format is whatever the repository holds.
                    itemOxygenation.putString("date", it.date)
                    itemOxygenation.putInt("spo2Value", it.value)
                    spo2ItemsArray.pushMap(itemOxygenation)
                    ids.add(it.id)
                }
                val spo2EntryHistory = Arguments.createMap()
                spo2EntryHistory.putArray("items", spo2ItemsArray)
                spo2EntryHistory.putString("date", DateHelpers.formatDateOnlyISO(element.key))
                spo2HistoryArray.pushMap(spo2EntryHistory)
            }
            val spo2Event = Arguments.createMap()
            spo2Event.putArray("historyspo2", spo2HistoryArray)
            coreModule.sendEvent("history-spo2", spo2Event)
            // Runs only after sendEvent returns, with every id from the kept groups in one list.
            OxygenationHistoryRepository.addConsumptionDate(ids)
        } else {
            val spo2Event = Arguments.createMap()
            spo2Event.putArray("historyspo2", Arguments.createArray())
            coreModule.sendEvent("history-spo2", spo2Event)
        }
    }
}
