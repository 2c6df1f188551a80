// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class WorkoutData {
    private final String startTime;
    private final int sportsType;
    private final int duration;
    private final int step;
    private final int distance;
    private final float calories;
    private final int heart;
    public int pace;
    public int verSpeed;
    public int stride;
    public int count;
    public int swimType;
    public int frequency;
    public int swimAverageSwolf;
    public int tripTimes;
    public int swimPoolLength;
    public int tripped;
    public int longestStreak;

    /** startTime as yyyyMMddHHmmss. */
    public WorkoutData(String startTime, int sportsType, int duration, int step, int distance, float calories, int heart) {
        this.startTime = startTime;
        this.sportsType = sportsType;
        this.duration = duration;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.heart = heart;
    }

    public String getStartTime() { return startTime; }
    public int getSportsType() { return sportsType; }
    public int getDuration() { return duration; }
    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public float getCalories() { return calories; }
    public int getHeart() { return heart; }
    public int getPace() { return pace; }
    public int getVerSpeed() { return verSpeed; }
    public int getStride() { return stride; }
    public int getCount() { return count; }
    public int getSwimType() { return swimType; }
    public int getFrequency() { return frequency; }
    public int getSwimAverageSwolf() { return swimAverageSwolf; }
    public int getTripTimes() { return tripTimes; }
    public int getSwimPoolLength() { return swimPoolLength; }
    public int getTripped() { return tripped; }
    public int getLongestStreak() { return longestStreak; }
}
