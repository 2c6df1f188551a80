/*
 * Room data-access contract for LiveData rows: read all rows or those matching an exact date
 * string, insert with replacement on itemId conflict, delete by the entity's itemId, and set
 * consumptionDate on one row.
 */
package com.vallelia.bluetooth.datastorage.livedata.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.livedata.entity.LiveData;

import java.util.List;

@Dao
public interface LiveDataDao {
    @Query("SELECT * FROM LiveData")
    List<LiveData> getAll();

    @Query("SELECT * FROM LiveData WHERE date = ?")
    List<LiveData> getItemsByDate(String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveData... liveData);

    @Delete
    void delete(LiveData liveData);

    @Query("UPDATE LiveData SET consumptionDate = ? WHERE itemId = ?")
    void addConsumptionDate(String consumptionDate, int itemId);
}
