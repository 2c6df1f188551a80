/*
 * Declares Room access to stored nights: plain inserts that return new row ids, updates, single
 * lookups by sleep date or by start, an inclusive date-range read, consumption marking by id,
 * pruning, and a load of each non-deleted night with its related items.
 */
package com.reactlibrary.dataStorage.DAOs.sleep;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;

import java.util.List;

/** The stored nights. */
@Dao
public interface SleepHistoryDao {
    /**
     * With no conflict strategy, Room aborts on a key clash, so this throws instead of replacing
     * the stored row.
     */
    @Insert
    Long insert(SleepHistory sleepHistory);

    @Insert
    List<Long> insert(SleepHistory... sleepHistories);

    @Update
    void update(SleepHistory sleepHistory);

    @Update
    void update(SleepHistory... sleepHistories);

    @Query("DELETE FROM SleepHistory WHERE consumptionDate < :minConsumptionDate OR sleepDate < :minSleepDate")
    void deleteOldHistory(String minConsumptionDate, String minSleepDate);

    @Query("SELECT * FROM SleepHistory WHERE sleepDate = :sleepDate")
    SleepHistory getBySleepDate(String sleepDate);

    @Query("SELECT * FROM SleepHistory WHERE sleepDateStart = :sleepDateStart")
    SleepHistory getBySleepDateStart(String sleepDateStart);

    @Transaction
    @Query("SELECT * FROM SleepHistory WHERE deleted = 0")
    List<SleepHistoryWithItems> getSleepHistoryWithItems();

    @Query("SELECT * FROM SleepHistory WHERE sleepDate >= :startDate AND sleepDate <= :endDate")
    List<SleepHistory> getHistoryOfPeriod(String startDate, String endDate);

    @Query("UPDATE SleepHistory SET consumptionDate = :consumptionDate WHERE id IN (:ids)")
    void addConsumptionDate(String consumptionDate, List<Long> ids);
}
