/*
 * Room data-access contract for LiveDataItem rows. It offers no read-all, only lookup by exact
 * date string, plus an insert that replaces on conflict, delete by itemId and a consumptionDate
 * update by itemId.
 */
package com.vallelia.bluetooth.datastorage.livedata.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.livedata.entity.LiveDataItem;

import java.util.List;

@Dao
public interface LiveDataItemDao {
    @Query("SELECT * FROM LiveDataItem WHERE date = ?")
    List<LiveDataItem> getItemsByDate(String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveDataItem... liveDataItem);

    @Delete
    void delete(LiveDataItem liveDataItem);

    @Query("UPDATE LiveDataItem SET consumptionDate = ? WHERE itemId = ?")
    void addConsumptionDate(String consumptionDate, int itemId);
}
