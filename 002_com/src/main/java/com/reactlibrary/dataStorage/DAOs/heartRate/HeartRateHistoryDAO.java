/*
 * Room DAO for heart-rate rows keyed by a numeric id. It covers writes, live and date-range reads,
 * marking rows consumed by id, and purging old rows.
 */
package com.reactlibrary.dataStorage.DAOs.heartRate;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;

import java.util.List;

/** Implements HeartRateHistoryDAO over Room in the form Room generates: heart-rate rows inserted and updated, read whole, by day or period, consumed and cleaned. */
@Dao
public interface HeartRateHistoryDAO {
    @Insert
    void insert(HeartRateHistory... history);

    @Update
    void update(HeartRateHistory... history);

    @Query("SELECT * FROM HeartRateHistory WHERE deleted = 0")
    List<HeartRateHistory> getHistory();

    /**
     * The end bound is exclusive, so passing the next day's start as endDate covers exactly one
     * day. getHistoryOfPeriod below includes both ends.
     */
    @Query("SELECT * FROM HeartRateHistory WHERE date >= :startDate AND date < :endDate")
    List<HeartRateHistory> getHistoryOfDay(String startDate, String endDate);

    @Query("SELECT * FROM HeartRateHistory WHERE date >= :startDate AND date <= :endDate")
    List<HeartRateHistory> getHistoryOfPeriod(String startDate, String endDate);

    @Query("DELETE FROM HeartRateHistory WHERE consumptionDate < :consumptionDate OR date < :date")
    void deleteOldHistory(String consumptionDate, String date);

    /**
     * ids select rows by key, unlike the calorie table, which marks rows by date.
     */
    @Query("UPDATE HeartRateHistory SET consumptionDate = :consumptionDate WHERE id IN (:ids)")
    void addConsumptionDate(String consumptionDate, List<Integer> ids);
}
