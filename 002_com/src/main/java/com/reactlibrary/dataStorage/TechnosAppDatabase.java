/*
 * Declares the Room database type that DataStorage.init builds and opens, with one abstract
 * accessor per DAO, each named after the type it returns. Together they cover location, pedometer,
 * heart rate, sleep, oxygenation, activity, calorie, activity monitor, stress, log, notification
 * and respiratory rate data. Room supplies the concrete subclass, so callers reach a DAO through
 * DataStorage.getInstance().getDatabase() once init has run.
 */
package com.reactlibrary.dataStorage;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.reactlibrary.dataStorage.DAOs.activity.ActivityHeartRateZonesDAO;
import com.reactlibrary.dataStorage.DAOs.activity.ActivityHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.activity.LocationHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.activitymonitor.ActivityMonitorDAO;
import com.reactlibrary.dataStorage.DAOs.calorie.CalorieHistoryDao;
import com.reactlibrary.dataStorage.DAOs.devicelocation.DeviceLocationDAO;
import com.reactlibrary.dataStorage.DAOs.heartRate.HeartRateHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.logTable.LogTableDAO;
import com.reactlibrary.dataStorage.DAOs.notification.NotificationDAO;
import com.reactlibrary.dataStorage.DAOs.oxygenation.OxygenationHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.pedometer.PedometerHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.respiration.RespiratoryRateItemDao;
import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryDao;
import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryItemDao;
import com.reactlibrary.dataStorage.DAOs.stress.StressHistoryDAO;
import com.reactlibrary.dataStorage.models.converters.ActivityOriginTypeConverter;
import com.reactlibrary.dataStorage.models.converters.IntegerListToStringTypeConverter;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;
import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;
import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData;
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;
import com.reactlibrary.dataStorage.models.entities.logTable.LogTableItem;
import com.reactlibrary.dataStorage.models.entities.notification.Notification;
import com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory;
import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;
import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;

/**
 * Being abstract, it is never created directly: Room.databaseBuilder in DataStorage makes the
 * instance. Adding a DAO means adding another abstract accessor of the same form.
 */
@Database(entities = {PedometerHistoryData.class, ActivityHistoryData.class, LocationHistoryData.class, Notification.class, SleepHistory.class, SleepHistoryItem.class, HeartRateHistory.class, StressHistory.class, OxygenationHistory.class, ActivityMonitorData.class, CalorieHistoryData.class, DeviceLocationData.class, LogTableItem.class, RespiratoryRateItem.class, ActivityHeartRateZones.class}, version = 32)
@TypeConverters({ActivityOriginTypeConverter.class, IntegerListToStringTypeConverter.class})
public abstract class TechnosAppDatabase extends RoomDatabase {
    public abstract DeviceLocationDAO DeviceLocationDAO();
    public abstract LocationHistoryDAO LocationHistoryDAO();
    public abstract PedometerHistoryDAO PedometerHistoryDAO();
    public abstract HeartRateHistoryDAO HeartRateHistoryDAO();
    public abstract SleepHistoryDao SleepHistoryDao();
    public abstract SleepHistoryItemDao SleepHistoryItemDao();
    public abstract OxygenationHistoryDAO OxygenationHistoryDAO();
    public abstract ActivityHistoryDAO ActivityHistoryDAO();
    public abstract ActivityHeartRateZonesDAO ActivityHeartRateZonesDAO();
    public abstract CalorieHistoryDao CalorieHistoryDao();
    public abstract ActivityMonitorDAO ActivityMonitorDAO();
    public abstract StressHistoryDAO StressHistoryDAO();
    public abstract LogTableDAO LogTableDAO();
    public abstract NotificationDAO NotificationDAO();
    public abstract RespiratoryRateItemDao RespiratoryRateItemDao();
}
