/*
 * Loads the last month of pedometer records, sums steps, calories and distance per calendar day,
 * and sends the per-day totals as a "history-pedometer" event, then marks the summed records as
 * consumed in batches of 100. While summing, the group for today also triggers three separate live
 * events, "pedometer", "calories" and "distance", carrying that day's totals. Records with
 * unparseable dates are dropped after grouping, and an empty "historypedometer" array is sent when
 * nothing is stored.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import java.text.ParseException
import java.time.LocalDateTime
import java.util.Date
import java.util.stream.Collectors

object BELBEDORPedometerHistory {
    fun getPedometerHistory(coreModule: RNTechnosWareCoreModule) {
        val historyPedometer: List<PedometerHistoryData>  = PedometerHistoryRepository.getHistoryLastMonth()
        val historyPedometerArray = Arguments.createArray()
        if (historyPedometer.isNotEmpty()) {
            val ids = mutableListOf<Int>()
            val emptyDate = Date(0)
            // Items with an unparseable date are grouped under the epoch and dropped below
            val pedometerGroupByDay = historyPedometer.stream().collect(Collectors.groupingBy { item: PedometerHistoryData ->
                return@groupingBy try {
                    DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date))
                } catch (e: ParseException) {
                    emptyDate
                }
            })
            // Records in the dropped epoch group are neither summed nor added to ids, so they are
            // not marked consumed.
            pedometerGroupByDay.remove(emptyDate)
            // Today in the date-only ISO form; it is matched by substring against each day's full
            // ISO key below to pick out today's group.
            val dateNow = LocalDateTime.now()
            val dateNowFormatted = DateHelpers.formatDateOnlyISO(dateNow)
            pedometerGroupByDay.map { element ->
                var stepsSum = 0
                var caloriesSum = 0
                // The sums are Int, so per-record values add as integers; distance becomes a
                // Double only when written into the history entry.
                var distanceSum = 0
                element.value.forEach {
                    stepsSum += it.pedometer
                    caloriesSum += it.calories
                    distanceSum += it.distance
                    ids.add(it.id)
                }
                val dateFormatted = DateHelpers.formatDateISO(element.key)
                val pedometerEntry = Arguments.createMap()
                pedometerEntry.putString("date", dateFormatted)
                pedometerEntry.putInt("pedometer", stepsSum)
                pedometerEntry.putDouble("distance", distanceSum.toDouble())
                pedometerEntry.putInt("calorie", caloriesSum)
                historyPedometerArray.pushMap(pedometerEntry)

                // Because today's totals are emitted inside the loop, the three live events go out
                // before the "history-pedometer" event; if no record falls on today, they are not
                // sent at all.
                if (dateFormatted.contains(dateNowFormatted)) {
                    sendEventTodayPedometer(stepsSum, caloriesSum, distanceSum, coreModule)
                }
            }
            val pedometerEvent = Arguments.createMap()
            pedometerEvent.putArray("historypedometer", historyPedometerArray)
            coreModule.sendEvent("history-pedometer", pedometerEvent)

            // Mark consumed ids in batches of 100
            val historyPedometerSize = ids.size
            // Example: 120 ids give ceil(1.2) = 2 batches, [0,100) and [100,120); zero ids give no
            // repository call.
            val batches = kotlin.math.ceil(historyPedometerSize.toDouble() / 100).toInt()
            (0 until batches).forEach {
                val start = (it * 100)
                val end = kotlin.math.min(((it + 1) * 100).toDouble(), historyPedometerSize.toDouble()).toInt()
                PedometerHistoryRepository.addConsumptionDate(ids.subList(start, end))
            }
        } else {
            val pedometerEvent = Arguments.createMap()
            pedometerEvent.putArray("historypedometer", historyPedometerArray)
            coreModule.sendEvent("history-pedometer", pedometerEvent)
        }
    }

    /**
     * Emits today's totals as three single-field events; distance is sent here as an Int, while
     * the history entry carries it as a Double.
     */
    private fun sendEventTodayPedometer(stepsSum: Int, caloriesSum: Int, distanceSum: Int, coreModule: RNTechnosWareCoreModule) {
        val pedometerEvent = Arguments.createMap()
        pedometerEvent.putInt("pedometer", stepsSum)
        coreModule.sendEvent(
            "pedometer",
            pedometerEvent
        )

        val caloriesEvent = Arguments.createMap()
        caloriesEvent.putInt("calorie", caloriesSum)
        coreModule.sendEvent(
            "calories",
            caloriesEvent
        )

        val distanceEvent = Arguments.createMap()
        distanceEvent.putInt("distance", distanceSum)
        coreModule.sendEvent(
            "distance",
            distanceEvent
        )
    }
}
