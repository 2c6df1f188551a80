/*
 * Room table of readings. The unique date index rejects a second row with a date already stored,
 * and deleted is a flag column rather than a removal of the row.
 */
package com.reactlibrary.dataStorage.models.entities.oxygenation;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One SpO2 reading (date is unique). */
@Entity(indices = {@Index(value = {"date"}, unique = true)})
public class OxygenationHistory {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int value;
    @NonNull
    public String date = "";
    public String consumptionDate;
    public boolean deleted;
}
