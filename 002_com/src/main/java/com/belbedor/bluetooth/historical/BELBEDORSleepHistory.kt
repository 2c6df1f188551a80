/*
 * Sends every stored sleep history as one "history-sleep" event, converting each record and its
 * items with the sleep mapper, then marks all of their ids consumed in a single call. An empty
 * store still sends an empty array and passes an empty id list to the repository.
 */
package com.belbedor.bluetooth.historical

import com.facebook.react.bridge.Arguments
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository
import com.reactlibrary.mappers.TechnosSleepMappers

object BELBEDORSleepHistory {
    fun getSleepHistory(coreModule: RNTechnosWareCoreModule) {
        val historySleepWithItemsList: List<SleepHistoryWithItems> = SleepHistoryRepository.getSleepHistoryWithItems()
        val ids = mutableListOf<Long>()
        val sleepsArray = Arguments.createArray()
        historySleepWithItemsList.forEach {
            ids.add(it.sleepHistory.id)
            sleepsArray.pushMap(TechnosSleepMappers.convertSleepHistoryWithItemsToRnSleepHistory(it, null))
        }

        val sleepEvent = Arguments.createMap()
        sleepEvent.putArray("historysleep", sleepsArray)
        coreModule.sendEvent(
            "history-sleep",
            sleepEvent
        )

        SleepHistoryRepository.addConsumptionDate(
            ids
        )
    }
}
