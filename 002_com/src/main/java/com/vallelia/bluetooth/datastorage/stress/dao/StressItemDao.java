/*
 * Room data-access interface for the StressItem table. It reads all rows or only rows with an
 * exactly equal date string, inserts or replaces rows, deletes by key, and sets consumptionDate on
 * a row.
 */
package com.vallelia.bluetooth.datastorage.stress.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.stress.entity.StressItem;

import java.util.List;

@Dao
public interface StressItemDao {
    @Query("SELECT * FROM StressItem")
    List<StressItem> getAll();

    @Query("SELECT * FROM StressItem WHERE date = ?")
    List<StressItem> getItemsByDate(String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StressItem... stressItem);

    @Delete
    void delete(StressItem stressItem);

    /**
     * Matches on itemId alone; an unknown id updates nothing and raises no error.
     */
    @Query("UPDATE StressItem SET consumptionDate = ? WHERE itemId = ?")
    void addConsumptionDate(String consumptionDate, int itemId);
}
