// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeData {
    public int calorie;
    public int distance;
    public int pace;
    public int stepCadence;
    public int steps;
    public int workoutDuration;

    public void setCalorie(int calorie) { this.calorie = calorie; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setPace(int pace) { this.pace = pace; }
    public void setStepCadence(int stepCadence) { this.stepCadence = stepCadence; }
    public void setSteps(int steps) { this.steps = steps; }
    public void setWorkoutDuration(int workoutDuration) { this.workoutDuration = workoutDuration; }
}
