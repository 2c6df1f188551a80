/*
 * Static facade over the heart-rate history DAO, in the form of OxygenationHistoryRepository:
 * dates become ISO strings, consumed rows get today's consumption date, and deleteSavedData marks
 * the readings at the given timestamps (cut to whole seconds) as deleted.
 */
package com.reactlibrary.dataStorage.repositories.heartRate;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.reactlibrary.dataStorage.DAOs.heartRate.HeartRateHistoryDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateHistoryRepository {
    public static void insert(HeartRateHistory... history) {
        getHeartRateHistoryDAO().insert(history);
    }

    public static void update(HeartRateHistory... history) {
        getHeartRateHistoryDAO().update(history);
    }

    public static List<HeartRateHistory> getHistory() {
        return getHeartRateHistoryDAO().getHistory();
    }

    public static List<HeartRateHistory> getHistoryOfDay(Date date) {
        // The bounds are the given day's date and the next day's date, both as date-only strings.
        String startDate = DateHelpers.formatDateOnlyISO(DateHelpers.getStartOfDay(date));
        String endDate = DateHelpers.formatDateOnlyISO(DateHelpers.addDateDays(date, 1));
        return getHeartRateHistoryDAO().getHistoryOfDay(startDate, endDate);
    }

    public static List<HeartRateHistory> getHistoryOfPeriod(Date dateFrom, Date dateTo) {
        // Whole days again: from the start of dateFrom to the end of dateTo, as full ISO
        // timestamps.
        String from = DateHelpers.formatDateISO(DateHelpers.getStartOfDay(dateFrom));
        String to = DateHelpers.formatDateISO(DateHelpers.getEndOfDay(dateTo));
        return getHeartRateHistoryDAO().getHistoryOfPeriod(from, to);
    }

    public static void deleteOldHistory(String minConsumptionDate, String minDate) {
        getHeartRateHistoryDAO().deleteOldHistory(minConsumptionDate, minDate);
    }

    public static void addConsumptionDate(List<Integer> ids) {
        // Stamps the given row ids with the current time as their consumption date.
        getHeartRateHistoryDAO().addConsumptionDate(DateHelpers.formatDateISO(new Date()), ids);
    }

    public static void deleteSavedData(List<String> savedDates) {
        // Each timestamp is cut to its first 19 characters, year through seconds, and strings not
        // shaped that way are skipped. Example: a value carrying milliseconds and a zone keeps
        // only its date and time to the second.
        List<String> datePrefixes = new ArrayList<>();
        for (String item : savedDates) {
            if (!item.matches("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}.*")) {
                continue;
            }
            datePrefixes.add(item.substring(0, 19));
        }
        // With no valid prefix to match, no statement is built.
        if (datePrefixes.size() == 0) {
            return;
        }

        // One LIKE term per prefix, joined by OR. prefix || '%' matches any stored date that
        // starts with it, whatever fraction or zone follows. The regex allows only digits, dashes,
        // T and colons in a prefix, so it carries no LIKE wildcards.
        StringBuilder sb = new StringBuilder("UPDATE HeartRateHistory SET deleted = 1 WHERE");
        for (int i = 0; i < datePrefixes.size(); i++) {
            sb.append(i == 0 ? " date LIKE ? || '%'" : " OR date LIKE ? || '%'");
        }
        // Runs raw SQL on the writable database outside the DAO, with the prefixes passed as bound
        // arguments rather than written into the text.
        SupportSQLiteDatabase db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL(sb.toString(), datePrefixes.toArray());
    }

    private static HeartRateHistoryDAO getHeartRateHistoryDAO() {
        return DataStorage.getInstance().getDatabase().HeartRateHistoryDAO();
    }
}
