/*
 * Defines the Room table row for one recorded activity: start time, totals, heart-rate and GPS
 * figures, swimming and training-effect values, plus pace and sport-plan lists that the two
 * converters store as JSON text. Fields are public and set directly by DAO code, and bpmList lives
 * only in memory.
 */
package com.vallelia.bluetooth.datastorage.activityv2.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.vallelia.bluetooth.activitymanagerv2.models.IDOPaceByKmModelV2;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOSportPlanActionsResume;
import com.vallelia.bluetooth.datastorage.activityv2.converters.PaceListToJsonTypeConverter;
import com.vallelia.bluetooth.datastorage.activityv2.converters.SportPlanActionsListToJsonTypeConverter;
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin;

import java.util.ArrayList;
import java.util.List;

@TypeConverters({PaceListToJsonTypeConverter.class, SportPlanActionsListToJsonTypeConverter.class})
@Entity
public class ActivityV2 {

    // As the primary key, dateId decides which row a REPLACE insert overwrites and which row
    // delete removes; it must not be null.
    @PrimaryKey
    @NonNull
    public String dateId; //activity app id

    public int activityId; // device id
    public ActivityOrigin activityOrigin;
    public boolean isV3Activity;
    public String startDate;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int secondsDuration;
    public int steps;
    public int calories;
    public double watchDistanceInMeters;
    public int averageBpm;
    public double gpsDistanceInMeters;
    public double gpsSpeedKmH;
    public double watchSpeedKmH;
    public int status;

    // Also written on its own by updateLocationEnabledStatus after the row exists.
    public boolean locationEnabled;

    public int technosType;
    public int planType;

    ///> Swimming records
    public int poolSize;
    // These swimming fields are overwritten together by updateSwimmingAttributes, matched on
    // dateId.
    public int swimmingStrokeStyle;
    public int swimmingStrokeCount;
    public int avgFrequency;
    public int avgSwolf;
    public int minAveragePace;
    public int secondsAveragePace;

    public double elevationGainInMeters;
    public double aerobicTrainingEffect;
    public int warmUpTime;
    public int fatBurningTime;
    public int aerobicExerciseTime;
    public int anaerobicExerciseTime;
    public int extremeExerciseTime;
    public int vo2Max;

    public int tripsNumber;
    public int activityBpmControl;

    @TypeConverters(PaceListToJsonTypeConverter.class)
    public List<IDOPaceByKmModelV2> paceByKm;

    @TypeConverters(SportPlanActionsListToJsonTypeConverter.class)
    public List<IDOSportPlanActionsResume> sportPlanActionsResume;

    // @Ignore keeps bpmList out of the table, so an activity read back from the database always
    // has an empty list here.
    @Ignore public List<Integer> bpmList;

    public String recoveryTimeDate;

    public String consumptionDate;

    // Room builds rows with this constructor, so the lists start empty rather than null; for
    // stored rows, the two converted lists are then replaced by the decoded column values.
    public ActivityV2() {
        this.bpmList = new ArrayList<>();
        this.paceByKm = new ArrayList<>();
        this.sportPlanActionsResume = new ArrayList<>();
    }
}
