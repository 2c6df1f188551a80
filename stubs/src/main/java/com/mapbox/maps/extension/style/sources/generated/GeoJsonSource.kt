// Stand-in for the Mapbox GeoJSON style source (the map renderer isn't served): holds the geometry or features it was given.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.StyleContract

class GeoJsonSource private constructor(
    override val sourceId: String,
    val geometry: Geometry?,
    val featureCollection: FeatureCollection?,
    /** GeoJSON text (or a URL to it) given with data(). */
    val data: String?
) : StyleContract.StyleSourceExtension {

    class Builder(val sourceId: String) {
        private var geometry: Geometry? = null
        private var featureCollection: FeatureCollection? = null
        private var data: String? = null

        fun geometry(value: Geometry): Builder = apply { geometry = value }

        fun featureCollection(value: FeatureCollection): Builder = apply { featureCollection = value }

        fun data(value: String): Builder = apply { data = value }

        fun build(): GeoJsonSource = GeoJsonSource(sourceId, geometry, featureCollection, data)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
