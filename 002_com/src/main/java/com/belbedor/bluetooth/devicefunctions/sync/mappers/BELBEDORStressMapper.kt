/*
 * Handles SDK pressure readings the same way the heart-rate mapper handles its readings. Readings
 * are grouped by DateHelpers.convertToDateTimeKey of their start date. Each group yields a
 * StressHistory with the truncated average, minimum and maximum pressureValue, dated with the key
 * plus ":00:00". The update step matches those dates against stored records to decide between
 * insert and update.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.dataStorage.models.entities.stress.StressHistory
import com.reactlibrary.helpers.DateHelpers
import com.belbedor.bluetooth.devicefunctions.sync.intermediateClasses.BELBEDORItemsInsertUpdate
import com.yc.utesdk.bean.MoodPressureFatigueInfo

object BELBEDORStressMapper {
    fun convertBelbeDorStressItemsToTechnos(sdkItems: List<MoodPressureFatigueInfo>): List<StressHistory> {
        val itemsByHour = sdkItems.groupBy { DateHelpers.convertToDateTimeKey(it.startDate) }

        // Each group holds at least one reading. Readings 30, 45 and 50 give average 41 (125 / 3
        // truncated), min 30 and max 50.
        return itemsByHour.map { (key, value) ->
            val avg = value.sumOf { it.pressureValue.toLong() } / value.size
            val min = value.minOf { it.pressureValue.toLong() }
            val max = value.maxOf { it.pressureValue.toLong() }

            StressHistory().apply {
                this.value = avg.toInt()
                this.minValuePeriod = min.toInt()
                this.maxValuePeriod = max.toInt()
                this.date = "$key:00:00"
            }
        }
    }

    fun updateWithExistingItems(
        newItems: List<StressHistory>,
        existingItems: List<StressHistory>
    ): BELBEDORItemsInsertUpdate<StressHistory> {
        // If stored dates repeat, the last record wins.
        val existingItemsByDate = existingItems.associateBy { it.date }

        val insertItems: MutableList<StressHistory> = mutableListOf()
        val updateItems: MutableList<StressHistory> = mutableListOf()

        newItems.forEach { newItem ->
            val existingItem = existingItemsByDate[newItem.date]

            // New dates are inserted as given. A stored record whose value, min or max differs is
            // overwritten in place and returned; an unchanged one lands in neither list.
            if (existingItem == null) {
                insertItems.add(newItem)
            } else if (newItem.value != existingItem.value || newItem.minValuePeriod != existingItem.minValuePeriod || newItem.maxValuePeriod != existingItem.maxValuePeriod) {
                existingItem.value = newItem.value
                existingItem.minValuePeriod = newItem.minValuePeriod
                existingItem.maxValuePeriod = newItem.maxValuePeriod
                updateItems.add(existingItem)
            }
        }

        return BELBEDORItemsInsertUpdate(
            itemsToInsert = insertItems,
            itemsToUpdate = updateItems
        )
    }
}
