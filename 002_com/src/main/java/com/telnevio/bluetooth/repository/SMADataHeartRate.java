/*
 * One heart-rate reading kept in the histories: its time and value.
 */
package com.telnevio.bluetooth.repository;

import java.util.Date;

public class SMADataHeartRate implements SMAData {
    public Date hrDate;
    public int value;
}
