/*
 * Sends every completed activity stored in ActivityHistoryRepository to the React Native side as a
 * history-activity-v2 event, each one formatted by TechnosActivityMappers.formatDbActivityObject.
 * It then hands the list of their activity ids back to the repository through addConsumptionDate.
 * The ids are reported only after the event is sent. With no activities, an empty array is sent
 * and an empty id list is still passed.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryExtendedData
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository
import com.reactlibrary.mappers.TechnosActivityMappers

object BELBEDORExerciseHistory {
    fun getHistoryActivity(coreModule: RNTechnosWareCoreModule) {
        val historyActivities: List<ActivityHistoryExtendedData> = ActivityHistoryRepository.getExtendedHistoryCompletedActivities();
        val historyActivitiesIds: MutableList<Long> = mutableListOf()

        val activitiesArray = Arguments.createArray()
        historyActivities.forEach({ activity ->
            val activityMap = TechnosActivityMappers.formatDbActivityObject(activity)
            activitiesArray.pushMap(activityMap)
            historyActivitiesIds.add(activity.activityData.activityId)
        })

        val params = Arguments.createMap()
        params.putArray("historyactivity", activitiesArray)
        coreModule.sendEvent("history-activity-v2", params)

        ActivityHistoryRepository.addConsumptionDate(historyActivitiesIds)
    }
}
