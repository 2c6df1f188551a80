/*
 * Static facade over the pedometer history DAO. Dates reach the DAO as ISO strings; a day is
 * [its start, the next day) and a period runs from the start of its first day to the end of its
 * last. deleteSavedData marks the rows of the given days as deleted.
 */
package com.reactlibrary.dataStorage.repositories.pedometer;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.reactlibrary.dataStorage.DAOs.pedometer.PedometerHistoryDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each call fetches the DAO afresh from the DataStorage singleton and hands back its result, so
 * the class keeps no state of its own. Inserts and updates pass straight through. The readers and
 * addConsumptionDate turn Date values into ISO keys with DateHelpers. deleteSavedData bypasses the
 * DAO and issues a single UPDATE on the writable database.
 */
public class PedometerHistoryRepository {
    public static void insert(PedometerHistoryData... history) {
        getPedometerHistoryDAO().insert(history);
    }

    public static void update(PedometerHistoryData... history) {
        getPedometerHistoryDAO().update(history);
    }

    /** Rows of the last 30 days, today included. */
    public static List<PedometerHistoryData> getHistoryLastMonth() {
        // The cutoff is a bare "yyyy-MM-dd" day with no time part. addDateDays moves by calendar
        // days, so a daylight-saving change does not shift the cutoff by an hour.
        String minDate = DateHelpers.formatDateOnlyISO(DateHelpers.addDateDays(new Date(), -30));
        return getPedometerHistoryDAO().getHistoryLastMonth(minDate);
    }

    public static List<PedometerHistoryData> getHistoryOfDay(Date date) {
        String startDate = DateHelpers.formatDateOnlyISO(DateHelpers.getStartOfDay(date));
        // Both bounds are day keys without a time, so any time of day in date yields the same
        // pair: that day and the next.
        String endDate = DateHelpers.formatDateOnlyISO(DateHelpers.addDateDays(date, 1));
        return getPedometerHistoryDAO().getHistoryOfDay(startDate, endDate);
    }

    public static List<PedometerHistoryData> getHistoryOfPeriod(Date dateFrom, Date dateTo) {
        // Unlike the day query, these bounds are full timestamps, T00:00:00 of dateFrom to
        // T23:59:59 of dateTo (the format drops the millis), so passing the same date twice covers
        // exactly one day.
        String from = DateHelpers.formatDateISO(DateHelpers.getStartOfDay(dateFrom));
        String to = DateHelpers.formatDateISO(DateHelpers.getEndOfDay(dateTo));
        return getPedometerHistoryDAO().getHistoryOfPeriod(from, to);
    }

    public static void deleteOldHistory(String minConsumptionDate, String minDate) {
        getPedometerHistoryDAO().deleteOldHistory(minConsumptionDate, minDate);
    }

    public static void addConsumptionDate(List<Integer> ids) {
        // Every id in the list gets the same timestamp, taken once per call.
        getPedometerHistoryDAO().addConsumptionDate(DateHelpers.formatDateISO(new Date()), ids);
    }

    public static void deleteSavedData(List<String> savedDates) {
        List<String> datePrefixes = new ArrayList<>();
        for (String item : savedDates) {
            // Values that do not start with yyyy-MM-dd are skipped, so each kept prefix holds only
            // digits and hyphens and carries no LIKE wildcard.
            if (!item.matches("^\\d{4}-\\d{2}-\\d{2}.*")) {
                continue;
            }
            datePrefixes.add(item.substring(0, 10));
        }
        // Without this return the statement would end in a bare WHERE, which is not valid SQL.
        if (datePrefixes.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder("UPDATE PedometerHistoryData SET deleted = 1 WHERE");
        for (int i = 0; i < datePrefixes.size(); i++) {
            // One placeholder per prefix, joined by OR. Two days give "WHERE date LIKE ? || '%' OR
            // date LIKE ? || '%'", and each bound prefix matches every row whose date starts with
            // that day.
            sb.append(i == 0 ? " date LIKE ? || '%'" : " OR date LIKE ? || '%'");
        }
        // The number of conditions varies, so the SQL runs raw on the database's writable
        // connection rather than through a fixed DAO query.
        SupportSQLiteDatabase db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL(sb.toString(), datePrefixes.toArray());
    }

    private static PedometerHistoryDAO getPedometerHistoryDAO() {
        return DataStorage.getInstance().getDatabase().PedometerHistoryDAO();
    }
}
