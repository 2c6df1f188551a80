package com.vallelia.bluetooth.datastorage.activityv2.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A GPS fix of a workout; activityId holds the dateId of its ActivityV2.
 */
@Entity
public class LocationV2 {
    @PrimaryKey(autoGenerate = true)
    public int locationId;

    public double latitude;
    public double longitude;
    public float accuracy;
    public double altitude;
    public String activityId;
    public double speed;
}
