/*
 * Fill-layer styling for safe zones: a fixed green-teal fill drawn at 30% opacity.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

class SafeZoneFillLayerStyle : (FillLayerDsl) -> Unit {
    override fun invoke(fillLayer: FillLayerDsl) {
        fillLayer.fillOpacity(0.3)
        fillLayer.fillColor("#00bc96")
    }
}
