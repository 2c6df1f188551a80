/*
 * Declares the Room database whose only data access object serves activity records.
 */
package com.valbelia.bluetooth.datastorage;

import androidx.room.RoomDatabase;

import com.valbelia.bluetooth.datastorage.activity.dao.ActivityAppDataDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ActivityAppDataDao ActivityDataDao();
}
