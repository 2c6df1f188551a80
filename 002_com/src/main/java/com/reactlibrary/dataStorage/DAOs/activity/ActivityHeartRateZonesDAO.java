/*
 * Room DAO for the heart-rate zone rows. insert stores any number of rows in one call, and
 * getByActivityId returns, as a list, every row whose activityId matches.
 */
package com.reactlibrary.dataStorage.DAOs.activity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones;

import java.util.List;

/** Heart-rate zone times of the stored workouts. */
@Dao
public interface ActivityHeartRateZonesDAO {
    @Insert
    void insert(ActivityHeartRateZones... heartRateZones);

    @Query("SELECT * FROM ActivityHeartRateZones WHERE activityId = :activityId")
    List<ActivityHeartRateZones> getByActivityId(Long activityId);
}
