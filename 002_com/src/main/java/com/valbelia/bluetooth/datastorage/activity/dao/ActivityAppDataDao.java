/*
 * Declares the Room data access operations for the ActivityAppData table: a bulk insert that
 * overwrites rows with a matching key, delete by key, an update of one row's consumptionDate, and
 * reads of all rows or of rows whose date matches exactly.
 */
package com.valbelia.bluetooth.datastorage.activity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valbelia.bluetooth.datastorage.activity.entity.ActivityAppData;

import java.util.List;

@Dao
public interface ActivityAppDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ActivityAppData... activityAppDatas);

    @Delete
    void delete(ActivityAppData activityAppData);

    @Query("UPDATE ActivityAppData SET consumptionDate = :consumptionDate WHERE id = :activityId")
    void addConsumptionDate(String consumptionDate, int activityId);

    @Query("SELECT * FROM ActivityAppData")
    List<ActivityAppData> getAll();

    @Query("SELECT * FROM ActivityAppData WHERE date = :activityDate")
    List<ActivityAppData> getActivityByDate(String activityDate);

}
