/*
 * Room data-access interface for diagnostic log rows: inserts rows and bulk-deletes those whose
 * creationDate text sorts before a given cutoff.
 */
package com.reactlibrary.dataStorage.DAOs.logTable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.logTable.LogTableItem;

import java.util.List;

/** Diagnostic log rows. */
@Dao
public interface LogTableDAO {
    @Insert
    void insert(LogTableItem... logTableItems);

    @Query("DELETE FROM LogTableItem WHERE creationDate < :date")
    void deleteOldHistory(String date);
}
