package com.vallelia.bluetooth.datastorage.livedata.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Steps, calories and distance of one interval of a day.
 */
@Entity
public class LiveDataItem {
    @PrimaryKey(autoGenerate = true)
    public int itemId;

    public int pedometer;
    public int calorie;
    public int distance;
    public String date;
    public String consumptionDate;
}
