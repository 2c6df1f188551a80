/*
 * Holds the device's live GPS position and the results of a text place search for a location
 * screen. requestLocationUpdates either asks the activity for fine-location permission or
 * registers the shared listener with the GPS provider. Each fix then flows through updateLocation
 * into currentLocation as a longitude/latitude Point. getPlacesList runs an HTTP search on the IO
 * dispatcher and posts the parsed list, or null on any exception, to placesList. The stored
 * LocationManager lets onCleared unregister that same listener.
 */
package com.telvanex.xplorao2o.fragment.home.device.location.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.fragment.home.device.location.PlaceSearchSettings
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.XPPlaces
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.net.URLEncoder

class LocationViewModel : ViewModel() {

    private val _currentLocation = MutableLiveData<Point>()
    val currentLocation: LiveData<Point> get() = _currentLocation

    private val _placesList = MutableLiveData<List<XPPlaces>>()
    val placesList: LiveData<List<XPPlaces>> get() = _placesList

    /**
     * One listener instance is kept so that the object passed to requestLocationUpdates is the
     * same one later removed in onCleared.
     */
    private val locationListener = LocationListener { location: Location ->
        updateLocation(location.latitude, location.longitude)
    }

    /**
     * Set only after updates were registered; null means there is nothing to remove.
     */
    private var locationManager: LocationManager? = null

    fun getPlacesList(value: String)
    {
        viewModelScope.launch {
            val apiResponse = makeApiCall(value)
            // Observers receive null both when the search threw and after clearPlacesList, so a
            // null value does not tell the two apart.
            _placesList.postValue(apiResponse)
        }

    }

   private suspend fun makeApiCall(value: String): List<XPPlaces>?
   {
        return withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                // The user's text is form-encoded before it goes to the URL builder, e.g. "new
                // york" becomes "new+york".
                val query = URLEncoder.encode(value, "UTF-8")
                val request = Request.Builder()
                    .url(PlaceSearchSettings.searchUrl(query))
                    .get()
                    .build()

                // The blocking execute runs on Dispatchers.IO; any network or parse exception
                // lands in the catch below and yields null.
                val response: Response = client.newCall(request).execute()
                var list = JSON.parse<List<XPPlaces>>(response.body?.string(), object : TypeToken<List<XPPlaces>>() {})
                return@withContext list
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }



    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(mainActivity: MainActivity) {
        // Without permission, this call only requests it and starts no updates; updates begin only
        // on a later call made once permission is granted.
        if (ContextCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mainActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MainActivity.PERMISSION_REQUEST_LOCATION
            )
        } else {
            val locationManager =
                mainActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Zero minimum time and zero minimum distance ask for every fix the GPS provider
            // produces.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
            this.locationManager = locationManager
        }
    }

    private fun updateLocation(latitude: Double, longitude: Double) {
        _currentLocation.value = Point.fromLngLat(longitude, latitude)
    }

    override fun onCleared() {
        // Unregistering stops the system from holding the listener, and through it this ViewModel,
        // after the ViewModel is cleared.
        locationManager?.removeUpdates(locationListener)
        locationManager = null
        super.onCleared()
    }

    fun clearPlacesList()
    {
        _placesList.postValue(null)
    }
}
