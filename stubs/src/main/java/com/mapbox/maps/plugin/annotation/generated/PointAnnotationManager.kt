// Stand-in for the Mapbox point annotations (the map renderer isn't served): a manager keeps the markers put on the map.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set
    var iconAnchor: IconAnchor? = null
        private set
    var draggable: Boolean = false
        private set
    var iconOffset: List<Double>? = null
        private set

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap): PointAnnotationOptions = apply { this.iconImage = iconImage }

    fun withIconAnchor(iconAnchor: IconAnchor): PointAnnotationOptions = apply { this.iconAnchor = iconAnchor }

    fun withDraggable(draggable: Boolean): PointAnnotationOptions = apply { this.draggable = draggable }

    fun withIconOffset(iconOffset: List<Double>): PointAnnotationOptions = apply { this.iconOffset = iconOffset }
}

class PointAnnotation internal constructor(
    var point: Point,
    val iconImage: Bitmap?,
    val iconAnchor: IconAnchor?,
    val isDraggable: Boolean
) : Annotation<Point> {
    override val geometry: Point
        get() = point
}

interface OnPointAnnotationDragListener {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

class PointAnnotationManager internal constructor() {
    val annotations = ArrayList<PointAnnotation>()
    /**
     * These listeners are only stored, and nothing here calls them. Mapbox calls them while the
     * user drags a draggable marker.
     */
    val dragListeners = ArrayList<OnPointAnnotationDragListener>()

    fun create(option: PointAnnotationOptions): PointAnnotation {
        // The icon offset set on the options is dropped here. The annotation Mapbox creates keeps
        // it.
        val annotation = PointAnnotation(option.point ?: error("point is required"), option.iconImage, option.iconAnchor, option.draggable)
        annotations.add(annotation)
        return annotation
    }

    fun addDragListener(listener: OnPointAnnotationDragListener) {
        dragListeners.add(listener)
    }

    fun deleteAll() {
        annotations.clear()
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
