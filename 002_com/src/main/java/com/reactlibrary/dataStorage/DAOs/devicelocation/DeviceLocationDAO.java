/*
 * Room DAO that saves a watch's location record, overwriting any row with the same key, lists
 * every record and deletes one by MAC.
 */
package com.reactlibrary.dataStorage.DAOs.devicelocation;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData;

import java.util.List;

/** Where the phone was when each watch was last connected. */
@Dao
public interface DeviceLocationDAO {
    /**
     * REPLACE drops the conflicting row first, so a re-save keeps only the newest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceLocationData deviceLocationData);

    @Query("DELETE FROM DeviceLocationData WHERE mac = :mac")
    void deleteDeviceLocation(String mac);

    @Query("SELECT * FROM DeviceLocationData")
    List<DeviceLocationData> getLocationList();
}
