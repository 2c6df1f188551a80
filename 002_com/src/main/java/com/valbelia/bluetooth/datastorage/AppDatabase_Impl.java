/*
 * Implements the Room database declared by AppDatabase for a single ActivityAppData table at
 * schema version 2. createOpenHelper gives Room a delegate that creates, drops and validates that
 * table and starts the invalidation tracker when the database opens. Every SQL statement goes
 * through an instrumentation wrapper when the handle is a framework SQLiteDatabase, and through
 * execSQL otherwise. The DAO is built lazily once and then shared. clearAllTables empties the
 * table and compacts the file.
 */
package com.valbelia.bluetooth.datastorage;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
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

import com.valbelia.bluetooth.datastorage.activity.dao.ActivityAppDataDao;
import com.valbelia.bluetooth.datastorage.activity.dao.ActivityAppDataDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ActivityAppDataDao _activityAppDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version. When a stored database has a different version and no migration
    // applies, Room calls dropAllTables and then createAllTables, because the builder enables
    // destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The cast through Object is needed because SQLiteDatabase is a final class unrelated to
        // SupportSQLiteDatabase, so a direct instanceof would not compile.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `ActivityAppData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` REAL NOT NULL, `distance` REAL NOT NULL, `heartrate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityAppData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pedometer` INTEGER NOT NULL, `calorie` REAL NOT NULL, `distance` REAL NOT NULL, `heartrate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date` TEXT, `consumptionDate` TEXT)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // A single master row stores the identity hash. On later opens, Room compares it with the
        // first hash passed to RoomOpenHelper below to detect a schema change.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f41fde1ad1bc61f9d5379f3b2455b8a')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f41fde1ad1bc61f9d5379f3b2455b8a')");
        }
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `ActivityAppData`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `ActivityAppData`");
        }
        // Callbacks hear onDestructiveMigration only after the table is dropped, so they see the
        // emptied state.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so a
        // callback's onOpen can already query and observe changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected table description and compares it with what TableInfo.read finds. Any
      // difference in columns, types, nullability, primary key, foreign keys or indices fails with
      // a message showing both versions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsActivityAppData = new HashMap<String, TableInfo.Column>(9);
        // The arguments are name, SQL type, NOT NULL, primary-key position (1 only for id, 0 for
        // non-key columns), default value and origin. date and consumptionDate are the only
        // nullable columns.
        _columnsActivityAppData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("pedometer", new TableInfo.Column("pedometer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("heartrate", new TableInfo.Column("heartrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityAppData.put("consumptionDate", new TableInfo.Column("consumptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityAppData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityAppData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityAppData = new TableInfo("ActivityAppData", _columnsActivityAppData, _foreignKeysActivityAppData, _indicesActivityAppData);
        final TableInfo _existingActivityAppData = TableInfo.read(db, "ActivityAppData");
        if (!_infoActivityAppData.equals(_existingActivityAppData)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityAppData(com.valbelia.bluetooth.datastorage.activity.entity.ActivityAppData).\n"
                  + " Expected:\n" + _infoActivityAppData + "\n"
                  + " Found:\n" + _existingActivityAppData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f41fde1ad1bc61f9d5379f3b2455b8a", "cc6a229bd247d0426e0412574f984337");
    // The helper is built by the factory chosen in the configuration, from the configuration's
    // context, the database file name and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables exist, so only ActivityAppData is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ActivityAppData");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; assertNotMainThread throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ActivityAppData`");
      } else {
        _db.execSQL("DELETE FROM `ActivityAppData`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs in finally, so the transaction ends even if the delete fails. The WAL is then
      // checkpointed, and its cursor is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, since SQLite cannot vacuum
      // inside a transaction.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes it needs, so Room can check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityAppDataDao.class, ActivityAppDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ActivityAppDataDao ActivityDataDao() {
    // Double-checked locking: the volatile field gives a lock-free fast path, and the second null
    // test inside the lock stops two threads from creating separate DAOs.
    if (_activityAppDataDao != null) {
      return _activityAppDataDao;
    } else {
      synchronized(this) {
        if(_activityAppDataDao == null) {
          _activityAppDataDao = new ActivityAppDataDao_Impl(this);
        }
        return _activityAppDataDao;
      }
    }
  }
}
