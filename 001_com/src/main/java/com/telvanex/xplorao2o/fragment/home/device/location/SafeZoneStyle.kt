/*
 * Builds the map style part for safe zones, adding a GeoJSON source of the given features and a
 * fill layer that reads from it. The source is added only when there is at least one feature, but
 * the fill layer is always added under SAFE_ZONE_ID.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

class SafeZoneStyle(
    private val existingSafeZones: List<Feature>,
    private val fragment: MapBoxFragment
) : (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(style: StyleExtensionImpl.Builder) {
        if (existingSafeZones.isNotEmpty()) {
            val source = geoJsonSource(fragment.SAFE_ZONE_ID, SafeZoneFeatureSource(existingSafeZones))
            style.addSource(source)
        }
        val layer = fillLayer(layerId = fragment.SAFE_ZONE_LYR_ID, sourceId = fragment.SAFE_ZONE_ID, SafeZoneFillLayerStyle())
        // Positioning the layer below MARKER_LAYER_ID draws the markers on top of the
        // semi-transparent zone fills.
        style.addLayerAtPosition(style.layerAtPosition(layer, below = fragment.MARKER_LAYER_ID))
    }
}
