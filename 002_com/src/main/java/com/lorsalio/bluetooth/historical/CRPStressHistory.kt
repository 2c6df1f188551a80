/*
 * Reads every stored stress record, groups the records by calendar day, sends the grouped result
 * to the JavaScript side as a "history-stress" event, and then marks the sent records as consumed.
 * Records whose date fails to parse are left out of both the event and the consumption update. The
 * event is always sent before any record is marked.
 */
package com.lorsalio.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory
import com.reactlibrary.dataStorage.repositories.stress.StressHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import com.reactlibrary.mappers.TechnosStressMappers
import java.text.ParseException
import java.util.Date
import kotlin.math.ceil
import kotlin.math.min

object CRPStressHistory {
  @JvmStatic
  fun getStressHistory(coreModule: RNTechnosWareCoreModule) {
    val stressHistory: MutableList<StressHistory> =
        StressHistoryRepository.getHistory()

    // With no records, JavaScript still receives the event, with an empty array, and nothing is
    // marked.
    if (stressHistory.size == 0) {
      val eventParams = Arguments.createMap().apply {
        this.putArray("historystress", Arguments.createArray())
      }
      return coreModule.sendEvent("history-stress", eventParams)
    }

    val minimumDate = Date(0)

    // Records with unparseable dates fall into the Date(0) bucket. That bucket is removed right
    // after, so those records are neither sent nor marked.
    val groupByResult = stressHistory.groupBy {
      try {
        return@groupBy DateHelpers.getStartOfDay(DateHelpers.parseISODate(it.date))
      } catch (e: ParseException) {
        return@groupBy minimumDate
      }
    }.toMutableMap()

    groupByResult.remove(minimumDate)

    val keysToUpdate: MutableList<Int> = mutableListOf()

    val stressHistoryArray = Arguments.createArray()
    for (dataGroup in groupByResult) {
      dataGroup.value.forEach {
        keysToUpdate.add(it.id)
      }

      val dayEntry = TechnosStressMappers.buildStressHistory(
        dataGroup.key,
        dataGroup.value
      )

      stressHistoryArray.pushMap(dayEntry)
    }

    val eventParams = Arguments.createMap().apply {
      this.putArray("historystress", stressHistoryArray)
    }

    coreModule.sendEvent("history-stress", eventParams)

    val keysToUpdateSize = keysToUpdate.size
    // Ids are marked in chunks of 100. For 250 ids, ceil(2.5) gives 3 batches, covering 0–100,
    // 100–200 and 200–250.
    val batches = ceil(keysToUpdateSize.toDouble() / 100).toInt()

    for (i in 0 until batches) {
      StressHistoryRepository.addConsumptionDate(
          keysToUpdate.subList(
          i * 100,
              min(
                  (((i + 1) * 100).toDouble()),
                  keysToUpdateSize.toDouble()
              ).toInt()
          )
      )
    }
  }
}
