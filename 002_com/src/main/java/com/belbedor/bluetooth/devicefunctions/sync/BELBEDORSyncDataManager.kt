/*
 * Runs one data sync between a UTE watch and local storage by working through a queue of operation
 * codes one at a time. startSync stores the core module and BLE connection, fills the queue based
 * on what the device supports, and calls onSyncStepChanged. That method pops the next code and
 * asks the SDK for that data type. The SDK delivers the result to the matching public onSync…Data
 * method, which converts it on a new thread, merges it with the last seven days of stored records,
 * writes the inserts and updates, and then calls onSyncStepChanged again. Pedometer and exercise
 * results are also kept in fields so the later calorie step can combine them, and a 15 second
 * timer ends the sync if the chain stalls.
 */
package com.belbedor.bluetooth.devicefunctions.sync

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory
import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository
import com.reactlibrary.dataStorage.repositories.calorie.CalorieHistoryRepository
import com.reactlibrary.dataStorage.repositories.heartRate.HeartRateHistoryRepository
import com.reactlibrary.dataStorage.repositories.oxygenation.OxygenationHistoryRepository
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryItemRepository
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository
import com.reactlibrary.dataStorage.repositories.stress.StressHistoryRepository
import com.reactlibrary.helpers.DateHelpers
import com.galtavex.bluetooth.mappers.UTESleepMappers
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORCalorieMapper
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORExerciseMapper
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORHeartRateMapper
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORPedometerMapper
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORSleepMapper
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORSpo2Mapper
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORStressMapper
import com.yc.utesdk.bean.HeartRateInfo
import com.yc.utesdk.bean.MoodPressureFatigueInfo
import com.yc.utesdk.bean.OxygenInfo
import com.yc.utesdk.bean.SleepInfo
import com.yc.utesdk.bean.SportsDataInfo
import com.yc.utesdk.bean.StepOneDayAllInfo
import com.yc.utesdk.ble.open.DeviceMode
import com.yc.utesdk.ble.open.UteBleConnection
import java.util.Date
import java.util.stream.Collectors
import java.util.stream.Stream
import kotlin.collections.ArrayDeque

/**
 * Because this is a singleton object, there is one sync state per process, shared by the
 * main-thread timer and every worker thread that the callbacks start.
 */
object BELBEDORSyncDataManager {
    /**
     * This is assigned only in startSync, so any code that reads it before the first sync throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreModule: RNTechnosWareCoreModule
    private lateinit var belbeDorBleConnection: UteBleConnection
    /**
     * This stays true from startSync until the queue empties or the timer fires. Every step checks
     * it, so once it is false, later SDK callbacks still write their data but start no further
     * requests.
     */
    private var isSyncing = false
    private var syncGeneration = 0
    /**
     * The codes are 0 steps, 1 heart rate, 2 sleep, 3 pressure, 4 SpO2, 5 exercise and 6 calorie,
     * as dispatched in onSyncStepChanged. They are consumed from the front.
     */
    private var syncOperations = ArrayDeque<Int>()

    /* Data that should be saved for specific syncs */
    private var pedometerSdkSyncData: List<StepOneDayAllInfo> = ArrayList<StepOneDayAllInfo>()
    /**
     * The pedometer and exercise callbacks fill these fields, and syncCalorieData reads them.
     * Pedometer data is kept as raw SDK objects, while exercises are kept as already converted
     * records.
     */
    private var exercisesSyncData: List<ActivityHistoryData> = ArrayList<ActivityHistoryData>()


    @Synchronized
    fun startSync(
        coreModuleInstance: RNTechnosWareCoreModule,
        uteBleConnectionInstance: UteBleConnection
    ) {
        coreModule = coreModuleInstance
        belbeDorBleConnection = uteBleConnectionInstance
        // Both lists are cleared at the start so the calorie step never merges data left over from
        // an earlier sync.
        exercisesSyncData = ArrayList<ActivityHistoryData>()
        pedometerSdkSyncData = ArrayList<StepOneDayAllInfo>()

        coreModule.sendEvent("sync-started", null)

        // Steps (0) and exercise (5) are queued ahead of calorie (6) so the calorie step sees this
        // sync's data. For example, a device that supports only heart rate gets the queue [0, 2,
        // 5, 6, 1]: steps, sleep, exercise, calorie and heart rate, then sync-finished.
        syncOperations.add(0)   // Steps
        syncOperations.add(2)   // Sleep
        syncOperations.add(5)   // Exercise
        syncOperations.add(6)   // Calorie

        // The capability-dependent operations are appended after calorie, and only when DeviceMode
        // reports the function. A device without the function never receives that request.
        if (DeviceMode.isHasFunction_1(0x00080000)) {
            syncOperations.add(1) // Hr
        }
        if (DeviceMode.isHasFunction_5(0x00000040)) {
            syncOperations.add(4) // Spo2
        }
        if (DeviceMode.isHasFunction_6(0x00000020)) {
            syncOperations.add(3) // Pressure
        }

        // The flag must be set before the first step, because onSyncStepChanged returns at once
        // while it is false.
        isSyncing = true
        val generation = ++syncGeneration
        onSyncStepChanged()

        // Failsafe for no responses
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // The timer fires 15000 ms after every startSync, however far the queue has got. If
            // the sync that started it is still running at that point, it drops the remaining
            // codes and reports the finish itself.
            synchronized(BELBEDORSyncDataManager) {
                if (isSyncing && generation == syncGeneration) {
                    isSyncing = false
                    syncOperations = ArrayDeque<Int>()

                    coreModule.sendEvent("sync-finished", null)
                }
            }
        }, 15000)
    }


    /* SDK Sync methods */
    @Synchronized
    private fun onSyncStepChanged() {
        // The date string is recomputed from the current time on every step and passed as the date
        // argument to each SDK sync request.
        val oneWeekAgoDateString: String = DateHelpers.addStringDateDays(Date(), -7)

        if (!isSyncing) return
        val size = syncOperations.size
        // An empty queue is the normal end of a sync. The flag is cleared before sending
        // sync-finished, so any later call stops at the check above and the event is not sent
        // twice.
        if (size == 0) {
            isSyncing = false
            coreModule.sendEvent("sync-finished", null)
            return
        }

        // Every branch except 6 only sends a request. The chain continues when the SDK delivers
        // that data type to its onSync…Data callback, which calls back into this method.
        when (syncOperations.removeFirst()) {
            2 -> belbeDorBleConnection.syncSleepData(oneWeekAgoDateString)
            0 -> belbeDorBleConnection.syncStepData(oneWeekAgoDateString)
            5 -> belbeDorBleConnection.syncMultipleSportsData(oneWeekAgoDateString)
            1 -> belbeDorBleConnection.syncHeartRateData(oneWeekAgoDateString)
            3 -> belbeDorBleConnection.syncMoodPressureData(oneWeekAgoDateString)
            4 -> belbeDorBleConnection.syncOxygenData(oneWeekAgoDateString)
            // Calorie makes no BLE request. It works from the data stored in the fields and
            // advances the queue itself.
            6 -> syncCalorieData()
        }
    }

    /**
     * A null list means there is nothing to store, so the queue advances at once on the caller's
     * thread. Otherwise the advance happens from the worker thread, which means the next SDK
     * request is also sent from that thread.
     */
    fun onSyncHeartRateData(sdkHrList: List<HeartRateInfo>?) {
        Log.d("Sync", "onSyncHeartRateData")
        if (sdkHrList == null) {
            onSyncStepChanged()
            return
        }

        // Use a separate thread
        val onSyncHrRunnable = Runnable {
            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Convert sdk to technos
            val technosHrList: List<HeartRateHistory> =
                BELBEDORHeartRateMapper.convertBelbeDorHeartRateItemsToTechnos(sdkHrList)

            // Merge with old data
            val heartRateHistories: List<HeartRateHistory> =
                HeartRateHistoryRepository.getHistoryOfPeriod(oneWeekAgo, today)
            // The mapper splits the converted records into new ones and ones that match records
            // already stored in the seven-day window, and both groups are applied below.
            val updateInsertList =
                BELBEDORHeartRateMapper.updateWithExistingItems(technosHrList, heartRateHistories)

            // Apply
            HeartRateHistoryRepository.insert(*updateInsertList.itemsToInsert.toTypedArray())
            HeartRateHistoryRepository.update(*updateInsertList.itemsToUpdate.toTypedArray())

            // The queue advances only after the writes finish, so the next operation starts after
            // this data type is saved.
            onSyncStepChanged()
        }
        Thread(onSyncHrRunnable).start()
    }

    /**
     * Each sleep record is a parent row with child item rows, so it needs the ordered four-step
     * write below instead of a plain insert and update.
     */
    fun onSyncSleepData(sdkSleepList: List<SleepInfo>?) {
        Log.d("Sync", "onSyncSleepData")
        if (sdkSleepList == null) {
            onSyncStepChanged()
            return
        }

        val onSyncSleepRunnable = Runnable {
            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Convert sdk to technos
            val technosSleepList = BELBEDORSleepMapper.convertBelbeDorSleepToTechnos(sdkSleepList)

            // Get existing data and merge them
            val sleepHistories: List<SleepHistory> =
                SleepHistoryRepository.getSleepHistoryByPeriod(oneWeekAgo, today)
            val updateInsertList =
                BELBEDORSleepMapper.updateWithExistingItems(technosSleepList, sleepHistories)

            // Apply changes and update unique ids for nested entities

            // STEP 1 - Update sleep history table
            var insertList = updateInsertList.itemsToInsert.map { x -> x.sleepHistory }
            var updateList = updateInsertList.itemsToUpdate.map { x -> x.sleepHistory }
            // Parents are inserted first because the ids returned by insert are needed to link the
            // new child items before those items can be stored.
            var insertedIds = SleepHistoryRepository.insert(*insertList.toTypedArray())
            SleepHistoryRepository.update(*updateList.toTypedArray())

            // STEP 2 - Delete items of updated sleeps
            val updatedSleepIds =
                updateList.stream().map { x: SleepHistory -> x.id }.collect(Collectors.toList())
            // The old items of updated sleeps are deleted so that the reinsert in step 4 replaces
            // them instead of adding duplicates.
            SleepHistoryItemRepository.deleteByIdsSleepHistory(
                updateList.stream().map { x: SleepHistory -> x.id }.collect(Collectors.toList())
            )

            // STEP 3 - Add ids for history sleeps
            UTESleepMappers.updateSleepIdsOfItems(updateInsertList.itemsToUpdate, updatedSleepIds)
            // Both id lists come from map over itemsToUpdate and itemsToInsert, so they follow the
            // same order as the lists they are applied to.
            UTESleepMappers.updateSleepIdsOfItems(updateInsertList.itemsToInsert, insertedIds)

            // STEP 4 - Insert updated and inserted sleep items
            val itemMerge = Stream.concat(
                updateInsertList.itemsToInsert.stream(),
                updateInsertList.itemsToUpdate.stream()
            )
            // Items from inserted and updated sleeps go into a single insert. For example, one new
            // sleep with 3 items plus one updated sleep with 2 items gives 5 rows.
            val flattenedItems: List<SleepHistoryItem> =
                itemMerge.flatMap { x: SleepHistoryWithItems -> x.items.stream() }
                    .collect(Collectors.toList())
            SleepHistoryItemRepository.insert(*flattenedItems.toTypedArray())

            onSyncStepChanged()
        }
        Thread(onSyncSleepRunnable).start()
    }

    /**
     * This follows the same convert, merge, apply and advance pattern as heart rate, but it also
     * stores the raw SDK list for the calorie step.
     */
    fun onSyncPedometerData(sdkStepsList: List<StepOneDayAllInfo>?) {
        Log.d("Sync", "onSyncPedometerData")
        if (sdkStepsList == null) {
            onSyncStepChanged()
            return
        }

        // Use a separate thread
        val onSyncPedometerRunnable = Runnable {
            // Add pedometer sync data to a list for calorie sync
            addPedometerDataForCalorieSync(sdkStepsList)

            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Convert sdk to technos
            val technosPedometerList =
                BELBEDORPedometerMapper.convertBelbeDorPedometerItemsToTechnos(sdkStepsList)

            // Merge with old data
            val techPedometerHistories: List<PedometerHistoryData> =
                PedometerHistoryRepository.getHistoryOfPeriod(oneWeekAgo, today)
            val updateInsertList =
                BELBEDORPedometerMapper.updateWithExistingItems(technosPedometerList, techPedometerHistories)

            // Apply
            PedometerHistoryRepository.insert(*updateInsertList.itemsToInsert.toTypedArray())
            // Inserts and updates come from the same merge and touch disjoint records, so their
            // order here does not affect the result.
            PedometerHistoryRepository.update(*updateInsertList.itemsToUpdate.toTypedArray())

            onSyncStepChanged()
        }
        Thread(onSyncPedometerRunnable).start()
    }

    /**
     * This uses the same pattern as heart rate, applied to oxygenation history.
     */
    fun onSyncSpo2Data(sdkSpo2List: List<OxygenInfo>?) {
        Log.d("Sync", "onSyncSpo2Data")
        if (sdkSpo2List == null) {
            onSyncStepChanged()
            return
        }

        // Use a separate thread
        val onSyncSpo2Runnable = Runnable {
            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Convert sdk to technos
            val technosSpo2List: List<OxygenationHistory> =
                BELBEDORSpo2Mapper.convertBelbeDorSpo2ToTechnos(sdkSpo2List)

            // Merge with old data
            val oxygenationHistories: List<OxygenationHistory> =
                OxygenationHistoryRepository.getHistoryOfPeriod(oneWeekAgo, today)
            val updateInsertList =
                BELBEDORSpo2Mapper.updateWithExistingItems(technosSpo2List, oxygenationHistories)

            // Apply
            OxygenationHistoryRepository.insert(*updateInsertList.itemsToInsert.toTypedArray())
            OxygenationHistoryRepository.update(*updateInsertList.itemsToUpdate.toTypedArray())

            onSyncStepChanged()
        }
        Thread(onSyncSpo2Runnable).start()
    }

    /**
     * This uses the same pattern as heart rate, applied to stress history.
     */
    fun onSyncStressData(sdkStressList: List<MoodPressureFatigueInfo>?) {
        Log.d("Sync", "onSyncStressData")
        if (sdkStressList == null) {
            onSyncStepChanged()
            return
        }

        // Use a separate thread
        val onSyncStressRunnable = Runnable {
            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Convert sdk to technos
            val technosStressList: List<StressHistory> =
                BELBEDORStressMapper.convertBelbeDorStressItemsToTechnos(sdkStressList)

            // Merge with old data
            val stressHistories: List<StressHistory> =
                StressHistoryRepository.getHistoryOfPeriod(oneWeekAgo, today)
            val updateInsertList =
                BELBEDORStressMapper.updateWithExistingItems(technosStressList, stressHistories)

            // Apply
            StressHistoryRepository.insert(*updateInsertList.itemsToInsert.toTypedArray())
            StressHistoryRepository.update(*updateInsertList.itemsToUpdate.toTypedArray())

            onSyncStepChanged()
        }
        Thread(onSyncStressRunnable).start()
    }

    /**
     * Exercises are insert-only. Records that already exist in the window are filtered out instead
     * of updated.
     */
    fun onSyncExerciseData(watchExerciseList: List<SportsDataInfo>?) {
        Log.d("Sync", "onSyncExerciseData")
        if (watchExerciseList == null) {
            onSyncStepChanged()
            return
        }

        // Use a separate thread
        val onSyncExerciseRunnable = Runnable {
            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Convert sdk to technos
            val technosExerciseList: List<ActivityHistoryData> =
                BELBEDORExerciseMapper.convertBelbeDorExerciseToTechnos(watchExerciseList, ActivityOrigin.WATCH)

            // Add exercise sync data to a list for calorie sync
            addExerciseDataForCalorieSync(technosExerciseList)

            // Merge with old data, so we don't insert ones who already exist
            val activityHistories: List<ActivityHistoryData> =
                ActivityHistoryRepository.getHistoryOfPeriod(oneWeekAgo, today)
            // The converted list is handed to the calorie fields before filtering, so calories use
            // every exercise the watch reported, not only the ones that are new to storage.
            val filteredInsertList =
                BELBEDORExerciseMapper.filterExistingActivities(technosExerciseList, activityHistories)

            // Apply
            ActivityHistoryRepository.insert(*filteredInsertList.toTypedArray())

            onSyncStepChanged()
        }
        Thread(onSyncExerciseRunnable).start()
    }


    /* Calorie history sync with pedometer and exercise data */
    private fun syncCalorieData() {
        Log.d("Sync", "onSyncCalorieData")
        // The merge is skipped only when both sources are empty. If either one has data, the merge
        // runs, for example steps alone with no exercises.
        if (pedometerSdkSyncData.isEmpty() && exercisesSyncData.isEmpty()) {
            // Nothing to merge, continue with the remaining sync operations
            onSyncStepChanged()
            return
        }

        // Use a separate thread
        val onSyncRunnable = Runnable {
            val today: Date = Date()
            val oneWeekAgo = DateHelpers.addDateDays(today, -7)

            // Pedometer sdk to technos
            val typeCalorieData =
                BELBEDORCalorieMapper.convertBelbeDorPedometerItemsToTechnos(pedometerSdkSyncData)

            // Merge Pedometer and Exercise items with calories on the same day
            val mergedCalorieData =
                BELBEDORCalorieMapper.mergeWithExerciseList(typeCalorieData, exercisesSyncData)

            // Merge with old data
            val calorieHistories: List<CalorieHistoryData> =
                CalorieHistoryRepository.getHistoryOfPeriod(oneWeekAgo, today)
            // The merged daily calorie records are compared with the stored seven days and split
            // into inserts and updates, the same way as the other data types.
            val updateInsertList =
                BELBEDORCalorieMapper.updateWithExistingItems(mergedCalorieData, calorieHistories)

            // Apply
            CalorieHistoryRepository.insert(*updateInsertList.itemsToInsert.toTypedArray())
            CalorieHistoryRepository.update(*updateInsertList.itemsToUpdate.toTypedArray())

            // As in every callback, the queue advances only after the calorie writes complete.
            onSyncStepChanged()
        }
        Thread(onSyncRunnable).start()
    }

    /**
     * This replaces the stored list rather than appending to it, so only the latest batch is kept.
     * A null argument leaves the previous list in place.
     */
    private fun addExerciseDataForCalorieSync(newExercisesSyncData: List<ActivityHistoryData>?) {
        if (newExercisesSyncData == null) return
        exercisesSyncData = newExercisesSyncData
    }

    /**
     * This also replaces rather than appends, and a null argument keeps the list that startSync
     * cleared or an earlier call set.
     */
    private fun addPedometerDataForCalorieSync(newPedometerSdkSyncData: List<StepOneDayAllInfo>?) {
        if (newPedometerSdkSyncData == null) return
        pedometerSdkSyncData = newPedometerSdkSyncData
    }
}
