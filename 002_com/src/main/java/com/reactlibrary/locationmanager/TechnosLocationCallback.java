/*
 * Events from continuous location tracking: fixes, permission and settings errors, and service
 * start and stop.
 */
package com.reactlibrary.locationmanager;

public interface TechnosLocationCallback {
    void onLocationUpdate(TechnosLocationModel location);
    void onError(int status);
    void onConfigError(Exception e);
    void onConfigCreated();

    void onLocationServiceStarted();
    void onLocationServiceFinished();
}
