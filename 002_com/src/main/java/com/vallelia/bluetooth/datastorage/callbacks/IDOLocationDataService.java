package com.vallelia.bluetooth.datastorage.callbacks;

import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;

import java.util.List;

/**
 * The stored route of a workout, as IDODataStorage.retrieveLocationsForActivity answers it.
 */
public interface IDOLocationDataService {
    void onGetActivityLocations(List<LocationV2> locations);
}
