/*
 * Runs continuous location tracking through the fused provider and routes each fix to JavaScript
 * and to the map's route line. All state is static. init stores the activity, the provider client
 * and the request settings, and registerCallbacks stores the listener; both must run before the
 * other methods, which read those fields. The usual order is init, registerCallbacks,
 * setLocationBehavior, then startLocationRequests and later stopLocationRequests. Start and stop
 * add and remove the shared locationCallback and keep isRunning in step.
 */
package com.reactlibrary.locationmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2;
import com.reactlibrary.activityManager.TechnosActivityDataV2;
import com.reactlibrary.nativeviews.maps.GoogleMapView;
import com.reactlibrary.nativeviews.maps.GoogleMapViewInstanceManager;
import com.telnevio.bluetooth.activitymanagerv2.SMAActivityManagerV2;

import java.util.Collections;

public class TechnosLocationManager{

    private static final String TAG = TechnosLocationManager.class.getSimpleName();

    private static TechnosLocationCallback callback;

    /**
     * Activity model that supplies the speed for each fix. It is typed Object because either of
     * two unrelated model classes is accepted; null means SMAActivityManagerV2.currentActivity is
     * used instead.
     */
    private static Object currentActivity;

    private static Activity androidActivity;

    private static LocationRequest locationRequest;

    private static FusedLocationProviderClient client;

    /**
     * True between a successful startLocationRequests and the next stopLocationRequests; no other
     * code here writes it.
     */
    public static boolean isRunning = false;

    public static void init(Activity androidActivity, long intervalInSeconds, long fastestIntervalInSeconds, int priority){
        TechnosLocationManager.androidActivity = androidActivity;
        TechnosLocationManager.client = LocationServices.getFusedLocationProviderClient(androidActivity);
        // Seconds are converted to milliseconds. For example, intervalInSeconds 5 and
        // fastestIntervalInSeconds 2 give a 5000 ms target and a 2000 ms minimum interval. Batched
        // fixes arrive at most 1000 ms late, and the first fix is not held back waiting for
        // accuracy.
        TechnosLocationManager.locationRequest = new LocationRequest.Builder(priority, intervalInSeconds * 1000)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(fastestIntervalInSeconds * 1000)
                .setMaxUpdateDelayMillis(1000)
                .build();
    }

    /**
     * Same as the other init, but also stores the activity model whose speed is attached to each
     * fix; null falls back to SMAActivityManagerV2.
     */
    public static void init(Activity androidActivity, Object currentActivity, long intervalInSeconds, long fastestIntervalInSeconds, int priority){
        TechnosLocationManager.init(androidActivity, intervalInSeconds, fastestIntervalInSeconds, priority);
        TechnosLocationManager.currentActivity = currentActivity;

    }

    public static void registerCallbacks(TechnosLocationCallback callback){
        TechnosLocationManager.callback = callback;
    }

    /**
     * Returns the raw ConnectionResult status unchanged; the switch only logs.
     */
    public static int googlePlayServicesAvailable(){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(TechnosLocationManager.androidActivity);
        switch (status) {
            case ConnectionResult.SUCCESS:
                Log.i(TAG, "Google Play Services available");
                break;
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                Log.i(TAG, "Google Play Services Unavailable");
                break;
            default:
                break;
        }
        return status;
    }

    /**
     * Asks whether the device's location settings satisfy locationRequest. The answer arrives
     * asynchronously as onConfigCreated or onConfigError on the registered callback, so
     * registerCallbacks must run first.
     */
    public static void setLocationBehavior(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(TechnosLocationManager.locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(TechnosLocationManager.androidActivity);

        client.checkLocationSettings(builder.build())
                .addOnSuccessListener(locationSettingsResponse -> {
                    Log.d(TAG, "TechnosLocation has configured the location service correctly");
                    TechnosLocationManager.callback.onConfigCreated();
                })
                .addOnFailureListener(e -> {
                    TechnosLocationManager.callback.onConfigError(e);
                });

    }

    public static void startLocationRequests(){
        // Tracking is refused with onError(999) only when neither the fine nor the coarse
        // permission is granted; either one alone is enough to start.
        if (ActivityCompat.checkSelfPermission(TechnosLocationManager.androidActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(TechnosLocationManager.androidActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            TechnosLocationManager.callback.onError(999);
        }else{
            if(TechnosLocationManager.client != null) {
                // Removes the shared locationCallback first, so a second start re-registers it
                // instead of adding to an earlier request.
                TechnosLocationManager.client.removeLocationUpdates(TechnosLocationManager.locationCallback);


                TechnosLocationManager.client.requestLocationUpdates(TechnosLocationManager.locationRequest,
                        TechnosLocationManager.locationCallback,
                        null);
                TechnosLocationManager.isRunning = true;
                // If init was never called, client is null and start does nothing: isRunning stays
                // false and no started event is sent.
                TechnosLocationManager.callback.onLocationServiceStarted();
            }

        }
    }

    public static void stopLocationRequests(){
        if(TechnosLocationManager.client != null) {
            TechnosLocationManager.client.removeLocationUpdates(TechnosLocationManager.locationCallback);
            TechnosLocationManager.isRunning = false;
            TechnosLocationManager.callback.onLocationServiceFinished();
        }
    }

    /**
     * Shared listener for continuous updates. It pairs the latest fix in each batch with the
     * current speed in km/h, sends the model to the registered callback, then extends the map
     * polyline.
     */
    static LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            TechnosLocationModel currentLocation = null;
            if (locationResult == null) {
                return;
            }

            if (TechnosLocationManager.currentActivity != null) {
                // Speed stays 0 when the stored model is neither a TechnosActivityDataV2 nor an
                // IDOActivityModelV2.
                double speed = 0;
                if (TechnosLocationManager.currentActivity instanceof TechnosActivityDataV2) {
                    speed = ((TechnosActivityDataV2) TechnosLocationManager.currentActivity).gpsSpeedKmH;
                } else if (TechnosLocationManager.currentActivity instanceof IDOActivityModelV2) {
                    speed = ((IDOActivityModelV2) TechnosLocationManager.currentActivity).gpsSpeedKmH;
                }
                currentLocation = new TechnosLocationModel(locationResult.getLastLocation(), speed);
            } else {
                // With no stored model, the fix is dropped unless SMAActivityManagerV2 has a
                // current activity to read the speed from.
                if (SMAActivityManagerV2.currentActivity == null ){
                    return;
                }
                currentLocation = new TechnosLocationModel(locationResult.getLastLocation(), SMAActivityManagerV2.currentActivity.gpsSpeedKmH);
            }

            //Send to JS
            TechnosLocationManager.callback.onLocationUpdate(currentLocation);
            //Add to map polyline
            GoogleMapView googleMapView = GoogleMapViewInstanceManager.INSTANCE.getGoogleMapView();
            // The polyline is extended only when a map view is registered; the JavaScript update
            // above is sent either way.
            if (googleMapView != null) {
                googleMapView.addPolyline(currentLocation, true);
            }

        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };

    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Activity activity, final com.google.android.gms.location.LocationCallback locationCallback) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Location permissions are not granted.");
            return;
        }

        TechnosLocationManager.client.getLastLocation()
                .addOnSuccessListener(activity, location -> {
                    if (location != null) {
                        // Wraps the single cached Location in a LocationResult, so the caller
                        // handles both paths through the same onLocationResult.
                        locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    } else {
                        TechnosLocationManager.client.requestLocationUpdates(
                                TechnosLocationManager.locationRequest,
                                new com.google.android.gms.location.LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        locationCallback.onLocationResult(locationResult);
                                        // The inner callback unregisters itself after its first
                                        // result, which makes this fallback request one-shot.
                                        TechnosLocationManager.client.removeLocationUpdates(this);
                                    }
                                },
                                null
                        );
                    }
                })
                .addOnFailureListener(e -> {
                    // A failure is only logged, and the caller's callback receives nothing.
                    Log.e(TAG, "Failed to get location", e);
                });
    }
}
