/*
 * Turns the watch's daily step records into CalorieHistoryData, then reconciles them with stored
 * rows and with exercise calories. convertBelbeDorPedometerItemsToTechnos builds one entry per day,
 * keyed by a midnight date string. updateWithExistingItems splits new entries into inserts and
 * updates by exact date match. mergeWithExerciseList adds each exercise's calories to the entry
 * for the same day. The date strings built here must match the stored ones, since matching is by
 * string or by parsed day.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData
import com.reactlibrary.helpers.DateHelpers
import com.galtavex.bluetooth.mappers.intermediateClasses.ItemsInsertUpdate
import com.yc.utesdk.bean.StepOneDayAllInfo
import kotlin.math.floor

object BELBEDORCalorieMapper {
    fun convertBelbeDorPedometerItemsToTechnos(sdkStepsList: List<StepOneDayAllInfo>): List<CalorieHistoryData> {
        val caloriesToSave = mutableListOf<CalorieHistoryData>()
        sdkStepsList.forEach {itemToSave ->
            val newCalorieObject = CalorieHistoryData()
            // runCalories becomes the activity value and walkCalories the rest value; each is
            // floored before toInt, so 123.9 becomes 123.
            newCalorieObject.activityCaloriesValue = floor(itemToSave.runCalories.toFloat()).toInt()
            newCalorieObject.restCaloriesValue = floor(itemToSave.walkCalories.toFloat()).toInt()
            val dateKeyString = DateHelpers.convertToDateKey(itemToSave.calendar)
            // Each date is the day key plus a fixed midnight time, so updateWithExistingItems can
            // match it against stored dates as plain strings.
            newCalorieObject.date = "${dateKeyString}T00:00:00"
            caloriesToSave.add(newCalorieObject)
        }
        return caloriesToSave
    }

    // Handles and analyzes if value should be updated, added or left as it is.
    fun updateWithExistingItems(newItems: List<CalorieHistoryData>, existingItems: List<CalorieHistoryData>): ItemsInsertUpdate<CalorieHistoryData> {
        // If two stored items share a date, associateBy keeps the last one.
        val existingItemsByDate = existingItems.associateBy { it.date }
        val itemsToInsert = mutableListOf<CalorieHistoryData>()
        val itemsToUpdate = mutableListOf<CalorieHistoryData>()

        newItems.forEach { newItem ->
            val existingItem = existingItemsByDate[newItem.date]
            if (existingItem == null) {
                itemsToInsert.add(newItem)
            } else if (newItem.restCaloriesValue != existingItem.restCaloriesValue || newItem.activityCaloriesValue != existingItem.activityCaloriesValue) {
                existingItem.restCaloriesValue = newItem.restCaloriesValue
                existingItem.activityCaloriesValue = newItem.activityCaloriesValue
                itemsToUpdate.add(existingItem)
            }
        }

        return ItemsInsertUpdate(itemsToInsert, itemsToUpdate)
    }

    // Adds exercise calories to the entry of the same day, creating that entry when it is missing.
    fun mergeWithExerciseList(calorieItems: List<CalorieHistoryData>, exerciseItems: List<ActivityHistoryData>): List<CalorieHistoryData> {
        // With no exercises, the input list is returned as is.
        if (exerciseItems.isEmpty()) return calorieItems
        // Keys are ISO strings holding only the day, so an entry is found whatever its time of
        // day; duplicate days in calorieItems collapse to the last one.
        val existingMap = calorieItems.associateBy { DateHelpers.formatDateOnlyISO(DateHelpers.parseISODateLocalDate(it.date)) }.toMutableMap()
        for (exercise in exerciseItems) {
            val activityStartDate = DateHelpers.parseISODateLocalDate(exercise.startDate)
            val startOfDayExerciseDate = activityStartDate.atStartOfDay()
            val dayKey = DateHelpers.formatDateOnlyISO(startOfDayExerciseDate)
            val existingCalorie = existingMap[dayKey]

            // Example: for a day with no entry and exercises of 200 and 150 calories, the first
            // exercise creates the entry and adds 200 to its default value, and the second finds
            // it in existingMap and adds 150.
            if (existingCalorie == null) {
                val newCalorieObject = CalorieHistoryData()
                newCalorieObject.date = DateHelpers.formatDateISO(startOfDayExerciseDate)
                newCalorieObject.activityCaloriesValue += exercise.calories
                existingMap[dayKey] = newCalorieObject
            } else {
                // Existing entries are changed in place, so the objects in calorieItems change
                // too.
                existingCalorie.activityCaloriesValue += exercise.calories
            }
        }

        // The order follows the map's insertion order: the input calorie entries first, then new
        // days in exercise order.
        return existingMap.values.toList()
    }
}
