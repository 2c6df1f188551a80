/*
 * Room entity for a stress reading with period minimum and maximum; the id is generated and the
 * date is unique.
 */
package com.reactlibrary.dataStorage.models.entities.stress;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"date"}, unique = true)})
public class StressHistory {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @NonNull
    public String date = "";
    public int value;
    public int minValuePeriod;
    public int maxValuePeriod;
    public String consumptionDate;
    public boolean deleted;
}
