/*
 * Declares the Room queries for ActivityV2 rows keyed by the string dateId: inserts overwrite
 * whole rows, and later calls patch the swimming figures, the location flag or the consumption
 * date in place.
 */
package com.vallelia.bluetooth.datastorage.activityv2.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2;

import java.util.List;

@Dao
public interface ActivityV2Dao {

    @Query("SELECT * FROM ActivityV2 ORDER BY activityId DESC")
    List<ActivityV2> getAll();

    /**
     * REPLACE means inserting an activity whose dateId already exists deletes the old row and
     * writes the new one whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ActivityV2... activity);

    /**
     * LIKE treats % and _ in the key as wildcards and ignores ASCII case, so a key without those
     * characters acts as an equality match.
     */
    @Query("SELECT * FROM ActivityV2 WHERE dateId LIKE :dateSearchKey")
    List<ActivityV2> getActivityByDate(String dateSearchKey);

    @Query("UPDATE ActivityV2 SET watchDistanceInMeters = :watchDistanceInMeters, poolSize = :poolSize, avgSwolf = :avgSwolf, avgFrequency = :avgFrequency, swimmingStrokeCount = :swimmingStrokeCount, swimmingStrokeStyle = :swimmingStrokeStyle, minAveragePace = :minAveragePace, secondsAveragePace = :secondsAveragePace WHERE dateId LIKE :dateId")
    void updateSwimmingAttributes(String dateId, double watchDistanceInMeters, int poolSize, int avgSwolf, int avgFrequency, int swimmingStrokeCount, int swimmingStrokeStyle, int minAveragePace, int secondsAveragePace);

    /**
     * These updates match on activityId, not on the dateId key, and change every row that matches.
     */
    @Query("UPDATE ActivityV2 SET locationEnabled = :locationEnabled WHERE activityId LIKE :appDataId")
    void updateLocationEnabledStatus(String appDataId, boolean locationEnabled);

    @Query("UPDATE ActivityV2 SET consumptionDate = :consumptionDate WHERE activityId LIKE :appDataId")
    void addConsumptionDate(String appDataId, int consumptionDate);

    @Delete
    void delete(ActivityV2 activity);

}
