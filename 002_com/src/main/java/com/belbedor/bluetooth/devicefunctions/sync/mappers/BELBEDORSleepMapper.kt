/*
 * Converts SDK nightly sleep summaries and their stage segments into SleepHistoryWithItems, then
 * splits them against stored SleepHistory rows for insert or update. Every date in the output
 * comes from getBelbeDorTimeFromCalendar, which adds a minute offset to the SDK calendar day. Stage
 * codes are remapped by getTechnosSleepTypeFromBelbeDor. The public list converter calls the private
 * single-summary overload of the same name for each header and the item converter for each
 * segment. Updates match on sleepDate and pair the changed stored row with the newly converted
 * segments.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems
import com.reactlibrary.helpers.DateHelpers
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate
import com.yc.utesdk.bean.SleepInfo
import com.yc.utesdk.bean.SleepStateInfo
import java.util.stream.Collectors

object BELBEDORSleepMapper {
    fun convertBelbeDorSleepToTechnos(
        sdkSleepList: List<SleepInfo>,
    ): List<SleepHistoryWithItems> {
        val technosSleepList = mutableListOf<SleepHistoryWithItems>()

        // Output keeps input order, one entry per SleepInfo. An empty sleepStateInfoList gives an
        // entry with no items.
        sdkSleepList.forEach { sleepInfo ->
            val sleepItems = sleepInfo.sleepStateInfoList.map { sleepState ->
                convertBelbeDorSleepItemToTechnos(sleepState)
            }

            val sleepHistoryWithItems = SleepHistoryWithItems().apply {
                // This resolves to the private single-SleepInfo overload below, not a recursive
                // call to this list method.
                sleepHistory = convertBelbeDorSleepToTechnos(sleepInfo)
                items = sleepItems.toMutableList()
            }

            technosSleepList.add(sleepHistoryWithItems)
        }
        return technosSleepList
    }

    private fun convertBelbeDorSleepItemToTechnos(belbeDorSleepItem: SleepStateInfo): SleepHistoryItem {
        return SleepHistoryItem().apply {
            sleepMinutes = belbeDorSleepItem.durationTime
            sleepType = getTechnosSleepTypeFromBelbeDor(belbeDorSleepItem.sleepStatus)
            // Start and end are minute offsets from midnight of the segment's calendar day,
            // formatted to minute precision.
            startDate =
                getBelbeDorTimeFromCalendar(belbeDorSleepItem.calendar, belbeDorSleepItem.startTime, "yyyy-MM-dd HH:mm")
            endDate = getBelbeDorTimeFromCalendar(belbeDorSleepItem.calendar, belbeDorSleepItem.endTime, "yyyy-MM-dd HH:mm")
        }
    }

    private fun convertBelbeDorSleepToTechnos(
        sleepResume: SleepInfo,
    ): SleepHistory {
        return SleepHistory().apply {
            // The sleep date comes from the start offset, so an offset of 1440 or more moves it to
            // the following day. sleepScore is always set to 0 here.
            sleepDate = getBelbeDorTimeFromCalendar(sleepResume.calendar, sleepResume.startSleepTime, "yyyy-MM-dd")
            totalSleepMinutes = sleepResume.totalSleepTime
            sleepScore = 0
            awakeSleepMinutes = sleepResume.totalAwakeSleepTime
            lightSleepMinutes = sleepResume.totalLightSleepTime
            deepSleepMinutes = sleepResume.totalDeepSleepTime
            remSleepMinutes = sleepResume.totalRemSleepTime
        }
    }

    fun updateWithExistingItems(
        newItems: List<SleepHistoryWithItems>,
        existingItems: List<SleepHistory>
    ): ItemsInsertUpdate<SleepHistoryWithItems> {
        // Collectors.toMap throws IllegalStateException when two stored rows share a sleepDate, so
        // existingItems must have distinct dates.
        val existingItemsByDate = existingItems.stream()
            .collect(
                Collectors.toMap({ x: SleepHistory -> x.sleepDate }, { x: SleepHistory? -> x })
            )

        val insertItems: MutableList<SleepHistoryWithItems> = mutableListOf()
        val updateItems: MutableList<SleepHistoryWithItems> = mutableListOf()

        newItems.forEach { newItem ->
            val existingItem = existingItemsByDate[newItem.sleepHistory.sleepDate]

            // Only the five minute totals are compared. If they all match, the entry is skipped
            // even when its segments differ.
            if (existingItem == null) {
                insertItems.add(newItem)
            } else if (
                newItem.sleepHistory.totalSleepMinutes != existingItem.totalSleepMinutes ||
                newItem.sleepHistory.lightSleepMinutes != existingItem.lightSleepMinutes ||
                newItem.sleepHistory.deepSleepMinutes != existingItem.deepSleepMinutes ||
                newItem.sleepHistory.remSleepMinutes != existingItem.remSleepMinutes ||
                newItem.sleepHistory.awakeSleepMinutes != existingItem.awakeSleepMinutes
            ) {
                existingItem.totalSleepMinutes = newItem.sleepHistory.totalSleepMinutes
                existingItem.lightSleepMinutes = newItem.sleepHistory.lightSleepMinutes
                existingItem.deepSleepMinutes = newItem.sleepHistory.deepSleepMinutes
                existingItem.remSleepMinutes = newItem.sleepHistory.remSleepMinutes
                existingItem.awakeSleepMinutes = newItem.sleepHistory.awakeSleepMinutes

                // The stored row keeps its identity and takes the new totals, paired with the
                // newly converted segment list.
                val sleepHistoryWithItems = SleepHistoryWithItems().apply {
                    sleepHistory = existingItem
                    items = newItem.items
                }

                updateItems.add(sleepHistoryWithItems)
            }
        }

        return ItemsInsertUpdate(
            itemsToInsert = insertItems,
            itemsToUpdate = updateItems
        )
    }

    private fun getBelbeDorTimeFromCalendar(calendar: String, offSetMinutes: Int, format: String): String {
        // The result is midnight of the calendar day plus the offset: 90 gives 01:30 that day, and
        // 1500 gives 01:00 the next day.
        val parsedDate = DateHelpers.convertStringToDateKey(calendar)
            .atStartOfDay()
            .plusMinutes(offSetMinutes.toLong())

        return DateHelpers.formatDate(parsedDate, format)
    }

    // Maps the SDK sleep status code to the app's sleep type code
    private fun getTechnosSleepTypeFromBelbeDor(belbeDorSleepType: Int) : Int {
        // Codes 1 and 3 swap, 4 stays 4, and every other code, including 2, maps to 2.
        return when(belbeDorSleepType) {
            1 -> 3
            3 -> 1
            4 -> 4
            else -> 2
        }
    }

}
