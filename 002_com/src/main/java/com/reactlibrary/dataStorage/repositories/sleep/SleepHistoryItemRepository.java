/*
 * Static facade over the sleep item DAO: a night's stage periods are inserted and, before a night
 * is stored again, deleted by the night's id.
 */
package com.reactlibrary.dataStorage.repositories.sleep;

import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryItemDao;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;

import java.util.List;

public class SleepHistoryItemRepository {
    public static void insert(SleepHistoryItem... items) {
        getSleepHistoryItemDao().insert(items);
    }

    public static void deleteByIdSleepHistory(long idSleepHistory) {
        getSleepHistoryItemDao().deleteByIdSleepHistory(idSleepHistory);
    }

    public static void deleteByIdsSleepHistory(List<Long> idsSleepHistory) {
        getSleepHistoryItemDao().deleteByIdsSleepHistory(idsSleepHistory);
    }

    private static SleepHistoryItemDao getSleepHistoryItemDao() {
        return DataStorage.getInstance().getDatabase().SleepHistoryItemDao();
    }
}
