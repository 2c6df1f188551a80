/*
 * Room table of workout route points, one row each, read back by activityId; no foreign key is
 * declared, so points are not removed with the workout.
 */
package com.reactlibrary.dataStorage.models.entities.activity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One GPS point of a workout (activityId = ActivityHistoryData.activityId). */
@Entity
public class LocationHistoryData {
    @PrimaryKey(autoGenerate = true)
    public int locationId;
    public double latitude;
    public double longitude;
    public float accuracy;
    public long activityId;
    public double speed;
    public double altitude;
}
