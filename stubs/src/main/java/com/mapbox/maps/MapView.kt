// Stand-in for the Mapbox map view (a renderer that isn't served): keeps the loaded style, the camera and the markers instead of drawing them.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val mapboxMap = MapboxMap()
    internal val annotationPlugin = AnnotationPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap
}

class MapboxMap internal constructor() {
    /** The style last loaded, with its sources and layers. */
    var style: Style? = null
        private set

    /** Where the camera looks now. */
    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set

    @JvmOverloads
    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val extension = styleExtension as StyleExtensionImpl
        val loaded = Style(extension.styleUri, extension.sources.toList(), extension.layers.map { it.layer })
        style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraOptions(cameraOptions.center ?: cameraState.center, cameraOptions.zoom ?: cameraState.zoom)
    }
}

class Style internal constructor(
    val styleURI: String,
    val sources: List<StyleContract.StyleSourceExtension>,
    val layers: List<StyleContract.StyleLayerExtension>
) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v12"
    }
}

class CameraOptions internal constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun build(): CameraOptions = CameraOptions(center, zoom)
    }
}
