/*
 * Static facade over the sleep history DAO: nights inserted (returning their ids) and updated,
 * found by date, read with their items or by period, consumed, cleaned, and marked deleted by day.
 */
package com.reactlibrary.dataStorage.repositories.sleep;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryDao;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every method resolves the DAO through the DataStorage singleton on each call and returns what
 * the DAO returns; the class holds no state. The single and varargs overloads of insert and update
 * differ only in how many rows they pass, and insert hands back the row ids the DAO returns.
 * Period bounds and the consumption timestamp are local-time ISO strings from DateHelpers.
 * deleteSavedData writes its own UPDATE against the sleepDate column.
 */
public class SleepHistoryRepository {
    public static Long insert(SleepHistory sleepHistory) {
        return getSleepHistoryDao().insert(sleepHistory);
    }

    /**
     * Java picks the single-object overload above for one argument, so this overload is reached
     * with zero or several entries, or with an array.
     */
    public static List<Long> insert(SleepHistory... sleepHistories) {
        return getSleepHistoryDao().insert(sleepHistories);
    }

    public static void update(SleepHistory sleepHistory) {
        getSleepHistoryDao().update(sleepHistory);
    }

    public static void update(SleepHistory... sleepHistories) {
        getSleepHistoryDao().update(sleepHistories);
    }

    public static SleepHistory getBySleepDate(String sleepDate) {
        return getSleepHistoryDao().getBySleepDate(sleepDate);
    }

    public static SleepHistory getBySleepDateStart(String sleepDateStart) {
        return getSleepHistoryDao().getBySleepDateStart(sleepDateStart);
    }

    public static List<SleepHistoryWithItems> getSleepHistoryWithItems() {
        return getSleepHistoryDao().getSleepHistoryWithItems();
    }

    public static List<SleepHistory> getSleepHistoryByPeriod(Date dateFrom, Date dateTo) {
        // The range runs from T00:00:00 of dateFrom to T23:59:59 of dateTo, both in local time.
        String from = DateHelpers.formatDateISO(DateHelpers.getStartOfDay(dateFrom));
        String to = DateHelpers.formatDateISO(DateHelpers.getEndOfDay(dateTo));
        return getSleepHistoryDao().getHistoryOfPeriod(from, to);
    }

    public static void deleteOldHistory(String minConsumptionDate, String minSleepDate) {
        getSleepHistoryDao().deleteOldHistory(minConsumptionDate, minSleepDate);
    }

    public static void addConsumptionDate(List<Long> ids) {
        // All ids receive one timestamp, taken at this call.
        getSleepHistoryDao().addConsumptionDate(DateHelpers.formatDateISO(new Date()), ids);
    }

    public static void deleteSavedData(List<String> savedDates) {
        List<String> datePrefixes = new ArrayList<>();
        for (String item : savedDates) {
            // Entries not beginning with a yyyy-MM-dd day are ignored, so each kept prefix
            // contains no LIKE wildcard.
            if (!item.matches("^\\d{4}-\\d{2}-\\d{2}.*")) {
                continue;
            }
            datePrefixes.add(item.substring(0, 10));
        }
        // An empty list would leave a dangling WHERE, so nothing runs.
        if (datePrefixes.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder("UPDATE SleepHistory SET deleted = 1 WHERE");
        for (int i = 0; i < datePrefixes.size(); i++) {
            // Each day adds an OR'd prefix match; a row is marked when its sleepDate begins with
            // any of the days.
            sb.append(i == 0 ? " sleepDate LIKE ? || '%'" : " OR sleepDate LIKE ? || '%'");
        }
        // The statement is built at run time, so it goes straight to the writable database instead
        // of through a DAO method.
        SupportSQLiteDatabase db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL(sb.toString(), datePrefixes.toArray());
    }

    private static SleepHistoryDao getSleepHistoryDao() {
        return DataStorage.getInstance().getDatabase().SleepHistoryDao();
    }
}
