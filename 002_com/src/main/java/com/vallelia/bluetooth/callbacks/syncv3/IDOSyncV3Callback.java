/*
 * Receives the watch SDK's version-3 sync callbacks, turns the sync lifecycle into events for the
 * React Native side, and stores each kind of health record the watch delivers. onStart resets the
 * progress throttle, onProgress sends throttled progress events, and onSuccess or onFailed send a
 * single "sync-finished" event while Shared.flagSync is set. Most records go straight to
 * IDODataStorage. Sport data is bucketed per hour and saved to the activity and calorie
 * repositories on a background thread. Sleep is upserted by its start date with its items
 * replaced, and respiratory items are inserted in the background. Most handlers also append a text
 * dump through IDOService.writeFile.
 */
package com.vallelia.bluetooth.callbacks.syncv3;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.callback.SyncV3CallBack;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthBloodPressureV3;
import com.vallelia.ble.data.manage.database.HealthBodyComposition;
import com.vallelia.ble.data.manage.database.HealthBodyPower;
import com.vallelia.ble.data.manage.database.HealthGpsV3;
import com.vallelia.ble.data.manage.database.HealthHRVdata;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondItem;
import com.vallelia.ble.data.manage.database.HealthNoise;
import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthRespiratoryRate;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.data.manage.database.HealthTemperature;
import com.vallelia.ble.data.manage.database.HealthV3Ecg;
import com.vallelia.ble.protocol.model.DrinkPlanData;
import com.vallelia.bluetooth.IDOService;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;
import com.vallelia.bluetooth.datastorage.IDODataStorage;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.vallelia.bluetooth.mappers.IDOSleepMappers;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;
import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;
import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.repositories.activitymonitor.ActivityMonitorRepository;
import com.reactlibrary.dataStorage.repositories.calorie.CalorieHistoryRepository;
import com.reactlibrary.dataStorage.repositories.respiration.RespiratoryRateItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.helpers.LogHelpers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * One instance keeps lastProgress across callbacks, so progress throttling assumes a single sync
 * runs at a time through this object.
 */
public class IDOSyncV3Callback implements SyncV3CallBack.ICallBack {
    private final String TAG = "SDKCallbacks";

    /**
     * Progress value of the last "sync-progress" event that was sent. It is reset to 0 by onStart
     * so each sync starts throttling fresh.
     */
    private int lastProgress = 0;
    @Override
    public void onStart() {
        // The event carries no payload. Listeners only learn that a sync began.
        IDOEventManager.sendIdoEvent("sync-started",null);
        Log.d(TAG, "SINCRONIZACAO SOLICITADA V3");
        lastProgress = 0;
    }

    @Override
    public void onProgress(int progress) {
        // Sends only when progress is more than 10 above the last value sent. Starting from 0,
        // progress 11 is sent and stored, 21 is skipped because it is exactly 10 more, and 22 is
        // sent. A final jump from 95 to 100 is never reported.
        if(progress - lastProgress > 10){
            WritableMap params = Arguments.createMap();
            params.putInt("progress",progress);
            IDOEventManager.sendIdoEvent("sync-progress",params);
            Log.d(TAG, "SINCRONIZANDO: " + progress);
            lastProgress = progress;
        }
    }

    @Override
    public void onStop() {
        Log.d(TAG, "SINCRONIZACAO CANCELADA");
    }

    @Override
    public void onSuccess() {
     
        // Only acts while Shared.flagSync is set. The flag is cleared here before the thread
        // starts, so later onSuccess or onFailed calls return early until the flag is set again
        // elsewhere.
        synchronized (IDOSyncV3Callback.class) {
            if(!Shared.flagSync) return;
            Shared.flagSync = false;
        }
        new Thread(() -> {
            Log.d(TAG, "SINCRONIZACAO FINALIZADA COM SUCESSO");
            IDOEventManager.sendIdoEvent("sync-finished",null);
        }).start();
    }

    @Override
    public void onFailed() {
        synchronized (IDOSyncV3Callback.class) {
            if(!Shared.flagSync) return;
            Shared.flagSync = false;
        }
        new Thread(() -> {
            // Failure emits the same "sync-finished" event as success, also without parameters, so
            // listeners cannot tell the outcome from the event alone.
            IDOEventManager.sendIdoEvent("sync-finished", null);
            Log.d(TAG, "SINCRONIZACAO FINALIZADA COM FALHA");
        }).start();
    }

    @Override
    public void onGetHealthSpO2Data(HealthSpO2 healthSpO2, List<HealthSpO2Item> list, boolean b) {
        // Any exception from storing or dumping is caught and appended to error.txt, so a bad
        // record does not propagate back into the SDK callback.
        try {
            IDODataStorage.saveSpo2(list);

            IDOService.getInstance().writeFile("onGetHealthSpO2Data.txt", "healthSpO2:::: " + healthSpO2 +  "||||||||  " + "HealthSpO2ItemList" + list + "\n\n");
        } catch (Exception e) {
            IDOService.getInstance().writeFile("error.txt", "Exception - onGetHealthSpO2Data: " + e + "\n\n");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHealthPressureData(HealthPressure healthPressure, List<HealthPressureItem> list, boolean b) {
        try {
            IDODataStorage.saveStress(list);

            IDOService.getInstance().writeFile("onGetHealthPressureData.txt", "onGetHealthPressureData:::: " + healthPressure +  "||||||||  " + "HealthPressureItem" + list + "\n\n");
        } catch (Exception e) {
            IDOService.getInstance().writeFile("error.txt", "Exception - onGetHealthPressureData: " + e + "\n\n");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond, boolean b) {
        try {
            IDODataStorage.saveHeartRate(healthHeartRateSecond);
            StringBuilder result = new StringBuilder();
            // Builds a line per heart-rate sample with its value and offset, for the dump file
            // only. Storage has already happened above.
            for(HealthHeartRateSecondItem item : healthHeartRateSecond.items){
                result.append("Value: ").append(item.heartRateVal).append(" - Offset: ").append(item.offset).append("\n");
            }
            IDOService.getInstance().writeFile("onGetHealthHeartRateSecondData.txt", "onGetHealthHeartRateSecondData:::: " + result +  "\n\n");
        } catch (Exception e) {
            IDOService.getInstance().writeFile("error.txt", "Exception - onGetHealthHeartRateSecondData: " + e + "\n\n");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHealthSwimmingData(HealthSwimming healthSwimming) {
        try {
            // The swim session is attributed to Shared.lastPairedModel, whichever model was last
            // paired, not to a model carried by the record.
            IDODataStorage.saveActivityV2(new IDOActivityModelV2(Shared.lastPairedModel,healthSwimming));
            IDOService.getInstance().writeFile("onGetHealthSwimmingData.txt", "onGetHealthSwimmingData:::: " + healthSwimming +  "\n\n");
        } catch (Exception e) {
            IDOService.getInstance().writeFile("error.txt", "Exception - onGetHealthSwimmingData: " + e + "\n\n");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHealthV3EcgData(HealthV3Ecg healthV3Ecg) {

    }

    @Override
    public void onGetHealthActivityV3Data(HealthActivityV3 healthActivityV3) {
        try {
            // Same attribution as swimming, with the origin explicitly marked as WATCH.
            IDODataStorage.saveActivityV2(new IDOActivityModelV2(Shared.lastPairedModel,healthActivityV3, ActivityOrigin.WATCH));
            IDOService.getInstance().writeFile("onGetHealthActivityV3Data.txt", "onGetHealthActivityV3Data:::: " + healthActivityV3 +  "\n\n");
        } catch (Exception e) {
            IDOService.getInstance().writeFile("error.txt", "Exception - onGetHealthActivityV3Data: " + e + "\n\n");
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHealthBodyCompositionData(HealthBodyComposition healthBodyComposition) {

    }



    @Override
    public void onGetHealthSportV3Data(HealthSportV3 healthSportV3) {
        // Live data is saved synchronously on the callback thread. Only the hourly bucketing below
        // runs in the background.
        IDODataStorage.saveLiveData(healthSportV3);
        new Thread(() -> {
            List<ActivityMonitorData> toSave = new ArrayList<>();
            List<CalorieHistoryData> calorieToSave = new ArrayList<>();
            // Calendar months are zero-based, hence month - 1. The first item's time is the
            // record's date-time plus start_time minutes. For example, 00:00:00 with start_time
            // 480 gives 08:00.
            Calendar calendar = new GregorianCalendar(healthSportV3.year, healthSportV3.month - 1, healthSportV3.day, healthSportV3.hour, healthSportV3.minute, healthSportV3.second);
            calendar.add(Calendar.MINUTE, healthSportV3.start_time);
            // Each item covers per_minute minutes, and the calendar is advanced after every item,
            // including skipped ones. With per_minute 15, the items are stamped 08:00, 08:15,
            // 08:30 and 08:45.
            for (HealthSportV3Item item : healthSportV3.items) {
                // Items with no steps, active time or activity calories are left out of the
                // activity rows. The calorie filter below is separate, so an item can count in one
                // list and not the other.
                if (item.step_count > 0 || item.active_time > 0 || item.activity_calories > 0) {
                    ActivityMonitorData data = new ActivityMonitorData();
                    data.stepCountValue = item.step_count;
                    data.activityCaloriesValue = item.activity_calories;
                    data.exerciseTimeValue = item.active_time;
                    data.date = DateHelpers.formatDateISO(calendar.getTime());

                    toSave.add(data);
                }
                if (item.rest_activity_calories > 0 || item.activity_calories > 0) {
                    CalorieHistoryData data = new CalorieHistoryData();
                    data.activityCaloriesValue = item.activity_calories;
                    data.restCaloriesValue = item.rest_activity_calories;
                    data.date = DateHelpers.formatDateISO(calendar.getTime());

                    calorieToSave.add(data);
                }
                calendar.add(Calendar.MINUTE, healthSportV3.per_minute);
            }

            // AGRUPA POR HORA ATIVIDADES ANTES DE SALVAR
            Map<Date, List<ActivityMonitorData>> groupedTotals = toSave.stream()
                    .collect(Collectors.groupingBy(row -> {
                        // Groups rows by the start of the hour of their ISO timestamp, so the four
                        // quarter-hour items above share the 08:00 key.
                        try {
                            return DateHelpers.getStartOfHour(DateHelpers.parseISODate(row.date));
                        } catch (ParseException e) {
                            return null;
                        }
                    }));
            List<ActivityMonitorData> updateDataFiltered = new ArrayList<>();
            for(Map.Entry<Date, List<ActivityMonitorData>> item : groupedTotals.entrySet()){
                // Sums each hour's rows into a fresh ActivityMonitorData used as the accumulator.
                // Steps of 100, 0, 50 and 30 in one hour give a single 08:00 row with 180 steps.
                ActivityMonitorData groupData = item.getValue().stream().reduce(new ActivityMonitorData(), (total,row) -> {
                    total.activityCaloriesValue += row.activityCaloriesValue;
                    total.exerciseTimeValue += row.exerciseTimeValue;
                    total.stepCountValue += row.stepCountValue;
                    return total;
                });
                // The summed row takes the start of the hour computed from its first member's date
                // string, matching the grouping key.
                groupData.date = DateHelpers.getStartOfHour(item.getValue().get(0).date);
                updateDataFiltered.add(groupData);
            }
            // Hands one row per hour to the repository, not one per item.
            ActivityMonitorRepository.insertOrUpdateIfExists(updateDataFiltered);

            // AGRUPA POR HORA CALORIAS ANTES DE SALVAR
            Map<Date, List<CalorieHistoryData>> groupedCalories = calorieToSave.stream()
                    .collect(Collectors.groupingBy(row -> {
                        try {
                            return DateHelpers.getStartOfHour(DateHelpers.parseISODate(row.date));
                        } catch (ParseException e) {
                            return null;
                        }
                    }));
            List<CalorieHistoryData> updateCaloriesFiltered = new ArrayList<>();
            for(Map.Entry<Date, List<CalorieHistoryData>> item : groupedCalories.entrySet()){
                // Same hourly summing for calories, adding activity and rest calories separately.
                CalorieHistoryData groupData = item.getValue().stream().reduce(new CalorieHistoryData(), (total,row) -> {
                    total.activityCaloriesValue += row.activityCaloriesValue;
                    total.restCaloriesValue += row.restCaloriesValue;
                    return total;
                });
                groupData.date = DateHelpers.getStartOfHour(item.getValue().get(0).date);
                updateCaloriesFiltered.add(groupData);
            }
            CalorieHistoryRepository.insertOrUpdateIfExists(updateCaloriesFiltered);


            // The dump and log are written on the background thread only after both repositories
            // have been called.
            IDOService.getInstance().writeFile("onGetHealthSportV3Data.txt", ">>>>>>>: " + healthSportV3.toString());
            // Passes toString as a method reference rather than a prebuilt string, unlike the
            // sleep handler below.
            LogHelpers.insertLog(TAG, null, "IDO", "onGetHealthSportV3Data/healthSportV3", healthSportV3::toString);
        }).start();
    }

    @Override
    public void onGetHealthSleepV3Data(HealthSleepV3 healthSleepV3) {
        // Records with zero or negative total sleep minutes are ignored entirely, with no storage,
        // dump or log.
        if(healthSleepV3.total_sleep_time_mins <= 0) return;
        new Thread(() -> {
            SleepHistory sleepHistory = IDOSleepMappers.convertIdoSleepToSleepHistory(healthSleepV3);
            long historyId;
            // A night is identified by sleepDateStart. If one already exists, its id is reused,
            // the row is updated, and its old items are deleted before the new ones are inserted.
            // Re-syncing the same night therefore replaces its items instead of duplicating them.
            SleepHistory actualSleep = SleepHistoryRepository.getBySleepDateStart(sleepHistory.sleepDateStart);
            if(actualSleep == null) {
                historyId = SleepHistoryRepository.insert(sleepHistory);
            }else {
                historyId = actualSleep.id;
                sleepHistory.id = historyId;
                SleepHistoryRepository.update(sleepHistory);
                SleepHistoryItemRepository.deleteByIdSleepHistory(historyId);
            }
            // The items are linked to either the new or the reused history id, so they must be
            // inserted after the branch above has fixed historyId.
            SleepHistoryItemRepository.insert(IDOSleepMappers.convertIdoSleepToSleepHistoryItem(healthSleepV3, historyId));
        }).start();
        // The dump and log run on the callback thread right after the database thread starts, so
        // they can be written before the sleep rows are saved.
        IDOService.getInstance().writeFile("sleepV3.txt", ">>>>>>>HS: "+ healthSleepV3 +"\n");
        LogHelpers.insertLog(TAG, null, "IDO", "onGetHealthSleepV3Data/healthSleepV3", healthSleepV3.toString());
    }

    @Override
    public void onGetHealthGpsV3Data(HealthGpsV3 healthGpsV3) {
        // GPS records go straight to storage on the callback thread, without the try/catch used by
        // other handlers.
        IDODataStorage.saveWatchLocations(healthGpsV3);
    }

    @Override
    public void onGetHealthRespiratoryRate(HealthRespiratoryRate healthRespiratoryRate) {
        // The log is written before the empty check, so records without items are still logged.
        LogHelpers.insertLog(TAG, null, "IDO", "onGetHealthRespiratoryRate/healthRespiratoryRate", healthRespiratoryRate.toString());

        if(healthRespiratoryRate.items == null || healthRespiratoryRate.items.isEmpty()) return;
        // The conversion runs on the callback thread. Only the insert is moved to a background
        // thread, and it receives the list as an array.
        List<RespiratoryRateItem> items = IDOSleepMappers.convertIdoSleepRespirationRatesToCore(healthRespiratoryRate);
        new Thread(() -> {
            RespiratoryRateItemRepository.INSTANCE.insert(items.toArray(new RespiratoryRateItem[items.size()]));
        }).start();
    }

    @Override
    public void onGetDrinkPlan(DrinkPlanData drinkPlanData) {}

    @Override
    public void onGetHealthBloodPressure(HealthBloodPressureV3 healthBloodPressureV3) {}
    @Override
    public void onGetHealthBodyPower(HealthBodyPower healthBodyPower) {}

    @Override
    public void onGetHealthHRV(HealthHRVdata healthHRVdata) {

    }

    @Override
    public void onGetHealthNoiseData(HealthNoise healthNoise) {

    }

    @Override
    public void onGetHealthTemperature(HealthTemperature healthTemperature) {

    }
}
