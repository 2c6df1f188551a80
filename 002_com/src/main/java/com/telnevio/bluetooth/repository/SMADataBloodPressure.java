/*
 * One blood-pressure reading: its time, systolic and diastolic values.
 */
package com.telnevio.bluetooth.repository;

import java.util.Date;

public class SMADataBloodPressure implements SMAData {
    public Date date;
    public int systolic;
    public int diastolic;
}
