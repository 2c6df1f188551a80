/*
 * Loads every stored sleep history with its items, attaches the respiratory rate readings that
 * fall within each history's item interval, and sends them all as one "history-sleep" event. After
 * the event, the sleep history ids and the datetimes of the respiratory readings are passed to
 * each repository's addConsumptionDate. The worker succeeds with an output Data entry that names
 * the onGetHistorySleep callback, and fails on any Exception.
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;
import com.reactlibrary.dataStorage.repositories.respiration.RespiratoryRateItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.mappers.TechnosSleepMappers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetHistorySleepWorker extends Worker {

  private static final String TAG = "GetHistorySleepWorker";

  public GetHistorySleepWorker(
          @NonNull Context context,
          @NonNull WorkerParameters workerParams
  ) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      List<SleepHistoryWithItems> sleepHistoryWithItems = SleepHistoryRepository.getSleepHistoryWithItems();

      List<Long> consumptionDates = new ArrayList<>();
      List<String> consumptionRespiratoryDates = new ArrayList<>();
      WritableArray mappedItems = Arguments.createArray();

      for (SleepHistoryWithItems item : sleepHistoryWithItems) {
        // Every history id is collected, including those with no items, which are left out of the
        // event.
        consumptionDates.add(Long.valueOf(item.sleepHistory.id));

        // realiza a consulta dos dados de RespiratoryRate dentro um intervalo de datas, dos dados de sono
        // que estão laoding. Para grava posteriomente.
        if (item.items != null && !item.items.isEmpty()) {
          // The interval runs from the first item's startDate to the last item's startDate, so it
          // depends on the order of the item list.
          String startIntervalData = item.items.get(0).startDate;
          String endIntervalData = item.items.get(item.items.size() - 1).startDate;

          List<RespiratoryRateItem> respiratoryDatesItems = RespiratoryRateItemRepository.INSTANCE.getItemsByDate(startIntervalData, endIntervalData);

          // The same readings go both to the consumption list and to the mapper, so the readings
          // recorded as consumed are the ones the event carries.
          consumptionRespiratoryDates.addAll(
                  respiratoryDatesItems
                          .stream()
                          .map(RespiratoryRateItem::getDatetime)
                          .collect(Collectors.toList())
          );

          WritableMap mappedItem = TechnosSleepMappers.convertSleepHistoryWithItemsToRnSleepHistory(item, respiratoryDatesItems);
          mappedItems.pushMap(mappedItem);
        }
      }

      WritableMap response = Arguments.createMap();
      response.putArray("historysleep", mappedItems);
      IDOEventManager.sendIdoEvent("history-sleep", response);

      // Consumption is recorded only after the event is sent; an exception before this point
      // records nothing in either repository.
      SleepHistoryRepository.addConsumptionDate(consumptionDates);
      RespiratoryRateItemRepository.INSTANCE.addConsumptionDate(consumptionRespiratoryDates);

      return Result.success(
              new Data.Builder()
                      .putString("Success", "Capture the response in the callback onGetHistorySleep")
                      .build()
      );
    } catch (Exception e) {
      Log.e(TAG, "GetHistorySleepWorker: " + e.getMessage(), e);
      return Result.failure();
    }
  }
}
