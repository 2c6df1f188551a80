/*
 * Converts workout records from the watch into ActivityHistoryData and drops those already stored.
 * convertBelbeDorExerciseToTechnos parses each compact start timestamp and reformats it as ISO for
 * both dateId and startDate. It maps the sport type through BELBEDORActivityTypeManager for the last
 * paired model and derives speed and pace. filterExistingActivities then compares each dateId with
 * the stored ones inside a window of a few seconds.
 */
package com.belbedor.bluetooth.devicefunctions.sync.mappers

import com.reactlibrary.Shared
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData
import com.reactlibrary.helpers.DateHelpers
import com.belbedor.bluetooth.activityManager.BELBEDORActivityHelper
import com.belbedor.bluetooth.activityTypes.BELBEDORActivityTypeManager
import com.yc.utesdk.bean.SportsDataInfo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.floor

object BELBEDORExerciseMapper {
    fun convertBelbeDorExerciseToTechnos(watchExerciseList: List<SportsDataInfo>, activityOrigin: ActivityOrigin): List<ActivityHistoryData> {
        val convertedExercises = mutableListOf<ActivityHistoryData>()
        watchExerciseList.forEach { exercise ->
            val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
            val parsedDateTime = try {
                LocalDateTime.parse(exercise.startDate, dateFormatter)
            } catch (e: Exception) {
                // Continue to the next iteration if parsing fails
                return@forEach
            }
            val parsedDate = DateHelpers.formatDateISO(parsedDateTime)
            val convertedExerciseData = ActivityHistoryData()
            convertedExerciseData.dateId = parsedDate
            convertedExerciseData.startDate = parsedDate
            // The type mapping depends on Shared.lastPairedModel, so it follows whichever model
            // was paired last.
            convertedExerciseData.technosType = BELBEDORActivityTypeManager.backToTechnosType(Shared.lastPairedModel, exercise.sportsMode)
            convertedExerciseData.steps = exercise.stepCount
            // Calories are floored, so 87.6 becomes 87.
            convertedExerciseData.calories = floor(exercise.calories).toInt()
            convertedExerciseData.averageBpm = exercise.verHeartRate
            convertedExerciseData.watchDistanceInMeters = exercise.distance
            convertedExerciseData.secondsDuration = exercise.durationTime
            // BELBEDORActivityHelper splits verPace into a minutes part and a seconds part.
            convertedExerciseData.minAveragePace = BELBEDORActivityHelper.getMinutesPaceFromDevice(exercise.verPace)
            convertedExerciseData.secondsAveragePace = BELBEDORActivityHelper.getSecondsPaceFromDevice(exercise.verPace)
            convertedExerciseData.bpmList = exercise.heartRateInfoList.map { it.heartRate }
            // Distance is in meters and durationTime in seconds: 5000 m over 1800 s gives 5 / 0.5
            // = 10 km/h, and a zero duration gives 0.0 instead of dividing by zero.
            convertedExerciseData.watchSpeedKmH = if (exercise.durationTime > 0) ((exercise.distance / 1000) / (exercise.durationTime / 3600.0))  else 0.0
            convertedExerciseData.activityOrigin = activityOrigin
            convertedExercises.add(convertedExerciseData)
        }
        return convertedExercises
    }

    fun filterExistingActivities(parsedExerciseList: List<ActivityHistoryData>, existingActivities: List<ActivityHistoryData>): List<ActivityHistoryData> {
        // Stored dateIds must parse as ISO local date-times, or the parse throws and the whole
        // filter fails.
        val existingDateList = existingActivities.map {
            LocalDateTime.parse(it.dateId, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }.toHashSet()

        // An exercise starting within 5 seconds of an existing one counts as already stored
        return parsedExerciseList.filter {
            val exerciseDate = LocalDateTime.parse(it.dateId, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            // Example: a new exercise at 10:00:03 against a stored 10:00:00 is 3 seconds apart and
            // is dropped, while one at 10:00:05 is kept because the limit is strictly under 5.
            existingDateList.none { existingDate ->
                abs(ChronoUnit.SECONDS.between(existingDate, exerciseDate)) < 5
            }
        }
    }
}
