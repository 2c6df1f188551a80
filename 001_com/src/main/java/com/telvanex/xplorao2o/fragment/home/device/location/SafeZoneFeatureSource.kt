/*
 * Source-builder callback that wraps the given safe-zone features in one FeatureCollection and
 * sets it as the GeoJSON source's data; an empty list gives an empty collection.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class SafeZoneFeatureSource(private val existingSafeZones: List<Feature>) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        val features: FeatureCollection = FeatureCollection.fromFeatures(existingSafeZones)
        geoJsonSource.featureCollection(features)
    }
}
