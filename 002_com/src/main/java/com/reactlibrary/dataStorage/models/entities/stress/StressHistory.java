/*
 * Room entity for a stress reading with period minimum and maximum. The id is supplied by the
 * caller because autoGenerate is off.
 */
package com.reactlibrary.dataStorage.models.entities.stress;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class StressHistory {
    @PrimaryKey
    public int id;
    public String date;
    public int value;
    public int minValuePeriod;
    public int maxValuePeriod;
    public String consumptionDate;
    public boolean deleted;
}
