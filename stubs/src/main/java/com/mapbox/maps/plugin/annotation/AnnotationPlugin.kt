// Stand-in for the Mapbox annotation plugin (the map renderer isn't served): keeps the managers made for a map view.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor() {
    val managers = ArrayList<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
