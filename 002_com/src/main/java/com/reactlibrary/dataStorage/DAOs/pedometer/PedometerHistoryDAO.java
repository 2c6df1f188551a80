package com.reactlibrary.dataStorage.DAOs.pedometer;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;

import java.util.List;

/** Implements PedometerHistoryDAO over Room in the form Room generates: steps rows inserted and updated, read by day or period, consumed and cleaned. */
@Dao
public interface PedometerHistoryDAO {
    // CRP's sync inserts the hours it changed, stored ones included.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PedometerHistoryData... history);

    @Update
    void update(PedometerHistoryData... history);

    @Query("SELECT * FROM PedometerHistoryData WHERE deleted = 0 AND date >= :minDate")
    List<PedometerHistoryData> getHistoryLastMonth(String minDate);

    @Query("SELECT * FROM PedometerHistoryData WHERE date >= :startDate AND date < :endDate")
    List<PedometerHistoryData> getHistoryOfDay(String startDate, String endDate);

    @Query("SELECT * FROM PedometerHistoryData WHERE date >= :startDate AND date <= :endDate")
    List<PedometerHistoryData> getHistoryOfPeriod(String startDate, String endDate);

    @Query("DELETE FROM PedometerHistoryData WHERE consumptionDate < :consumptionDate OR date < :date")
    void deleteOldHistory(String consumptionDate, String date);

    @Query("UPDATE PedometerHistoryData SET consumptionDate = :consumptionDate WHERE id IN (:ids)")
    void addConsumptionDate(String consumptionDate, List<Integer> ids);
}
