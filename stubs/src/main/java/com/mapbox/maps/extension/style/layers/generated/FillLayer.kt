// Stand-in for the Mapbox fill layer (the map renderer isn't served): keeps the colour and opacity it was given.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.SourceLayer

interface FillLayerDsl {
    fun fillColor(fillColor: String): FillLayer
    fun fillOpacity(fillOpacity: Double): FillLayer
}

class FillLayer(override val layerId: String, override val sourceId: String) : FillLayerDsl, SourceLayer {
    var fillColor: String? = null
        private set
    var fillOpacity: Double? = null
        private set

    override fun fillColor(fillColor: String): FillLayer = apply { this.fillColor = fillColor }

    override fun fillOpacity(fillOpacity: Double): FillLayer = apply { this.fillOpacity = fillOpacity }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
