/*
 * Room queries on records of data already sent, looked up by category alone or by category and
 * date key.
 */
package com.vallelia.bluetooth.datastorage.deleted.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallelia.bluetooth.datastorage.deleted.entity.Deleted;

import java.util.List;

@Dao
public interface DeletedDao {
    @Query("SELECT * FROM Deleted")
    List<Deleted> getAll();

    @Query("SELECT * FROM Deleted WHERE category = ?")
    List<Deleted> getDeletedByCategory(int category);

    /**
     * Returns at most one row, or null when none matches. LIMIT 1 takes just one if duplicates
     * exist.
     */
    @Query("SELECT * FROM Deleted WHERE category = ? AND dateId = ? LIMIT 1")
    Deleted getDeletedByCategoryAndDate(int category, String dateId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Deleted... deleted);

    @Delete
    void delete(Deleted deleted);
}
