/*
 * Room queries on the stored GPS fixes of workouts, which are found and removed by the activityId
 * they carry.
 */
package com.vallelia.bluetooth.datastorage.activityv2.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;

import java.util.List;

@Dao
public interface LocationV2Dao {
    @Query("SELECT * FROM LocationV2")
    List<LocationV2> getAll();

    /**
     * Matched with LIKE, so an argument holding % or _ acts as a pattern rather than an exact key.
     */
    @Query("SELECT * FROM LocationV2 WHERE activityId LIKE ?")
    List<LocationV2> getLocationsByDateId(String dateSearchKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationV2... location);

    @Delete
    void delete(LocationV2 location);

    @Query("DELETE FROM LocationV2 WHERE activityId = ?")
    void deleteAllByAppId(String appDataId);
}
