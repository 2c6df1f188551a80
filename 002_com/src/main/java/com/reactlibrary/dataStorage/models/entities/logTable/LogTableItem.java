/*
 * Room table of log rows; only creationDate is non-null, defaulting to empty, and id is assigned
 * by SQLite when left at 0.
 */
package com.reactlibrary.dataStorage.models.entities.logTable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One diagnostic log row (development builds). */
@Entity
public class LogTableItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String tag;
    public String provider;
    public String sdk;
    public String context;
    public String message;
    @NonNull
    public String creationDate = "";
}
