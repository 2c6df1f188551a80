/*
 * Stores, changes and reads workout records in the ActivityV2 table, using a Room database passed
 * in at construction. The constructor builds several helpers once: an insertion adapter, a delete
 * adapter and three reusable UPDATE statements. Each write method borrows one of these helpers,
 * runs it inside its own transaction and hands it back. On writing, booleans become 1 or 0, and
 * lists and the origin value become strings through converters. The two query methods reverse the
 * same mapping, row by row, into new ActivityV2 objects. Column names and positions in the SQL
 * strings, the bind calls and the cursor reads must all agree, so any change to the entity has to
 * be made in every one of them.
 */
package com.vallelia.bluetooth.datastorage.activityv2.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.activityv2.converters.PaceListToJsonTypeConverter;
import com.vallelia.bluetooth.datastorage.activityv2.converters.SportPlanActionsListToJsonTypeConverter;
import com.vallelia.bluetooth.datastorage.activityv2.entity.ActivityV2;
import com.reactlibrary.dataStorage.models.converters.ActivityOriginTypeConverter;
import com.reactlibrary.dataStorage.models.converters.IntegerListToStringTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access object for ActivityV2 rows. Every method does its database work directly on the
 * calling thread and returns only when that work is finished.
 */
@SuppressWarnings("unchecked")
public final class ActivityV2Dao_Impl implements ActivityV2Dao {
  /**
   * The database that every statement and transaction below runs on. The adapters and shared
   * statements are all created against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ActivityV2 objects with INSERT OR REPLACE. It is built once in the constructor
   * and used only by insert.
   */
  private final EntityInsertionAdapter<ActivityV2> __insertionAdapterOfActivityV2;

  /**
   * Deletes by primary key only and is used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<ActivityV2> __deletionAdapterOfActivityV2;

  /**
   * One converter instance shared by the insert binder and both query methods; it turns
   * activityOrigin into a string column and back. The other converters are called through static
   * methods, so they need no field.
   */
  private final ActivityOriginTypeConverter __activityOriginTypeConverter = new ActivityOriginTypeConverter();

  /**
   * Reusable UPDATE statement for addConsumptionDate. Each use must acquire it and release it
   * again, which the method does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddConsumptionDate;

  /**
   * Reusable statement for updateSwimmingAttributes. It is keyed by dateId, not by activityId, so
   * it can touch several rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSwimmingAttributes;

  /**
   * Reusable statement for updateLocationEnabledStatus, also keyed by dateId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationEnabledStatus;

  /**
   * Creates all adapters and shared statements up front, each tied to the given database. Every
   * later call reuses these objects instead of building SQL again.
   */
  public ActivityV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL, and bind copies one entity's fields into
    // the 45 placeholders in the same order as the column list.
    this.__insertionAdapterOfActivityV2 = new EntityInsertionAdapter<ActivityV2>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an activityId of 0 into NULL, so the database assigns the key, while
        // a nonzero id is written as given. OR REPLACE means an existing row with the same key is
        // overwritten in full instead of causing a constraint error. Example: inserting an object
        // with activityId 7 twice leaves a single row holding the second object's values.
        return "INSERT OR REPLACE INTO `ActivityV2` (`activityId`,`dateId`,`technosType`,`status`,`day`,`month`,`year`,`hour`,`minute`,`second`,`watchDistanceInMeters`,`gpsDistanceInMeters`,`steps`,`calories`,`averageBpm`,`minAveragePace`,`secondsAveragePace`,`secondsDuration`,`avgFrequency`,`avgSwolf`,`swimmingStrokeCount`,`swimmingStrokeStyle`,`tripsNumber`,`poolSize`,`locationEnabled`,`gpsSpeedKmH`,`watchSpeedKmH`,`startDate`,`consumptionDate`,`bpmList`,`isV3Activity`,`aerobicTrainingEffect`,`elevationGainInMeters`,`activityOrigin`,`vo2Max`,`recoveryTimeDate`,`warmUpTime`,`fatBurningTime`,`aerobicExerciseTime`,`anaerobicExerciseTime`,`extremeExerciseTime`,`paceByKm`,`planType`,`activityBpmControl`,`sportPlanActionsResume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter numbers are 1-based and follow the column list in createQuery exactly. Adding a
      // column in the middle means renumbering every bind after it.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityV2 value) {
        // activityId is always bound, even when it is 0; the nullif in the SQL maps 0 to NULL, not
        // this code.
        stmt.bindLong(1, value.activityId);
        // String fields may be null. bindNull stores SQL NULL in that case, and the query methods
        // read it back as null.
        if (value.dateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateId);
        }
        // Plain int fields have no null case and are stored as SQLite integers without range
        // checks or conversion.
        stmt.bindLong(3, value.technosType);
        stmt.bindLong(4, value.status);
        stmt.bindLong(5, value.day);
        stmt.bindLong(6, value.month);
        stmt.bindLong(7, value.year);
        stmt.bindLong(8, value.hour);
        stmt.bindLong(9, value.minute);
        stmt.bindLong(10, value.second);
        // Distances and speeds are doubles and are stored as REAL values unchanged.
        stmt.bindDouble(11, value.watchDistanceInMeters);
        stmt.bindDouble(12, value.gpsDistanceInMeters);
        stmt.bindLong(13, value.steps);
        stmt.bindLong(14, value.calories);
        stmt.bindLong(15, value.averageBpm);
        stmt.bindLong(16, value.minAveragePace);
        stmt.bindLong(17, value.secondsAveragePace);
        stmt.bindLong(18, value.secondsDuration);
        stmt.bindLong(19, value.avgFrequency);
        stmt.bindLong(20, value.avgSwolf);
        stmt.bindLong(21, value.swimmingStrokeCount);
        stmt.bindLong(22, value.swimmingStrokeStyle);
        stmt.bindLong(23, value.tripsNumber);
        stmt.bindLong(24, value.poolSize);
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any nonzero value as true.
        final int _tmp = value.locationEnabled ? 1 : 0;
        stmt.bindLong(25, _tmp);
        stmt.bindDouble(26, value.gpsSpeedKmH);
        stmt.bindDouble(27, value.watchSpeedKmH);
        // startDate, consumptionDate and recoveryTimeDate are stored as plain strings; no date
        // format is checked here.
        if (value.startDate == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.startDate);
        }
        if (value.consumptionDate == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.consumptionDate);
        }
        // bpmList is flattened into one text column by the converter. If the converter returns
        // null, the column becomes NULL and StringToIntegerList receives null when the row is
        // read.
        final String _tmp_1 = IntegerListToStringTypeConverter.IntegerListToString(value.bpmList);
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        // Same 1 or 0 encoding as locationEnabled.
        final int _tmp_2 = value.isV3Activity ? 1 : 0;
        stmt.bindLong(31, _tmp_2);
        stmt.bindDouble(32, value.aerobicTrainingEffect);
        stmt.bindDouble(33, value.elevationGainInMeters);
        // Uses the shared instance converter, unlike the static list converters. A null result
        // from it stores NULL.
        final String _tmp_3 = __activityOriginTypeConverter.fromActivityOrigin(value.activityOrigin);
        if (_tmp_3 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_3);
        }
        stmt.bindLong(35, value.vo2Max);
        if (value.recoveryTimeDate == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.recoveryTimeDate);
        }
        // The five time fields are stored as plain integers, without unit conversion.
        stmt.bindLong(37, value.warmUpTime);
        stmt.bindLong(38, value.fatBurningTime);
        stmt.bindLong(39, value.aerobicExerciseTime);
        stmt.bindLong(40, value.anaerobicExerciseTime);
        stmt.bindLong(41, value.extremeExerciseTime);
        // paceByKm is stored as the converter's JSON text. A null result leaves the column NULL.
        final String _tmp_4 = PaceListToJsonTypeConverter.PaceListToJson(value.paceByKm);
        if (_tmp_4 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_4);
        }
        stmt.bindLong(43, value.planType);
        stmt.bindLong(44, value.activityBpmControl);
        // Last placeholder, number 45. Its text must be readable by JsonToSportPlanActionsList, or
        // the query methods cannot rebuild the list.
        final String _tmp_5 = SportPlanActionsListToJsonTypeConverter.SportPlanActionsListToJson(value.sportPlanActionsResume);
        if (_tmp_5 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_5);
        }
      }
    };
    // The delete adapter binds only the key, so any other field values on the passed object are
    // ignored.
    this.__deletionAdapterOfActivityV2 = new EntityDeletionOrUpdateAdapter<ActivityV2>(__db) {
      @Override
      protected String createQuery() {
        // Removes the row whose activityId matches. If none matches, nothing changes and no error
        // is raised.
        return "DELETE FROM `ActivityV2` WHERE `activityId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityV2 value) {
        // The object must carry the stored id. insert here returns nothing and does not copy an
        // assigned key back into the object, so an object inserted with activityId 0 still holds 0
        // afterwards.
        stmt.bindLong(1, value.activityId);
      }
    };
    // Sets one row's consumptionDate. Binding null clears the column.
    this.__preparedStmtOfAddConsumptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActivityV2 SET consumptionDate = ? WHERE activityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSwimmingAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates eight swimming fields of every row whose dateId equals the given value; all
        // other columns stay as they are. If several rows share a dateId, all of them change.
        final String _query = "UPDATE ActivityV2 SET watchDistanceInMeters = ?,calories = ?,swimmingStrokeStyle = ?,swimmingStrokeCount = ?,poolSize = ?,tripsNumber = ?,avgFrequency = ?,avgSwolf = ? WHERE dateId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationEnabledStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the locationEnabled flag, again for every row with that dateId.
        final String _query = "UPDATE ActivityV2 SET locationEnabled = ? WHERE dateId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given objects in one transaction, so either all are written or, on an exception,
   * none are. An empty array just opens and commits an empty transaction.
   */
  @Override
  public void insert(final ActivityV2... activity) {
    // Room's guard against blocking calls made from a context tied to a suspending transaction. It
    // throws here rather than running the work outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityV2.insert(activity);
      // Reached only after every row is written. If the adapter throws, this line is skipped and
      // endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, either committing or rolling back the transaction opened above.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the same activityId inside its own transaction. The count returned by
   * handle is discarded, so callers cannot tell whether a row existed.
   */
  @Override
  public void delete(final ActivityV2 activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivityV2.handle(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes consumptionDate for the row with the given activityId. An unknown id updates nothing
   * and raises no error.
   */
  @Override
  public void addConsumptionDate(final String consumptionDate, final int activityId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. Values are bound before the transaction starts, and the outer
    // finally returns the statement even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddConsumptionDate.acquire();
    if (consumptionDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, consumptionDate);
    }
    // The int id is widened to long for binding; no value changes.
    _stmt.bindLong(2, activityId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, but this method ignores it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after the transaction has ended on every path, so the shared statement is free for
      // the next caller.
      __preparedStmtOfAddConsumptionDate.release(_stmt);
    }
  }

  /**
   * Overwrites the swimming fields of every row matching dateId with one statement. Example: if
   * two stored rows have dateId "a1", both get the new poolSize, tripsNumber and other values. A
   * dateId with no rows changes nothing.
   */
  @Override
  public void updateSwimmingAttributes(final String dateId, final double watchDistanceInMeters,
      final int calories, final int swimmingStrokeStyle, final int swimmingStrokeCount,
      final int poolSize, final int tripsNumber, final int avgFrequency, final int avgSwolf) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSwimmingAttributes.acquire();
    // Placeholder numbers follow the SET order in the SQL, not this method's parameter order.
    // watchDistanceInMeters is placeholder 1 although it is the second argument, and dateId, the
    // first argument, is bound last as 9.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, watchDistanceInMeters);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, calories);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, swimmingStrokeStyle);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, swimmingStrokeCount);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, poolSize);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, tripsNumber);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, avgFrequency);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, avgSwolf);
    _argIndex = 9;
    // A null dateId binds NULL. In SQL, "dateId = NULL" is never true, so no row is updated, not
    // even rows whose dateId is NULL.
    if (dateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateId);
    }
    try {
      __db.beginTransaction();
      try {
        // All nine values are bound before this point, and the statement runs once inside the
        // transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always returns the statement, even if executeUpdateDelete throws.
      __preparedStmtOfUpdateSwimmingAttributes.release(_stmt);
    }
  }

  /**
   * Sets the locationEnabled flag of every row with this dateId, stored as 1 or 0.
   */
  @Override
  public void updateLocationEnabledStatus(final String dateId, final boolean locationEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationEnabledStatus.acquire();
    int _argIndex = 1;
    final int _tmp = locationEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // As in updateSwimmingAttributes, a null dateId matches no row, so the call changes nothing.
    if (dateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLocationEnabledStatus.release(_stmt);
    }
  }

  /**
   * Loads every row into memory at once. There is no ORDER BY, so the list follows whatever order
   * SQLite returns. An empty table gives an empty list, never null.
   */
  @Override
  public List<ActivityV2> getAll() {
    final String _sql = "SELECT * FROM ActivityV2";
    // A pooled query object with zero arguments. It is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database with no cancellation signal, so it cannot be stopped
    // partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name rather than assumed, so the reads below do not
      // depend on the column order in the table. A missing column throws before any row is read.
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfTechnosType = CursorUtil.getColumnIndexOrThrow(_cursor, "technosType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfWatchDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "watchDistanceInMeters");
      final int _cursorIndexOfGpsDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDistanceInMeters");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAverageBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "averageBpm");
      final int _cursorIndexOfMinAveragePace = CursorUtil.getColumnIndexOrThrow(_cursor, "minAveragePace");
      final int _cursorIndexOfSecondsAveragePace = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsAveragePace");
      final int _cursorIndexOfSecondsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsDuration");
      final int _cursorIndexOfAvgFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "avgFrequency");
      final int _cursorIndexOfAvgSwolf = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSwolf");
      final int _cursorIndexOfSwimmingStrokeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "swimmingStrokeCount");
      final int _cursorIndexOfSwimmingStrokeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "swimmingStrokeStyle");
      final int _cursorIndexOfTripsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tripsNumber");
      final int _cursorIndexOfPoolSize = CursorUtil.getColumnIndexOrThrow(_cursor, "poolSize");
      final int _cursorIndexOfLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEnabled");
      final int _cursorIndexOfGpsSpeedKmH = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSpeedKmH");
      final int _cursorIndexOfWatchSpeedKmH = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSpeedKmH");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
      final int _cursorIndexOfIsV3Activity = CursorUtil.getColumnIndexOrThrow(_cursor, "isV3Activity");
      final int _cursorIndexOfAerobicTrainingEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicTrainingEffect");
      final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
      final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
      final int _cursorIndexOfVo2Max = CursorUtil.getColumnIndexOrThrow(_cursor, "vo2Max");
      final int _cursorIndexOfRecoveryTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTimeDate");
      final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
      final int _cursorIndexOfFatBurningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fatBurningTime");
      final int _cursorIndexOfAerobicExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicExerciseTime");
      final int _cursorIndexOfAnaerobicExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicExerciseTime");
      final int _cursorIndexOfExtremeExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extremeExerciseTime");
      final int _cursorIndexOfPaceByKm = CursorUtil.getColumnIndexOrThrow(_cursor, "paceByKm");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfActivityBpmControl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityBpmControl");
      final int _cursorIndexOfSportPlanActionsResume = CursorUtil.getColumnIndexOrThrow(_cursor, "sportPlanActionsResume");
      // Sized to the cursor's row count so the list does not need to grow while it is filled.
      final List<ActivityV2> _result = new ArrayList<ActivityV2>(_cursor.getCount());
      // Builds one new ActivityV2 per row. moveToNext returns false after the last row, or
      // immediately if the result is empty.
      while (_cursor.moveToNext()) {
        final ActivityV2 _item;
        _item = new ActivityV2();
        final int _tmpActivityId;
        // Primitive columns are read with getInt or getDouble and no null check.
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        _item.activityId = _tmpActivityId;
        final String _tmpDateId;
        // Nullable text columns are checked with isNull first, so a NULL comes back as Java null
        // rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _tmpDateId = null;
        } else {
          _tmpDateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _item.dateId = _tmpDateId;
        final int _tmpTechnosType;
        _tmpTechnosType = _cursor.getInt(_cursorIndexOfTechnosType);
        _item.technosType = _tmpTechnosType;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.day = _tmpDay;
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item.month = _tmpMonth;
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.year = _tmpYear;
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _item.hour = _tmpHour;
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _item.minute = _tmpMinute;
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        _item.second = _tmpSecond;
        final double _tmpWatchDistanceInMeters;
        _tmpWatchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
        _item.watchDistanceInMeters = _tmpWatchDistanceInMeters;
        final double _tmpGpsDistanceInMeters;
        _tmpGpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
        _item.gpsDistanceInMeters = _tmpGpsDistanceInMeters;
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        _item.steps = _tmpSteps;
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _item.calories = _tmpCalories;
        final int _tmpAverageBpm;
        _tmpAverageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
        _item.averageBpm = _tmpAverageBpm;
        final int _tmpMinAveragePace;
        _tmpMinAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
        _item.minAveragePace = _tmpMinAveragePace;
        final int _tmpSecondsAveragePace;
        _tmpSecondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
        _item.secondsAveragePace = _tmpSecondsAveragePace;
        final int _tmpSecondsDuration;
        _tmpSecondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
        _item.secondsDuration = _tmpSecondsDuration;
        final int _tmpAvgFrequency;
        _tmpAvgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
        _item.avgFrequency = _tmpAvgFrequency;
        final int _tmpAvgSwolf;
        _tmpAvgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
        _item.avgSwolf = _tmpAvgSwolf;
        final int _tmpSwimmingStrokeCount;
        _tmpSwimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
        _item.swimmingStrokeCount = _tmpSwimmingStrokeCount;
        final int _tmpSwimmingStrokeStyle;
        _tmpSwimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
        _item.swimmingStrokeStyle = _tmpSwimmingStrokeStyle;
        final int _tmpTripsNumber;
        _tmpTripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
        _item.tripsNumber = _tmpTripsNumber;
        final int _tmpPoolSize;
        _tmpPoolSize = _cursor.getInt(_cursorIndexOfPoolSize);
        _item.poolSize = _tmpPoolSize;
        final boolean _tmpLocationEnabled;
        final int _tmp;
        // Turns the stored 1 or 0 back into a boolean; any nonzero value counts as true.
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
        _tmpLocationEnabled = _tmp != 0;
        _item.locationEnabled = _tmpLocationEnabled;
        final double _tmpGpsSpeedKmH;
        _tmpGpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
        _item.gpsSpeedKmH = _tmpGpsSpeedKmH;
        final double _tmpWatchSpeedKmH;
        _tmpWatchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
        _item.watchSpeedKmH = _tmpWatchSpeedKmH;
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.startDate = _tmpStartDate;
        final String _tmpConsumptionDate;
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _tmpConsumptionDate = null;
        } else {
          _tmpConsumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        _item.consumptionDate = _tmpConsumptionDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBpmList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBpmList);
        }
        // Passes the text, or null, to the converter, which rebuilds the list. The converter
        // decides what a NULL column becomes.
        _item.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_1);
        final boolean _tmpIsV3Activity;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsV3Activity);
        _tmpIsV3Activity = _tmp_2 != 0;
        _item.isV3Activity = _tmpIsV3Activity;
        final double _tmpAerobicTrainingEffect;
        _tmpAerobicTrainingEffect = _cursor.getDouble(_cursorIndexOfAerobicTrainingEffect);
        _item.aerobicTrainingEffect = _tmpAerobicTrainingEffect;
        final double _tmpElevationGainInMeters;
        _tmpElevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
        _item.elevationGainInMeters = _tmpElevationGainInMeters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActivityOrigin);
        }
        // Uses the same converter instance as the write side, reversing fromActivityOrigin.
        _item.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_3);
        final int _tmpVo2Max;
        _tmpVo2Max = _cursor.getInt(_cursorIndexOfVo2Max);
        _item.vo2Max = _tmpVo2Max;
        final String _tmpRecoveryTimeDate;
        if (_cursor.isNull(_cursorIndexOfRecoveryTimeDate)) {
          _tmpRecoveryTimeDate = null;
        } else {
          _tmpRecoveryTimeDate = _cursor.getString(_cursorIndexOfRecoveryTimeDate);
        }
        _item.recoveryTimeDate = _tmpRecoveryTimeDate;
        final int _tmpWarmUpTime;
        _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
        _item.warmUpTime = _tmpWarmUpTime;
        final int _tmpFatBurningTime;
        _tmpFatBurningTime = _cursor.getInt(_cursorIndexOfFatBurningTime);
        _item.fatBurningTime = _tmpFatBurningTime;
        final int _tmpAerobicExerciseTime;
        _tmpAerobicExerciseTime = _cursor.getInt(_cursorIndexOfAerobicExerciseTime);
        _item.aerobicExerciseTime = _tmpAerobicExerciseTime;
        final int _tmpAnaerobicExerciseTime;
        _tmpAnaerobicExerciseTime = _cursor.getInt(_cursorIndexOfAnaerobicExerciseTime);
        _item.anaerobicExerciseTime = _tmpAnaerobicExerciseTime;
        final int _tmpExtremeExerciseTime;
        _tmpExtremeExerciseTime = _cursor.getInt(_cursorIndexOfExtremeExerciseTime);
        _item.extremeExerciseTime = _tmpExtremeExerciseTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPaceByKm)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPaceByKm);
        }
        // Rebuilds paceByKm from the JSON text written by PaceListToJson.
        _item.paceByKm = PaceListToJsonTypeConverter.JsonToPaceList(_tmp_4);
        final int _tmpPlanType;
        _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        _item.planType = _tmpPlanType;
        final int _tmpActivityBpmControl;
        _tmpActivityBpmControl = _cursor.getInt(_cursorIndexOfActivityBpmControl);
        _item.activityBpmControl = _tmpActivityBpmControl;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSportPlanActionsResume)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSportPlanActionsResume);
        }
        // Last column. After this line the filled object is added to the result.
        _item.sportPlanActionsResume = SportPlanActionsListToJsonTypeConverter.JsonToSportPlanActionsList(_tmp_5);
        _result.add(_item);
      }
      // Returns a new list on every call. Changes to the list or its objects do not reach the
      // database unless they are written back through insert or an update method.
      return _result;
    } finally {
      // Closes the cursor before releasing the query object, on every path including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose dateId matches dateSearchKey as a LIKE pattern. Without wildcards it
   * acts like equality, except that ASCII letters compare case-insensitively. % matches any run of
   * characters and _ matches one character, so "ab%" finds "ab", "ab1" and "abc".
   */
  @Override
  public List<ActivityV2> getActivityByDate(final String dateSearchKey) {
    final String _sql = "SELECT * FROM ActivityV2 WHERE dateId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL. LIKE NULL is never true, so the result is an empty list.
    if (dateSearchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateSearchKey);
    }
    __db.assertNotSuspendingTransaction();
    // From here on, the column lookup and row mapping match getAll line for line; only the WHERE
    // clause differs. A change to the mapping in one method must be copied to the other.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfTechnosType = CursorUtil.getColumnIndexOrThrow(_cursor, "technosType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfWatchDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "watchDistanceInMeters");
      final int _cursorIndexOfGpsDistanceInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDistanceInMeters");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfAverageBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "averageBpm");
      final int _cursorIndexOfMinAveragePace = CursorUtil.getColumnIndexOrThrow(_cursor, "minAveragePace");
      final int _cursorIndexOfSecondsAveragePace = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsAveragePace");
      final int _cursorIndexOfSecondsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsDuration");
      final int _cursorIndexOfAvgFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "avgFrequency");
      final int _cursorIndexOfAvgSwolf = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSwolf");
      final int _cursorIndexOfSwimmingStrokeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "swimmingStrokeCount");
      final int _cursorIndexOfSwimmingStrokeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "swimmingStrokeStyle");
      final int _cursorIndexOfTripsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tripsNumber");
      final int _cursorIndexOfPoolSize = CursorUtil.getColumnIndexOrThrow(_cursor, "poolSize");
      final int _cursorIndexOfLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEnabled");
      final int _cursorIndexOfGpsSpeedKmH = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSpeedKmH");
      final int _cursorIndexOfWatchSpeedKmH = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSpeedKmH");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
      final int _cursorIndexOfIsV3Activity = CursorUtil.getColumnIndexOrThrow(_cursor, "isV3Activity");
      final int _cursorIndexOfAerobicTrainingEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicTrainingEffect");
      final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
      final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
      final int _cursorIndexOfVo2Max = CursorUtil.getColumnIndexOrThrow(_cursor, "vo2Max");
      final int _cursorIndexOfRecoveryTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTimeDate");
      final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
      final int _cursorIndexOfFatBurningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fatBurningTime");
      final int _cursorIndexOfAerobicExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicExerciseTime");
      final int _cursorIndexOfAnaerobicExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicExerciseTime");
      final int _cursorIndexOfExtremeExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extremeExerciseTime");
      final int _cursorIndexOfPaceByKm = CursorUtil.getColumnIndexOrThrow(_cursor, "paceByKm");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
      final int _cursorIndexOfActivityBpmControl = CursorUtil.getColumnIndexOrThrow(_cursor, "activityBpmControl");
      final int _cursorIndexOfSportPlanActionsResume = CursorUtil.getColumnIndexOrThrow(_cursor, "sportPlanActionsResume");
      // Sized to the number of matching rows.
      final List<ActivityV2> _result = new ArrayList<ActivityV2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityV2 _item;
        _item = new ActivityV2();
        final int _tmpActivityId;
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        _item.activityId = _tmpActivityId;
        final String _tmpDateId;
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _tmpDateId = null;
        } else {
          _tmpDateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _item.dateId = _tmpDateId;
        final int _tmpTechnosType;
        _tmpTechnosType = _cursor.getInt(_cursorIndexOfTechnosType);
        _item.technosType = _tmpTechnosType;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.day = _tmpDay;
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item.month = _tmpMonth;
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.year = _tmpYear;
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        _item.hour = _tmpHour;
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        _item.minute = _tmpMinute;
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        _item.second = _tmpSecond;
        final double _tmpWatchDistanceInMeters;
        _tmpWatchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
        _item.watchDistanceInMeters = _tmpWatchDistanceInMeters;
        final double _tmpGpsDistanceInMeters;
        _tmpGpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
        _item.gpsDistanceInMeters = _tmpGpsDistanceInMeters;
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        _item.steps = _tmpSteps;
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        _item.calories = _tmpCalories;
        final int _tmpAverageBpm;
        _tmpAverageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
        _item.averageBpm = _tmpAverageBpm;
        final int _tmpMinAveragePace;
        _tmpMinAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
        _item.minAveragePace = _tmpMinAveragePace;
        final int _tmpSecondsAveragePace;
        _tmpSecondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
        _item.secondsAveragePace = _tmpSecondsAveragePace;
        final int _tmpSecondsDuration;
        _tmpSecondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
        _item.secondsDuration = _tmpSecondsDuration;
        final int _tmpAvgFrequency;
        _tmpAvgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
        _item.avgFrequency = _tmpAvgFrequency;
        final int _tmpAvgSwolf;
        _tmpAvgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
        _item.avgSwolf = _tmpAvgSwolf;
        final int _tmpSwimmingStrokeCount;
        _tmpSwimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
        _item.swimmingStrokeCount = _tmpSwimmingStrokeCount;
        final int _tmpSwimmingStrokeStyle;
        _tmpSwimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
        _item.swimmingStrokeStyle = _tmpSwimmingStrokeStyle;
        final int _tmpTripsNumber;
        _tmpTripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
        _item.tripsNumber = _tmpTripsNumber;
        final int _tmpPoolSize;
        _tmpPoolSize = _cursor.getInt(_cursorIndexOfPoolSize);
        _item.poolSize = _tmpPoolSize;
        final boolean _tmpLocationEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
        _tmpLocationEnabled = _tmp != 0;
        _item.locationEnabled = _tmpLocationEnabled;
        final double _tmpGpsSpeedKmH;
        _tmpGpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
        _item.gpsSpeedKmH = _tmpGpsSpeedKmH;
        final double _tmpWatchSpeedKmH;
        _tmpWatchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
        _item.watchSpeedKmH = _tmpWatchSpeedKmH;
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.startDate = _tmpStartDate;
        final String _tmpConsumptionDate;
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _tmpConsumptionDate = null;
        } else {
          _tmpConsumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        _item.consumptionDate = _tmpConsumptionDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBpmList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBpmList);
        }
        _item.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_1);
        final boolean _tmpIsV3Activity;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsV3Activity);
        _tmpIsV3Activity = _tmp_2 != 0;
        _item.isV3Activity = _tmpIsV3Activity;
        final double _tmpAerobicTrainingEffect;
        _tmpAerobicTrainingEffect = _cursor.getDouble(_cursorIndexOfAerobicTrainingEffect);
        _item.aerobicTrainingEffect = _tmpAerobicTrainingEffect;
        final double _tmpElevationGainInMeters;
        _tmpElevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
        _item.elevationGainInMeters = _tmpElevationGainInMeters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActivityOrigin);
        }
        _item.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_3);
        final int _tmpVo2Max;
        _tmpVo2Max = _cursor.getInt(_cursorIndexOfVo2Max);
        _item.vo2Max = _tmpVo2Max;
        final String _tmpRecoveryTimeDate;
        if (_cursor.isNull(_cursorIndexOfRecoveryTimeDate)) {
          _tmpRecoveryTimeDate = null;
        } else {
          _tmpRecoveryTimeDate = _cursor.getString(_cursorIndexOfRecoveryTimeDate);
        }
        _item.recoveryTimeDate = _tmpRecoveryTimeDate;
        final int _tmpWarmUpTime;
        _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
        _item.warmUpTime = _tmpWarmUpTime;
        final int _tmpFatBurningTime;
        _tmpFatBurningTime = _cursor.getInt(_cursorIndexOfFatBurningTime);
        _item.fatBurningTime = _tmpFatBurningTime;
        final int _tmpAerobicExerciseTime;
        _tmpAerobicExerciseTime = _cursor.getInt(_cursorIndexOfAerobicExerciseTime);
        _item.aerobicExerciseTime = _tmpAerobicExerciseTime;
        final int _tmpAnaerobicExerciseTime;
        _tmpAnaerobicExerciseTime = _cursor.getInt(_cursorIndexOfAnaerobicExerciseTime);
        _item.anaerobicExerciseTime = _tmpAnaerobicExerciseTime;
        final int _tmpExtremeExerciseTime;
        _tmpExtremeExerciseTime = _cursor.getInt(_cursorIndexOfExtremeExerciseTime);
        _item.extremeExerciseTime = _tmpExtremeExerciseTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPaceByKm)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPaceByKm);
        }
        _item.paceByKm = PaceListToJsonTypeConverter.JsonToPaceList(_tmp_4);
        final int _tmpPlanType;
        _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        _item.planType = _tmpPlanType;
        final int _tmpActivityBpmControl;
        _tmpActivityBpmControl = _cursor.getInt(_cursorIndexOfActivityBpmControl);
        _item.activityBpmControl = _tmpActivityBpmControl;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSportPlanActionsResume)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSportPlanActionsResume);
        }
        _item.sportPlanActionsResume = SportPlanActionsListToJsonTypeConverter.JsonToSportPlanActionsList(_tmp_5);
        _result.add(_item);
      }
      // An empty list if nothing matched, never null.
      return _result;
    } finally {
      // Same cleanup order as getAll: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no type converter has to be supplied to the database from outside.
   * ActivityOriginTypeConverter is created in this class, and the other converters are used
   * through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
