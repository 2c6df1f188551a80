/*
 * Room entity holding active and resting calories under a date-string key, plus consumption and
 * soft-delete fields. Because equals compares only the two calorie values, rows for different
 * dates with equal values count as equal.
 */
package com.reactlibrary.dataStorage.models.entities.calorie;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CalorieHistoryData {
    @PrimaryKey
    @NonNull
    public String date;

    public int activityCaloriesValue;
    public int restCaloriesValue;
    public String consumptionDate;
    public boolean deleted;

    // Compares only the calorie values; date and bookkeeping fields are ignored
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (obj.getClass() != getClass()) {
            return false;
        }
        
        var other = (CalorieHistoryData) obj;

        return this.activityCaloriesValue == other.activityCaloriesValue
        && this.restCaloriesValue == other.restCaloriesValue;
    }
}
