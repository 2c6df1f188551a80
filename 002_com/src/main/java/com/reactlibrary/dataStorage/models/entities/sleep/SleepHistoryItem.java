/*
 * Room table of stage periods, each pointing at its night through idSleepHistory. Deleting the
 * night cascades to its periods, and the index on idSleepHistory serves the delete-by-night
 * queries and the join.
 */
package com.reactlibrary.dataStorage.models.entities.sleep;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One sleep stage period of a night (idSleepHistory = SleepHistory.id). */
@Entity(foreignKeys = @ForeignKey(entity = SleepHistory.class, parentColumns = "id", childColumns = "idSleepHistory", onDelete = ForeignKey.CASCADE),
        indices = {@Index("idSleepHistory")})
public class SleepHistoryItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int sleepType;
    public int sleepMinutes;
    @NonNull
    public String startDate = "";
    @NonNull
    public String endDate = "";
    public long idSleepHistory;
}
