package com.telvanex.xplorao2o.fragment.home.device.location.geometry

/** A point on the map in degrees (the safe-zone and location screens' marker positions). */
data class LatLng(val latitude: Double, val longitude: Double)
