/*
 * Room DAO contract for per-night stage rows: any number are inserted in one call, and they are
 * deleted either by a single night id or by a list of night ids.
 */
package com.reactlibrary.dataStorage.DAOs.sleep;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;

import java.util.List;

/** Stage periods of the stored nights. */
@Dao
public interface SleepHistoryItemDao {
    @Insert
    void insert(SleepHistoryItem... sleepHistoryItems);

    @Query("DELETE FROM SleepHistoryItem WHERE idSleepHistory = :idSleepHistory")
    void deleteByIdSleepHistory(long idSleepHistory);

    @Query("DELETE FROM SleepHistoryItem WHERE idSleepHistory IN (:idsSleepHistory)")
    void deleteByIdsSleepHistory(List<Long> idsSleepHistory);
}
