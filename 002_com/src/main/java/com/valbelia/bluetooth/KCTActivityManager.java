package com.valbelia.bluetooth;

/**
 * State of the band's V1 workout shared by KCTReceiveListener, KCTService and KCTDataStorage.
 */
public class KCTActivityManager {
    /**
     * The last non-zero heart rate the band reported while a workout was running; stored
     * workouts without a heart rate take it. Cleared once the history has been sent.
     */
    public static int lastAvgHeartRate = 0;
}
