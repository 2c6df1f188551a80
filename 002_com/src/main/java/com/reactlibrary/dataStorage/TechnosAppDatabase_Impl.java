/*
 * Stores fifteen tables of health, activity, sleep, location, notification and log records in one
 * Room database and hands out the DAOs that read and write them. The open helper built in
 * createOpenHelper drives the database's lifecycle: it creates or drops every table, turns on
 * foreign keys at each open, and compares the live schema with the expected table descriptions
 * before any DAO runs. Each DAO accessor builds one DAO bound to this database the first time it
 * is called and caches it in a volatile field. Every SQL statement goes through
 * SQLiteInstrumentation.execSQL when the handle is an android SQLiteDatabase, and through
 * SupportSQLiteDatabase.execSQL otherwise.
 */
package com.reactlibrary.dataStorage;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.reactlibrary.dataStorage.DAOs.activity.ActivityHeartRateZonesDAO;
import com.reactlibrary.dataStorage.DAOs.activity.ActivityHeartRateZonesDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.activity.ActivityHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.activity.ActivityHistoryDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.activity.LocationHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.activity.LocationHistoryDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.activitymonitor.ActivityMonitorDAO;
import com.reactlibrary.dataStorage.DAOs.activitymonitor.ActivityMonitorDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.calorie.CalorieHistoryDao;
import com.reactlibrary.dataStorage.DAOs.calorie.CalorieHistoryDao_Impl;
import com.reactlibrary.dataStorage.DAOs.devicelocation.DeviceLocationDAO;
import com.reactlibrary.dataStorage.DAOs.devicelocation.DeviceLocationDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.heartRate.HeartRateHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.heartRate.HeartRateHistoryDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.logTable.LogTableDAO;
import com.reactlibrary.dataStorage.DAOs.logTable.LogTableDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.notification.NotificationDAO;
import com.reactlibrary.dataStorage.DAOs.notification.NotificationDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.oxygenation.OxygenationHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.oxygenation.OxygenationHistoryDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.pedometer.PedometerHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.pedometer.PedometerHistoryDAO_Impl;
import com.reactlibrary.dataStorage.DAOs.respiration.RespiratoryRateItemDao;
import com.reactlibrary.dataStorage.DAOs.respiration.RespiratoryRateItemDao_Impl;
import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryDao;
import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryDao_Impl;
import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryItemDao;
import com.reactlibrary.dataStorage.DAOs.sleep.SleepHistoryItemDao_Impl;
import com.reactlibrary.dataStorage.DAOs.stress.StressHistoryDAO;
import com.reactlibrary.dataStorage.DAOs.stress.StressHistoryDAO_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the concrete TechnosAppDatabase that Room loads. It supplies the SupportSQLiteOpenHelper
 * and the InvalidationTracker that the base RoomDatabase needs, empties every table on request,
 * and reports the type converters each DAO requires. It also hands out one cached DAO per
 * interface. The mDatabase and mCallbacks fields inherited from RoomDatabase are shared across the
 * callbacks below, and the fifteen DAO fields are shared across the accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TechnosAppDatabase_Impl extends TechnosAppDatabase {
  // This is a lazily created DAO cache, written only inside the synchronized block of
  // PedometerHistoryDAO(). It is volatile so that a thread taking the unlocked fast path sees a
  // fully constructed PedometerHistoryDAO_Impl rather than a partly published one. The other DAO
  // fields below follow the same rule, each written only by its own accessor.
  private volatile PedometerHistoryDAO _pedometerHistoryDAO;

  private volatile ActivityHistoryDAO _activityHistoryDAO;

  private volatile LocationHistoryDAO _locationHistoryDAO;

  private volatile ActivityHeartRateZonesDAO _activityHeartRateZonesDAO;

  private volatile NotificationDAO _notificationDAO;

  // SleepHistoryDao and SleepHistoryItemDao are cached separately. The parent-child link between
  // their tables exists only in the SleepHistoryItem foreign key, not in how the DAOs are created.
  private volatile SleepHistoryDao _sleepHistoryDao;

  private volatile SleepHistoryItemDao _sleepHistoryItemDao;

  private volatile HeartRateHistoryDAO _heartRateHistoryDAO;

  private volatile OxygenationHistoryDAO _oxygenationHistoryDAO;

  private volatile ActivityMonitorDAO _activityMonitorDAO;

  private volatile CalorieHistoryDao _calorieHistoryDao;

  private volatile DeviceLocationDAO _deviceLocationDAO;

  private volatile StressHistoryDAO _stressHistoryDAO;

  private volatile LogTableDAO _logTableDAO;

  // This is the last of the caches. Each field must be assigned only by its matching accessor,
  // because an accessor that wrote the wrong field would return null or the wrong DAO type on
  // later calls.
  private volatile RespiratoryRateItemDao _respiratoryRateItemDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection, wrapping a
  // RoomOpenHelper around a Delegate that knows this exact schema. Room calls this once during
  // initialisation. The returned helper opens the file only when first asked for a database, so
  // none of the callbacks below run until the first read or write.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 32 passed to Delegate is the schema version. When an existing file reports a lower
    // version, RoomOpenHelper looks in config for migrations that reach 32; when none exist and
    // destructive fallback is allowed, it calls dropAllTables and then createAllTables. The two
    // hash strings passed after the delegate are the identity hash, which must equal the value
    // createAllTables writes into room_master_table, and a legacy hash. RoomOpenHelper refuses to
    // open a file whose stored hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(32) {
      // Creates every table and index on a new or freshly dropped database. Every statement uses
      // IF NOT EXISTS, so running this over a file that already holds some tables leaves those
      // tables untouched instead of failing. It also means an existing table with a different
      // shape is not corrected here; onValidateSchema detects that case afterwards.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement repeats this branch with the identical SQL in both arms. A change to a
        // table therefore has to be made in both arms, in the matching block of onValidateSchema,
        // and together with a new schema version, or opening an existing file fails validation.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // In PedometerHistoryData the id column uses AUTOINCREMENT, so SQLite never reuses an
          // id, even after the row with the highest id is deleted. consumptionDate is the only
          // nullable column, so an insert with a null date or a null deleted value fails its NOT
          // NULL constraint.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `PedometerHistoryData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `PedometerHistoryData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        }
        // This unique index on date allows at most one PedometerHistoryData row per distinct date
        // string, and a second row with the same text violates it. Dates are compared as plain
        // text, so two strings that differ only in formatting count as different dates.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PedometerHistoryData_date` ON `PedometerHistoryData` (`date`)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_PedometerHistoryData_date` ON `PedometerHistoryData` (`date`)");
        }
        // ActivityHistoryData has 37 columns keyed by an AUTOINCREMENT activityId. Only dateId,
        // startDate, consumptionDate, activityOrigin and bpmList may be null. bpmList is a single
        // TEXT value, so whatever list it holds must be encoded into one string. The table has no
        // index, so a lookup by any column other than activityId scans the whole table.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityHistoryData` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateId` TEXT, `technosType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `watchDistanceInMeters` REAL NOT NULL, `gpsDistanceInMeters` REAL NOT NULL, `elevationGainInMeters` REAL NOT NULL, `steps` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `averageBpm` INTEGER NOT NULL, `minAveragePace` INTEGER NOT NULL, `secondsAveragePace` INTEGER NOT NULL, `secondsDuration` INTEGER NOT NULL, `avgFrequency` INTEGER NOT NULL, `avgSwolf` INTEGER NOT NULL, `swimmingStrokeCount` INTEGER NOT NULL, `swimmingStrokeStyle` INTEGER NOT NULL, `tripsNumber` INTEGER NOT NULL, `poolSize` INTEGER NOT NULL, `locationEnabled` INTEGER NOT NULL, `gpsSpeedKmH` REAL NOT NULL, `watchSpeedKmH` REAL NOT NULL, `startDate` TEXT, `consumptionDate` TEXT, `activityOrigin` TEXT, `stepSize` INTEGER NOT NULL, `jumpRopeTripped` INTEGER NOT NULL, `jumpRopeTotalJumps` INTEGER NOT NULL, `jumpRopeMaxConsecutiveJumps` INTEGER NOT NULL, `bpmList` TEXT, `deleted` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `ActivityHistoryData` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateId` TEXT, `technosType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `watchDistanceInMeters` REAL NOT NULL, `gpsDistanceInMeters` REAL NOT NULL, `elevationGainInMeters` REAL NOT NULL, `steps` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `averageBpm` INTEGER NOT NULL, `minAveragePace` INTEGER NOT NULL, `secondsAveragePace` INTEGER NOT NULL, `secondsDuration` INTEGER NOT NULL, `avgFrequency` INTEGER NOT NULL, `avgSwolf` INTEGER NOT NULL, `swimmingStrokeCount` INTEGER NOT NULL, `swimmingStrokeStyle` INTEGER NOT NULL, `tripsNumber` INTEGER NOT NULL, `poolSize` INTEGER NOT NULL, `locationEnabled` INTEGER NOT NULL, `gpsSpeedKmH` REAL NOT NULL, `watchSpeedKmH` REAL NOT NULL, `startDate` TEXT, `consumptionDate` TEXT, `activityOrigin` TEXT, `stepSize` INTEGER NOT NULL, `jumpRopeTripped` INTEGER NOT NULL, `jumpRopeTotalJumps` INTEGER NOT NULL, `jumpRopeMaxConsecutiveJumps` INTEGER NOT NULL, `bpmList` TEXT, `deleted` INTEGER NOT NULL)");
        }
        // In LocationHistoryData, activityId is a plain NOT NULL integer with no foreign key.
        // SQLite neither checks it against ActivityHistoryData nor removes these rows when an
        // activity is deleted, so any link between the two tables is kept only by the code that
        // writes and deletes rows.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationHistoryData` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `activityId` INTEGER NOT NULL, `speed` REAL NOT NULL, `altitude` REAL NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `LocationHistoryData` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `activityId` INTEGER NOT NULL, `speed` REAL NOT NULL, `altitude` REAL NOT NULL)");
        }
        // In Notification every column except the AUTOINCREMENT id may be null, including date.
        // There is no unique index, so identical notifications are stored as separate rows.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `packageName` TEXT, `date` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `packageName` TEXT, `date` TEXT)");
        }
        // SleepHistory is the parent of SleepHistoryItem. awrrStatus, sleepScore and breathQuality
        // are nullable INTEGER columns, unlike the minute totals, so rows without those values are
        // accepted. sleepDate is required text but has no unique index, so several rows can share
        // the same sleepDate.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalSleepMinutes` INTEGER NOT NULL, `lightSleepMinutes` INTEGER NOT NULL, `deepSleepMinutes` INTEGER NOT NULL, `remSleepMinutes` INTEGER NOT NULL, `awakeSleepMinutes` INTEGER NOT NULL, `awrrStatus` INTEGER, `sleepScore` INTEGER, `breathQuality` INTEGER, `sleepDate` TEXT NOT NULL, `sleepDateStart` TEXT, `deleted` INTEGER NOT NULL, `consumptionDate` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `SleepHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `totalSleepMinutes` INTEGER NOT NULL, `lightSleepMinutes` INTEGER NOT NULL, `deepSleepMinutes` INTEGER NOT NULL, `remSleepMinutes` INTEGER NOT NULL, `awakeSleepMinutes` INTEGER NOT NULL, `awrrStatus` INTEGER, `sleepScore` INTEGER, `breathQuality` INTEGER, `sleepDate` TEXT NOT NULL, `sleepDateStart` TEXT, `deleted` INTEGER NOT NULL, `consumptionDate` TEXT)");
        }
        // SleepHistoryItem rows point at SleepHistory through idSleepHistory. With ON DELETE
        // CASCADE, deleting the SleepHistory row with id 5 also deletes every item whose
        // idSleepHistory is 5, but only while foreign_keys is ON, which onOpen sets. With ON
        // UPDATE NO ACTION, changing the id of a parent that still has items fails with a
        // constraint error.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepType` INTEGER NOT NULL, `sleepMinutes` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `idSleepHistory` INTEGER NOT NULL, FOREIGN KEY(`idSleepHistory`) REFERENCES `SleepHistory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `SleepHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepType` INTEGER NOT NULL, `sleepMinutes` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `idSleepHistory` INTEGER NOT NULL, FOREIGN KEY(`idSleepHistory`) REFERENCES `SleepHistory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        // This non-unique index covers idSleepHistory. SQLite looks up child rows by this column
        // whenever a SleepHistory row is deleted or its id changes, so without the index each
        // cascade would scan all of SleepHistoryItem.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepHistoryItem_idSleepHistory` ON `SleepHistoryItem` (`idSleepHistory`)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE INDEX IF NOT EXISTS `index_SleepHistoryItem_idSleepHistory` ON `SleepHistoryItem` (`idSleepHistory`)");
        }
        // HeartRateHistory has seven columns: value with minValuePeriod and maxValuePeriod, a
        // required date, a nullable consumptionDate and a NOT NULL deleted column. StressHistory
        // below repeats this layout.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `minValuePeriod` INTEGER NOT NULL, `maxValuePeriod` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `HeartRateHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `minValuePeriod` INTEGER NOT NULL, `maxValuePeriod` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        }
        // This unique index allows one HeartRateHistory row per distinct date string, so inserting
        // a duplicate date violates it.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HeartRateHistory_date` ON `HeartRateHistory` (`date`)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_HeartRateHistory_date` ON `HeartRateHistory` (`date`)");
        }
        // StressHistory has the same layout as HeartRateHistory but is a separate table, so its
        // rows and its one-row-per-date rule are independent of heart-rate rows.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `StressHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `minValuePeriod` INTEGER NOT NULL, `maxValuePeriod` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `StressHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `minValuePeriod` INTEGER NOT NULL, `maxValuePeriod` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        }
        // This index makes dates unique within StressHistory only; a date already used in
        // HeartRateHistory is still accepted here.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StressHistory_date` ON `StressHistory` (`date`)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_StressHistory_date` ON `StressHistory` (`date`)");
        }
        // OxygenationHistory stores one value per row, without the min and max period columns that
        // the heart-rate and stress tables carry.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `OxygenationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `OxygenationHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL)");
        }
        // This unique index allows one OxygenationHistory row per distinct date string.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OxygenationHistory_date` ON `OxygenationHistory` (`date`)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_OxygenationHistory_date` ON `OxygenationHistory` (`date`)");
        }
        // ActivityMonitorData has no surrogate id: date is the primary key, so the date text alone
        // identifies a row, and a second insert with the same date conflicts with the existing
        // row. Because the key is TEXT rather than INTEGER, SQLite still keeps a hidden rowid for
        // this table.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityMonitorData` (`activityCaloriesValue` INTEGER NOT NULL, `exerciseTimeValue` INTEGER NOT NULL, `stepCountValue` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `ActivityMonitorData` (`activityCaloriesValue` INTEGER NOT NULL, `exerciseTimeValue` INTEGER NOT NULL, `stepCountValue` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        }
        // CalorieHistoryData is keyed the same way, one row per date string, and holds the
        // activity and rest calorie values side by side.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CalorieHistoryData` (`activityCaloriesValue` INTEGER NOT NULL, `restCaloriesValue` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `CalorieHistoryData` (`activityCaloriesValue` INTEGER NOT NULL, `restCaloriesValue` INTEGER NOT NULL, `date` TEXT NOT NULL, `consumptionDate` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        }
        // DeviceLocationData is keyed by the mac text, so each mac has at most one row. Every
        // other column, including latitude and longitude, is nullable, so a row holding only a mac
        // is valid.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLocationData` (`mac` TEXT NOT NULL, `deviceName` TEXT, `latitude` REAL, `longitude` REAL, `isoDate` TEXT, `prettyAddress` TEXT, `city` TEXT, PRIMARY KEY(`mac`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `DeviceLocationData` (`mac` TEXT NOT NULL, `deviceName` TEXT, `latitude` REAL, `longitude` REAL, `isoDate` TEXT, `prettyAddress` TEXT, `city` TEXT, PRIMARY KEY(`mac`))");
        }
        // In LogTableItem, creationDate is the only required column besides id. tag, provider,
        // sdk, context and message may all be null.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `LogTableItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `provider` TEXT, `sdk` TEXT, `context` TEXT, `message` TEXT, `creationDate` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `LogTableItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `provider` TEXT, `sdk` TEXT, `context` TEXT, `message` TEXT, `creationDate` TEXT NOT NULL)");
        }
        // RespiratoryRateItem is keyed by its datetime text, one row per distinct value. Unlike
        // the other history tables, it has no deleted column.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RespiratoryRateItem` (`datetime` TEXT NOT NULL, `value` INTEGER NOT NULL, `consumptionDate` TEXT, PRIMARY KEY(`datetime`))");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `RespiratoryRateItem` (`datetime` TEXT NOT NULL, `value` INTEGER NOT NULL, `consumptionDate` TEXT, PRIMARY KEY(`datetime`))");
        }
        // ActivityHeartRateZones links to ActivityHistoryData by activityId, with cascades in both
        // directions. Deleting an activity removes its zone rows, and changing an activity's
        // activityId rewrites the matching rows here. Unlike SleepHistoryItem, no index covers
        // this foreign key column, so each cascade scans this table.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityHeartRateZones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `warmUpTime` INTEGER NOT NULL, `fatBurningTime` INTEGER NOT NULL, `aerobicExerciseTime` INTEGER NOT NULL, `anaerobicExerciseTime` INTEGER NOT NULL, `extremeExerciseTime` INTEGER NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `ActivityHistoryData`(`activityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `ActivityHeartRateZones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `warmUpTime` INTEGER NOT NULL, `fatBurningTime` INTEGER NOT NULL, `aerobicExerciseTime` INTEGER NOT NULL, `anaerobicExerciseTime` INTEGER NOT NULL, `extremeExerciseTime` INTEGER NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `ActivityHistoryData`(`activityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
        // room_master_table holds the schema identity that RoomOpenHelper checks on every open. No
        // entity stands behind it, and it is absent from the invalidation tracker's table list.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on the fixed row id 42 keeps exactly one identity row, so rerunning
        // createAllTables overwrites that row instead of adding a second. The stored hash must
        // equal the identity hash passed to RoomOpenHelper, or the next open is rejected.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d617e707d880ba8bc7ae141bbea9e56')");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d617e707d880ba8bc7ae141bbea9e56')");
        }
      }

      // Drops every entity table when RoomOpenHelper falls back to destructive migration;
      // createAllTables runs afterwards. IF EXISTS lets this run on a file where some tables were
      // never created. room_master_table is not dropped here, and createAllTables later replaces
      // its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `PedometerHistoryData`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `PedometerHistoryData`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `ActivityHistoryData`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `ActivityHistoryData`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `LocationHistoryData`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `LocationHistoryData`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `Notification`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `SleepHistory`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `SleepHistory`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `SleepHistoryItem`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `SleepHistoryItem`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `HeartRateHistory`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `HeartRateHistory`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `StressHistory`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `StressHistory`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `OxygenationHistory`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `OxygenationHistory`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `ActivityMonitorData`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `ActivityMonitorData`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `CalorieHistoryData`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `CalorieHistoryData`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `DeviceLocationData`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `DeviceLocationData`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `LogTableItem`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `LogTableItem`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `RespiratoryRateItem`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `RespiratoryRateItem`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `ActivityHeartRateZones`");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `ActivityHeartRateZones`");
        }
        // After the drops, every callback registered on the builder receives
        // onDestructiveMigration with the same handle, in list order. mCallbacks may be null,
        // which is why it is checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the handle to registered
      // callbacks, in list order. It executes no SQL of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has accepted the identity hash. The order of
      // steps matters: the handle is published first, foreign keys are switched on before any
      // callback or DAO touches data, and the invalidation tracker is prepared on this connection
      // before callbacks see it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the base class's handle. Assigning it first lets RoomDatabase methods that
        // consult it, such as isOpen, see the live connection during the rest of this callback.
        mDatabase = _db;
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA foreign_keys = ON");
        }
        // Sets up the invalidation tracker's bookkeeping on this connection.
        // createInvalidationTracker decides which tables it watches.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, this removes the synchronisation triggers Room keeps for
      // full-text search tables, so migrations do not run with stale triggers attached.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected description with what the file actually holds, one table at
      // a time in a fixed order, and returns a failing ValidationResult at the first mismatch.
      // RoomOpenHelper calls this after creation and after migration, and throws with the returned
      // message when valid is false. Any change to a CREATE statement must be mirrored here
      // exactly, including nullability, primary-key positions, foreign keys and indices.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, notNull, position in the primary key (0
        // when not part of it), default value and origin. For id this means INTEGER, notNull true
        // and position 1, making it the sole primary-key column. consumptionDate below has notNull
        // false because its CREATE statement omits NOT NULL. The map capacity of 7 equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsPedometerHistoryData = new HashMap<String, TableInfo.Column>(7);
        _columnsPedometerHistoryData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedometerHistoryData.put("pedometer", new TableInfo.Column("pedometer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedometerHistoryData.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedometerHistoryData.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedometerHistoryData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedometerHistoryData.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPedometerHistoryData.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table declares no foreign keys, so the expected set is empty, and a foreign key
        // found on the live table causes a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPedometerHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPedometerHistoryData = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique, columns and per-column order. true here matches
        // CREATE UNIQUE INDEX; a non-unique index with the same name and column would not compare
        // equal.
        _indicesPedometerHistoryData.add(new TableInfo.Index("index_PedometerHistoryData_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoPedometerHistoryData = new TableInfo("PedometerHistoryData", _columnsPedometerHistoryData, _foreignKeysPedometerHistoryData, _indicesPedometerHistoryData);
        final TableInfo _existingPedometerHistoryData = TableInfo.read(_db, "PedometerHistoryData");
        // TableInfo equality compares the table name, the columns, the foreign keys and the
        // indices. The failure message names the entity class and prints both Expected and Found,
        // so the differing part appears in the thrown exception text.
        if (!_infoPedometerHistoryData.equals(_existingPedometerHistoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "PedometerHistoryData(com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData).\n"
                  + " Expected:\n" + _infoPedometerHistoryData + "\n"
                  + " Found:\n" + _existingPedometerHistoryData);
        }
        // The capacity of 37 matches the 37 columns in the ActivityHistoryData CREATE statement.
        // Only activityId has a primary-key position, and REAL columns such as gpsSpeedKmH must
        // stay REAL on both sides or validation fails.
        final HashMap<String, TableInfo.Column> _columnsActivityHistoryData = new HashMap<String, TableInfo.Column>(37);
        _columnsActivityHistoryData.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("dateId", new TableInfo.Column("dateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("technosType", new TableInfo.Column("technosType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("watchDistanceInMeters", new TableInfo.Column("watchDistanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("gpsDistanceInMeters", new TableInfo.Column("gpsDistanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("elevationGainInMeters", new TableInfo.Column("elevationGainInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("averageBpm", new TableInfo.Column("averageBpm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("minAveragePace", new TableInfo.Column("minAveragePace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("secondsAveragePace", new TableInfo.Column("secondsAveragePace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("secondsDuration", new TableInfo.Column("secondsDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("avgFrequency", new TableInfo.Column("avgFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("avgSwolf", new TableInfo.Column("avgSwolf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("swimmingStrokeCount", new TableInfo.Column("swimmingStrokeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("swimmingStrokeStyle", new TableInfo.Column("swimmingStrokeStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("tripsNumber", new TableInfo.Column("tripsNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("poolSize", new TableInfo.Column("poolSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("locationEnabled", new TableInfo.Column("locationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("gpsSpeedKmH", new TableInfo.Column("gpsSpeedKmH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("watchSpeedKmH", new TableInfo.Column("watchSpeedKmH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("activityOrigin", new TableInfo.Column("activityOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("stepSize", new TableInfo.Column("stepSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("jumpRopeTripped", new TableInfo.Column("jumpRopeTripped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("jumpRopeTotalJumps", new TableInfo.Column("jumpRopeTotalJumps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("jumpRopeMaxConsecutiveJumps", new TableInfo.Column("jumpRopeMaxConsecutiveJumps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("bpmList", new TableInfo.Column("bpmList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHistoryData.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityHistoryData = new TableInfo("ActivityHistoryData", _columnsActivityHistoryData, _foreignKeysActivityHistoryData, _indicesActivityHistoryData);
        final TableInfo _existingActivityHistoryData = TableInfo.read(_db, "ActivityHistoryData");
        if (!_infoActivityHistoryData.equals(_existingActivityHistoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityHistoryData(com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData).\n"
                  + " Expected:\n" + _infoActivityHistoryData + "\n"
                  + " Found:\n" + _existingActivityHistoryData);
        }
        // LocationHistoryData expects no foreign keys and no indices, consistent with its CREATE
        // statement. Adding either to the table without adding it here would fail validation.
        final HashMap<String, TableInfo.Column> _columnsLocationHistoryData = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationHistoryData.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryData.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryData.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryData.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryData.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationHistoryData = new TableInfo("LocationHistoryData", _columnsLocationHistoryData, _foreignKeysLocationHistoryData, _indicesLocationHistoryData);
        final TableInfo _existingLocationHistoryData = TableInfo.read(_db, "LocationHistoryData");
        if (!_infoLocationHistoryData.equals(_existingLocationHistoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationHistoryData(com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData).\n"
                  + " Expected:\n" + _infoLocationHistoryData + "\n"
                  + " Found:\n" + _existingLocationHistoryData);
        }
        // In Notification only id is notNull; date is checked as a nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.reactlibrary.dataStorage.models.entities.notification.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // SleepHistory expects awrrStatus, sleepScore and breathQuality to be nullable and
        // sleepDate to be notNull. Flipping any of these in the CREATE statement alone fails the
        // check.
        final HashMap<String, TableInfo.Column> _columnsSleepHistory = new HashMap<String, TableInfo.Column>(13);
        _columnsSleepHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("totalSleepMinutes", new TableInfo.Column("totalSleepMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("lightSleepMinutes", new TableInfo.Column("lightSleepMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("deepSleepMinutes", new TableInfo.Column("deepSleepMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("remSleepMinutes", new TableInfo.Column("remSleepMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("awakeSleepMinutes", new TableInfo.Column("awakeSleepMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("awrrStatus", new TableInfo.Column("awrrStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("breathQuality", new TableInfo.Column("breathQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("sleepDate", new TableInfo.Column("sleepDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("sleepDateStart", new TableInfo.Column("sleepDateStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistory.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepHistory = new TableInfo("SleepHistory", _columnsSleepHistory, _foreignKeysSleepHistory, _indicesSleepHistory);
        final TableInfo _existingSleepHistory = TableInfo.read(_db, "SleepHistory");
        if (!_infoSleepHistory.equals(_existingSleepHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepHistory(com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory).\n"
                  + " Expected:\n" + _infoSleepHistory + "\n"
                  + " Found:\n" + _existingSleepHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSleepHistoryItem = new HashMap<String, TableInfo.Column>(6);
        _columnsSleepHistoryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistoryItem.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistoryItem.put("sleepMinutes", new TableInfo.Column("sleepMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistoryItem.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistoryItem.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepHistoryItem.put("idSleepHistory", new TableInfo.Column("idSleepHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepHistoryItem = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, onDelete, onUpdate, local columns and
        // referenced columns. CASCADE followed by NO ACTION here mirrors the ON UPDATE NO ACTION
        // ON DELETE CASCADE clause of the CREATE statement, which lists the two actions in the
        // reverse order.
        _foreignKeysSleepHistoryItem.add(new TableInfo.ForeignKey("SleepHistory", "CASCADE", "NO ACTION", Arrays.asList("idSleepHistory"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSleepHistoryItem = new HashSet<TableInfo.Index>(1);
        // false marks the idSleepHistory index as non-unique, matching its plain CREATE INDEX
        // statement.
        _indicesSleepHistoryItem.add(new TableInfo.Index("index_SleepHistoryItem_idSleepHistory", false, Arrays.asList("idSleepHistory"), Arrays.asList("ASC")));
        final TableInfo _infoSleepHistoryItem = new TableInfo("SleepHistoryItem", _columnsSleepHistoryItem, _foreignKeysSleepHistoryItem, _indicesSleepHistoryItem);
        final TableInfo _existingSleepHistoryItem = TableInfo.read(_db, "SleepHistoryItem");
        if (!_infoSleepHistoryItem.equals(_existingSleepHistoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepHistoryItem(com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem).\n"
                  + " Expected:\n" + _infoSleepHistoryItem + "\n"
                  + " Found:\n" + _existingSleepHistoryItem);
        }
        final HashMap<String, TableInfo.Column> _columnsHeartRateHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsHeartRateHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateHistory.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateHistory.put("minValuePeriod", new TableInfo.Column("minValuePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateHistory.put("maxValuePeriod", new TableInfo.Column("maxValuePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateHistory.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateHistory.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateHistory = new HashSet<TableInfo.Index>(1);
        // HeartRateHistory expects the unique ascending index on date. A table without it both
        // fails this check and would accept duplicate dates.
        _indicesHeartRateHistory.add(new TableInfo.Index("index_HeartRateHistory_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoHeartRateHistory = new TableInfo("HeartRateHistory", _columnsHeartRateHistory, _foreignKeysHeartRateHistory, _indicesHeartRateHistory);
        final TableInfo _existingHeartRateHistory = TableInfo.read(_db, "HeartRateHistory");
        if (!_infoHeartRateHistory.equals(_existingHeartRateHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartRateHistory(com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory).\n"
                  + " Expected:\n" + _infoHeartRateHistory + "\n"
                  + " Found:\n" + _existingHeartRateHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsStressHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsStressHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressHistory.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressHistory.put("minValuePeriod", new TableInfo.Column("minValuePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressHistory.put("maxValuePeriod", new TableInfo.Column("maxValuePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressHistory.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressHistory.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStressHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStressHistory = new HashSet<TableInfo.Index>(1);
        // StressHistory expects its own unique date index under its own name, separate from the
        // heart-rate index.
        _indicesStressHistory.add(new TableInfo.Index("index_StressHistory_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoStressHistory = new TableInfo("StressHistory", _columnsStressHistory, _foreignKeysStressHistory, _indicesStressHistory);
        final TableInfo _existingStressHistory = TableInfo.read(_db, "StressHistory");
        if (!_infoStressHistory.equals(_existingStressHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "StressHistory(com.reactlibrary.dataStorage.models.entities.stress.StressHistory).\n"
                  + " Expected:\n" + _infoStressHistory + "\n"
                  + " Found:\n" + _existingStressHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsOxygenationHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsOxygenationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygenationHistory.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygenationHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygenationHistory.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxygenationHistory.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOxygenationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOxygenationHistory = new HashSet<TableInfo.Index>(1);
        // OxygenationHistory likewise expects a unique ascending index on date, named
        // index_OxygenationHistory_date.
        _indicesOxygenationHistory.add(new TableInfo.Index("index_OxygenationHistory_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoOxygenationHistory = new TableInfo("OxygenationHistory", _columnsOxygenationHistory, _foreignKeysOxygenationHistory, _indicesOxygenationHistory);
        final TableInfo _existingOxygenationHistory = TableInfo.read(_db, "OxygenationHistory");
        if (!_infoOxygenationHistory.equals(_existingOxygenationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "OxygenationHistory(com.reactlibrary.dataStorage.models.entities.oxygenation.OxygenationHistory).\n"
                  + " Expected:\n" + _infoOxygenationHistory + "\n"
                  + " Found:\n" + _existingOxygenationHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityMonitorData = new HashMap<String, TableInfo.Column>(6);
        _columnsActivityMonitorData.put("activityCaloriesValue", new TableInfo.Column("activityCaloriesValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMonitorData.put("exerciseTimeValue", new TableInfo.Column("exerciseTimeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMonitorData.put("stepCountValue", new TableInfo.Column("stepCountValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Because ActivityMonitorData has no id column, date carries primary-key position 1 here,
        // and every other column has position 0.
        _columnsActivityMonitorData.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMonitorData.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMonitorData.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityMonitorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityMonitorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityMonitorData = new TableInfo("ActivityMonitorData", _columnsActivityMonitorData, _foreignKeysActivityMonitorData, _indicesActivityMonitorData);
        final TableInfo _existingActivityMonitorData = TableInfo.read(_db, "ActivityMonitorData");
        if (!_infoActivityMonitorData.equals(_existingActivityMonitorData)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityMonitorData(com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData).\n"
                  + " Expected:\n" + _infoActivityMonitorData + "\n"
                  + " Found:\n" + _existingActivityMonitorData);
        }
        final HashMap<String, TableInfo.Column> _columnsCalorieHistoryData = new HashMap<String, TableInfo.Column>(5);
        _columnsCalorieHistoryData.put("activityCaloriesValue", new TableInfo.Column("activityCaloriesValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalorieHistoryData.put("restCaloriesValue", new TableInfo.Column("restCaloriesValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In CalorieHistoryData, date is likewise the only primary-key column, at position 1.
        _columnsCalorieHistoryData.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalorieHistoryData.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalorieHistoryData.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalorieHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalorieHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalorieHistoryData = new TableInfo("CalorieHistoryData", _columnsCalorieHistoryData, _foreignKeysCalorieHistoryData, _indicesCalorieHistoryData);
        final TableInfo _existingCalorieHistoryData = TableInfo.read(_db, "CalorieHistoryData");
        if (!_infoCalorieHistoryData.equals(_existingCalorieHistoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "CalorieHistoryData(com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData).\n"
                  + " Expected:\n" + _infoCalorieHistoryData + "\n"
                  + " Found:\n" + _existingCalorieHistoryData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceLocationData = new HashMap<String, TableInfo.Column>(7);
        // mac is notNull with primary-key position 1. latitude and longitude are nullable REAL
        // here, whereas in LocationHistoryData they are required.
        _columnsDeviceLocationData.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLocationData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLocationData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLocationData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLocationData.put("isoDate", new TableInfo.Column("isoDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLocationData.put("prettyAddress", new TableInfo.Column("prettyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLocationData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLocationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLocationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLocationData = new TableInfo("DeviceLocationData", _columnsDeviceLocationData, _foreignKeysDeviceLocationData, _indicesDeviceLocationData);
        final TableInfo _existingDeviceLocationData = TableInfo.read(_db, "DeviceLocationData");
        if (!_infoDeviceLocationData.equals(_existingDeviceLocationData)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceLocationData(com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData).\n"
                  + " Expected:\n" + _infoDeviceLocationData + "\n"
                  + " Found:\n" + _existingDeviceLocationData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogTableItem = new HashMap<String, TableInfo.Column>(7);
        _columnsLogTableItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTableItem.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTableItem.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTableItem.put("sdk", new TableInfo.Column("sdk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTableItem.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogTableItem.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In LogTableItem, creationDate is the only notNull column besides id.
        _columnsLogTableItem.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogTableItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogTableItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogTableItem = new TableInfo("LogTableItem", _columnsLogTableItem, _foreignKeysLogTableItem, _indicesLogTableItem);
        final TableInfo _existingLogTableItem = TableInfo.read(_db, "LogTableItem");
        if (!_infoLogTableItem.equals(_existingLogTableItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LogTableItem(com.reactlibrary.dataStorage.models.entities.logTable.LogTableItem).\n"
                  + " Expected:\n" + _infoLogTableItem + "\n"
                  + " Found:\n" + _existingLogTableItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRespiratoryRateItem = new HashMap<String, TableInfo.Column>(3);
        // datetime is the single primary-key column, and only value is also notNull; no deleted
        // column is expected.
        _columnsRespiratoryRateItem.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRespiratoryRateItem.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRespiratoryRateItem.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRespiratoryRateItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRespiratoryRateItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRespiratoryRateItem = new TableInfo("RespiratoryRateItem", _columnsRespiratoryRateItem, _foreignKeysRespiratoryRateItem, _indicesRespiratoryRateItem);
        final TableInfo _existingRespiratoryRateItem = TableInfo.read(_db, "RespiratoryRateItem");
        if (!_infoRespiratoryRateItem.equals(_existingRespiratoryRateItem)) {
          return new RoomOpenHelper.ValidationResult(false, "RespiratoryRateItem(com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem).\n"
                  + " Expected:\n" + _infoRespiratoryRateItem + "\n"
                  + " Found:\n" + _existingRespiratoryRateItem);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityHeartRateZones = new HashMap<String, TableInfo.Column>(7);
        _columnsActivityHeartRateZones.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHeartRateZones.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHeartRateZones.put("warmUpTime", new TableInfo.Column("warmUpTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHeartRateZones.put("fatBurningTime", new TableInfo.Column("fatBurningTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHeartRateZones.put("aerobicExerciseTime", new TableInfo.Column("aerobicExerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHeartRateZones.put("anaerobicExerciseTime", new TableInfo.Column("anaerobicExerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityHeartRateZones.put("extremeExerciseTime", new TableInfo.Column("extremeExerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityHeartRateZones = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE, matching ON UPDATE CASCADE ON DELETE CASCADE, and the
        // referenced column is ActivityHistoryData.activityId. No index is expected for this
        // table, matching the CREATE statements, which declare none.
        _foreignKeysActivityHeartRateZones.add(new TableInfo.ForeignKey("ActivityHistoryData", "CASCADE", "CASCADE", Arrays.asList("activityId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesActivityHeartRateZones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityHeartRateZones = new TableInfo("ActivityHeartRateZones", _columnsActivityHeartRateZones, _foreignKeysActivityHeartRateZones, _indicesActivityHeartRateZones);
        final TableInfo _existingActivityHeartRateZones = TableInfo.read(_db, "ActivityHeartRateZones");
        if (!_infoActivityHeartRateZones.equals(_existingActivityHeartRateZones)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityHeartRateZones(com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones).\n"
                  + " Expected:\n" + _infoActivityHeartRateZones + "\n"
                  + " Found:\n" + _existingActivityHeartRateZones);
        }
        // This is reached only when all fifteen tables matched. valid true with no message lets
        // the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after migration. The shadow-table map in createInvalidationTracker is empty,
      // matching a schema with no full-text search tables whose triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "4d617e707d880ba8bc7ae141bbea9e56", "23c31a99e84e8c0c157750c3583fa34f");
    // Passes the context, the database file name and the RoomOpenHelper callback into the helper
    // configuration. The callback is what routes create, upgrade, downgrade and open events into
    // the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the concrete helper class depends on
    // how the database was built; this method only wires the pieces together.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every table whose changes Room should report to observers. There are no full-text search
  // shadow tables and no views, so both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in createAllTables exactly. A table left out of this
    // list would never notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PedometerHistoryData","ActivityHistoryData","LocationHistoryData","Notification","SleepHistory","SleepHistoryItem","HeartRateHistory","StressHistory","OxygenationHistory","ActivityMonitorData","CalorieHistoryData","DeviceLocationData","LogTableItem","RespiratoryRateItem","ActivityHeartRateZones");
  }

  // Empties every table in one transaction without dropping the schema. After the transaction it
  // forces a write-ahead-log checkpoint and vacuums, so freed pages are released from the file,
  // but only when no outer transaction is still open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Takes the writable handle from the open helper; getWritableDatabase opens the file first if
    // it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super.beginTransaction rather than the handle lets RoomDatabase keep the
      // invalidation tracker in step, so observers of the cleared tables are notified once the
      // outermost transaction ends.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes run in the same table order as createAllTables; with checks deferred, the order
      // among related tables does not matter.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `PedometerHistoryData`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `PedometerHistoryData`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ActivityHistoryData`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `ActivityHistoryData`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `LocationHistoryData`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `LocationHistoryData`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Notification`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Notification`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SleepHistory`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SleepHistory`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `SleepHistoryItem`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SleepHistoryItem`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `HeartRateHistory`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `HeartRateHistory`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `StressHistory`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `StressHistory`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `OxygenationHistory`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `OxygenationHistory`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ActivityMonitorData`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `ActivityMonitorData`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `CalorieHistoryData`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `CalorieHistoryData`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `DeviceLocationData`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `DeviceLocationData`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `LogTableItem`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `LogTableItem`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `RespiratoryRateItem`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `RespiratoryRateItem`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ActivityHeartRateZones`");
      } else {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `ActivityHeartRateZones`");
      }
      // Success is marked only after every DELETE ran. An exception from any of them skips this
      // line, and endTransaction then rolls everything back, so no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means the connection is never left inside this
      // transaction, whether the deletes succeeded or threw.
      super.endTransaction();
      // Runs a full checkpoint so the deletions move from the write-ahead log into the main file
      // before VACUUM. The returned cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when clearAllTables was
      // called within an outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing;
  // RoomDatabase checks this map at initialisation against the converters supplied to the builder.
  // Every DAO with an accessor below has exactly one entry, so adding a DAO means adding both its
  // accessor and its line here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PedometerHistoryDAO.class, PedometerHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityHistoryDAO.class, ActivityHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationHistoryDAO.class, LocationHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityHeartRateZonesDAO.class, ActivityHeartRateZonesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDAO.class, NotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepHistoryDao.class, SleepHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepHistoryItemDao.class, SleepHistoryItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateHistoryDAO.class, HeartRateHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OxygenationHistoryDAO.class, OxygenationHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityMonitorDAO.class, ActivityMonitorDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalorieHistoryDao.class, CalorieHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceLocationDAO.class, DeviceLocationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StressHistoryDAO.class, StressHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogTableDAO.class, LogTableDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RespiratoryRateItemDao.class, RespiratoryRateItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is empty and Room has no spec classes to
  // instantiate or check.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Moving an existing file to version 32 therefore depends
  // entirely on migrations or destructive fallback configured on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Returns the single PedometerHistoryDAO for this database, creating it on first use with
  // double-checked locking. For example, if two threads call at once and both see null, the first
  // to enter the synchronized block builds the instance, and the second re-checks, finds it set
  // and returns that same object.
  @Override
  public PedometerHistoryDAO PedometerHistoryDAO() {
    // This is the fast path once the DAO exists and takes no lock; the volatile field makes the
    // unlocked read see a fully built object.
    if (_pedometerHistoryDAO != null) {
      return _pedometerHistoryDAO;
    } else {
      // Locks on the database object itself, which every accessor here shares, so creating one DAO
      // briefly blocks the first creation of any other.
      synchronized(this) {
        // The re-check inside the lock is needed because another thread may have created the DAO
        // between the unlocked read and acquiring the lock; without it, two instances could be
        // built and one returned caller would hold a different object.
        if(_pedometerHistoryDAO == null) {
          // The new DAO is bound to this database instance, so it works against the same open
          // helper and transaction state as the rest of the class.
          _pedometerHistoryDAO = new PedometerHistoryDAO_Impl(this);
        }
        return _pedometerHistoryDAO;
      }
    }
  }

  // Uses the same lazy, locked construction as PedometerHistoryDAO(), caching
  // ActivityHistoryDAO_Impl in _activityHistoryDAO.
  @Override
  public ActivityHistoryDAO ActivityHistoryDAO() {
    if (_activityHistoryDAO != null) {
      return _activityHistoryDAO;
    } else {
      synchronized(this) {
        if(_activityHistoryDAO == null) {
          _activityHistoryDAO = new ActivityHistoryDAO_Impl(this);
        }
        return _activityHistoryDAO;
      }
    }
  }

  // LocationHistoryDAO is created and cached the same way; only _locationHistoryDAO is written
  // here.
  @Override
  public LocationHistoryDAO LocationHistoryDAO() {
    if (_locationHistoryDAO != null) {
      return _locationHistoryDAO;
    } else {
      synchronized(this) {
        if(_locationHistoryDAO == null) {
          _locationHistoryDAO = new LocationHistoryDAO_Impl(this);
        }
        return _locationHistoryDAO;
      }
    }
  }

  // Returns the cached ActivityHeartRateZonesDAO, building it under the shared lock on first call.
  @Override
  public ActivityHeartRateZonesDAO ActivityHeartRateZonesDAO() {
    if (_activityHeartRateZonesDAO != null) {
      return _activityHeartRateZonesDAO;
    } else {
      synchronized(this) {
        if(_activityHeartRateZonesDAO == null) {
          _activityHeartRateZonesDAO = new ActivityHeartRateZonesDAO_Impl(this);
        }
        return _activityHeartRateZonesDAO;
      }
    }
  }

  // NotificationDAO follows the same check, lock and re-check sequence, so concurrent first calls
  // still yield a single instance.
  @Override
  public NotificationDAO NotificationDAO() {
    if (_notificationDAO != null) {
      return _notificationDAO;
    } else {
      synchronized(this) {
        if(_notificationDAO == null) {
          _notificationDAO = new NotificationDAO_Impl(this);
        }
        return _notificationDAO;
      }
    }
  }

  // Returns the cached SleepHistoryDao. The SleepHistoryItemDao accessor below caches separately,
  // so obtaining one does not create the other.
  @Override
  public SleepHistoryDao SleepHistoryDao() {
    if (_sleepHistoryDao != null) {
      return _sleepHistoryDao;
    } else {
      synchronized(this) {
        if(_sleepHistoryDao == null) {
          _sleepHistoryDao = new SleepHistoryDao_Impl(this);
        }
        return _sleepHistoryDao;
      }
    }
  }

  // Returns the cached SleepHistoryItemDao, built on the first call under the database lock.
  @Override
  public SleepHistoryItemDao SleepHistoryItemDao() {
    if (_sleepHistoryItemDao != null) {
      return _sleepHistoryItemDao;
    } else {
      synchronized(this) {
        if(_sleepHistoryItemDao == null) {
          _sleepHistoryItemDao = new SleepHistoryItemDao_Impl(this);
        }
        return _sleepHistoryItemDao;
      }
    }
  }

  // Returns the cached HeartRateHistoryDAO; after the first call no lock is taken.
  @Override
  public HeartRateHistoryDAO HeartRateHistoryDAO() {
    if (_heartRateHistoryDAO != null) {
      return _heartRateHistoryDAO;
    } else {
      synchronized(this) {
        if(_heartRateHistoryDAO == null) {
          _heartRateHistoryDAO = new HeartRateHistoryDAO_Impl(this);
        }
        return _heartRateHistoryDAO;
      }
    }
  }

  // OxygenationHistoryDAO is built once under the lock and returned from _oxygenationHistoryDAO
  // afterwards.
  @Override
  public OxygenationHistoryDAO OxygenationHistoryDAO() {
    if (_oxygenationHistoryDAO != null) {
      return _oxygenationHistoryDAO;
    } else {
      synchronized(this) {
        if(_oxygenationHistoryDAO == null) {
          _oxygenationHistoryDAO = new OxygenationHistoryDAO_Impl(this);
        }
        return _oxygenationHistoryDAO;
      }
    }
  }

  // Returns the cached ActivityMonitorDAO, constructed with this database on the first call.
  @Override
  public ActivityMonitorDAO ActivityMonitorDAO() {
    if (_activityMonitorDAO != null) {
      return _activityMonitorDAO;
    } else {
      synchronized(this) {
        if(_activityMonitorDAO == null) {
          _activityMonitorDAO = new ActivityMonitorDAO_Impl(this);
        }
        return _activityMonitorDAO;
      }
    }
  }

  // CalorieHistoryDao follows the same double-checked creation as the other accessors.
  @Override
  public CalorieHistoryDao CalorieHistoryDao() {
    if (_calorieHistoryDao != null) {
      return _calorieHistoryDao;
    } else {
      synchronized(this) {
        if(_calorieHistoryDao == null) {
          _calorieHistoryDao = new CalorieHistoryDao_Impl(this);
        }
        return _calorieHistoryDao;
      }
    }
  }

  // Returns the cached DeviceLocationDAO, created under the shared lock if still null.
  @Override
  public DeviceLocationDAO DeviceLocationDAO() {
    if (_deviceLocationDAO != null) {
      return _deviceLocationDAO;
    } else {
      synchronized(this) {
        if(_deviceLocationDAO == null) {
          _deviceLocationDAO = new DeviceLocationDAO_Impl(this);
        }
        return _deviceLocationDAO;
      }
    }
  }

  // Returns the cached StressHistoryDAO, which is separate from the heart-rate DAO even though the
  // two tables share a layout.
  @Override
  public StressHistoryDAO StressHistoryDAO() {
    if (_stressHistoryDAO != null) {
      return _stressHistoryDAO;
    } else {
      synchronized(this) {
        if(_stressHistoryDAO == null) {
          _stressHistoryDAO = new StressHistoryDAO_Impl(this);
        }
        return _stressHistoryDAO;
      }
    }
  }

  // Returns the cached LogTableDAO, built once and then read without locking.
  @Override
  public LogTableDAO LogTableDAO() {
    if (_logTableDAO != null) {
      return _logTableDAO;
    } else {
      synchronized(this) {
        if(_logTableDAO == null) {
          _logTableDAO = new LogTableDAO_Impl(this);
        }
        return _logTableDAO;
      }
    }
  }

  // Returns the cached RespiratoryRateItemDao. As with every accessor, it is created at most once
  // per database instance.
  @Override
  public RespiratoryRateItemDao RespiratoryRateItemDao() {
    if (_respiratoryRateItemDao != null) {
      return _respiratoryRateItemDao;
    } else {
      synchronized(this) {
        if(_respiratoryRateItemDao == null) {
          _respiratoryRateItemDao = new RespiratoryRateItemDao_Impl(this);
        }
        return _respiratoryRateItemDao;
      }
    }
  }
}
