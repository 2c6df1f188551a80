package com.vallelia.bluetooth.datastorage.livedata.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The day's totals of steps, calories and distance.
 */
@Entity
public class LiveData {
    @PrimaryKey(autoGenerate = true)
    public int itemId;

    public int pedometer;
    public int calorie;
    public int distance;
    public int time;
    public String date;
    public String consumptionDate;
}
