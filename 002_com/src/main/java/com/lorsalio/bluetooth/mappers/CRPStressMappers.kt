/*
 * Turns one day of raw per-half-hour stress readings into hourly records. It also splits newly
 * built records into those to insert and those to update against stored ones. Both functions match
 * records by their ISO date string, so the date format produced here is the join key.
 */
package com.lorsalio.bluetooth.mappers

import com.lorsalio.bluetooth.mappers.intermediateClasses.CRPItemsInsertUpdate
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory
import com.reactlibrary.helpers.DateHelpers
import java.time.LocalDate
import java.util.stream.Collectors
import kotlin.math.roundToInt

object CRPStressMappers {
  @JvmStatic
  fun convertCrpStressItemsToTechnos(
    date: LocalDate,
    crpStressPerHalfHour: MutableList<Int>,
  ): MutableList<StressHistory> {
    val startOfDay = date.atStartOfDay()
    val stressList = mutableListOf<StressHistory>()
    // Readings come in pairs, one pair per hour. Zero and negative readings are dropped, and an
    // hour with none left yields no record. For [30, 41] at indices 4 and 5, the value is 36 (35.5
    // rounded), min 30, max 41, dated 02:00.
    for (i in 0 until crpStressPerHalfHour.size step 2) {
      val halfHour = crpStressPerHalfHour.slice(i..i + 1)
      val filteredHalfHour = halfHour.filter {
        it > 0
      }
      val stress = StressHistory()
      if (filteredHalfHour.isNotEmpty()) {
        stress.value = filteredHalfHour.average().roundToInt()
        stress.minValuePeriod = filteredHalfHour.min()
        stress.maxValuePeriod = filteredHalfHour.max()
      } else {
        continue
      }
      val adjustedDate = startOfDay.plusHours((i / 2).toLong())
      stress.date = DateHelpers.formatDateISO(adjustedDate)

      stressList.add(stress)
    }
    return stressList
  }

  @JvmStatic
  fun updateWithExistingItems(
    newItems: List<StressHistory>,
    existingItems: List<StressHistory>,
  ): CRPItemsInsertUpdate<StressHistory> {
    // Existing dates must be unique, because Collectors.toMap throws IllegalStateException on a
    // repeated key.
    val existingItemsMap = existingItems.stream().collect(
      Collectors.toMap<StressHistory, String, StressHistory>({ x -> x.date }, { it })
    )

    val toInsert = mutableListOf<StressHistory>()
    val toUpdate = mutableListOf<StressHistory>()

    for (newItem in newItems) {
      val oldItem = existingItemsMap[newItem.date]
      if (oldItem == null) {
        toInsert.add(newItem)
        continue
      }

      // A matching stored record is changed in place and returned for update only when a value
      // differs. Identical matches appear in neither list.
      if (newItem.value != oldItem.value ||
        newItem.minValuePeriod != oldItem.minValuePeriod ||
        newItem.maxValuePeriod != oldItem.maxValuePeriod
      ) {
        oldItem.value = newItem.value
        oldItem.minValuePeriod = newItem.minValuePeriod
        oldItem.maxValuePeriod = newItem.maxValuePeriod

        toUpdate.add(oldItem)
      }
    }

    return CRPItemsInsertUpdate(toInsert = toInsert, toUpdate = toUpdate)
  }
}
