/*
 * Room result class, not a table, joining a night to every SleepHistoryItem whose idSleepHistory
 * equals its id.
 */
package com.reactlibrary.dataStorage.models.entities.sleep;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/** A night with its stage periods. */
public class SleepHistoryWithItems {
    @Embedded
    public SleepHistory sleepHistory;

    @Relation(parentColumn = "id", entityColumn = "idSleepHistory")
    public List<SleepHistoryItem> items;
}
