/*
 * Room data-access interface for the Spo2Item table. It can read all rows or only those whose date
 * string matches exactly, insert or replace rows, delete a row by its key, and set consumptionDate
 * on one row.
 */
package com.vallelia.bluetooth.datastorage.spo2.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.spo2.entity.Spo2Item;

import java.util.List;

@Dao
public interface Spo2ItemDao {
    @Query("SELECT * FROM Spo2Item")
    List<Spo2Item> getAll();

    @Query("SELECT * FROM Spo2Item WHERE date = ?")
    List<Spo2Item> getItemsByDate(String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Spo2Item... spo2Item);

    @Delete
    void delete(Spo2Item spo2Item);

    /**
     * Matches on itemId only, so an id with no row changes nothing.
     */
    @Query("UPDATE Spo2Item SET consumptionDate = ? WHERE itemId = ?")
    void addConsumptionDate(String consumptionDate, int itemId);
}
