// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import java.util.Date;


public class CRPHistoryBloodOxygenInfo {
    private final Date date;
    private final int bo;

    public CRPHistoryBloodOxygenInfo(Date date, int bo) {
        this.date = date;
        this.bo = bo;
    }

    public Date getDate() { return date; }
    public int getBo() { return bo; }
}
