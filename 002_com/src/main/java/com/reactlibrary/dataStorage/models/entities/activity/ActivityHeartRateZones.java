/*
 * Room entity holding zone times per workout, tied to its ActivityHistoryData row by activityId.
 * The foreign key cascades both ways: deleting a workout removes its zone rows, and changing its
 * activityId carries the change here. Plain getters and setters give Room access to the private
 * fields.
 */
package com.reactlibrary.dataStorage.models.entities.activity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/** Seconds spent in each heart-rate zone during one workout. */
@Entity(foreignKeys = @ForeignKey(entity = ActivityHistoryData.class, parentColumns = "activityId", childColumns = "activityId",
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE))
public class ActivityHeartRateZones {
    /**
     * Left at 0 before insert so that SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The column the cascade follows; no unique constraint is declared on it, so the table allows
     * more than one zone row per workout.
     */
    private long activityId;
    private int warmUpTime;
    private int fatBurningTime;
    private int aerobicExerciseTime;
    private int anaerobicExerciseTime;
    private int extremeExerciseTime;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getActivityId() { return activityId; }
    public void setActivityId(long activityId) { this.activityId = activityId; }
    public int getWarmUpTime() { return warmUpTime; }
    public void setWarmUpTime(int warmUpTime) { this.warmUpTime = warmUpTime; }
    public int getFatBurningTime() { return fatBurningTime; }
    public void setFatBurningTime(int fatBurningTime) { this.fatBurningTime = fatBurningTime; }
    public int getAerobicExerciseTime() { return aerobicExerciseTime; }
    public void setAerobicExerciseTime(int aerobicExerciseTime) { this.aerobicExerciseTime = aerobicExerciseTime; }
    public int getAnaerobicExerciseTime() { return anaerobicExerciseTime; }
    public void setAnaerobicExerciseTime(int anaerobicExerciseTime) { this.anaerobicExerciseTime = anaerobicExerciseTime; }
    public int getExtremeExerciseTime() { return extremeExerciseTime; }
    public void setExtremeExerciseTime(int extremeExerciseTime) { this.extremeExerciseTime = extremeExerciseTime; }
}
