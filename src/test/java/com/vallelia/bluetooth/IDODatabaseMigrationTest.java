/*
 * Checks that a database laid out as schema version 32 opens through Room with the four chained
 * migrations to 36, keeping its rows. The tables and one activity with its route point are written
 * with plain SQLite and the version is set to 32. Room then opens the same file and must run
 * 32→33→34→35→36 before the DAOs read the old rows and the Deleted table takes new ones.
 */
package com.vallelia.bluetooth;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.vallelia.bluetooth.datastorage.AppDatabase;
import com.vallelia.bluetooth.datastorage.Migrations;
import com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2;
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;
import com.vallelia.bluetooth.datastorage.deleted.entity.Deleted;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Robolectric gives a real SQLite and an application context to hold the database file.
 */
@RunWith(RobolectricTestRunner.class)
public class IDODatabaseMigrationTest {

    /** The tables as a version-32 install left them (before the columns Migrations adds). */
    private static final String[] SCHEMA_32 = {
            "CREATE TABLE `Notification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `pkg` TEXT, `date` TEXT)",
            "CREATE TABLE `ActivityV2` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateId` TEXT, `technosType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `watchDistanceInMeters` REAL NOT NULL, `gpsDistanceInMeters` REAL NOT NULL, `steps` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `averageBpm` INTEGER NOT NULL, `minAveragePace` INTEGER NOT NULL, `secondsAveragePace` INTEGER NOT NULL, `secondsDuration` INTEGER NOT NULL, `avgFrequency` INTEGER NOT NULL, `avgSwolf` INTEGER NOT NULL, `swimmingStrokeCount` INTEGER NOT NULL, `swimmingStrokeStyle` INTEGER NOT NULL, `tripsNumber` INTEGER NOT NULL, `poolSize` INTEGER NOT NULL, `locationEnabled` INTEGER NOT NULL, `gpsSpeedKmH` REAL NOT NULL, `watchSpeedKmH` REAL NOT NULL, `startDate` TEXT, `consumptionDate` TEXT, `bpmList` TEXT, `isV3Activity` INTEGER NOT NULL, `aerobicTrainingEffect` REAL NOT NULL, `vo2Max` INTEGER NOT NULL, `recoveryTimeDate` TEXT, `warmUpTime` INTEGER NOT NULL, `fatBurningTime` INTEGER NOT NULL, `aerobicExerciseTime` INTEGER NOT NULL, `anaerobicExerciseTime` INTEGER NOT NULL, `extremeExerciseTime` INTEGER NOT NULL, `paceByKm` TEXT)",
            "CREATE TABLE `LocationV2` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `activityId` TEXT, `speed` REAL NOT NULL)",
            "CREATE TABLE `StressItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pressureValue` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)",
            "CREATE TABLE `Spo2Item` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spo2Value` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)",
            "CREATE TABLE `HRItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hrValue` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)",
            "CREATE TABLE `LiveData` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `time` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)",
            "CREATE TABLE `LiveDataItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)",
            "CREATE TABLE `Deleted` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` INTEGER NOT NULL, `dateId` TEXT, `createdAt` TEXT)",
    };

    @Test
    public void aVersion32DatabaseIsMigratedTo36KeepingItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Opened with plain SQLite, outside Room, so the file has exactly the old layout and no
        // Room metadata of version 36.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ido32.db"), null);
        for (String sql : SCHEMA_32) old.execSQL(sql);
        // The dateId is bound as a parameter. The location row's activityId holds the same string,
        // and getLocationsByDateId uses it to find the route.
        old.execSQL("INSERT INTO ActivityV2 (dateId, technosType, status, day, month, year, hour, minute, second, watchDistanceInMeters, gpsDistanceInMeters, steps, calories, averageBpm, minAveragePace, secondsAveragePace, secondsDuration, avgFrequency, avgSwolf, swimmingStrokeCount, swimmingStrokeStyle, tripsNumber, poolSize, locationEnabled, gpsSpeedKmH, watchSpeedKmH, isV3Activity, aerobicTrainingEffect, vo2Max, warmUpTime, fatBurningTime, aerobicExerciseTime, anaerobicExerciseTime, extremeExerciseTime) VALUES (?, 2, 0, 1, 3, 2026, 7, 30, 0, 5000, 4900, 6200, 310, 140, 6, 0, 1800, 0, 0, 0, 0, 0, 0, 1, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0)",
                new Object[]{"2026/03/01 07:30:00"});
        old.execSQL("INSERT INTO LocationV2 (latitude, longitude, accuracy, activityId, speed) VALUES (?, ?, 5, ?, 2.5)",
                new Object[]{-23.5, -46.6, "2026/03/01 07:30:00"});
        // Version 32 makes Room run the added migrations from 32. Without a path to 36, Room
        // refuses to open the file.
        old.setVersion(32);
        old.close();

        // allowMainThreadQueries is needed because the test calls the DAOs on its own thread,
        // which Room otherwise refuses for main-thread queries.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "ido32.db")
                .addMigrations(Migrations.INSTANCE.getMIGRATION_32_33())
                .addMigrations(Migrations.INSTANCE.getMIGRATION_33_34())
                .addMigrations(Migrations.INSTANCE.getMIGRATION_34_35())
                .addMigrations(Migrations.INSTANCE.getMIGRATION_35_36())
                .allowMainThreadQueries()
                .build();

        List<ActivityV2> activities = db.ActivityV2Dao().getAll();
        assertEquals(1, activities.size());
        assertEquals(6200, activities.get(0).steps);
        // planType is not in the old ActivityV2 table, so the migrated row must carry 0 for it.
        assertEquals(0, activities.get(0).planType);
        List<LocationV2> route = db.LocationV2Dao().getLocationsByDateId("2026/03/01 07:30:00");
        assertEquals(1, route.size());
        // altitude is not in the old LocationV2 table either, and must read back as 0.0.
        assertEquals(0.0, route.get(0).altitude, 0.0);

        // A row added after the migration must be found by category 5 and by category 5 with its
        // date.
        Deleted sent = new Deleted();
        sent.category = 5;
        sent.dateId = "01/03/2026";
        db.DeletedDao().insert(sent);
        assertEquals(1, db.DeletedDao().getDeletedByCategory(5).size());
        assertEquals("01/03/2026", db.DeletedDao().getDeletedByCategoryAndDate(5, "01/03/2026").dateId);
        // The same date under category 4 has no row, so the lookup gives null.
        assertEquals(null, db.DeletedDao().getDeletedByCategoryAndDate(4, "01/03/2026"));
        db.close();
    }
}
