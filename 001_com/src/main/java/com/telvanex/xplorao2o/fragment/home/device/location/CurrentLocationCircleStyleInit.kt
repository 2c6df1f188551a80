/*
 * Style builder callback with an empty body, passed where a style configuration is needed but
 * nothing is added.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.maps.extension.style.StyleExtensionImpl

class CurrentLocationCircleStyleInit : (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(style: StyleExtensionImpl.Builder) {
        /* nothing to configure */
    }
}
