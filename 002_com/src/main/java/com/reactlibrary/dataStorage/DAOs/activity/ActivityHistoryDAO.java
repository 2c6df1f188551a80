/*
 * Room DAO for workout rows. The single insert returns the new row id, and the varargs one returns
 * the ids in argument order. Reads treat a row as completed when deleted and status are both 0,
 * and the @Transaction variant loads it with its related data in one transaction. Setting a
 * consumptionDate on rows lets deleteOldHistory drop those consumed before one cutoff, along with
 * any started before another.
 */
package com.reactlibrary.dataStorage.DAOs.activity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryExtendedData;

import java.util.List;

/** The stored workouts. */
@Dao
public interface ActivityHistoryDAO {
    @Insert
    Long insert(ActivityHistoryData activityHistoryData);

    @Insert
    List<Long> insert(ActivityHistoryData... activityHistoryData);

    @Update
    void update(ActivityHistoryData... activityHistoryData);

    @Query("DELETE FROM ActivityHistoryData WHERE consumptionDate < :consumptionDate OR startDate < :date")
    void deleteOldHistory(String consumptionDate, String date);

    @Query("SELECT * FROM ActivityHistoryData WHERE dateId = :date")
    ActivityHistoryData getByDate(String date);

    @Query("SELECT * FROM ActivityHistoryData WHERE activityId = :id")
    ActivityHistoryData getById(long id);

    @Query("SELECT * FROM ActivityHistoryData WHERE deleted = 0 AND status = 0")
    List<ActivityHistoryData> getHistoryCompletedActivities();

    @Transaction
    @Query("SELECT * FROM ActivityHistoryData WHERE deleted = 0 AND status = 0")
    List<ActivityHistoryExtendedData> getExtendedHistoryCompletedActivities();

    /**
     * dateId is compared as text, so both bounds must use the same ISO format as the stored ids.
     */
    @Query("SELECT * FROM ActivityHistoryData WHERE dateId >= :startDate AND dateId <= :endDate")
    List<ActivityHistoryData> getHistoryOfPeriod(String startDate, String endDate);

    @Query("UPDATE ActivityHistoryData SET consumptionDate = :consumptionDate WHERE activityId IN (:ids)")
    void addConsumptionDate(String consumptionDate, List<Long> ids);
}
