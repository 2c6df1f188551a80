// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPTrainingRealtimeInfo {
    private final long startTime;
    private final int trainingTime;
    private final int steps;
    private final int distance;
    private final int calories;
    private final int heartrate;

    public CRPTrainingRealtimeInfo(long startTime, int trainingTime, int steps, int distance, int calories, int heartrate) {
        this.startTime = startTime;
        this.trainingTime = trainingTime;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.heartrate = heartrate;
    }

    public long getStartTime() { return startTime; }
    public int getTrainingTime() { return trainingTime; }
    public int getSteps() { return steps; }
    public int getDistance() { return distance; }
    public int getCalories() { return calories; }
    public int getHeartrate() { return heartrate; }
}
