/*
 * Room entity for one activity-monitor sample keyed by its date string, holding exercise time,
 * steps and activity calories plus consumption and soft-delete fields. Its equals (date and values)
 * lets ActivityMonitorRepository skip incoming samples that match stored ones.
 */
package com.reactlibrary.dataStorage.models.entities.activitymonitor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ActivityMonitorData {
    /**
     * deleteSavedData matches this key with LIKE against a yyyy-MM-ddTHH prefix, so rows are
     * expected to carry an ISO date and hour here.
     */
    @PrimaryKey
    @NonNull
    public String date;

    public int exerciseTimeValue;
    public int stepCountValue;
    public int activityCaloriesValue;
    public String consumptionDate;
    public boolean deleted;

    // Compares the date and the measured values; bookkeeping fields are ignored
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals this one.
        if (obj.getClass() != getClass()) {
            return false;
        }
        
        var other = (ActivityMonitorData) obj;

        return this.date.equals(other.date)
        && this.activityCaloriesValue == other.activityCaloriesValue
        && this.exerciseTimeValue == other.exerciseTimeValue 
        && this.stepCountValue == other.stepCountValue; 
    }
}
