/*
 * Room database implementation that creates, checks, clears and serves nine tables of watch and
 * phone data. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper. On
 * first open the delegate builds the tables, on later opens it compares the live schema with its
 * expected TableInfo, and onOpen hands the database to the invalidation tracker. DAO accessors
 * create one implementation object per table group on first use and share it through volatile
 * fields guarded by this instance's lock. Every SQL statement branches on whether the handle is a
 * framework SQLiteDatabase, so that it can be routed through SQLiteInstrumentation.execSQL.
 */
package com.vallelia.bluetooth.datastorage;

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

import com.vallelia.bluetooth.datastorage.activityv2.dao.ActivityV2Dao;
import com.vallelia.bluetooth.datastorage.activityv2.dao.ActivityV2Dao_Impl;
import com.vallelia.bluetooth.datastorage.activityv2.dao.LocationV2Dao;
import com.vallelia.bluetooth.datastorage.activityv2.dao.LocationV2Dao_Impl;
import com.vallelia.bluetooth.datastorage.deleted.dao.DeletedDao;
import com.vallelia.bluetooth.datastorage.deleted.dao.DeletedDao_Impl;
import com.vallelia.bluetooth.datastorage.heartrate.dao.HRItemDao;
import com.vallelia.bluetooth.datastorage.heartrate.dao.HRItemDao_Impl;
import com.vallelia.bluetooth.datastorage.livedata.dao.LiveDataDao;
import com.vallelia.bluetooth.datastorage.livedata.dao.LiveDataDao_Impl;
import com.vallelia.bluetooth.datastorage.livedata.dao.LiveDataItemDao;
import com.vallelia.bluetooth.datastorage.livedata.dao.LiveDataItemDao_Impl;
import com.vallelia.bluetooth.datastorage.notification.dao.NotificationDao;
import com.vallelia.bluetooth.datastorage.notification.dao.NotificationDao_Impl;
import com.vallelia.bluetooth.datastorage.spo2.dao.Spo2ItemDao;
import com.vallelia.bluetooth.datastorage.spo2.dao.Spo2ItemDao_Impl;
import com.vallelia.bluetooth.datastorage.stress.dao.StressItemDao;
import com.vallelia.bluetooth.datastorage.stress.dao.StressItemDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. Its table names and column lists appear three times, in
 * createAllTables, in onValidateSchema and in createInvalidationTracker, and all three must change
 * together with the schema version and both hash strings passed to RoomOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is null until its accessor first runs. volatile lets the unlocked read in the
  // accessor see a fully built object once another thread has stored it under the lock.
  private volatile NotificationDao _notificationDao;

  private volatile ActivityV2Dao _activityV2Dao;

  private volatile LocationV2Dao _locationV2Dao;

  private volatile StressItemDao _stressItemDao;

  private volatile Spo2ItemDao _spo2ItemDao;

  private volatile HRItemDao _hRItemDao;

  private volatile LiveDataDao _liveDataDao;

  private volatile LiveDataItemDao _liveDataItemDao;

  // The nine fields match the nine accessors one to one. A new DAO needs a field, an accessor and
  // an entry in getRequiredTypeConverters.
  private volatile DeletedDao _deletedDao;

  // Called once by RoomDatabase while it initialises from the builder's configuration. The
  // returned helper opens the file lazily, so none of the delegate methods run until the first
  // read or write.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 36 is the schema version stored in the database file. When an existing file reports a
    // different version, RoomOpenHelper runs the configured migrations, or dropAllTables followed
    // by createAllTables, and then onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(36) {
      // Runs only when the database file has no schema yet, or after dropAllTables on a
      // destructive migration. IF NOT EXISTS makes each statement a no-op for a table that is
      // already present.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // SupportSQLiteDatabase is an interface. Only a handle that is also a framework
        // SQLiteDatabase can be passed to SQLiteInstrumentation.execSQL, and every other handle
        // runs the identical SQL through its own execSQL, so both branches create the same table.
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // notificationId is the only NOT NULL column; title, text, pkg and date stay null when
          // unset. AUTOINCREMENT keeps ids from being reused after rows are deleted.
          SQLiteInstrumentation.execSQL(sqLiteDatabase, "CREATE TABLE IF NOT EXISTS `Notification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `pkg` TEXT, `date` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `pkg` TEXT, `date` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase2 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // 45 columns in this order must stay in step with the 45 entries of _columnsActivityV2
          // in onValidateSchema. Any column added here without a matching entry there, or the
          // other way round, makes every open fail validation. Booleans such as isV3Activity and
          // locationEnabled are stored as INTEGER.
          SQLiteInstrumentation.execSQL(sqLiteDatabase2, "CREATE TABLE IF NOT EXISTS `ActivityV2` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateId` TEXT, `technosType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `watchDistanceInMeters` REAL NOT NULL, `gpsDistanceInMeters` REAL NOT NULL, `steps` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `averageBpm` INTEGER NOT NULL, `minAveragePace` INTEGER NOT NULL, `secondsAveragePace` INTEGER NOT NULL, `secondsDuration` INTEGER NOT NULL, `avgFrequency` INTEGER NOT NULL, `avgSwolf` INTEGER NOT NULL, `swimmingStrokeCount` INTEGER NOT NULL, `swimmingStrokeStyle` INTEGER NOT NULL, `tripsNumber` INTEGER NOT NULL, `poolSize` INTEGER NOT NULL, `locationEnabled` INTEGER NOT NULL, `gpsSpeedKmH` REAL NOT NULL, `watchSpeedKmH` REAL NOT NULL, `startDate` TEXT, `consumptionDate` TEXT, `bpmList` TEXT, `isV3Activity` INTEGER NOT NULL, `aerobicTrainingEffect` REAL NOT NULL, `elevationGainInMeters` REAL NOT NULL, `activityOrigin` TEXT, `vo2Max` INTEGER NOT NULL, `recoveryTimeDate` TEXT, `warmUpTime` INTEGER NOT NULL, `fatBurningTime` INTEGER NOT NULL, `aerobicExerciseTime` INTEGER NOT NULL, `anaerobicExerciseTime` INTEGER NOT NULL, `extremeExerciseTime` INTEGER NOT NULL, `paceByKm` TEXT, `planType` INTEGER NOT NULL, `activityBpmControl` INTEGER NOT NULL, `sportPlanActionsResume` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityV2` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateId` TEXT, `technosType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `watchDistanceInMeters` REAL NOT NULL, `gpsDistanceInMeters` REAL NOT NULL, `steps` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `averageBpm` INTEGER NOT NULL, `minAveragePace` INTEGER NOT NULL, `secondsAveragePace` INTEGER NOT NULL, `secondsDuration` INTEGER NOT NULL, `avgFrequency` INTEGER NOT NULL, `avgSwolf` INTEGER NOT NULL, `swimmingStrokeCount` INTEGER NOT NULL, `swimmingStrokeStyle` INTEGER NOT NULL, `tripsNumber` INTEGER NOT NULL, `poolSize` INTEGER NOT NULL, `locationEnabled` INTEGER NOT NULL, `gpsSpeedKmH` REAL NOT NULL, `watchSpeedKmH` REAL NOT NULL, `startDate` TEXT, `consumptionDate` TEXT, `bpmList` TEXT, `isV3Activity` INTEGER NOT NULL, `aerobicTrainingEffect` REAL NOT NULL, `elevationGainInMeters` REAL NOT NULL, `activityOrigin` TEXT, `vo2Max` INTEGER NOT NULL, `recoveryTimeDate` TEXT, `warmUpTime` INTEGER NOT NULL, `fatBurningTime` INTEGER NOT NULL, `aerobicExerciseTime` INTEGER NOT NULL, `anaerobicExerciseTime` INTEGER NOT NULL, `extremeExerciseTime` INTEGER NOT NULL, `paceByKm` TEXT, `planType` INTEGER NOT NULL, `activityBpmControl` INTEGER NOT NULL, `sportPlanActionsResume` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase3 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // LocationV2.activityId is TEXT while ActivityV2.activityId is INTEGER, and no foreign
          // key links the two. Deleting an activity therefore leaves its location rows in place.
          SQLiteInstrumentation.execSQL(sqLiteDatabase3, "CREATE TABLE IF NOT EXISTS `LocationV2` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `activityId` TEXT, `speed` REAL NOT NULL)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `LocationV2` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `activityId` TEXT, `speed` REAL NOT NULL)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase4 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // StressItem, Spo2Item and HRItem share one shape: an autoincrement itemId, one NOT NULL
          // INTEGER reading, and two nullable TEXT dates.
          SQLiteInstrumentation.execSQL(sqLiteDatabase4, "CREATE TABLE IF NOT EXISTS `StressItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pressureValue` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `StressItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pressureValue` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase5 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // Same layout as StressItem, with spo2Value as the NOT NULL reading.
          SQLiteInstrumentation.execSQL(sqLiteDatabase5, "CREATE TABLE IF NOT EXISTS `Spo2Item` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spo2Value` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `Spo2Item` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spo2Value` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase6 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // Same layout again, with hrValue as the NOT NULL reading.
          SQLiteInstrumentation.execSQL(sqLiteDatabase6, "CREATE TABLE IF NOT EXISTS `HRItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hrValue` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `HRItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hrValue` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase7 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // LiveData has one more NOT NULL column than LiveDataItem, namely time, so the two
          // tables are not interchangeable.
          SQLiteInstrumentation.execSQL(sqLiteDatabase7, "CREATE TABLE IF NOT EXISTS `LiveData` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `time` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `LiveData` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `time` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase8 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // LiveDataItem holds pedometer, calorie and distance without the time column of
          // LiveData.
          SQLiteInstrumentation.execSQL(sqLiteDatabase8, "CREATE TABLE IF NOT EXISTS `LiveDataItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `LiveDataItem` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase9 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // category is a NOT NULL INTEGER, while dateId and createdAt are nullable TEXT.
          SQLiteInstrumentation.execSQL(sqLiteDatabase9, "CREATE TABLE IF NOT EXISTS `Deleted` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` INTEGER NOT NULL, `dateId` TEXT, `createdAt` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `Deleted` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` INTEGER NOT NULL, `dateId` TEXT, `createdAt` TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase10 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // room_master_table stores the identity hash that Room compares on each open to detect a
          // schema that changed without a version bump.
          SQLiteInstrumentation.execSQL(sqLiteDatabase10, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase11 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          // INSERT OR REPLACE against the fixed primary key keeps at most one row, so running this
          // again overwrites the hash instead of adding a row. The value must equal the first hash
          // string passed to RoomOpenHelper, or opening the file fails the identity check.
          SQLiteInstrumentation.execSQL(sqLiteDatabase11, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c57ced42f031c6a1d52b97e4f2b8787a')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c57ced42f031c6a1d52b97e4f2b8787a')");
        }
      }

      // Called by RoomOpenHelper on a destructive migration, before createAllTables rebuilds the
      // schema. Every row in the nine tables is lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // No foreign keys exist between these tables, so the drop order does not matter. IF EXISTS
        // lets the step succeed when a table was never created.
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE IF EXISTS `Notification`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `Notification`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase2 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase2, "DROP TABLE IF EXISTS `ActivityV2`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `ActivityV2`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase3 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase3, "DROP TABLE IF EXISTS `LocationV2`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `LocationV2`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase4 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase4, "DROP TABLE IF EXISTS `StressItem`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `StressItem`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase5 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase5, "DROP TABLE IF EXISTS `Spo2Item`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `Spo2Item`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase6 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase6, "DROP TABLE IF EXISTS `HRItem`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `HRItem`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase7 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase7, "DROP TABLE IF EXISTS `LiveData`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `LiveData`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase8 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase8, "DROP TABLE IF EXISTS `LiveDataItem`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `LiveDataItem`");
        }
        if ((Object) db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase9 = (android.database.sqlite.SQLiteDatabase) (Object) db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase9, "DROP TABLE IF EXISTS `Deleted`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `Deleted`");
        }
        // mCallbacks holds the callbacks registered on the builder and is null when none were
        // added. Reading it into a local gives the loop one stable reference.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback learns that the old data was discarded and can reseed
            // tables if it needs to.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called once, after createAllTables, for a newly created file. It is not called on
      // upgrades, so seeding done in a callback's onCreate does not happen for existing installs.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation, migration and validation have all succeeded.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run,
        // because both may issue queries through this database.
        mDatabase = db;
        // Sets up the invalidation tracker's bookkeeping on this connection so that later writes
        // to the nine tables can notify observers.
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks run last, so they see a fully validated schema and a working tracker.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations alter tables. This schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migrations here, because no FTS triggers or views need rebuilding.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Runs after creation or migration. For each table it builds the expected TableInfo, reads
      // the actual one from the file and returns a failure on the first mismatch, so later tables
      // are not checked. A false result makes Room throw instead of opening the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 5 equals the column count. Each Column takes name, SQL type, notNull,
        // primary-key position (1 for the key, 0 otherwise), default value (none) and the origin
        // marker.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(5);
        // The key is flagged notNull because the CREATE statement declares it INTEGER PRIMARY KEY
        // NOT NULL.
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here mirrors a TEXT column created without NOT NULL; flipping either side
        // alone breaks equality.
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("pkg", new TableInfo.Column("pkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected. A key added to the CREATE statement
        // would also have to appear here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected. An index added to the table without an entry here makes
        // validation fail.
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // TableInfo.read inspects the live table in the open file. A table that does not exist
        // yields no columns and so also fails the comparison.
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        // Equality compares table name, column map and foreign keys, plus indices when both sides
        // supply them. A column type of INT instead of INTEGER, or a changed nullability, is
        // enough to fail.
        if (!_infoNotification.equals(_existingNotification)) {
          // The message names the table and entity class, then prints the expected and found
          // TableInfo so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.vallelia.bluetooth.datastorage.notification.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // The capacity of 45 matches the column count of the ActivityV2 CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsActivityV2 = new HashMap<String, TableInfo.Column>(45);
        // activityId is primary-key position 1; every other column uses 0.
        _columnsActivityV2.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("dateId", new TableInfo.Column("dateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("technosType", new TableInfo.Column("technosType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL columns such as the distances and speeds are notNull because the CREATE statement
        // marks them REAL NOT NULL.
        _columnsActivityV2.put("watchDistanceInMeters", new TableInfo.Column("watchDistanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("gpsDistanceInMeters", new TableInfo.Column("gpsDistanceInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("averageBpm", new TableInfo.Column("averageBpm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("minAveragePace", new TableInfo.Column("minAveragePace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("secondsAveragePace", new TableInfo.Column("secondsAveragePace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("secondsDuration", new TableInfo.Column("secondsDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("avgFrequency", new TableInfo.Column("avgFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("avgSwolf", new TableInfo.Column("avgSwolf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("swimmingStrokeCount", new TableInfo.Column("swimmingStrokeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("swimmingStrokeStyle", new TableInfo.Column("swimmingStrokeStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("tripsNumber", new TableInfo.Column("tripsNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("poolSize", new TableInfo.Column("poolSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("locationEnabled", new TableInfo.Column("locationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("gpsSpeedKmH", new TableInfo.Column("gpsSpeedKmH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("watchSpeedKmH", new TableInfo.Column("watchSpeedKmH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startDate, consumptionDate and bpmList are nullable TEXT, matching their plain TEXT
        // declarations.
        _columnsActivityV2.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("bpmList", new TableInfo.Column("bpmList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("isV3Activity", new TableInfo.Column("isV3Activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("aerobicTrainingEffect", new TableInfo.Column("aerobicTrainingEffect", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("elevationGainInMeters", new TableInfo.Column("elevationGainInMeters", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("activityOrigin", new TableInfo.Column("activityOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("vo2Max", new TableInfo.Column("vo2Max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("recoveryTimeDate", new TableInfo.Column("recoveryTimeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("warmUpTime", new TableInfo.Column("warmUpTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("fatBurningTime", new TableInfo.Column("fatBurningTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("aerobicExerciseTime", new TableInfo.Column("aerobicExerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("anaerobicExerciseTime", new TableInfo.Column("anaerobicExerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("extremeExerciseTime", new TableInfo.Column("extremeExerciseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("paceByKm", new TableInfo.Column("paceByKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("planType", new TableInfo.Column("planType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityV2.put("activityBpmControl", new TableInfo.Column("activityBpmControl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sportPlanActionsResume is the last column in both the CREATE statement and this map; map
        // order does not affect equality, only names and attributes do.
        _columnsActivityV2.put("sportPlanActionsResume", new TableInfo.Column("sportPlanActionsResume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityV2 = new TableInfo("ActivityV2", _columnsActivityV2, _foreignKeysActivityV2, _indicesActivityV2);
        // The live ActivityV2 definition is read from disk for comparison.
        final TableInfo _existingActivityV2 = TableInfo.read(db, "ActivityV2");
        if (!_infoActivityV2.equals(_existingActivityV2)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityV2(com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2).\n"
                  + " Expected:\n" + _infoActivityV2 + "\n"
                  + " Found:\n" + _existingActivityV2);
        }
        // Seven expected columns, with locationId as the only key.
        final HashMap<String, TableInfo.Column> _columnsLocationV2 = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationV2.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationV2.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationV2.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationV2.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationV2.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // activityId is expected as nullable TEXT here, unlike the INTEGER key of ActivityV2.
        _columnsLocationV2.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationV2.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationV2 = new TableInfo("LocationV2", _columnsLocationV2, _foreignKeysLocationV2, _indicesLocationV2);
        final TableInfo _existingLocationV2 = TableInfo.read(db, "LocationV2");
        if (!_infoLocationV2.equals(_existingLocationV2)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationV2(com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2).\n"
                  + " Expected:\n" + _infoLocationV2 + "\n"
                  + " Found:\n" + _existingLocationV2);
        }
        // StressItem expects four columns, checked the same way as the tables above.
        final HashMap<String, TableInfo.Column> _columnsStressItem = new HashMap<String, TableInfo.Column>(4);
        _columnsStressItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressItem.put("pressureValue", new TableInfo.Column("pressureValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressItem.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressItem.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStressItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStressItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStressItem = new TableInfo("StressItem", _columnsStressItem, _foreignKeysStressItem, _indicesStressItem);
        final TableInfo _existingStressItem = TableInfo.read(db, "StressItem");
        if (!_infoStressItem.equals(_existingStressItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StressItem(com.vallelia.bluetooth.datastorage.stress.entity.StressItem).\n"
                  + " Expected:\n" + _infoStressItem + "\n"
                  + " Found:\n" + _existingStressItem);
        }
        // Spo2Item is checked with the same four-column pattern.
        final HashMap<String, TableInfo.Column> _columnsSpo2Item = new HashMap<String, TableInfo.Column>(4);
        _columnsSpo2Item.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpo2Item.put("spo2Value", new TableInfo.Column("spo2Value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpo2Item.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpo2Item.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpo2Item = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpo2Item = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpo2Item = new TableInfo("Spo2Item", _columnsSpo2Item, _foreignKeysSpo2Item, _indicesSpo2Item);
        final TableInfo _existingSpo2Item = TableInfo.read(db, "Spo2Item");
        if (!_infoSpo2Item.equals(_existingSpo2Item)) {
          return new RoomOpenHelper.ValidationResult(false, "Spo2Item(com.vallelia.bluetooth.datastorage.spo2.entity.Spo2Item).\n"
                  + " Expected:\n" + _infoSpo2Item + "\n"
                  + " Found:\n" + _existingSpo2Item);
        }
        // HRItem is checked with the same four-column pattern.
        final HashMap<String, TableInfo.Column> _columnsHRItem = new HashMap<String, TableInfo.Column>(4);
        _columnsHRItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHRItem.put("hrValue", new TableInfo.Column("hrValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHRItem.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHRItem.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHRItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHRItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHRItem = new TableInfo("HRItem", _columnsHRItem, _foreignKeysHRItem, _indicesHRItem);
        final TableInfo _existingHRItem = TableInfo.read(db, "HRItem");
        if (!_infoHRItem.equals(_existingHRItem)) {
          return new RoomOpenHelper.ValidationResult(false, "HRItem(com.vallelia.bluetooth.datastorage.heartrate.entity.HRItem).\n"
                  + " Expected:\n" + _infoHRItem + "\n"
                  + " Found:\n" + _existingHRItem);
        }
        // LiveData expects seven columns, including time.
        final HashMap<String, TableInfo.Column> _columnsLiveData = new HashMap<String, TableInfo.Column>(7);
        _columnsLiveData.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveData.put("pedometer", new TableInfo.Column("pedometer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveData.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveData.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveData.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveData = new TableInfo("LiveData", _columnsLiveData, _foreignKeysLiveData, _indicesLiveData);
        final TableInfo _existingLiveData = TableInfo.read(db, "LiveData");
        if (!_infoLiveData.equals(_existingLiveData)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveData(com.vallelia.bluetooth.datastorage.livedata.entity.LiveData).\n"
                  + " Expected:\n" + _infoLiveData + "\n"
                  + " Found:\n" + _existingLiveData);
        }
        // LiveDataItem expects six columns; a stray time column would fail this check.
        final HashMap<String, TableInfo.Column> _columnsLiveDataItem = new HashMap<String, TableInfo.Column>(6);
        _columnsLiveDataItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveDataItem.put("pedometer", new TableInfo.Column("pedometer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveDataItem.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveDataItem.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveDataItem.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveDataItem.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveDataItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveDataItem = new TableInfo("LiveDataItem", _columnsLiveDataItem, _foreignKeysLiveDataItem, _indicesLiveDataItem);
        final TableInfo _existingLiveDataItem = TableInfo.read(db, "LiveDataItem");
        if (!_infoLiveDataItem.equals(_existingLiveDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveDataItem(com.vallelia.bluetooth.datastorage.livedata.entity.LiveDataItem).\n"
                  + " Expected:\n" + _infoLiveDataItem + "\n"
                  + " Found:\n" + _existingLiveDataItem);
        }
        // Deleted expects four columns, with category as a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDeleted = new HashMap<String, TableInfo.Column>(4);
        _columnsDeleted.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleted.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleted.put("dateId", new TableInfo.Column("dateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleted.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeleted = new TableInfo("Deleted", _columnsDeleted, _foreignKeysDeleted, _indicesDeleted);
        final TableInfo _existingDeleted = TableInfo.read(db, "Deleted");
        if (!_infoDeleted.equals(_existingDeleted)) {
          return new RoomOpenHelper.ValidationResult(false, "Deleted(com.vallelia.bluetooth.datastorage.deleted.entity.Deleted).\n"
                  + " Expected:\n" + _infoDeleted + "\n"
                  + " Found:\n" + _existingDeleted);
        }
        // Reached only when all nine tables match, which lets onOpen run.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c57ced42f031c6a1d52b97e4f2b8787a", "01895180d0d4bf829fa6efb39f0815b7");
    // config.name becomes the file name. A null name gives an in-memory database with the same
    // schema steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder decides the concrete helper. Whatever it returns receives
    // _openCallback, which drives the create, migrate, validate and open steps above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the nine listed tables for writes so that observers of queries on them can
  // be told to re-run.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in createAllTables exactly, or change notifications
    // for a missing name never fire.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification","ActivityV2","LocationV2","StressItem","Spo2Item","HRItem","LiveData","LiveDataItem","Deleted");
  }

  // Empties all nine tables but keeps their schema, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM can take long.
    super.assertNotMainThread();
    // Opens or creates the file on first use, which can trigger createAllTables, migrations and
    // validation before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so they commit together or not at all.
      super.beginTransaction();
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        // Without foreign keys the delete order is free; DELETE keeps the tables, so later inserts
        // need no schema work.
        SQLiteInstrumentation.execSQL(sqLiteDatabase, "DELETE FROM `Notification`");
      } else {
        _db.execSQL("DELETE FROM `Notification`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase2 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase2, "DELETE FROM `ActivityV2`");
      } else {
        _db.execSQL("DELETE FROM `ActivityV2`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase3 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase3, "DELETE FROM `LocationV2`");
      } else {
        _db.execSQL("DELETE FROM `LocationV2`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase4 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase4, "DELETE FROM `StressItem`");
      } else {
        _db.execSQL("DELETE FROM `StressItem`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase5 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase5, "DELETE FROM `Spo2Item`");
      } else {
        _db.execSQL("DELETE FROM `Spo2Item`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase6 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase6, "DELETE FROM `HRItem`");
      } else {
        _db.execSQL("DELETE FROM `HRItem`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase7 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase7, "DELETE FROM `LiveData`");
      } else {
        _db.execSQL("DELETE FROM `LiveData`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase8 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase8, "DELETE FROM `LiveDataItem`");
      } else {
        _db.execSQL("DELETE FROM `LiveDataItem`");
      }
      if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
        android.database.sqlite.SQLiteDatabase sqLiteDatabase9 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
        SQLiteInstrumentation.execSQL(sqLiteDatabase9, "DELETE FROM `Deleted`");
      } else {
        _db.execSQL("DELETE FROM `Deleted`");
      }
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      // A FULL WAL checkpoint copies pending changes into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When a caller wrapped this call in an outer
      // transaction, compaction is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof android.database.sqlite.SQLiteDatabase) {
          android.database.sqlite.SQLiteDatabase sqLiteDatabase10 = (android.database.sqlite.SQLiteDatabase) (Object) _db;
          SQLiteInstrumentation.execSQL(sqLiteDatabase10, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // at build time that the builder supplied them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityV2Dao.class, ActivityV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationV2Dao.class, LocationV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StressItemDao.class, StressItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Spo2ItemDao.class, Spo2ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HRItemDao.class, HRItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveDataDao.class, LiveDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveDataItemDao.class, LiveDataItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeletedDao.class, DeletedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set means no auto-migration spec classes need to be provided.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so any version change must be covered by migrations added on the builder or
  // by destructive fallback, or opening an older file fails.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the first call builds one NotificationDao_Impl bound to this database
  // and later calls return the same object.
  @Override
  public NotificationDao NotificationDao() {
    // Fast path without a lock once the field is set.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      // All nine accessors lock on this same instance, so creating one DAO briefly blocks first
      // calls to the others.
      synchronized(this) {
        // Checked again under the lock because another thread may have stored the DAO between the
        // unlocked read and taking the lock.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same lazy, locked creation for the ActivityV2 DAO.
  @Override
  public ActivityV2Dao ActivityV2Dao() {
    if (_activityV2Dao != null) {
      return _activityV2Dao;
    } else {
      synchronized(this) {
        if(_activityV2Dao == null) {
          _activityV2Dao = new ActivityV2Dao_Impl(this);
        }
        return _activityV2Dao;
      }
    }
  }

  // Same pattern for LocationV2. It is separate from ActivityV2Dao even though both describe
  // activity data.
  @Override
  public LocationV2Dao LocationV2Dao() {
    if (_locationV2Dao != null) {
      return _locationV2Dao;
    } else {
      synchronized(this) {
        if(_locationV2Dao == null) {
          _locationV2Dao = new LocationV2Dao_Impl(this);
        }
        return _locationV2Dao;
      }
    }
  }

  // Same pattern for StressItemDao.
  @Override
  public StressItemDao StressItemDao() {
    if (_stressItemDao != null) {
      return _stressItemDao;
    } else {
      synchronized(this) {
        if(_stressItemDao == null) {
          _stressItemDao = new StressItemDao_Impl(this);
        }
        return _stressItemDao;
      }
    }
  }

  // Same pattern for Spo2ItemDao.
  @Override
  public Spo2ItemDao Spo2ItemDao() {
    if (_spo2ItemDao != null) {
      return _spo2ItemDao;
    } else {
      synchronized(this) {
        if(_spo2ItemDao == null) {
          _spo2ItemDao = new Spo2ItemDao_Impl(this);
        }
        return _spo2ItemDao;
      }
    }
  }

  // Same pattern for HRItemDao, backed by the _hRItemDao field.
  @Override
  public HRItemDao HRItemDao() {
    if (_hRItemDao != null) {
      return _hRItemDao;
    } else {
      synchronized(this) {
        if(_hRItemDao == null) {
          _hRItemDao = new HRItemDao_Impl(this);
        }
        return _hRItemDao;
      }
    }
  }

  // Same pattern for LiveDataDao, which covers the table that has the time column.
  @Override
  public LiveDataDao LiveDataDao() {
    if (_liveDataDao != null) {
      return _liveDataDao;
    } else {
      synchronized(this) {
        if(_liveDataDao == null) {
          _liveDataDao = new LiveDataDao_Impl(this);
        }
        return _liveDataDao;
      }
    }
  }

  // Same pattern for LiveDataItemDao, which covers the table without the time column.
  @Override
  public LiveDataItemDao LiveDataItemDao() {
    if (_liveDataItemDao != null) {
      return _liveDataItemDao;
    } else {
      synchronized(this) {
        if(_liveDataItemDao == null) {
          _liveDataItemDao = new LiveDataItemDao_Impl(this);
        }
        return _liveDataItemDao;
      }
    }
  }

  // Same pattern for DeletedDao; the object lives as long as this database instance.
  @Override
  public DeletedDao DeletedDao() {
    if (_deletedDao != null) {
      return _deletedDao;
    } else {
      synchronized(this) {
        if(_deletedDao == null) {
          _deletedDao = new DeletedDao_Impl(this);
        }
        return _deletedDao;
      }
    }
  }
}
