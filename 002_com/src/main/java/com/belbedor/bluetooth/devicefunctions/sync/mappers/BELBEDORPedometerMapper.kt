/*
 * Converts SDK daily step summaries into PedometerHistoryData, one record per input entry in input
 * order. It then sorts them into inserts and updates against stored records keyed by date. The
 * date is the day key from DateHelpers.convertToDateKey with "T00:00:00" appended, and the update
 * step matches on that exact string.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData
import com.reactlibrary.helpers.DateHelpers
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate
import com.yc.utesdk.bean.StepOneDayAllInfo
import kotlin.math.floor
import kotlin.math.roundToInt

object BELBEDORPedometerMapper {
    fun convertBelbeDorPedometerItemsToTechnos(sdkStepsList: List<StepOneDayAllInfo>): List<PedometerHistoryData> {
        val resultList = mutableListOf<PedometerHistoryData>()

        sdkStepsList.forEach {
            val historyData = PedometerHistoryData()
            historyData.pedometer = it.step
            // Distance is multiplied by 1000 and rounded to the nearest integer, so 1.2345 becomes
            // 1235; roundToInt throws IllegalArgumentException on NaN.
            historyData.distance = (it.distance * 1000).roundToInt()
            // Calories are floored, so 12.7 becomes 12.
            historyData.calories = floor(it.calories).toFloat().toInt()
            historyData.date = DateHelpers.convertToDateKey(it.calendar).plus("T00:00:00")

            resultList.add(historyData)
        }

        return resultList
    }

    fun updateWithExistingItems(
        newItems: List<PedometerHistoryData>,
        existingItems: List<PedometerHistoryData>
    ): ItemsInsertUpdate<PedometerHistoryData> {
        val existingItemsByDate = existingItems.associateBy { it.date }

        val insertItems: MutableList<PedometerHistoryData> = mutableListOf()
        val updateItems: MutableList<PedometerHistoryData> = mutableListOf()

        newItems.forEach { newItem ->
            val existingItem = existingItemsByDate[newItem.date]

            // Only a change in steps, distance or calories makes an update. The stored record is
            // overwritten in place and returned. If stored dates repeat, the last record wins.
            if (existingItem == null) {
                insertItems.add(newItem)
            } else if (newItem.pedometer != existingItem.pedometer || newItem.distance != existingItem.distance || newItem.calories != existingItem.calories) {
                existingItem.pedometer = newItem.pedometer
                existingItem.calories = newItem.calories
                existingItem.distance = newItem.distance
                updateItems.add(existingItem)
            }
        }

        return ItemsInsertUpdate(
            itemsToInsert = insertItems,
            itemsToUpdate = updateItems
        )
    }
}
