// Stand-in for the Mapbox map view (a renderer that isn't served): keeps the loaded style, the camera and the markers instead of drawing them.
package com.mapbox.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @get:JvmName("mapboxMap")
    val mapboxMap = MapboxMap()
    internal val annotationPlugin = AnnotationPlugin()
    internal val locationPlugin = LocationComponentPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap
}

class MapboxMap internal constructor() {
    /** The style last loaded, with its sources and layers. */
    var style: Style? = null
        private set

    /** Where the camera looks now. */
    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set

    /** The map-click listeners added by the gestures plugin, in order; a tap goes to each until one takes it. */
    val onMapClickListeners = ArrayList<OnMapClickListener>()

    private val mapLoadedCallbacks = ArrayList<(Any) -> Unit>()

    /** A stand-in style never fails to load, so onMapLoadErrorListener is kept but not called. */
    @JvmOverloads
    fun loadStyle(
        styleExtension: StyleContract.StyleExtension,
        onStyleLoaded: Style.OnStyleLoaded? = null,
        onMapLoadErrorListener: OnMapLoadErrorListener? = null
    ) {
        val extension = styleExtension as StyleExtensionImpl
        val loaded = Style(extension.styleUri, extension.sources.toMutableList(), extension.layers.map { it.layer }.toMutableList())
        style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
        // as on a device, the map reports itself loaded after the style call has returned
        mapLoadedCallbacks.toList().forEach { callback -> Handler(Looper.getMainLooper()).post { callback(loaded) } }
    }

    @JvmOverloads
    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        loadStyle(StyleExtensionImpl.Builder(styleUri).build(), onStyleLoaded)
    }

    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        loadStyle(styleUri, onStyleLoaded)
    }

    /** Called after every style load; a style already loaded calls it at once. */
    fun subscribeMapLoaded(callback: (Any) -> Unit) {
        mapLoadedCallbacks.add(callback)
        style?.let { callback(it) }
    }

    /** The camera that shows all the points: their centre, zoomed out as far as the widest span needs. */
    fun cameraForCoordinates(coordinates: List<Point>): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().build()
        val west = coordinates.minOf { it.longitude() }
        val east = coordinates.maxOf { it.longitude() }
        val south = coordinates.minOf { it.latitude() }
        val north = coordinates.maxOf { it.latitude() }
        val span = maxOf(east - west, north - south)
        val zoom = if (span <= 0.0) 16.0 else minOf(16.0, Math.log(360.0 / span) / Math.log(2.0))
        return CameraOptions(Point.fromLngLat((west + east) / 2, (south + north) / 2), zoom)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraOptions(cameraOptions.center ?: cameraState.center, cameraOptions.zoom ?: cameraState.zoom)
    }
}

/** A layer drawn from a source. */
interface SourceLayer : StyleContract.StyleLayerExtension {
    val sourceId: String
}

class Style internal constructor(
    val styleURI: String,
    val sources: MutableList<StyleContract.StyleSourceExtension>,
    val layers: MutableList<StyleContract.StyleLayerExtension>
) {
    fun removeStyleLayer(layerId: String): Boolean = layers.removeAll { it.layerId == layerId }

    /** A source still used by a layer stays. */
    fun removeStyleSource(sourceId: String): Boolean {
        if (layers.any { it is SourceLayer && it.sourceId == sourceId }) return false
        return sources.removeAll { it.sourceId == sourceId }
    }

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
