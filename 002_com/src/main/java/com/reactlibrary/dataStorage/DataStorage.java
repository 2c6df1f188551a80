/*
 * Owns the single Room database handle: init builds and opens it, confirms it opened, then runs at
 * most one background clean-up of old history per day. The handle sits in a static field, so every
 * instance and every caller of getDatabase shares it; until init runs, getDatabase returns null
 * and eraseDatabase does nothing. eraseDatabase empties each app table named by getAllTablesName
 * except the device location one, and copyDatabases passes the same handle to DatabaseHelpers.
 */
package com.reactlibrary.dataStorage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.reactlibrary.R;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData;
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository;
import com.reactlibrary.dataStorage.repositories.calorie.CalorieHistoryRepository;
import com.reactlibrary.dataStorage.repositories.heartRate.HeartRateHistoryRepository;
import com.reactlibrary.dataStorage.repositories.logTable.LogTableItemRepository;
import com.reactlibrary.dataStorage.repositories.notification.NotificationRepository;
import com.reactlibrary.dataStorage.repositories.oxygenation.OxygenationHistoryRepository;
import com.reactlibrary.dataStorage.repositories.pedometer.PedometerHistoryRepository;
import com.reactlibrary.dataStorage.repositories.respiration.RespiratoryRateItemRepository;
import com.reactlibrary.dataStorage.repositories.sleep.SleepHistoryRepository;
import com.reactlibrary.helpers.DatabaseHelpers;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataStorage {
    private static final String TAG = DataStorage.class.getSimpleName();
    private static DataStorage sharedInstance;
    private static TechnosAppDatabase db;

    /**
     * Holds the epoch milliseconds of the last clean-up; a missing key reads as 0.
     */
    private static final String CACHE_KEY_DATE_LAST_DATABASE_CLEANING = "TechnosDataStorage-dateLastDatabaseCleaning";

    public static DataStorage getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DataStorage();
        }

        return sharedInstance;
    }

    public void init(Context applicationContext) {
        // The migrations step versions 24 through 31 one at a time. fallbackToDestructiveMigration
        // makes Room drop and recreate every table, losing their rows, when no chain reaches the
        // current version, for example from below 24.
        db = Room.databaseBuilder(applicationContext, TechnosAppDatabase.class, applicationContext.getString(R.string.technos_db_name))
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_24_25())
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_25_26())
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_26_27())
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_27_28())
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_28_29())
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_29_30())
                 .addMigrations(Migrations.INSTANCE.getMIGRATION_30_31())
                 .fallbackToDestructiveMigration()
                 .build();

        // Forces the database to be opened right away
        db.getOpenHelper().getWritableDatabase();

        // Checked after the forced open, so false means opening failed; the clean-up is then
        // skipped.
        if (!db.isOpen()) {
            Log.e(TAG, "Database start error!");
            return;
        }

        Log.d(TAG, "Database Started!");

        this.cleanOldDatabaseData(applicationContext);
    }

    public TechnosAppDatabase getDatabase() {
        return db;
    }

    public void eraseDatabase() {
        if (db == null) return;

        ArrayList<String> allTablesName = this.getAllTablesName();
        SupportSQLiteDatabase openedDb = db.getOpenHelper().getWritableDatabase();

        for (String tableName : allTablesName) {
            // Compares against the DeviceLocationData class name, ignoring case, so that table's
            // rows survive an erase.
            if (tableName.equalsIgnoreCase(DeviceLocationData.class.getSimpleName()))
                continue;

            String query = "DELETE FROM " + tableName;

            // A plain SQLiteDatabase handle routes the DELETE through
            // SQLiteInstrumentation.execSQL, and any other implementation runs it directly. Each
            // table is cleared by its own statement outside any transaction, so a failure midway
            // leaves the earlier tables already empty.
            if (!((Object) openedDb instanceof SQLiteDatabase))
                openedDb.execSQL(query);
            else
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) openedDb, query);
        }
    }

    public void copyDatabases(String path) throws Exception {
        DatabaseHelpers.copyDatabases(List.of(Shared.context.getString(R.string.technos_db_name)), List.of(db), path);
    }

    private void cleanOldDatabaseData(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long lastCleaningTime = sharedPreferences.getLong(CACHE_KEY_DATE_LAST_DATABASE_CLEANING, 0);
        Date lastCleaningDate = new Date(lastCleaningTime);
        Date today = new Date();
        long fullDaysSinceLastCleaning = DateHelpers.getDifferenceFullDays(today, lastCleaningDate);

        // With no stored date the epoch is used, so the day count is large and cleaning runs;
        // under one full day since the last run, nothing is done.
        if (fullDaysSinceLastCleaning < 1)
            return;

        // Update the last cleaning date in shared preferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The date is saved before the threads start, so a clean-up that fails is not retried
        // until a full day later.
        editor.putLong(CACHE_KEY_DATE_LAST_DATABASE_CLEANING, new Date().getTime());
        editor.apply();

        // Both threads run in the background, in parallel with each other and with the rest of
        // init. With today the 20th, startDateString is the 13th and endDateString the 6th, as
        // date-only ISO strings; the log table gets only the 14-day-old endDateString.
        new Thread(() -> {
            Date startDate  = DateHelpers.addDateDays(new Date(), -7);
            Date endDate = DateHelpers.addDateDays(new Date(), -14);
            String startDateString = DateHelpers.formatDateOnlyISO(startDate);
            String endDateString = DateHelpers.formatDateOnlyISO(endDate);

            PedometerHistoryRepository.deleteOldHistory(startDateString, endDateString);
            ActivityHistoryRepository.deleteOldHistory(startDateString, endDateString);
            SleepHistoryRepository.deleteOldHistory(startDateString, endDateString);
            HeartRateHistoryRepository.deleteOldHistory(startDateString, endDateString);
            OxygenationHistoryRepository.deleteOldHistory(startDateString, endDateString);
            CalorieHistoryRepository.deleteOldHistory(startDateString, endDateString);
            RespiratoryRateItemRepository.INSTANCE.deleteOldHistory(startDateString, endDateString);
            LogTableItemRepository.deleteOldHistory(endDateString);
        }).start();

        new Thread(() -> {
            String startDateString = DateHelpers.formatDateOnlyISO(DateHelpers.addDateDays(new Date(), -1));
            // Notifications use a single bound one day back: with today the 20th, it receives the
            // 19th.
            NotificationRepository.deleteOldHistory(startDateString);
        }).start();
    }

    @SuppressLint("Recycle")
    private ArrayList<String> getAllTablesName() {
        // Excludes SQLite's and Room's bookkeeping tables, so an erase never clears
        // sqlite_sequence or room_master_table.
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table')";
        Cursor cursor = db.query(query, null);

        ArrayList<String> tableNamesList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int columnIndex = cursor.getColumnIndex("name");
                // A negative index means the column is absent; that row is skipped rather than
                // failing.
                if (columnIndex >= 0) {
                    tableNamesList.add(cursor.getString(columnIndex));
                }
                cursor.moveToNext();
            }
        }

        cursor.close();

        return tableNamesList;
    }
}
