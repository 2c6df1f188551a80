package com.telvanex.xplorao2o.fragment.home.device.location.geometry

/**
 * A place on the map in degrees, latitude first.
 */
data class LatLng(val latitude: Double, val longitude: Double)
