/*
 * Room data-access contract for HRItem rows: read all rows or those matching an exact date string,
 * insert with replacement on itemId conflict, delete by entity, and set consumptionDate on one row
 * by itemId.
 */
package com.vallelia.bluetooth.datastorage.heartrate.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.heartrate.entity.HRItem;

import java.util.List;

@Dao
public interface HRItemDao {
    @Query("SELECT * FROM HRItem")
    List<HRItem> getAll();

    @Query("SELECT * FROM HRItem WHERE date = ?")
    List<HRItem> getItemsByDate(String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HRItem... hRItem);

    @Delete
    void delete(HRItem hRItem);

    @Query("UPDATE HRItem SET consumptionDate = ? WHERE itemId = ?")
    void addConsumptionDate(String consumptionDate, int itemId);
}
