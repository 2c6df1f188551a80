/*
 * Room table with one row per night, parent of the SleepHistoryItem stage periods.
 */
package com.reactlibrary.dataStorage.models.entities.sleep;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One night: minutes per sleep stage, scores and the night's dates. */
@Entity
public class SleepHistory {
    /**
     * A long, because SleepHistoryItem.idSleepHistory refers to it and child rows cascade-delete
     * with it.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int totalSleepMinutes;
    public int lightSleepMinutes;
    public int deepSleepMinutes;
    public int remSleepMinutes;
    public int awakeSleepMinutes;
    /**
     * These boxed fields may hold null when a night lacks that value; the int minute counts
     * cannot.
     */
    public Integer awrrStatus;
    public Integer sleepScore;
    public Integer breathQuality;
    @NonNull
    public String sleepDate = "";
    public String sleepDateStart;
    public boolean deleted;
    public String consumptionDate;
}
