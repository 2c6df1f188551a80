/*
 * Exposes a native Google map view to React Native under the name TechnosNativeMap and turns
 * JavaScript props into calls on GoogleMapView. Every view it creates is also handed to
 * GoogleMapViewInstanceManager. The locationData prop drives the main path: its points become a
 * polyline, distance-spaced kilometre pins and an end marker, all drawn inside a callback passed
 * to registerOnMapReadyCallback. The device-list and selected-device props apply at once when
 * mapIsReady() is true and otherwise register a callback to run later. Style, mode and padding are
 * passed straight through.
 */
package com.reactlibrary.nativeviews.maps

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.android.gms.maps.model.LatLng
import com.reactlibrary.activityManager.TechnosActivityUtils
import com.reactlibrary.locationmanager.TechnosLocationModel

class TechnosMapViewManager(var mCallerContext: ReactApplicationContext) :
    SimpleViewManager<GoogleMapView>() {

    companion object {
        const val REACT_CLASS = "TechnosNativeMap"
    }

    public override fun createViewInstance(context: ThemedReactContext): GoogleMapView {
        return GoogleMapView(context).also {
            // Registration happens on every creation, so the manager always holds the most
            // recently created view.
            GoogleMapViewInstanceManager.setGoogleMapView(it)
        }
    }

    @ReactProp(name = "locationData")
    fun setLocation(mMap: GoogleMapView, locationData: ReadableMap?) {

        // Stays unassigned unless locations exist. It becomes 0.0 when showPinsWithKmDistance is
        // absent, which turns pin placement off.
        var pinDistance: Double
        var lastLocationForPins: TechnosLocationModel? = null
        // Filled by the map-ready callback and handed to addKmPins only after every point has been
        // processed.
        val listOfPinsLocations: ArrayList<TechnosLocationModel> = arrayListOf()

        if (locationData != null && locationData.hasKey("locations")) {
            pinDistance = 0.0

            if (locationData.hasKey("showPinsWithKmDistance")) {
                pinDistance = locationData.getDouble("showPinsWithKmDistance")
            }

            mMap.registerOnMapReadyCallback {
                try {
                    val locations = locationData.getArray("locations") ?: return@registerOnMapReadyCallback
                    // Running sum of the point-to-point distances since the last pin; reset to 0
                    // each time a pin is dropped.
                    var currentDistance = 0f

                    locations.toArrayList().forEach { mapPoint ->
                        mapPoint as HashMap<String, Double>
                        val latitude = mapPoint["latitude"]
                        val longitude = mapPoint["longitude"]
                        val speed = mapPoint["speed"]

                        if (latitude != null && longitude != null && speed != null) {
                            // The third constructor argument is always 0f for points that come
                            // from props.
                            val location = TechnosLocationModel(latitude, longitude, 0f, speed)

                            mMap.addPolyline(location, isSelf = false)

                            // Drop a pin each time the accumulated distance passes pinDistance kilometres
                            if (pinDistance > 0 && lastLocationForPins != null) {
                                // The first complete point never enters this block, because
                                // lastLocationForPins is still null. Distance is therefore
                                // measured only between consecutive complete points.
                                val partialDistance = TechnosActivityUtils.getGpsDistance(
                                    location,
                                    lastLocationForPins!!
                                )
                                currentDistance += partialDistance

                                // Example: with pinDistance 1.5 the threshold is 1500. Segments of
                                // 600, 700 and 300 sum to 1600 at the third point, so that point
                                // gets a pin and the sum resets to 0. The 100 of overshoot is
                                // discarded, not carried into the next interval.
                                if (currentDistance > 1000 * pinDistance) {
                                    currentDistance = 0f
                                    listOfPinsLocations.add(location)
                                }
                            }
                            lastLocationForPins = location
                        }
                    }

                    // Runs after the loop and reads the last raw array entry, so the end marker
                    // uses that entry even when it was skipped above for missing speed.
                    drawEndMarker(mMap, locations)

                    // Called even when no pins were collected, for example when pinDistance is 0.
                    mMap.addKmPins(listOfPinsLocations, pinDistance, mMap.context)

                } catch (_: Exception) {
                    Log.d("Error", "Deu ruim")
                }
            }
        }
    }

    private fun drawEndMarker(mMap: GoogleMapView, locations: ReadableArray) {
        // An empty locations array makes this index -1 and throws. setLocation's catch absorbs
        // that exception.
        val lastMapPoint =
            locations.toArrayList()[locations.size() - 1] as HashMap<String, Double>

        val latitude = lastMapPoint["latitude"]
        val longitude = lastMapPoint["longitude"]

        if (latitude != null && longitude != null) {
            mMap.addEndMarker(LatLng(latitude, longitude))
        }
    }

    @ReactProp(name = "mapStyle")
    fun setMapStyle(mMap: GoogleMapView, mapStyle: String?) {
        if (mapStyle == null) return
        mMap.setMapStyle(mapStyle)
    }

    @ReactProp(name = "mapMode")
    fun setMapMode(mMap: GoogleMapView, mapMode: String?) {
        if (mapMode == null) return
        mMap.setMapMode(mapMode)
    }

    @ReactProp(name = "mapPadding")
    fun setMapPadding(mMap: GoogleMapView, paddingArray: ReadableArray?) {
        if (paddingArray == null) return
        mMap.setMapPadding(paddingArray)
    }

    /**
     * Here readiness is deferred through registerOnCanSetDeviceList, not the map-ready callback
     * that the selected-device prop uses.
     */
    @ReactProp(name = "foundDeviceList")
    fun setFoundDeviceList(mMap: GoogleMapView, deviceList: ReadableArray?) {
        if (deviceList == null) return

        if (mMap.mapIsReady()) mMap.setFoundDeviceList(deviceList)
        else mMap.registerOnCanSetDeviceList { mMap.setFoundDeviceList(deviceList) }
    }

    @ReactProp(name = "selectedFoundDevice")
    fun setSelectedFoundDevice(mMap: GoogleMapView, device: ReadableMap?) {
        // Unlike the other props, a null device is not filtered out and is forwarded to
        // setSelectedFoundDevice.
        if (mMap.mapIsReady()) mMap.setSelectedFoundDevice(device)
        else mMap.registerOnMapReadyCallback { mMap.setSelectedFoundDevice(device) }
    }

    override fun getName(): String = REACT_CLASS

}
