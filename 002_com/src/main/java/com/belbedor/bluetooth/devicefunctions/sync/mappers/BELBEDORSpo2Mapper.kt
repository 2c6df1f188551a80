/*
 * Turns SDK blood-oxygen readings into OxygenationHistory records, one per
 * DateHelpers.convertToDateTimeKey group. Each record holds the group's average and is dated with
 * the key plus ":00:00". The records are then split into inserts and updates by matching that date
 * against stored records.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory
import com.reactlibrary.helpers.DateHelpers
import com.belbedor.bluetooth.devicefunctions.sync.intermediateClasses.BELBEDORItemsInsertUpdate
import com.yc.utesdk.bean.OxygenInfo

object BELBEDORSpo2Mapper {
    fun convertBelbeDorSpo2ToTechnos(sdkSpo2List: List<OxygenInfo>): List<OxygenationHistory> {
        val itemsByHour = sdkSpo2List.groupBy { DateHelpers.convertToDateTimeKey(it.calendarTime) }

        // Groups are never empty, so the Long average cannot divide by zero. It truncates: 97, 98
        // and 98 sum to 293 and give 97.
        return itemsByHour.map { (key, value) ->
            val avg = value.sumOf { it.oxygen.toLong() } / value.size

            OxygenationHistory().apply {
                this.value = avg.toInt()
                this.date = "$key:00:00"
            }
        }
    }

    fun updateWithExistingItems(
        newItems: List<OxygenationHistory>,
        existingItems: List<OxygenationHistory>
    ): BELBEDORItemsInsertUpdate<OxygenationHistory> {
        // If stored dates repeat, the last record wins.
        val existingItemsByDate = existingItems.associateBy { it.date }

        val insertItems: MutableList<OxygenationHistory> = mutableListOf()
        val updateItems: MutableList<OxygenationHistory> = mutableListOf()

        newItems.forEach { newItem ->
            val existingItem = existingItemsByDate[newItem.date]

            // Only the average is compared and copied. A changed stored record is mutated in place
            // and returned; an unchanged one lands in neither list.
            if (existingItem == null) {
                insertItems.add(newItem)
            } else if (newItem.value != existingItem.value) {
                existingItem.value = newItem.value
                updateItems.add(existingItem)
            }
        }

        return BELBEDORItemsInsertUpdate(
            itemsToInsert = insertItems,
            itemsToUpdate = updateItems
        )
    }
}
