// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPHistoryTrainingInfo {
    private final int id;
    private final long startTime;

    public CRPHistoryTrainingInfo(int id, long startTime) {
        this.id = id;
        this.startTime = startTime;
    }

    public int getId() { return id; }
    public long getStartTime() { return startTime; }
}
