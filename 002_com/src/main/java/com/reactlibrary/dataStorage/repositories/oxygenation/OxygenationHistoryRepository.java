/*
 * Static facade over the oxygenation history DAO, which is fetched again from the DataStorage
 * singleton on every call, so the class keeps no state of its own. Callers pass Date values, which
 * are turned into day bounds and ISO strings before they reach the query methods. deleteSavedData
 * takes timestamp strings, cuts each one to whole seconds, and builds a raw UPDATE that sets
 * DELETED = 1 on every row whose date contains any of them.
 */
package com.reactlibrary.dataStorage.repositories.oxygenation;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.reactlibrary.dataStorage.DAOs.oxygenation.OxygenationHistoryDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OxygenationHistoryRepository {
    public static void insert(OxygenationHistory ...history) {
        getOxygenationHistoryDAO().insert(history);
    }

    public static void update(OxygenationHistory ...history) {
        getOxygenationHistoryDAO().update(history);
    }

    public static List<OxygenationHistory> getHistory() {
        return getOxygenationHistoryDAO().getHistory();
    }

    public static List<OxygenationHistory> getHistoryIncludingDeleted() {
        return getOxygenationHistoryDAO().getHistoryIncludingDeleted();
    }

    /**
     * Both bounds are formatted date-only, so the time part of nextDay is dropped and the DAO gets
     * the calendar day of date and the day after it.
     */
    public static List<OxygenationHistory> getHistoryOfDay(Date date) {
        Date startOfDay = DateHelpers.getStartOfDay(date);
        Date nextDay = DateHelpers.addDateDays(date, 1);

        String startDate = DateHelpers.formatDateOnlyISO(startOfDay);
        String endDate = DateHelpers.formatDateOnlyISO(nextDay);

        return getOxygenationHistoryDAO().getHistoryOfDay(startDate, endDate);
    }

    /**
     * Unlike getHistoryOfDay, full timestamps are passed, spanning from the first moment of
     * dateFrom's day to the last moment of dateTo's day.
     */
    public static List<OxygenationHistory> getHistoryOfPeriod(Date dateFrom, Date dateTo) {
        Date from = DateHelpers.getStartOfDay(dateFrom);
        Date to = DateHelpers.getEndOfDay(dateTo);

        String fromString = DateHelpers.formatDateISO(from);
        String toString = DateHelpers.formatDateISO(to);

        return getOxygenationHistoryDAO().getHistoryOfPeriod(fromString, toString);
    }

    public static void deleteOldHistory(String minConsumptionDate, String minDate) {
        getOxygenationHistoryDAO().deleteOldHistory(minConsumptionDate, minDate);
    }

    public static void addConsumptionDate(List<Integer> ids) {
        // Every listed id gets the same current timestamp, taken once before the DAO call.
        String now = DateHelpers.formatDateISO(new Date());
        getOxygenationHistoryDAO().addConsumptionDate(now, ids);
    }

    public static void deleteSavedData(List<String> savedDates) {
        List<String> dateOnly = new ArrayList<>();
        for (String item : savedDates) {
            // only keep values starting with yyyy-MM-ddTHH:mm:ss, cut to those 19 characters (drops fractions, "Z" and anything after)
            Boolean dateContainsDate = item.matches("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}.*");
            if(!dateContainsDate){
                continue;
            }
            // The regex above guarantees at least 19 characters, so this substring cannot go out
            // of range.
            String datePart = item.substring(0, 19);
            dateOnly.add(datePart);
        }
        addDeletedFromDateOnlyArray(dateOnly);
    }

    private static void addDeletedFromDateOnlyArray(List<String> items) {
        // Without this guard the statement would have no WHERE clause and would mark every row
        // deleted.
        if(items. size() == 0){
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE OxygenationHistory SET DELETED = 1");
        // One placeholder per item, joined with OR; each clause matches any row whose date
        // contains that item anywhere in it.
        for (int i = 0; i < items.size(); i++) {
            if(i == 0){
                sb.append(" WHERE date LIKE '%' || ? || '%'");
            }
            else{
                sb.append(" OR date LIKE '%' || ? || '%'");
            }
        }

        SupportSQLiteDatabase db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();

        String sql = sb.toString();
        // The argument order matches the placeholder order, since both come from the same list
        // order.
        Object[] args = items.toArray();
        // The cast through Object lets the check run on the support interface; only a plain
        // SQLiteDatabase is routed through the instrumentation wrapper.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql, args);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql, args);
        }
    }

    private static OxygenationHistoryDAO getOxygenationHistoryDAO(){
        return DataStorage.getInstance().getDatabase().OxygenationHistoryDAO();
    }
}
