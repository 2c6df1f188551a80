package com.telnevio.bluetooth.repository;

import java.util.Date;

/**
 * Steps of one hour; distance in km as SmaBleUtils gives it.
 */
public class SMADataPedometer implements SMAData {
    public Date pedometerDate;
    public int pedometer;
    public int calories;
    public float distance;
}
