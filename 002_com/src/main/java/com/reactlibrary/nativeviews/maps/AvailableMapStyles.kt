/*
 * Holds the fixed set of map styles, each built once through MapStyle.Builder from an identifier
 * string, three colour resources for slow, mid and fast values, three marker drawables and a
 * layout for kilometre pins. Kotlin initialises the object on first access, so all five styles are
 * built together at that point and then shared.
 */
package com.reactlibrary.nativeviews.maps

import com.reactlibrary.R

object AvailableMapStyles {
    /**
     * Only the technos style uses its own kilometre pin layout. Mormaii, touch, condor and default
     * all point at km_pin_mormaii_layout.
     */
    val mormaiiStyle = MapStyle.Builder()
        .identifier("mormaii")
        .slowColor(R.color.green_mormaii)
        .midColor(R.color.yellow_mormaii)
        .fastColor(R.color.red_mormaii)
        .userPointer(R.drawable.user_pointer_mormaii)
        .initMarker(R.drawable.init_marker_mormaii)
        .endMarker(R.drawable.end_marker_mormaii)
        .kmPinLayout(R.layout.km_pin_mormaii_layout)
        .build()

    val touchStyle = MapStyle.Builder()
        .identifier("touch")
        .slowColor(R.color.green_touch_go)
        .midColor(R.color.yellow_touch_go)
        .fastColor(R.color.red_touch_go)
        .userPointer(R.drawable.user_pointer_touch)
        .initMarker(R.drawable.init_marker_touch)
        .endMarker(R.drawable.end_marker_touch)
        .kmPinLayout(R.layout.km_pin_mormaii_layout)
        .build()

    val technosStyle = MapStyle.Builder()
        .identifier("technos")
        .slowColor(R.color.green_technos)
        .midColor(R.color.yellow_technos)
        .fastColor(R.color.red_technos)
        .userPointer(R.drawable.user_pointer_technos)
        .initMarker(R.drawable.init_marker_technos)
        .endMarker(R.drawable.end_marker_technos)
        .kmPinLayout(R.layout.km_pin_technos_layout)
        .build()

    /**
     * Unlike the other styles, condor takes its three speed colours from condor_primary,
     * condor_secondary and condor_tertiary rather than green, yellow and red resources.
     */
    val condorStyle = MapStyle.Builder()
        .identifier("condor")
        .slowColor(R.color.condor_primary)
        .midColor(R.color.condor_secondary)
        .fastColor(R.color.condor_tertiary)
        .userPointer(R.drawable.user_pointer_condor)
        .initMarker(R.drawable.init_marker_condor)
        .endMarker(R.drawable.end_marker_condor)
        .kmPinLayout(R.layout.km_pin_mormaii_layout)
        .build()

    /**
     * Uses exactly the same resources as touchStyle and differs only in the identifier "default".
     * Its type is written out explicitly, while the other styles rely on inference.
     */
    val defaultStyle: MapStyle = MapStyle.Builder()
        .identifier("default")
        .slowColor(R.color.green_touch_go)
        .midColor(R.color.yellow_touch_go)
        .fastColor(R.color.red_touch_go)
        .userPointer(R.drawable.user_pointer_touch)
        .initMarker(R.drawable.init_marker_touch)
        .endMarker(R.drawable.end_marker_touch)
        .kmPinLayout(R.layout.km_pin_mormaii_layout)
        .build()

}
