/*
 * Computes Mapbox camera options that frame safe zones. A single zone is centred with a zoom
 * derived from its radius through getZoomLevel. Several zones are fitted together by the map
 * itself and then zoomed out one level. Both methods keep no state, and the MapboxMap is used only
 * in the multi-zone case.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.telvanex.xplorao2o.model.XPSafeZone

object MapUtils {

        fun getZoomLevel(circleRadius: Int): Float {
            var zoomLevel = 11f
            if (circleRadius > 30) {
                // Pads the radius by half using integer division, e.g. 45 becomes 45 + 22 = 67.
                val radius = circleRadius + circleRadius / 2
                val scale = radius / 500.0
                // Zoom drops one level each time the padded radius doubles, with 500 as the
                // reference at zoom 16. Example: radius 1000 gives 1500, scale 3.0, log2(3) ≈
                // 1.585, so zoom ≈ 16 − 1.585 − 0.5 ≈ 13.9.
                zoomLevel =
                    (16 - Math.log(scale) / Math.log(2.0)).toFloat() - 0.5f
            } else
                zoomLevel = 18f
            return zoomLevel
        }




        fun safeZonesToCameraPosition(
            safeZones: List<XPSafeZone>,
            mapboxMap: MapboxMap,

        ): CameraOptions {
            var cameraPosition: CameraOptions
            if (safeZones.size == 1) {
                val safeZone = safeZones.first()
                // Mapbox points take longitude first, then latitude.
                val safeZonePoint = Point.fromLngLat(
                    safeZone.lng.toDouble(),
                    safeZone.lat.toDouble()
                )

                cameraPosition = CameraOptions.Builder()
                    .center(
                        safeZonePoint
                    )
                    .zoom(MapUtils.getZoomLevel(safeZone.rad).toDouble())
                    .build()

            } else {
                // Multiple safe zones
                var safeZonePoints = mutableListOf<Point>()
                safeZones.forEach { safeZone ->
                    safeZonePoints.add(Point.fromLngLat(safeZone.lng.toDouble(),safeZone.lat.toDouble()))
                }

                val cameraOptions = mapboxMap.cameraForCoordinates(
                    safeZonePoints
                )
                // Only the center and zoom of the fitted camera are kept. Zoom is nullable, so a
                // null fitted zoom stays null.
                cameraPosition = CameraOptions.Builder()
                    .center(cameraOptions.center)
                    .zoom(cameraOptions.zoom?.minus(1)) // Zoom out one level from the fitted camera
                    .build()
            }

            return cameraPosition
        }


}
