// Stand-in for the Mapbox location component (the map renderer isn't served): keeps its settings and tells listeners the position it is given.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentSettings {
    var enabled = false
    var pulsingEnabled = false
    var pulsingColor = 0
    var pulsingMaxRadius = 10f
}

class LocationComponentPlugin internal constructor() {
    private val settings = LocationComponentSettings()
    private val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()

    var enabled: Boolean
        get() = settings.enabled
        set(value) {
            settings.enabled = value
        }

    /** The position of the location puck, set from the device's location provider. */
    var indicatorPosition: Point? = null
        set(value) {
            field = value
            if (value != null && enabled) positionListeners.toList().forEach { it.onIndicatorPositionChanged(value) }
        }

    fun getSettings(): LocationComponentSettings = settings

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
