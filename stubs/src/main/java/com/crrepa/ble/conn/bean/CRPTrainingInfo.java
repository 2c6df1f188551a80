// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import java.util.List;


public class CRPTrainingInfo {
    private final int id;
    private final int type;
    private final long startTime;
    private final long endTime;
    private final int validTime;
    private final int steps;
    private final int distance;
    private final int calories;
    private final List<Integer> hrList;

    public CRPTrainingInfo(int id, int type, long startTime, long endTime, int validTime, int steps, int distance, int calories, List<Integer> hrList) {
        this.id = id;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.validTime = validTime;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.hrList = hrList;
    }

    public int getId() { return id; }
    public int getType() { return type; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getValidTime() { return validTime; }
    public int getSteps() { return steps; }
    public int getDistance() { return distance; }
    public int getCalories() { return calories; }
    public List<Integer> getHrList() { return hrList; }
}
