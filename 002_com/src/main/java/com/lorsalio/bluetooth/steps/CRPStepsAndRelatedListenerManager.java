package com.lorsalio.bluetooth.steps;

import com.lorsalio.bluetooth.CRPSyncDataFlags;
import com.crrepa.ble.conn.bean.CRPCaloriesCategoryInfo;
import com.crrepa.ble.conn.bean.CRPDistanceCategoryInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Internal class for managing the callbacks of pedometer data, saving pedometer data
 * and adjusting the data of the current half hour of the day with live pedometer data
 */
public class CRPStepsAndRelatedListenerManager {

    private final ExternalCallbacks externalCallbacks;
    private CRPStepsCategoryInfo yesterdaySteps;
    private CRPCaloriesCategoryInfo yesterdayCalories;
    private CRPDistanceCategoryInfo yesterdayDistances;
    private CRPStepsCategoryInfo todaySteps;
    private CRPStepInfo todayLiveSteps;
    private CRPCaloriesCategoryInfo todayCalories;
    private CRPDistanceCategoryInfo todayDistances;
    private boolean canSaveLiveSteps;

    public CRPStepsAndRelatedListenerManager(ExternalCallbacks externalCallbacks) {
        this.externalCallbacks = externalCallbacks;
    }

    /**
     * Calls the method for saving yesterday's pedometer data and updates progress status
     */
    public void saveYesterdayPedometerData() {
        if (!checkCompletedDataYesterday()) {
            return;
        }

        saveInDb(yesterdaySteps, yesterdayCalories, yesterdayDistances, DateHelpers.addDateDays(new Date(), -1));
        externalCallbacks.progressSyncStep(CRPSyncDataFlags.Flag.PEDOMETER_YESTERDAY);
    }

    /**
     * Calls the method to save today's pedometer data and updates progress status
     */
    public void saveTodayPedometerData() {
        if (!checkCompletedDataToday()) {
            return;
        }

        CRPStepsCategoryInfo finalStepsList = this.getFinalStepsListToday();
        CRPDistanceCategoryInfo finalDistanceList = this.getFinalDistanceListToday();
        saveInDb(finalStepsList, this.getFinalCaloriesListToday(), finalDistanceList, new Date());
        externalCallbacks.progressSyncStep(CRPSyncDataFlags.Flag.PEDOMETER_TODAY);
    }

    /**
     * Sets undefined yesterday's pedometer data and today's data
     */
    public void resetData() {
        yesterdaySteps = null;
        yesterdayCalories = null;
        yesterdayDistances = null;
        todaySteps = null;
        todayLiveSteps = null;
        todayCalories = null;
        todayDistances = null;
    }

    //region Getters and Setters
    public void setYesterdaySteps(CRPStepsCategoryInfo yesterdaySteps) {
        this.yesterdaySteps = yesterdaySteps;
    }

    public void setYesterdayCalories(CRPCaloriesCategoryInfo yesterdayCalories) {
        this.yesterdayCalories = yesterdayCalories;
    }

    public void setYesterdayDistances(CRPDistanceCategoryInfo yesterdayDistances) {
        this.yesterdayDistances = yesterdayDistances;
    }

    public void setTodaySteps(CRPStepsCategoryInfo todaySteps) {
        this.todaySteps = todaySteps;
    }

    public void setTodayLiveSteps(CRPStepInfo todayLiveSteps) {
        this.todayLiveSteps = todayLiveSteps;
    }

    public void setTodayCalories(CRPCaloriesCategoryInfo todayCalories) {
        this.todayCalories = todayCalories;
    }

    public void setTodayDistances(CRPDistanceCategoryInfo todayDistances) {
        this.todayDistances = todayDistances;
    }

    /**
     * Checks if all the data needed to update the current day's pedometer data is defined
     *
     * @return true if all data is defined, false if it is not
     */
    public boolean checkCompletedDataToday() {
        return todaySteps != null && todayCalories != null && todayDistances != null && todayLiveSteps != null;
    }

    /**
     * Checks if all yesterday's pedometer data is defined
     *
     * @return true if all the data is defined, false if it is not
     */
    public boolean checkCompletedDataYesterday() {
        return yesterdaySteps != null && yesterdayCalories != null && yesterdayDistances != null;
    }

    public boolean getCanSaveLiveSteps() {
        return canSaveLiveSteps;
    }

    public void setCanSaveLiveSteps(boolean canSaveLiveSteps) {
        this.canSaveLiveSteps = canSaveLiveSteps;
    }

    //endregion

    //region Helpers
    private void saveInDb(CRPStepsCategoryInfo steps, CRPCaloriesCategoryInfo calories, CRPDistanceCategoryInfo distances, Date currentDate) {
        Date startOfDay = DateHelpers.getStartOfDay(currentDate);
        List<PedometerHistoryData> dbData = PedometerHistoryRepository.getHistoryOfDay(startOfDay);
        List<PedometerHistoryData> changedData = new ArrayList<>();
        List<Integer> stepsList = steps.getStepsList();
        List<Integer> caloriesList = calories.getCaloriesList();
        List<Integer> distanceList = distances.getDistanceList();

        //Since the SDK works in half-hour for steps, we iterate every 2 data (2 half hours = 1 hour in db), converting half hours to 1 hour
        int iterationMode = 2;
        int lessAmountOfData = Math.min(stepsList.size(), Math.min(caloriesList.size(), distanceList.size()));
        int nextDate = 1;
        for (int i = 0; i < lessAmountOfData; i += iterationMode) {
            String dateString = DateHelpers.formatDateISO(startOfDay);
            startOfDay = DateHelpers.addDateHours(startOfDay, nextDate);
            PedometerHistoryData existingData = dbData.stream().filter(data -> data.date.equals(dateString)).findAny().orElse(null);
            int stepsToStore = stepsList.get(i) + stepsList.get(i + 1);
            int caloriesToStore = caloriesList.get(i) + caloriesList.get(i + 1);
            int distanceToStore = distanceList.get(i) + distanceList.get(i + 1);

            if (stepsToStore == 0 && caloriesToStore == 0 && distanceToStore == 0) {
                continue;
            }

            if (existingData == null) {
                //doesn't exist and has steps to store
                PedometerHistoryData newData = new PedometerHistoryData();
                newData.pedometer = stepsToStore;
                newData.calories = caloriesToStore;
                newData.distance = distanceToStore;
                newData.date = dateString;
                changedData.add(newData);
            } else if (existingData.pedometer != stepsToStore || existingData.calories != caloriesToStore || existingData.distance != distanceToStore) {
                //exists and needs to be updated
                existingData.pedometer = stepsToStore;
                existingData.calories = caloriesToStore;
                existingData.distance = distanceToStore;
                changedData.add(existingData);
            }
        }

        PedometerHistoryRepository.insert(changedData.toArray(new PedometerHistoryData[0]));
    }

    /**
     * Creates a new pedometer data object with the data of the current day that must be stored in the database,
     * adjusting the data of the current half hour with the live pedometer data coming from the device
     *
     * @return CRPStepsCategoryInfo
     */
    CRPStepsCategoryInfo getFinalStepsListToday() {
        List<Integer> newValuesList = getFinalValuesListToday(todaySteps.getStepsList(), todayLiveSteps.getSteps());
        return new CRPStepsCategoryInfo(todaySteps.getDateType(), todaySteps.getTimeInterval(), newValuesList);
    }

    /**
     * Creates a new pedometer data object with the data of the current day that must be stored in the database,
     * adjusting the data of the current half hour with the live pedometer data coming from the device
     *
     * @return CRPDistanceCategoryInfo
     */
    CRPDistanceCategoryInfo getFinalDistanceListToday() {
        List<Integer> newValuesList = getFinalValuesListToday(todayDistances.getDistanceList(), todayLiveSteps.getDistance());
        return new CRPDistanceCategoryInfo(todayDistances.getHistoryDay(), todayDistances.getTimeInterval(), newValuesList);
    }

    /**
     * Creates a new pedometer data object with the data of the current day that must be stored in the database,
     * adjusting the data of the current half hour with the live pedometer data coming from the device
     *
     * @return CRPCaloriesCategoryInfo
     */
    CRPCaloriesCategoryInfo getFinalCaloriesListToday() {
        List<Integer> newValuesList = getFinalValuesListToday(todayCalories.getCaloriesList(), todayLiveSteps.getCalories());
        return new CRPCaloriesCategoryInfo(todayCalories.getHistoryDay(), todayCalories.getTimeInterval(), newValuesList);
    }

    /**
     * Creates an array of the pedometer data that must be stored in the database. This array has the same
     * values as the input array, except for the record of the current half hour, which gets the difference between
     * the live pedometer data coming from the device and the sum of the earlier records, if that difference is positive
     *
     * @param halfHoursArray Array with the synced pedometer data stored in the device
     * @param totalValueDay  Total pedometer data of the day coming from the live data of the device
     * @return Array with final updated data
     */
    private List<Integer> getFinalValuesListToday(List<Integer> halfHoursArray, int totalValueDay) {
        List<Integer> finalHalfHoursArray = new ArrayList<>(halfHoursArray);
        Date currentDate = new Date();

        int index = (DateHelpers.getHourOfDay(currentDate) * 60 + DateHelpers.getMinuteOfHour(currentDate)) / 30;
        if (index >= finalHalfHoursArray.size()) {
            return finalHalfHoursArray;
        }

        int totalValueArray = 0;

        for (int i = 0; i < index; i++) {
            totalValueArray += finalHalfHoursArray.get(i);
        }

        int diffTotalValues = totalValueDay - totalValueArray;

        if (diffTotalValues <= 0) {
            return finalHalfHoursArray;
        }

        finalHalfHoursArray.set(index, diffTotalValues);

        return finalHalfHoursArray;
    }
    //endregion

    /**
     * Interface that provides the callback to update the sync progress element
     */
    public interface ExternalCallbacks {
        void progressSyncStep(CRPSyncDataFlags.Flag flag);
    }
}
