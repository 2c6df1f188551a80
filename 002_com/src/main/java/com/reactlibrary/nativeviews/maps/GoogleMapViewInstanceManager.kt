package com.reactlibrary.nativeviews.maps

/** The map view shown last, which live workout points are drawn on. */
object GoogleMapViewInstanceManager {
    private var googleMapView: GoogleMapView? = null

    fun setGoogleMapView(view: GoogleMapView?) {
        googleMapView = view
    }

    fun getGoogleMapView(): GoogleMapView? = googleMapView
}
