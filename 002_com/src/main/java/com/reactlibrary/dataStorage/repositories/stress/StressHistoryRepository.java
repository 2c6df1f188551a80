/*
 * Static facade over the stress history DAO: rows inserted and updated, read whole or by period
 * (start of the first day to the end of the last), and marked consumed.
 */
package com.reactlibrary.dataStorage.repositories.stress;

import com.reactlibrary.dataStorage.DAOs.stress.StressHistoryDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;
import com.reactlibrary.helpers.DateHelpers;

import java.util.Date;
import java.util.List;

public class StressHistoryRepository {
    public static void insert(StressHistory... history) {
        getStressHistoryDAO().insert(history);
    }

    public static void update(StressHistory... history) {
        getStressHistoryDAO().update(history);
    }

    public static List<StressHistory> getHistory() {
        return getStressHistoryDAO().getHistory();
    }

    public static List<StressHistory> getHistoryOfPeriod(Date dateFrom, Date dateTo) {
        String from = DateHelpers.formatDateISO(DateHelpers.getStartOfDay(dateFrom));
        String to = DateHelpers.formatDateISO(DateHelpers.getEndOfDay(dateTo));
        return getStressHistoryDAO().getHistoryOfPeriod(from, to);
    }

    public static void addConsumptionDate(List<Integer> ids) {
        getStressHistoryDAO().addConsumptionDate(DateHelpers.formatDateISO(new Date()), ids);
    }

    private static StressHistoryDAO getStressHistoryDAO() {
        return DataStorage.getInstance().getDatabase().StressHistoryDAO();
    }
}
