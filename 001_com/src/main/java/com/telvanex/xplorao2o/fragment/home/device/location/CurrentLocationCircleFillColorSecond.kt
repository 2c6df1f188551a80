/*
 * Fill-layer styling callback that hands the layer builder to the fragment's
 * getCurrentLocationCircleColor, the same as the first variant.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

class CurrentLocationCircleFillColorSecond(private val fragment: MapBoxFragment) : (FillLayerDsl) -> Unit {
    override fun invoke(fillLayer: FillLayerDsl) {
        fragment.getCurrentLocationCircleColor(fillLayer)
    }
}
