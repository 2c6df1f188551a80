/*
 * Room result class, not a table. Room fills it by matching each workout to its GPS points and its
 * zone row on the shared activityId.
 */
package com.reactlibrary.dataStorage.models.entities.activity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/** A workout with its GPS points and heart-rate zones. */
public class ActivityHistoryExtendedData {
    @Embedded
    public ActivityHistoryData activityData;

    @Relation(parentColumn = "activityId", entityColumn = "activityId")
    public List<LocationHistoryData> locationItems;

    @Relation(parentColumn = "activityId", entityColumn = "activityId")
    public ActivityHeartRateZones heartRateZones;
}
