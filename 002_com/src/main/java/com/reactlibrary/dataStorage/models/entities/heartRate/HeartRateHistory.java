package com.reactlibrary.dataStorage.models.entities.heartRate;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** Average, minimum and maximum heart rate of one period (date is unique). */
@Entity(indices = {@Index(value = {"date"}, unique = true)})
public class HeartRateHistory {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int value;
    public int minValuePeriod;
    public int maxValuePeriod;
    @NonNull
    public String date = "";
    public String consumptionDate;
    public boolean deleted;
}
