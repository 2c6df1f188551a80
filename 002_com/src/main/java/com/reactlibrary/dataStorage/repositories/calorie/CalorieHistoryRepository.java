/*
 * Static facade over the calorie history DAO (one row per day, keyed by its date string).
 * insertOrUpdateIfExists updates the days already stored and inserts the others.
 */
package com.reactlibrary.dataStorage.repositories.calorie;

import com.reactlibrary.dataStorage.DAOs.calorie.CalorieHistoryDao;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalorieHistoryRepository {
    public static void insert(CalorieHistoryData... history) {
        getCalorieHistoryDao().insert(history);
    }

    public static void update(CalorieHistoryData... history) {
        getCalorieHistoryDao().update(history);
    }

    public static void insertOrUpdateIfExists(List<CalorieHistoryData> history) {
        // An empty list returns before any query runs; a null list would throw here.
        if (history.size() == 0) {
            return;
        }
        // Works in two steps: a single lookup of all the dates already stored, then an insert of
        // the new days and an update of the known ones. Example: dates A and B, with only B
        // stored, send A to insert and B to update.
        List<String> dates = new ArrayList<>();
        for (CalorieHistoryData item : history) dates.add(item.date);
        Set<String> storedDates = new HashSet<>();
        for (CalorieHistoryData stored : getCalorieHistoryDao().getDataByDateList(dates)) storedDates.add(stored.date);

        List<CalorieHistoryData> toInsert = new ArrayList<>();
        List<CalorieHistoryData> toUpdate = new ArrayList<>();
        // Two items with the same new date both land in toInsert.
        for (CalorieHistoryData item : history) {
            (storedDates.contains(item.date) ? toUpdate : toInsert).add(item);
        }
        // Insert and update are separate DAO calls, and both are made even when one of the arrays
        // is empty.
        insert(toInsert.toArray(new CalorieHistoryData[0]));
        update(toUpdate.toArray(new CalorieHistoryData[0]));
    }

    public static List<CalorieHistoryData> getHistory() {
        return getCalorieHistoryDao().getHistory();
    }

    public static List<CalorieHistoryData> getHistoryOfPeriod(Date dateFrom, Date dateTo) {
        // Widens the range to whole days: from the start of dateFrom's day to the end of dateTo's
        // day, formatted as ISO strings.
        String from = DateHelpers.formatDateISO(DateHelpers.getStartOfDay(dateFrom));
        String to = DateHelpers.formatDateISO(DateHelpers.getEndOfDay(dateTo));
        return getCalorieHistoryDao().getHistoryOfPeriod(from, to);
    }

    public static void deleteOldHistory(String minConsumptionDate, String minDate) {
        getCalorieHistoryDao().deleteOldHistory(minConsumptionDate, minDate);
    }

    public static void addConsumptionDate(List<String> dates) {
        // Stamps the given dates with the current time as their consumption date.
        getCalorieHistoryDao().addConsumptionDate(DateHelpers.formatDateISO(new Date()), dates);
    }

    private static CalorieHistoryDao getCalorieHistoryDao() {
        return DataStorage.getInstance().getDatabase().CalorieHistoryDao();
    }
}
