/*
 * Turns SDK heart-rate readings into HeartRateHistory records, then splits them against stored
 * records into inserts and updates. The convert step groups readings by the key
 * DateHelpers.convertToDateTimeKey gives for their time. Each group becomes one record holding its
 * average, minimum and maximum, dated with the key plus ":00:00". The update step matches on that
 * exact date string, so both sides must format dates the same way.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory
import com.reactlibrary.helpers.DateHelpers
import com.belbedor.bluetooth.devicefunctions.sync.intermediateClasses.BELBEDORItemsInsertUpdate
import com.yc.utesdk.bean.HeartRateInfo

object BELBEDORHeartRateMapper {
    fun convertBelbeDorHeartRateItemsToTechnos(sdkItems: List<HeartRateInfo>): List<HeartRateHistory> {
        val itemsByHour = sdkItems.groupBy { DateHelpers.convertToDateTimeKey(it.calendarTime) }

        // groupBy only yields non-empty groups, so the division and minOf/maxOf cannot fail. The
        // average uses Long division and truncates: readings 70, 71 and 73 sum to 214 and give 71.
        return itemsByHour.map { (key, value) ->
            val avg = value.sumOf { it.heartRate.toLong() } / value.size
            val min = value.minOf { it.heartRate.toLong() }
            val max = value.maxOf { it.heartRate.toLong() }

            HeartRateHistory().apply {
                this.value = avg.toInt()
                this.minValuePeriod = min.toInt()
                this.maxValuePeriod = max.toInt()
                this.date = "$key:00:00"
            }
        }
    }

    fun updateWithExistingItems(
        newItems: List<HeartRateHistory>,
        existingItems: List<HeartRateHistory>
    ): BELBEDORItemsInsertUpdate<HeartRateHistory> {
        // If two stored records share a date, associateBy keeps the last one.
        val existingItemsByDate = existingItems.associateBy { it.date }

        val insertItems: MutableList<HeartRateHistory> = mutableListOf()
        val updateItems: MutableList<HeartRateHistory> = mutableListOf()

        newItems.forEach { newItem ->
            val existingItem = existingItemsByDate[newItem.date]

            // New dates are inserted as given. A stored record whose value, min or max differs is
            // overwritten in place and returned as an update; unchanged ones land in neither list.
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
