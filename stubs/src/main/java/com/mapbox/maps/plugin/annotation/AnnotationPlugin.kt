// Stand-in for the Mapbox annotation plugin (the map renderer isn't served): keeps the managers made for a map view.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

/** A marker or shape put on the map. */
interface Annotation<T : Geometry> {
    val geometry: T
}

class AnnotationPlugin internal constructor() {
    val managers = ArrayList<PointAnnotationManager>()

    /** Removes every manager with its annotations. */
    fun cleanup() {
        managers.forEach { it.deleteAll() }
        managers.clear()
    }
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
