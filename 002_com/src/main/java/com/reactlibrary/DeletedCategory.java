/*
 * Defines int codes for the data categories (0 to 7) and for the two deletion range granularities,
 * hour and day; the class holds only constants.
 */
package com.reactlibrary;

public class DeletedCategory {

    // Category constants
    public static final int SLEEP = 0;
    public static final int ACTIVITY = 1;
    public static final int STRESS = 2;
    public static final int SPO2 = 3;
    public static final int HEART_RATE = 4;
    public static final int PEDOMETER = 5;
    public static final int ACTIVITY_MONITOR = 6;
    public static final int CALORIE = 7;

    // Range type constants
    /**
     * Delete data by hour
     */
    public static final int RANGE_TYPE_HOUR = 0;
    /**
     * Delete data by day
     */
    public static final int RANGE_TYPE_DAY = 1;
}
