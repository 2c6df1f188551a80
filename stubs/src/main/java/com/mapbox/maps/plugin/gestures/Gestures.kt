// Stand-in for the Mapbox gestures plugin (the map renderer isn't served): keeps the map-click listeners on the map.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    /** True when the click is taken, so later listeners don't get it. */
    fun onMapClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    onMapClickListeners.add(onMapClickListener)
}

fun MapboxMap.removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
    onMapClickListeners.remove(onMapClickListener)
}
