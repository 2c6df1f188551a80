/*
 * Static facade over the activity-monitor DAO, fetched from the DataStorage singleton on each
 * call. insertOrUpdateIfExists loads stored rows for the incoming dates and writes only the
 * samples not found among them, using ActivityMonitorData's equals (date and values); a changed
 * sample replaces the stored row of its date. deleteSavedData trims date strings to hour
 * precision and soft-deletes matching rows with a hand-built SQL update.
 */
package com.reactlibrary.dataStorage.repositories.activitymonitor;

import com.reactlibrary.dataStorage.DAOs.activitymonitor.ActivityMonitorDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ActivityMonitorRepository {

    public static void insertOrUpdateIfExists(List<ActivityMonitorData> activityMonitorDataList)
    {
        // An empty input returns before any query or insert.
        if (activityMonitorDataList.size() == 0) {
            return;
        }

        // The incoming keys are collected so one getDataByDateList call fetches the stored rows to
        // compare against.
        var dateList = activityMonitorDataList.stream().map(m -> m.date).collect(Collectors.toList());
        var storedRows = getActivityMonitorDao().getDataByDateList(dateList);

        // skip entries whose stored values are unchanged
        var processNewActivityMonitorDataList = activityMonitorDataList.stream()
                .filter(s -> !storedRows.contains(s))
                .toArray(ActivityMonitorData[]::new);
        
        // Inserts the remaining samples, replacing stored rows of the same date; the array is
        // empty when every sample matched a fetched row.
        getActivityMonitorDao().insert(processNewActivityMonitorDataList);
    }

    public static List<ActivityMonitorData> getHistory()
    {
        return getActivityMonitorDao().getHistory();
    }

    public static void addConsumptionDate(List<String> dateArray)
    {
        // One timestamp is shared by every date in the batch.
        var consumptionDate = DateHelpers.formatDateISO(new Date());
        getActivityMonitorDao().addConsumptionDate(consumptionDate, dateArray);
    }

    public static void deleteSavedData(List<String> deletedDatesArray)
    {
        var deletedDateWithHourOnlyArray = new ArrayList<String>();

        for (String dateString : deletedDatesArray)
        {
            // A date plus a T and hour are required, so day-only strings are skipped here. The
            // activity-history version needs only the day.
            if (!dateString.matches("^\\d{4}-\\d{2}-\\d{2}T\\d{2}.*"))
            {
                continue;
            }

            // keep only the yyyy-MM-ddTHH part
            deletedDateWithHourOnlyArray.add(dateString.substring(0,13));
        }

        addDeletedFromDateOnlyArray(deletedDateWithHourOnlyArray);
    }

    private static void addDeletedFromDateOnlyArray(List<String> deletedDateWithHourOnlyArray) {
        // Returning on an empty list keeps the update from running with no WHERE clause, which
        // would flag every row.
        if (deletedDateWithHourOnlyArray.size() == 0) {
            return;
        }

        // The loop adds one LIKE '%' || ? || '%' clause per prefix, joined by OR, so a
        // yyyy-MM-ddTHH prefix matches every sample in that hour. Three prefixes give three
        // placeholders bound in list order.
        var queryBuilder = new StringBuilder("UPDATE ActivityMonitorData SET DELETED = 1");
        for (int i = 0; i < deletedDateWithHourOnlyArray.size(); i++) {
            if (i == 0) {
                queryBuilder.append(" WHERE date LIKE '%' || ? || '%'");
            } else {
                queryBuilder.append(" OR date LIKE '%' || ? || '%'");
            }
        }

        // The placeholder count varies, so the SQL runs on the writable database directly instead
        // of through the DAO.
        var db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL(queryBuilder.toString(), deletedDateWithHourOnlyArray.toArray());
    }

    private static ActivityMonitorDAO getActivityMonitorDao()
    {
        return DataStorage.getInstance().getDatabase().ActivityMonitorDAO();
    }
}
