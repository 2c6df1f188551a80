/*
 * Declares the Room database of the wrapper. The nine entity classes listed in @Database become
 * its tables, and each abstract method hands out the DAO for one of them, with Room supplying the
 * bodies. Callers reach the tables only through these DAOs. Changing an entity's fields changes
 * the schema, so the version number has to be raised with it, or Room refuses to open a database
 * built with the old schema.
 */
package com.vallelia.bluetooth.datastorage;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.vallelia.bluetooth.datastorage.activityv2.dao.ActivityV2Dao;
import com.vallelia.bluetooth.datastorage.activityv2.dao.LocationV2Dao;
import com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2;
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;
import com.vallelia.bluetooth.datastorage.deleted.dao.DeletedDao;
import com.vallelia.bluetooth.datastorage.deleted.entity.Deleted;
import com.vallelia.bluetooth.datastorage.heartrate.dao.HRItemDao;
import com.vallelia.bluetooth.datastorage.heartrate.entity.HRItem;
import com.vallelia.bluetooth.datastorage.livedata.dao.LiveDataDao;
import com.vallelia.bluetooth.datastorage.livedata.dao.LiveDataItemDao;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveData;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveDataItem;
import com.vallelia.bluetooth.datastorage.notification.dao.NotificationDao;
import com.vallelia.bluetooth.datastorage.notification.entity.Notification;
import com.vallelia.bluetooth.datastorage.spo2.dao.Spo2ItemDao;
import com.vallelia.bluetooth.datastorage.spo2.entity.Spo2Item;
import com.vallelia.bluetooth.datastorage.stress.dao.StressItemDao;
import com.vallelia.bluetooth.datastorage.stress.entity.StressItem;

/**
 * The IDO wrapper's database (version 36); AppDatabase_Impl is its Room implementation.
 */
@Database(entities = {Notification.class, ActivityV2.class, LocationV2.class, StressItem.class, Spo2Item.class,
        HRItem.class, LiveData.class, LiveDataItem.class, Deleted.class}, version = 36)
public abstract class AppDatabase extends RoomDatabase {
    // There is one DAO per entity. The names follow the DAO types rather than Java's lower-case
    // style, so callers write NotificationDao() on the database.
    public abstract NotificationDao NotificationDao();

    public abstract ActivityV2Dao ActivityV2Dao();

    public abstract LocationV2Dao LocationV2Dao();

    public abstract StressItemDao StressItemDao();

    public abstract Spo2ItemDao Spo2ItemDao();

    public abstract HRItemDao HRItemDao();

    public abstract LiveDataDao LiveDataDao();

    public abstract LiveDataItemDao LiveDataItemDao();

    public abstract DeletedDao DeletedDao();
}
