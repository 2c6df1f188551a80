/*
 * Receives the result of a one-shot location lookup: either a fix or an error.
 */
package com.reactlibrary.locationmanager;

import android.location.Location;

public interface TechnosCurrentLocationCallback {
    void onCurrentLocation(Location currentLocation);
    void onError(Exception e);
}
