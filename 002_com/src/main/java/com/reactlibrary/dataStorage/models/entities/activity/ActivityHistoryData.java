/*
 * Room entity for one recorded activity. It holds the start time both as separate date parts and
 * as a startDate string, metrics for several sports, and GPS and watch readings side by side.
 * ActivityHistoryRepository queries these rows by period, date and generated id, stamps their
 * consumption time and soft-deletes them through the deleted column.
 */
package com.reactlibrary.dataStorage.models.entities.activity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;

import java.util.List;

@Entity
public class ActivityHistoryData {
    /**
     * Room assigns this id on insert; the repository's insert methods return these ids, and
     * getById and addConsumptionDate take them.
     */
    @PrimaryKey(autoGenerate = true)
    public long activityId;

    public String dateId;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public String startDate;
    public int status;
    public ActivityOrigin activityOrigin;
    public int secondsDuration;
    public int calories;
    public int steps;
    public int avgSwolf;
    public int technosType;
    public int swimmingStrokeStyle;
    public int swimmingStrokeCount;
    public int poolSize;
    public int minAveragePace;
    public int secondsAveragePace;
    public int averageBpm;
    public int avgFrequency;
    /**
     * Room needs a converter for this list; IntegerListToStringTypeConverter stores it as a JSON
     * array string.
     */
    public List<Integer> bpmList;
    public int tripsNumber;
    public int jumpRopeTripped;
    public int jumpRopeTotalJumps;
    public int jumpRopeMaxConsecutiveJumps;
    public int stepSize;
    public double gpsSpeedKmH;
    public double watchSpeedKmH;
    public double gpsDistanceInMeters;
    public double watchDistanceInMeters;
    public double elevationGainInMeters;
    public boolean locationEnabled;
    /**
     * Set by ActivityHistoryRepository.addConsumptionDate to the ISO-formatted time of that call.
     */
    public String consumptionDate;
    /**
     * deleteSavedData sets this to 1 with raw SQL for rows whose startDate contains one of the
     * given days.
     */
    public boolean deleted;
}
