// Stand-in for the Google map renderer (needs Play services): keeps what would be drawn (polyline, pins, markers, style, devices) and draws nothing.
package com.reactlibrary.nativeviews.maps

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.maps.model.LatLng
import com.reactlibrary.locationmanager.TechnosLocationModel

class GoogleMapView(context: Context) : FrameLayout(context) {

    /** A polyline point and the colour resource of its stretch (by speed, from the style). */
    class PolylinePoint(val position: LatLng, val colorRes: Int, val isSelf: Boolean)

    var style: MapStyle = AvailableMapStyles.defaultStyle
        private set
    var mapMode: String = "normal"
        private set
    var padding: IntArray = IntArray(4)
        private set
    val polyline = ArrayList<PolylinePoint>()
    val kmPins = ArrayList<TextView>()
    var endMarker: LatLng? = null
        private set
    var foundDevices: ReadableArray? = null
        private set
    var selectedDevice: ReadableMap? = null
        private set

    fun mapIsReady(): Boolean = true

    /**
     * The map counts as ready at once, so each callback runs immediately on the caller's thread.
     */
    fun registerOnMapReadyCallback(callback: () -> Unit) = callback()

    fun registerOnCanSetDeviceList(callback: () -> Unit) = callback()

    fun setMapStyle(identifier: String) {
        style = when (identifier) {
            "mormaii" -> AvailableMapStyles.mormaiiStyle
            "touch" -> AvailableMapStyles.touchStyle
            "technos" -> AvailableMapStyles.technosStyle
            "condor" -> AvailableMapStyles.condorStyle
            else -> AvailableMapStyles.defaultStyle
        }
    }

    fun setMapMode(mode: String) {
        mapMode = mode
    }

    fun setMapPadding(paddingArray: ReadableArray) {
        padding = IntArray(4) { if (it < paddingArray.size()) paddingArray.getInt(it) else 0 }
    }

    /** Speeds in km/h: under 6 slow, under 12 mid, else fast. */
    fun addPolyline(location: TechnosLocationModel, isSelf: Boolean) {
        val color = when {
            location.speed < 6 -> style.slowColor
            location.speed < 12 -> style.midColor
            else -> style.fastColor
        }
        polyline.add(PolylinePoint(LatLng(location.latitude, location.longitude), color, isSelf))
    }

    /** One pin per location, labelled with its distance ("1.5 km", "3.0 km", ...). */
    fun addKmPins(locations: List<TechnosLocationModel>, pinDistance: Double, context: Context) {
        locations.forEachIndexed { index, _ ->
            val pin = LayoutInflater.from(context).inflate(style.kmPinLayout, this, false) as TextView
            pin.text = String.format(java.util.Locale.US, "%.1f km", (index + 1) * pinDistance)
            kmPins.add(pin)
        }
    }

    fun addEndMarker(position: LatLng) {
        endMarker = position
    }

    fun setFoundDeviceList(deviceList: ReadableArray) {
        foundDevices = deviceList
    }

    fun setSelectedFoundDevice(device: ReadableMap?) {
        selectedDevice = device
    }
}
