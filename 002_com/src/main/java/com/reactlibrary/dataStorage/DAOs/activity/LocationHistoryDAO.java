/*
 * Room DAO for workout GPS points. insert stores any number of points in one call, and
 * getByActivityId returns all points whose activityId matches.
 */
package com.reactlibrary.dataStorage.DAOs.activity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;

import java.util.List;

/** GPS points of the stored workouts. */
@Dao
public interface LocationHistoryDAO {
    @Insert
    void insert(LocationHistoryData... locationHistoryData);

    @Query("SELECT * FROM LocationHistoryData WHERE activityId = :activityId")
    List<LocationHistoryData> getByActivityId(Long activityId);
}
