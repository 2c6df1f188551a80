/*
 * Declares Room queries for stored readings: replacing inserts, an inclusive datetime range read,
 * marking rows consumed by their datetime, and deleting rows that were consumed or dated before
 * given cut-offs.
 */
package com.reactlibrary.dataStorage.DAOs.respiration;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem;

import java.util.List;

/** Respiratory-rate readings during sleep. */
@Dao
public interface RespiratoryRateItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RespiratoryRateItem... respiratoryRateItems);

    @Query("SELECT * FROM RespiratoryRateItem WHERE datetime >= :startDate AND datetime <= :endDate")
    List<RespiratoryRateItem> getItemsByDate(String startDate, String endDate);

    @Query("DELETE FROM RespiratoryRateItem WHERE consumptionDate < :consumptionDate OR datetime < :date")
    void deleteOldHistory(String consumptionDate, String date);

    /**
     * Rows are chosen by their datetime text, so callers must pass back the exact timestamps they
     * read.
     */
    @Query("UPDATE RespiratoryRateItem SET consumptionDate = :consumptionDate WHERE datetime IN (:dates)")
    void addConsumptionDate(String consumptionDate, List<String> dates);
}
