package com.reactlibrary.dataStorage.DAOs.stress;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;

import java.util.List;

/** Implements StressHistoryDAO over Room in the form Room generates: stress rows inserted and updated, read whole or by period, and consumed. */
@Dao
public interface StressHistoryDAO {
    @Insert
    void insert(StressHistory... history);

    @Update
    void update(StressHistory... history);

    @Query("SELECT * FROM StressHistory WHERE deleted = 0")
    List<StressHistory> getHistory();

    @Query("SELECT * FROM StressHistory WHERE date >= :startDate AND date <= :endDate")
    List<StressHistory> getHistoryOfPeriod(String startDate, String endDate);

    @Query("UPDATE StressHistory SET consumptionDate = :consumptionDate WHERE id IN (:ids)")
    void addConsumptionDate(String consumptionDate, List<Integer> ids);
}
