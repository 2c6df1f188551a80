/*
 * Checks the database schema: each entity's fields must equal its table's columns, and migrations
 * 24 to 31, applied in order to a hand-built version-24 database, must give the version-31 tables.
 * It also holds off, which other tests in this package use to run database work on a separate
 * thread, returning its result or rethrowing its exception. Setup stores today as the last
 * clean-up before opening DataStorage.
 */
package com.reactlibrary.dataStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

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
import com.reactlibrary.dataStorage.repositories.heartRate.HeartRateHistoryRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.helpers.DateHelpers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public class TechnosAppDatabaseTest extends RnHostTest {
    private Context context;

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        // cleaned today: no clean-up thread runs behind the tests' back
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("TechnosDataStorage-dateLastDatabaseCleaning", new Date().getTime()).commit();
        DataStorage.getInstance().init(context);
    }

    /** Room refuses queries on the main thread; the watch SDK callbacks run them on their own threads. */
    static <T> T off(Callable<T> work) throws Exception {
        // The two references carry the result or the exception from the worker thread back to the
        // caller.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        thread.start();
        // join waits for the worker to finish, so the result or error is set before it is read.
        thread.join();
        // An exception from work is rethrown on the calling thread, so the test fails with the
        // original exception.
        if (error.get() != null) throw error.get();
        return result.get();
    }

    private static Set<String> columns(SupportSQLiteDatabase db, String table) {
        Set<String> names = new TreeSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    @Test
    public void theEntitiesHaveExactlyTheColumnsOfTheCheckedInSchema() {
        SupportSQLiteDatabase db = DataStorage.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        Class<?>[] entities = {PedometerHistoryData.class, ActivityHistoryData.class, LocationHistoryData.class, Notification.class,
                SleepHistory.class, SleepHistoryItem.class, HeartRateHistory.class, StressHistory.class, OxygenationHistory.class,
                ActivityMonitorData.class, CalorieHistoryData.class, DeviceLocationData.class, LogTableItem.class,
                RespiratoryRateItem.class, ActivityHeartRateZones.class};
        for (Class<?> entity : entities) {
            Set<String> fields = new TreeSet<>();
            // Only non-static fields declared on the class itself count; static constants are not
            // columns.
            for (Field field : entity.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) fields.add(field.getName());
            }
            // Each table is named after the entity's simple class name; sorted sets make the
            // comparison ignore order, and the message names the entity.
            assertEquals(entity.getSimpleName(), columns(db, entity.getSimpleName()), fields);
        }
    }

    @Test
    public void migrations24To31LeadToTheTablesOfVersion31() {
        // A null name gives an in-memory database, and version 24 makes onCreate build the
        // starting tables.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(new SupportSQLiteOpenHelper.Callback(24) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // The starting tables hold only a few columns each: keys and a few data
                        // fields.
                        db.execSQL("CREATE TABLE SleepHistory (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sleepDate TEXT NOT NULL)");
                        db.execSQL("CREATE TABLE LocationHistoryData (locationId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL)");
                        db.execSQL("CREATE TABLE ActivityHistoryData (activityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, dateId TEXT)");
                        db.execSQL("CREATE TABLE SleepHistoryRespiratoryRateItem (id INTEGER PRIMARY KEY)");
                    }

                    // Never called: the database is new, so it is created at 24 and the migrations
                    // are applied by hand below.
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // Each migration runs in turn on the same database, in version order, without Room.
        Migrations.INSTANCE.getMIGRATION_24_25().migrate(db);
        Migrations.INSTANCE.getMIGRATION_25_26().migrate(db);
        Migrations.INSTANCE.getMIGRATION_26_27().migrate(db);
        Migrations.INSTANCE.getMIGRATION_27_28().migrate(db);
        Migrations.INSTANCE.getMIGRATION_28_29().migrate(db);
        Migrations.INSTANCE.getMIGRATION_29_30().migrate(db);
        Migrations.INSTANCE.getMIGRATION_30_31().migrate(db);

        // RespiratoryRateItem must have exactly these three columns, and the two tables checked
        // next must be gone.
        assertEquals(Set.of("datetime", "value", "consumptionDate"), columns(db, "RespiratoryRateItem"));
        assertTrue(columns(db, "BreathItem").isEmpty());
        assertTrue(columns(db, "SleepHistoryRespiratoryRateItem").isEmpty());
        assertTrue(columns(db, "SleepHistory").contains("sleepDateStart"));
        assertTrue(columns(db, "LocationHistoryData").contains("altitude"));
        assertTrue(columns(db, "ActivityHistoryData").containsAll(Set.of("elevationGainInMeters", "activityOrigin")));
        helper.close();
    }
}
