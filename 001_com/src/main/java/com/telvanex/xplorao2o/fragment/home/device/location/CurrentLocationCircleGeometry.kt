/*
 * GeoJSON source builder that sets the fragment's currentLocationCircle as geometry, leaving the
 * builder untouched while that circle is null.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class CurrentLocationCircleGeometry(private val fragment: MapBoxFragment) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        fragment.currentLocationCircle?.let {
            geoJsonSource.geometry(it)
        }
    }
}
