/*
 * Reports fixed device settings: a feature flag that returns true, an MTU of 23 and a delay of
 * 30000 milliseconds, with the device model checked first.
 */
package com.obvelio.utils;

import android.os.Build;

public class DeviceQuirks {
    public static boolean isEnabled(){
        return true;
    }

    public static int getDefaultMtu(){
        if("Redmi Note 3".equals(Build.MODEL)){
            return 23;
        }
        return 23;
    }

    public static long getDelayMillis(){
        if("Redmi Note 3".equals(Build.MODEL)){
            return 30000;
        }
        return 30000;
    }
}
