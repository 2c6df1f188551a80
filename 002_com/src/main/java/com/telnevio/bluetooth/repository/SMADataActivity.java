package com.telnevio.bluetooth.repository;

import java.util.Date;

/**
 * A walk the watch recorded between a 0x20 and a 0x2F sport record.
 */
public class SMADataActivity implements SMAData {
    public Date date;
    public int pedometer;
    public int calories;
    public float distance;
    public int type;
    /** Milliseconds between the two records. */
    public long duration;
}
