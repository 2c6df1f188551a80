/*
 * Copies each stored location row, field by field, into a new TechnosActivityLocationV2 and keeps
 * the input order.
 */
package com.reactlibrary.mappers;

import com.reactlibrary.activityManager.TechnosActivityLocationV2;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;

import java.util.ArrayList;
import java.util.List;

/** Stored workout points to the points the workout events carry. */
public class TechnosLocationHistoryMappers {
    public static List<TechnosActivityLocationV2> convertListLocationHistoryDataToTechnosActivityLocationV2(List<LocationHistoryData> locationHistory) {
        List<TechnosActivityLocationV2> locations = new ArrayList<>();
        // A null history yields an empty list rather than null, so callers can iterate the result
        // without a check.
        if (locationHistory == null) return locations;
        for (LocationHistoryData item : locationHistory) {
            TechnosActivityLocationV2 location = new TechnosActivityLocationV2();
            location.latitude = item.latitude;
            location.longitude = item.longitude;
            location.speed = item.speed;
            location.altitude = item.altitude;
            location.accuracy = item.accuracy;
            locations.add(location);
        }
        return locations;
    }
}
