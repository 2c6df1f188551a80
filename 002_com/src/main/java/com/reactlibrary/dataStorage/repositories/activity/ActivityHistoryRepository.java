/*
 * Static facade over the activity-history DAO. Each call gets the DAO through the DataStorage
 * singleton, so the database must already be available. Most methods delegate directly. The
 * repository itself formats ISO timestamps for consumption marks and widens period queries to
 * whole days. deleteSavedData filters and trims caller date strings, and
 * addDeletedFromDateOnlyArray then soft-deletes matching rows with a hand-built SQL update.
 */
package com.reactlibrary.dataStorage.repositories.activity;

import com.reactlibrary.dataStorage.DAOs.activity.ActivityHistoryDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryExtendedData;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityHistoryRepository {
    public static void addConsumptionDate(List<Long> idArray)
    {
        // The timestamp is taken once, so every id in the batch gets the same consumption time.
        var consumptionDate = DateHelpers.formatDateISO(new Date());
        getActivityHistoryDao().addConsumptionDate(consumptionDate, idArray);
    }

    public static Long insert(ActivityHistoryData activityData)
    {
        return getActivityHistoryDao().insert(activityData);
    }

    public static List<Long> insert(ActivityHistoryData... activityData)
    {
        return getActivityHistoryDao().insert(activityData);
    }

    public static void update(ActivityHistoryData... activityData)
    {
        getActivityHistoryDao().update(activityData);
    }

    public static ActivityHistoryData getByDate(String dateString)
    {
        return getActivityHistoryDao().getByDate(dateString);
    }

    public static List<ActivityHistoryData> getHistoryOfPeriod(Date startDate, Date endDate)
    {
        // The bounds are widened to whole days before ISO formatting. For example, a start at
        // 14:30 and an end at 09:00 on a later day become the start of the first day and the end
        // of the last day.
        var startDateWithZeroTime = DateHelpers.getStartOfDay(startDate);
        var endDateWithZeroTime = DateHelpers.getEndOfDay(endDate);

        var startDateISO = DateHelpers.formatDateISO(startDateWithZeroTime);
        var endDateISO = DateHelpers.formatDateISO(endDateWithZeroTime);

        return getActivityHistoryDao().getHistoryOfPeriod(startDateISO, endDateISO);
    }

    public static ActivityHistoryData getById(long id)
    {
        return getActivityHistoryDao().getById(id);
    }

    public static void deleteOldHistory(String deletionDate, String activityMonitorDeletionDate)
    {
        getActivityHistoryDao().deleteOldHistory(deletionDate, activityMonitorDeletionDate);
    }

    public static List<ActivityHistoryData> getHistoryCompletedActivities()
    {
        return getActivityHistoryDao().getHistoryCompletedActivities();
    }

    public static List<ActivityHistoryExtendedData> getExtendedHistoryCompletedActivities()
    {
        return getActivityHistoryDao().getExtendedHistoryCompletedActivities();
    }

    public static void deleteSavedData(List<String> deletedDatesArray)
    {
        var deletedDateOnlyArray = new ArrayList<String>();

        for (String dateString : deletedDatesArray)
        {
            // Strings that do not begin with yyyy-MM-dd are skipped silently. A value shaped like
            // yyyy-MM-ddTHH:mm:ss keeps only its first 10 characters, and a null element would
            // throw here.
            if (!dateString.matches("^\\d{4}-\\d{2}-\\d{2}.*"))
            {
                continue;
            }

            // keep only the yyyy-MM-dd part
            deletedDateOnlyArray.add(dateString.substring(0,10));
        }

        addDeletedFromDateOnlyArray(deletedDateOnlyArray);
    }

    private static void addDeletedFromDateOnlyArray(List<String> deletedDateOnlyArray) {
        // Returning on an empty list keeps the update from running with no WHERE clause, which
        // would flag every row.
        if (deletedDateOnlyArray.size() == 0) {
            return;
        }

        // The loop adds one LIKE '%' || ? || '%' clause per day, joined by OR, so two days give
        // two placeholders bound in list order. A day matches if it appears anywhere in startDate.
        var queryBuilder = new StringBuilder("UPDATE ActivityHistoryData SET DELETED = 1");
        for (int i = 0; i < deletedDateOnlyArray.size(); i++) {
            if (i == 0) {
                queryBuilder.append(" WHERE startDate LIKE '%' || ? || '%'");
            } else {
                queryBuilder.append(" OR startDate LIKE '%' || ? || '%'");
            }
        }

        // The number of placeholders varies with the list, so the statement runs on the open
        // helper's writable database rather than through a DAO method.
        var db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        // execSQL binds the list's strings to the ? placeholders in order and returns nothing, so
        // the number of flagged rows is not reported.
        db.execSQL(queryBuilder.toString(), deletedDateOnlyArray.toArray());
    }

    private static ActivityHistoryDAO getActivityHistoryDao()
    {
        return DataStorage.getInstance().getDatabase().ActivityHistoryDAO();
    }
}
