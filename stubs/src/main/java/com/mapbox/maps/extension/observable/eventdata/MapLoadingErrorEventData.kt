// Stand-in for the Mapbox map-loading error event (the map renderer isn't served): what failed to load.
package com.mapbox.maps.extension.observable.eventdata

data class MapLoadingErrorEventData(val message: String)
