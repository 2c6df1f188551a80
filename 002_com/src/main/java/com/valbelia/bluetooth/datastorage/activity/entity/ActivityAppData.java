/*
 * Room entity mapped to the ActivityAppData table; every field is stored as a column of the same
 * name.
 */
package com.valbelia.bluetooth.datastorage.activity.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ActivityAppData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int pedometer;
    public float calorie;
    public float distance;
    public int heartrate;
    public int type;
    public int duration;
    public String date;
    public String consumptionDate;
}
