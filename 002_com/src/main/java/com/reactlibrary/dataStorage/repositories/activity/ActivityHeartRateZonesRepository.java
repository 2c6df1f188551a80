/*
 * Static facade over the workout heart-rate zone DAO.
 */
package com.reactlibrary.dataStorage.repositories.activity;

import com.reactlibrary.dataStorage.DAOs.activity.ActivityHeartRateZonesDAO;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones;

/**
 * Stateless class; callers use its static methods directly.
 */
public class ActivityHeartRateZonesRepository {
    /**
     * Passes the rows straight to the DAO, synchronously on the caller's thread.
     */
    public static void insert(ActivityHeartRateZones... heartRateZones) {
        getActivityHeartRateZonesDAO().insert(heartRateZones);
    }

    private static ActivityHeartRateZonesDAO getActivityHeartRateZonesDAO() {
        // Looked up on every call instead of cached, so it follows whatever database DataStorage
        // currently holds.
        return DataStorage.getInstance().getDatabase().ActivityHeartRateZonesDAO();
    }
}
