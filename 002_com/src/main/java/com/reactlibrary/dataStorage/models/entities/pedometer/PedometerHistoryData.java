package com.reactlibrary.dataStorage.models.entities.pedometer;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** Steps, calories and distance (metres) of one day or hour; date is unique. */
@Entity(indices = {@Index(value = {"date"}, unique = true)})
public class PedometerHistoryData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int pedometer;
    public int calories;
    public int distance;
    @NonNull
    public String date = "";
    public String consumptionDate;
    public boolean deleted;
}
