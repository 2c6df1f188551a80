// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPStressDate;
import java.util.List;


public class CRPTimingStressInfo {
    private final CRPStressDate date;
    private final List<Integer> list;

    public CRPTimingStressInfo(CRPStressDate date, List<Integer> list) {
        this.date = date;
        this.list = list;
    }

    public CRPStressDate getDate() { return date; }
    public List<Integer> getList() { return list; }
}
