/*
 * Reads the stored activity monitor history, groups its records by the day they fall on, and sends
 * one "history-activity-monitor" event to React Native with one entry per day. After the event is
 * sent, the date string of every record read is passed back to
 * ActivityMonitorRepository.addConsumptionDate in batches of 100. An empty history still sends the
 * event, with an empty array, and records no dates.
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
import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;
import com.reactlibrary.dataStorage.repositories.activitymonitor.ActivityMonitorRepository;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.mappers.TechnosActivityMappers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GetHistoryActivityMonitorWorker extends Worker {

  private final String TAG = "GetHistoryActivityMonitorWorker";

  public GetHistoryActivityMonitorWorker(
          @NonNull Context context,
          @NonNull WorkerParameters workerParams
  ) {
    super(context, workerParams);
  }

  /**
   * Any Throwable from the repository, the mapper, the event send or the batching makes the run a
   * failure, even if the event has already gone out.
   */
  @NonNull
  @Override
  public Result doWork() {
    try {
      Log.i(TAG, "=======Histórico Activity Monitor=======");
      List<ActivityMonitorData> history = ActivityMonitorRepository.getHistory();

      if (history.isEmpty()) {
        WritableMap response = Arguments.createMap();
        response.putArray("historyActivityMonitor", Arguments.createArray());
        IDOEventManager.sendIdoEvent("history-activity-monitor", response);

        return Result.success();
      }

      // The key is the start of the record's day, so readings at different hours of one day share
      // an entry; groupingBy builds a hash map, so the order of days in the event is not fixed.
      Map<Date, List<ActivityMonitorData>> activitiesGroupedByDate = history.stream()
              .collect(Collectors.groupingBy(item -> {
                try {
                  return DateHelpers.getStartOfDay(DateHelpers.parseISODate(item.date));
                } catch (ParseException e) {
                  return null;
                }
              }));

      // Holds the raw date strings of all records across all days, for the consumption step.
      List<String> dates = new ArrayList<>();

      WritableArray activitiesGroupedByDateMap = Arguments.createArray();

      for (Map.Entry<Date, List<ActivityMonitorData>> entry : activitiesGroupedByDate.entrySet()) {
        dates.addAll(
                entry.getValue()
                        .stream()
                        .map(item -> item.date)
                        .collect(Collectors.toList())
        );

        // A ParseException drops only this day's entry from the event; its dates were already
        // added above, so they are still recorded as consumed.
        try {
          WritableMap mappedItem = Arguments.createMap();
          mappedItem.putMap("items", TechnosActivityMappers.buildHistoryActivityMonitorData(entry.getValue()));
          mappedItem.putString("date", DateHelpers.formatDateOnlyISO(entry.getKey()));
          activitiesGroupedByDateMap.pushMap(mappedItem);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }

      WritableMap response = Arguments.createMap();
      response.putArray("historyActivityMonitor", activitiesGroupedByDateMap);
      IDOEventManager.sendIdoEvent("history-activity-monitor", response);

      // Grava a data do consumedo historico
      int totalItems = dates.size();
      int tamanhoLote = 100;
      // Rounds up so a partial last batch is kept: 250 dates give ceil(2.5) = 3 batches, covering
      // 0 to 100, 100 to 200 and 200 to 250.
      int numeroDeLotes = (int) Math.ceil((double) totalItems / tamanhoLote);

      for (int i = 0; i < numeroDeLotes; i++) {
        int inicio = i * tamanhoLote;
        // Caps the last batch at the list size, because subList excludes its end index.
        int fim = Math.min(i * tamanhoLote + tamanhoLote, totalItems);
        ActivityMonitorRepository.addConsumptionDate(dates.subList(inicio, fim));
      }
    } catch (Throwable error) {
      Log.e(TAG, "GetHistoryActivityDataWorker: " + error);
      return Result.failure();
    }

    return Result.success();
  }
}
