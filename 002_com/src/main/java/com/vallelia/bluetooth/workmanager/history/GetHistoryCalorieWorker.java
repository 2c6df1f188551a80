/*
 * Reads the stored calorie history, groups its records by calendar day, and sends one
 * "history-calorie" event whose array holds one object per day, with the mapped items and the
 * day's date-only string. The date strings of all records read are then passed to
 * CalorieHistoryRepository.addConsumptionDate in batches of at most 100. With no history the event
 * still goes out with an empty array, and nothing is recorded.
 */
package com.vallelia.bluetooth.workmanager.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;
import com.reactlibrary.dataStorage.repositories.calorie.CalorieHistoryRepository;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.mappers.TechnosActivityMappers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GetHistoryCalorieWorker extends Worker {

  private final String TAG = "GetHistoryCalorieWorker";

  public GetHistoryCalorieWorker(
          @NonNull Context context,
          @NonNull WorkerParameters workerParams
  ) {
    super(context, workerParams);
  }

  /**
   * Returns failure for any Throwable, including one raised after the event was sent, during the
   * batching.
   */
  @NonNull
  @Override
  public Result doWork() {
    try {
      Log.i(TAG, "=======Histórico Calorie Monitor=======");
      List<CalorieHistoryData> history = CalorieHistoryRepository.getHistory();

      if (history.isEmpty()) {
        WritableMap response = Arguments.createMap();
        response.putArray("historyCalorie", Arguments.createArray());
        IDOEventManager.sendIdoEvent("history-calorie", response);

        return Result.success();
      }

      // Each record is keyed by the start of its day, so all of one day's readings are mapped
      // together; the map gives no defined day order.
      Map<Date, List<CalorieHistoryData>> calogiresGroupedByDate = history.stream()
              .collect(Collectors.groupingBy(item -> {
                try {
                  return DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date));
                } catch (ParseException e) {
                  return null;
                }
              }));

      List<String> dates = new ArrayList<>();

      WritableArray calogiresGroupedByDateMap = Arguments.createArray();

      for (Map.Entry<Date, List<CalorieHistoryData>> entry : calogiresGroupedByDate.entrySet()) {
        dates.addAll(
                entry.getValue()
                        .stream()
                        .map(item -> item.date)
                        .collect(Collectors.toList())
        );

        // If formatting the day fails, only that day is missing from the event; its record dates
        // are already in the list and are still recorded.
        try {
          WritableMap mappedItem = Arguments.createMap();
          mappedItem.putMap("items", TechnosActivityMappers.buildHistoryCalorieData(entry.getValue()));
          mappedItem.putString("date", DateHelpers.formatDateOnlyISO(entry.getKey()));
          calogiresGroupedByDateMap.pushMap(mappedItem);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }

      WritableMap response = Arguments.createMap();
      response.putArray("historyCalorie", calogiresGroupedByDateMap);
      IDOEventManager.sendIdoEvent("history-calorie", response);

      // Grava a data do consumedo historico
      int totalItems = dates.size();
      int tamanhoLote = 100;
      // Ceiling division: 100 dates make exactly 1 batch, 101 dates make 2, the second holding
      // just one date.
      int numeroDeLotes = (int) Math.ceil((double) totalItems / tamanhoLote);

      for (int i = 0; i < numeroDeLotes; i++) {
        int inicio = i * tamanhoLote;
        // The end index never passes the list size; for 101 dates the second batch is subList(100,
        // 101).
        int fim = Math.min(i * tamanhoLote + tamanhoLote, totalItems);
        CalorieHistoryRepository.addConsumptionDate(dates.subList(inicio, fim));
      }
    } catch (Throwable error) {
      Log.e(TAG, "GetHistoryCalorieDataWorker: " + error);
      return Result.failure();
    }

    return Result.success();
  }
}
