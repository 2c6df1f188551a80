/*
 * Holds a fixed set of resource ids for drawing a workout. The constructor is private, so a
 * MapStyle can only be made through Builder. Each builder setter stores one id and returns the
 * same builder for chaining, and build() copies the current values into a new MapStyle.
 */
package com.reactlibrary.nativeviews.maps

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * How a brand draws a workout on the map: the polyline colours for slow, mid and fast stretches,
 * the user, start and end markers and the kilometre pin layout.
 */
class MapStyle private constructor(
    val identifier: String,
    @ColorRes val slowColor: Int,
    @ColorRes val midColor: Int,
    @ColorRes val fastColor: Int,
    @DrawableRes val userPointer: Int,
    @DrawableRes val initMarker: Int,
    @DrawableRes val endMarker: Int,
    @LayoutRes val kmPinLayout: Int
) {
    class Builder {
        /**
         * Unset fields stay at an empty string and 0. Android never assigns 0 as a resource id, so
         * a style built without, say, fastColor carries an id that resource lookups reject.
         */
        private var identifier = ""
        private var slowColor = 0
        private var midColor = 0
        private var fastColor = 0
        private var userPointer = 0
        private var initMarker = 0
        private var endMarker = 0
        private var kmPinLayout = 0

        fun identifier(identifier: String) = apply { this.identifier = identifier }
        fun slowColor(@ColorRes color: Int) = apply { slowColor = color }
        fun midColor(@ColorRes color: Int) = apply { midColor = color }
        fun fastColor(@ColorRes color: Int) = apply { fastColor = color }
        fun userPointer(@DrawableRes drawable: Int) = apply { userPointer = drawable }
        fun initMarker(@DrawableRes drawable: Int) = apply { initMarker = drawable }
        fun endMarker(@DrawableRes drawable: Int) = apply { endMarker = drawable }
        fun kmPinLayout(@LayoutRes layout: Int) = apply { kmPinLayout = layout }

        /**
         * build() can be called more than once; setter calls made afterwards leave the styles
         * already built unchanged.
         */
        fun build() = MapStyle(identifier, slowColor, midColor, fastColor, userPointer, initMarker, endMarker, kmPinLayout)
    }
}
