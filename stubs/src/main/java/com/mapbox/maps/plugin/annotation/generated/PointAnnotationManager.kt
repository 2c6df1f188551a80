// Stand-in for the Mapbox point annotations (the map renderer isn't served): a manager keeps the markers put on the map.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap): PointAnnotationOptions = apply { this.iconImage = iconImage }
}

class PointAnnotation internal constructor(val point: Point, val iconImage: Bitmap?)

class PointAnnotationManager internal constructor() {
    val annotations = ArrayList<PointAnnotation>()

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val annotation = PointAnnotation(option.point ?: error("point is required"), option.iconImage)
        annotations.add(annotation)
        return annotation
    }

    fun deleteAll() {
        annotations.clear()
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
