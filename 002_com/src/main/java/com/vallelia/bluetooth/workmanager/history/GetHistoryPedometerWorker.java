/*
 * Builds about a year of daily step, distance and calorie totals for models in four device lists
 * and sends them as one "history-pedometer" event. Other models are handled by
 * IDODataStorage.getHistoryPedometer(), and no event is sent from this class on that path. The
 * local history is read from LocalDataManager in two passes: whole months for the past year, then
 * single days for the current month up to today. A record is kept only when
 * IDODataStorage.pedometerIsNotDeleted accepts its formatted date, and formatResponse turns the
 * kept records into the payload.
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
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.datastorage.IDODataStorage;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.Shared;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GetHistoryPedometerWorker extends Worker {

  private static final String TAG = "GetHistoryPedometerWorker";
  /**
   * One pattern, with a numeric zone offset, serves both the deletion check and the event's date
   * field, so both see the same string; doWork and formatResponse share this instance.
   */
  private final SimpleDateFormat sfFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

  public GetHistoryPedometerWorker(
          @NonNull Context context,
          @NonNull WorkerParameters workerParams
  ) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {
    try {
      Log.i(TAG, "=======Historico PEDOMETER=======");

      // Shared.lastPairedModel picks the path; a model found in any of the four lists takes the
      // local-history branch.
      if (!IDODeviceList.FIT_SPORT.contains(Shared.lastPairedModel)
              && !IDODeviceList.MORMAII_LIFE.contains(Shared.lastPairedModel)
              && !IDODeviceList.TOUCH_GO.contains(Shared.lastPairedModel)
              && !IDODeviceList.TECHNOS_CONNECT.contains(Shared.lastPairedModel)
      ) {
        IDODataStorage.getHistoryPedometer();
      } else {
        Calendar currentcalendar = Calendar.getInstance();
        // currentDate must be read before the add below: oneYearCalendar is the same Calendar
        // object, so that add also moves currentcalendar back a year.
        LocalDate currentDate = LocalDateTime.ofInstant(currentcalendar.toInstant(), currentcalendar.getTimeZone().toZoneId()).toLocalDate();
        Calendar oneYearCalendar = currentcalendar;
        oneYearCalendar.add(Calendar.YEAR, -1);
        LocalDate yearAgoDate = LocalDateTime.ofInstant(oneYearCalendar.toInstant(), oneYearCalendar.getTimeZone().toZoneId()).toLocalDate();

        List<HealthSport> pedometerHistory = new ArrayList<>();

        // Sportdata monthly
        while (yearAgoDate.isBefore(currentDate.withDayOfMonth(1))) {
          // One month is read per pass, starting from today's day one year back, until the date
          // reaches the current month; with today on the 15th, the passes cover last year's same month through
          // last month, twelve in all, and the current month is left to the daily loop.
          List<HealthSport> healthSportMonth = LocalDataManager.getHealthSportByMonth(yearAgoDate.getYear(), yearAgoDate.getMonthValue());

          healthSportMonth.forEach((item) -> {
            if (item != null) {
              boolean isNotDeleted = IDODataStorage.pedometerIsNotDeleted(sfFormatter.format(item.getDate()));
              if (isNotDeleted) {
                pedometerHistory.add(item);
              }
            }
          });
          yearAgoDate = yearAgoDate.plusMonths(1);
        }

        // Sportdata this month
        Calendar arrivalCalendar = Calendar.getInstance();
        // Moving to the 1st of the current month makes this loop read every day from the 1st
        // through today inclusive; a null day result is skipped.
        arrivalCalendar.set(Calendar.DATE, 1);
        LocalDate thisMonthDate = LocalDateTime.ofInstant(arrivalCalendar.toInstant(), arrivalCalendar.getTimeZone().toZoneId()).toLocalDate();

        while (thisMonthDate.isBefore(currentDate) || thisMonthDate.isEqual(currentDate)) {
          HealthSport healthSport = LocalDataManager.getHealthSportByDay(thisMonthDate.getYear(), thisMonthDate.getMonthValue(), thisMonthDate.getDayOfMonth());
          if (healthSport != null) {
            boolean isNotDeleted = IDODataStorage.pedometerIsNotDeleted(sfFormatter.format(healthSport.getDate()));
            if (isNotDeleted) {
              pedometerHistory.add(healthSport);
            }
          }
          thisMonthDate = thisMonthDate.plusDays(1);
        }

        // Record order is kept in the event: the past months first, then the current month's days.
        WritableArray pedometerHistoryArray = this.formatResponse(pedometerHistory);

        WritableMap response = Arguments.createMap();
        response.putArray("historypedometer", pedometerHistoryArray);
        IDOEventManager.sendIdoEvent("history-pedometer", response);
      }
    } catch (Throwable error) {
      Log.e(TAG, "GetHistoryPedometerWorker: " + error);
      return Result.failure();
    }

    return Result.success();
  }

  private WritableArray formatResponse(List<HealthSport> pedometerHistory) {
    WritableArray pedometerArrayHistory = Arguments.createArray();

    pedometerHistory.forEach((item) -> {
      WritableMap dataPoint = Arguments.createMap();

      // Null entries are skipped; every other record becomes one map holding its date and its
      // step, distance and calorie totals.
      if (item != null) {
        dataPoint.putString("date", sfFormatter.format(item.getDate()));
        dataPoint.putInt("pedometer", item.totalStepCount);
        dataPoint.putInt("distance", item.totalDistance);
        dataPoint.putInt("calorie", item.totalCalory);

        pedometerArrayHistory.pushMap(dataPoint);
      }
    });

    return pedometerArrayHistory;
  }
}
