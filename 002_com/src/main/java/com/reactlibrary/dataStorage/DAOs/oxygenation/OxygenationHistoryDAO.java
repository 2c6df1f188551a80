/*
 * Room data-access interface for oxygenation readings: inserts and updates rows, and reads them
 * with or without soft-deleted ones, by a half-open day range or by a closed period. It also
 * stamps rows as consumed by id and purges rows by consumption or reading date.
 */
package com.reactlibrary.dataStorage.DAOs.oxygenation;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory;

import java.util.List;

/** Implements OxygenationHistoryDAO over Room in the form Room generates: SpO2 rows inserted and updated, read whole, by day or period, consumed and cleaned. */
@Dao
public interface OxygenationHistoryDAO {
    @Insert
    void insert(OxygenationHistory... history);

    @Update
    void update(OxygenationHistory... history);

    /**
     * Only this query skips soft-deleted rows; the day, period and full reads also return rows
     * with deleted set.
     */
    @Query("SELECT * FROM OxygenationHistory WHERE deleted = 0")
    List<OxygenationHistory> getHistory();

    @Query("SELECT * FROM OxygenationHistory")
    List<OxygenationHistory> getHistoryIncludingDeleted();

    @Query("SELECT * FROM OxygenationHistory WHERE date >= :startDate AND date < :endDate")
    List<OxygenationHistory> getHistoryOfDay(String startDate, String endDate);

    @Query("SELECT * FROM OxygenationHistory WHERE date >= :startDate AND date <= :endDate")
    List<OxygenationHistory> getHistoryOfPeriod(String startDate, String endDate);

    /**
     * A row goes if either date is before its cutoff. A null consumptionDate never passes the
     * first test.
     */
    @Query("DELETE FROM OxygenationHistory WHERE consumptionDate < :consumptionDate OR date < :date")
    void deleteOldHistory(String consumptionDate, String date);

    @Query("UPDATE OxygenationHistory SET consumptionDate = :consumptionDate WHERE id IN (:ids)")
    void addConsumptionDate(String consumptionDate, List<Integer> ids);
}
