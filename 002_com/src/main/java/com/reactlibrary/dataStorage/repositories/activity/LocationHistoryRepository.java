/*
 * Static facade over the workout GPS point DAO.
 */
package com.reactlibrary.dataStorage.repositories.activity;

import com.reactlibrary.dataStorage.DAOs.activity.LocationHistoryDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;

import java.util.List;

public class LocationHistoryRepository {
    /**
     * Synchronous insert; the DAO runs on the caller's thread.
     */
    public static void insert(LocationHistoryData... locations) {
        getLocationHistoryDAO().insert(locations);
    }

    /**
     * Returns the stored points whose activityId matches, in the order the DAO returns them.
     */
    public static List<LocationHistoryData> getByActivityId(long activityId) {
        return getLocationHistoryDAO().getByActivityId(activityId);
    }

    private static LocationHistoryDAO getLocationHistoryDAO() {
        // The DAO is not cached; each call asks the DataStorage singleton for its current
        // database.
        return DataStorage.getInstance().getDatabase().LocationHistoryDAO();
    }
}
