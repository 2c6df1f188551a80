/*
 * Fetches a single device location fix and turns coordinates into a readable address. The manager
 * registers itself as the fused provider's location callback. It forwards the first result to the
 * TechnosCurrentLocationCallback given at construction, then unregisters, so each request delivers
 * only one fix. getPrettyAddress is independent of any instance and needs only a Context.
 */
package com.reactlibrary.locationmanager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TechnosDeviceLocationManager extends LocationCallback{

    private FusedLocationProviderClient client;

    private TechnosCurrentLocationCallback callbacks;

    private Context context;

    public TechnosDeviceLocationManager(Context context, TechnosCurrentLocationCallback callback){
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.callbacks = callback;
        this.context = context;
    }

    public void requestCurrentLocation(){
        // Reports an error through the callback when either the fine or the coarse location
        // permission is missing.
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            this.callbacks.onError(new Exception("Without permissions"));
            return;
        }
        LocationRequest request = LocationRequest.create();
        // Results arrive on the main looper, so onLocationResult and the caller's callback both
        // run on the main thread.
        this.client.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationResult(@NonNull LocationResult locationResult) {
        this.callbacks.onCurrentLocation(locationResult.getLastLocation());
        // Removing updates after the first result makes the continuous request a one-shot lookup;
        // a later requestCurrentLocation call registers again.
        this.client.removeLocationUpdates(this);
    }

    /**
     * Returns a two-element array {first address line, admin area} for the single closest match.
     * On IOException, or when there is no match, both entries are empty strings; the array itself
     * is never null.
     */
    public static String[] getPrettyAddress(Context context, Double latitude, Double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String address, city;
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() != 0) {
                address = addresses.get(0).getAddressLine(0);
                city = addresses.get(0).getAdminArea();
                return new String[]{address, city};
            }

        } catch (IOException e) {
            return new String[]{"", ""};
        }
        return new String[]{"", ""};
    }

}
