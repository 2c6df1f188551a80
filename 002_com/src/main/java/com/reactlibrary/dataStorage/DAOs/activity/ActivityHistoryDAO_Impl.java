/*
 * Persists workout history rows in the ActivityHistoryData table through Room and rebuilds them as
 * ActivityHistoryData objects, optionally joined with their location points and heart-rate zones.
 * Writes go through two reusable adapters and one pooled delete statement, all built once in the
 * constructor against the same RoomDatabase. Every write and every multi-query read runs inside a
 * begin/setTransactionSuccessful/end block, so a failure part-way leaves the table unchanged.
 * Reads bind their arguments, resolve column indices once per cursor, then copy each row field by
 * field. Two shared converters turn the origin value and the heart-rate list to and from text.
 */
package com.reactlibrary.dataStorage.DAOs.activity;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.converters.ActivityOriginTypeConverter;
import com.reactlibrary.dataStorage.models.converters.IntegerListToStringTypeConverter;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryData;
import com.reactlibrary.dataStorage.models.entities.activity.ActivityHistoryExtendedData;
import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Every public method checks that it is not being called from inside a suspending transaction,
 * then does its work synchronously on the calling thread. The column list, the bind order and the
 * cursor reads must stay in step with each other across all methods; adding a column means
 * touching the insert SQL, both bind methods, the update SQL and every read block.
 */
public final class ActivityHistoryDAO_Impl implements ActivityHistoryDAO {
  /**
   * The database that owns every statement, cursor and transaction used here; all adapters below
   * are created against it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert, so its compiled INSERT statement is shared rather than rebuilt on
   * each call.
   */
  private final EntityInsertionAdapter<ActivityHistoryData> __insertionAdapterOfActivityHistoryData;

  /**
   * Reused for every update; it binds all 37 columns plus the key used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ActivityHistoryData> __updateAdapterOfActivityHistoryData;

  /**
   * One converter instance serves the insert and update binds and all five read paths, turning
   * activityOrigin into a string column and back.
   */
  private final ActivityOriginTypeConverter __activityOriginTypeConverter = new ActivityOriginTypeConverter();

  /**
   * Pooled DELETE statement. It is acquired and released around each deleteOldHistory call so the
   * compiled statement can be reused between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  /**
   * Builds the three write helpers up front; none of them touches the database until a DAO method
   * runs.
   */
  public ActivityHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the bind logic; the base class handles
    // compiling, executing and reading back the new row id.
    this.__insertionAdapterOfActivityHistoryData = new EntityInsertionAdapter<ActivityHistoryData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an activityId of 0 into NULL, so an entity whose id was never set
        // lets SQLite pick a fresh row id, which insertAndReturnId then reports. OR ABORT means a
        // conflict such as an existing activityId makes the statement throw instead of replacing
        // the row. The 37 placeholders map one to one, in order, onto the column list.
        return "INSERT OR ABORT INTO `ActivityHistoryData` (`activityId`,`dateId`,`technosType`,`status`,`day`,`month`,`year`,`hour`,`minute`,`second`,`watchDistanceInMeters`,`gpsDistanceInMeters`,`elevationGainInMeters`,`steps`,`calories`,`averageBpm`,`minAveragePace`,`secondsAveragePace`,`secondsDuration`,`avgFrequency`,`avgSwolf`,`swimmingStrokeCount`,`swimmingStrokeStyle`,`tripsNumber`,`poolSize`,`locationEnabled`,`gpsSpeedKmH`,`watchSpeedKmH`,`startDate`,`consumptionDate`,`activityOrigin`,`stepSize`,`jumpRopeTripped`,`jumpRopeTotalJumps`,`jumpRopeMaxConsecutiveJumps`,`bpmList`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityHistoryData value) {
        // Bound as a plain long; a value of 0 becomes NULL through the nullif in the SQL.
        stmt.bindLong(1, value.activityId);
        // Nullable text fields are bound as an explicit NULL when unset, since bindString cannot
        // take a null reference.
        if (value.dateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateId);
        }
        stmt.bindLong(3, value.technosType);
        stmt.bindLong(4, value.status);
        stmt.bindLong(5, value.day);
        stmt.bindLong(6, value.month);
        stmt.bindLong(7, value.year);
        stmt.bindLong(8, value.hour);
        stmt.bindLong(9, value.minute);
        stmt.bindLong(10, value.second);
        // The three distance and elevation values are stored as REAL and read back with getDouble.
        stmt.bindDouble(11, value.watchDistanceInMeters);
        stmt.bindDouble(12, value.gpsDistanceInMeters);
        stmt.bindDouble(13, value.elevationGainInMeters);
        stmt.bindLong(14, value.steps);
        stmt.bindLong(15, value.calories);
        stmt.bindLong(16, value.averageBpm);
        stmt.bindLong(17, value.minAveragePace);
        stmt.bindLong(18, value.secondsAveragePace);
        stmt.bindLong(19, value.secondsDuration);
        stmt.bindLong(20, value.avgFrequency);
        stmt.bindLong(21, value.avgSwolf);
        stmt.bindLong(22, value.swimmingStrokeCount);
        stmt.bindLong(23, value.swimmingStrokeStyle);
        stmt.bindLong(24, value.tripsNumber);
        stmt.bindLong(25, value.poolSize);
        // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false; the
        // readers map any non-zero value back to true.
        final int _tmp;
        _tmp = value.locationEnabled ? 1 : 0;
        stmt.bindLong(26, _tmp);
        stmt.bindDouble(27, value.gpsSpeedKmH);
        stmt.bindDouble(28, value.watchSpeedKmH);
        // startDate and consumptionDate are kept as text; deleteOldHistory compares them as
        // strings, not as parsed dates.
        if (value.startDate == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.startDate);
        }
        if (value.consumptionDate == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.consumptionDate);
        }
        // The converter renders the origin as a string; if it returns null the column gets NULL
        // instead.
        final String _tmp_1;
        _tmp_1 = __activityOriginTypeConverter.fromActivityOrigin(value.activityOrigin);
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_1);
        }
        stmt.bindLong(32, value.stepSize);
        stmt.bindLong(33, value.jumpRopeTripped);
        stmt.bindLong(34, value.jumpRopeTotalJumps);
        stmt.bindLong(35, value.jumpRopeMaxConsecutiveJumps);
        // The integer list is flattened into one text column by the static converter, and a null
        // result is stored as NULL.
        final String _tmp_2;
        _tmp_2 = IntegerListToStringTypeConverter.IntegerListToString(value.bpmList);
        if (_tmp_2 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_2);
        }
        // Same 1/0 encoding as locationEnabled; both completed-activity queries only return rows
        // where this column is 0.
        final int _tmp_3;
        _tmp_3 = value.deleted ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
      }
    };
    // Update path: the WHERE clause matches on activityId, and an entity whose id has no row
    // changes nothing and raises no error.
    this.__updateAdapterOfActivityHistoryData = new EntityDeletionOrUpdateAdapter<ActivityHistoryData>(__db) {
      @Override
      protected String createQuery() {
        // All 37 columns are overwritten from the entity, so any field left unset on the object
        // replaces the stored value with its default. OR ABORT rolls the statement back if a
        // constraint fails.
        return "UPDATE OR ABORT `ActivityHistoryData` SET `activityId` = ?,`dateId` = ?,`technosType` = ?,`status` = ?,`day` = ?,`month` = ?,`year` = ?,`hour` = ?,`minute` = ?,`second` = ?,`watchDistanceInMeters` = ?,`gpsDistanceInMeters` = ?,`elevationGainInMeters` = ?,`steps` = ?,`calories` = ?,`averageBpm` = ?,`minAveragePace` = ?,`secondsAveragePace` = ?,`secondsDuration` = ?,`avgFrequency` = ?,`avgSwolf` = ?,`swimmingStrokeCount` = ?,`swimmingStrokeStyle` = ?,`tripsNumber` = ?,`poolSize` = ?,`locationEnabled` = ?,`gpsSpeedKmH` = ?,`watchSpeedKmH` = ?,`startDate` = ?,`consumptionDate` = ?,`activityOrigin` = ?,`stepSize` = ?,`jumpRopeTripped` = ?,`jumpRopeTotalJumps` = ?,`jumpRopeMaxConsecutiveJumps` = ?,`bpmList` = ?,`deleted` = ? WHERE `activityId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityHistoryData value) {
        // Placeholders 1 to 37 repeat the insert binding order exactly; the only extra one is
        // placeholder 38 at the end.
        stmt.bindLong(1, value.activityId);
        if (value.dateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateId);
        }
        stmt.bindLong(3, value.technosType);
        stmt.bindLong(4, value.status);
        stmt.bindLong(5, value.day);
        stmt.bindLong(6, value.month);
        stmt.bindLong(7, value.year);
        stmt.bindLong(8, value.hour);
        stmt.bindLong(9, value.minute);
        stmt.bindLong(10, value.second);
        stmt.bindDouble(11, value.watchDistanceInMeters);
        stmt.bindDouble(12, value.gpsDistanceInMeters);
        stmt.bindDouble(13, value.elevationGainInMeters);
        stmt.bindLong(14, value.steps);
        stmt.bindLong(15, value.calories);
        stmt.bindLong(16, value.averageBpm);
        stmt.bindLong(17, value.minAveragePace);
        stmt.bindLong(18, value.secondsAveragePace);
        stmt.bindLong(19, value.secondsDuration);
        stmt.bindLong(20, value.avgFrequency);
        stmt.bindLong(21, value.avgSwolf);
        stmt.bindLong(22, value.swimmingStrokeCount);
        stmt.bindLong(23, value.swimmingStrokeStyle);
        stmt.bindLong(24, value.tripsNumber);
        stmt.bindLong(25, value.poolSize);
        // Booleans again reduced to 1 or 0 to match the insert encoding.
        final int _tmp;
        _tmp = value.locationEnabled ? 1 : 0;
        stmt.bindLong(26, _tmp);
        stmt.bindDouble(27, value.gpsSpeedKmH);
        stmt.bindDouble(28, value.watchSpeedKmH);
        if (value.startDate == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.startDate);
        }
        if (value.consumptionDate == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.consumptionDate);
        }
        // Origin and heart-rate list go through the same converters as on insert, so stored text
        // stays in one format.
        final String _tmp_1;
        _tmp_1 = __activityOriginTypeConverter.fromActivityOrigin(value.activityOrigin);
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_1);
        }
        stmt.bindLong(32, value.stepSize);
        stmt.bindLong(33, value.jumpRopeTripped);
        stmt.bindLong(34, value.jumpRopeTotalJumps);
        stmt.bindLong(35, value.jumpRopeMaxConsecutiveJumps);
        final String _tmp_2;
        _tmp_2 = IntegerListToStringTypeConverter.IntegerListToString(value.bpmList);
        if (_tmp_2 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.deleted ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
        // Placeholder 38 is the WHERE key. Because placeholder 1 writes the same activityId back,
        // the row keeps its id.
        stmt.bindLong(38, value.activityId);
      }
    };
    // The shared statement compiles this DELETE once and hands out the same compiled statement on
    // each acquire.
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row goes if either of its date columns sorts before the matching argument. Comparison
        // is on text, so it follows chronological order only when the stored format sorts that
        // way. A NULL column, or a NULL argument, never satisfies the less-than, so that side of
        // the OR matches nothing.
        final String _query = "DELETE FROM ActivityHistoryData WHERE consumptionDate < ? OR startDate < ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row and returns the id SQLite assigned, or the supplied id when it was non-zero.
   */
  @Override
  public Long insert(final ActivityHistoryData activityHistoryData) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      // The adapter binds the entity, executes the INSERT and returns the new row id as a Long.
      final Long _result = __insertionAdapterOfActivityHistoryData.insertAndReturnId(activityHistoryData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity in one transaction; the returned ids follow argument order. If any row
   * aborts on a conflict the whole batch is rolled back and nothing is kept.
   */
  @Override
  public List<Long> insert(final ActivityHistoryData... activityHistoryData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter re-binds the same compiled statement for each entity in turn, collecting one
      // id per row.
      final List<Long> _result = __insertionAdapterOfActivityHistoryData.insertAndReturnIdsList(activityHistoryData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity by its activityId inside a single transaction; a failure on any row
   * undoes all of them.
   */
  @Override
  public void update(final ActivityHistoryData... activityHistoryData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity. Its affected-row count is not returned to
      // the caller.
      __updateAdapterOfActivityHistoryData.handleMultiple(activityHistoryData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes history rows older than the given cutoffs; see the SQL text for how the two arguments
   * combine.
   */
  @Override
  public void deleteOldHistory(final String consumptionDate, final String date) {
    __db.assertNotSuspendingTransaction();
    // Acquired from the shared statement and always handed back in the outer finally, even when
    // binding or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldHistory.acquire();
    // Argument 1 feeds the consumptionDate comparison; a null cutoff binds NULL, which removes no
    // rows through that condition.
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    // Argument 2 feeds the startDate comparison.
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    // The transaction sits inside the try whose finally releases the statement, so the pooled
    // statement is returned even if beginTransaction itself fails.
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded; callers cannot tell whether anything was
        // removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldHistory.release(_stmt);
    }
  }

  /**
   * Returns the first row whose dateId equals the argument, or null when none matches. When
   * several rows share a dateId, only the one the cursor yields first is returned.
   */
  @Override
  public ActivityHistoryData getByDate(final String date) {
    final String _sql = "SELECT * FROM ActivityHistoryData WHERE dateId = ?";
    // Pooled query object sized for one argument; it goes back to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and dateId = NULL is never true in SQL, so the method then always
    // returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // Plain query with no cursor copy and no cancellation signal; the cursor is only read once
    // from the front.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before any row is read; a missing column throws here
      // rather than giving wrong values later.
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
      final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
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
      final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
      final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stepSize");
      final int _cursorIndexOfJumpRopeTripped = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTripped");
      final int _cursorIndexOfJumpRopeTotalJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTotalJumps");
      final int _cursorIndexOfJumpRopeMaxConsecutiveJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeMaxConsecutiveJumps");
      final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ActivityHistoryData _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if(_cursor.moveToFirst()) {
        _result = new ActivityHistoryData();
        _result.activityId = _cursor.getLong(_cursorIndexOfActivityId);
        // Columns held in reference fields are checked with isNull so a stored NULL stays null on
        // the object.
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _result.dateId = null;
        } else {
          _result.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _result.technosType = _cursor.getInt(_cursorIndexOfTechnosType);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.day = _cursor.getInt(_cursorIndexOfDay);
        _result.month = _cursor.getInt(_cursorIndexOfMonth);
        _result.year = _cursor.getInt(_cursorIndexOfYear);
        _result.hour = _cursor.getInt(_cursorIndexOfHour);
        _result.minute = _cursor.getInt(_cursorIndexOfMinute);
        _result.second = _cursor.getInt(_cursorIndexOfSecond);
        _result.watchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
        _result.gpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
        _result.elevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
        _result.steps = _cursor.getInt(_cursorIndexOfSteps);
        _result.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.averageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
        _result.minAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
        _result.secondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
        _result.secondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
        _result.avgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
        _result.avgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
        _result.swimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
        _result.swimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
        _result.tripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
        _result.poolSize = _cursor.getInt(_cursorIndexOfPoolSize);
        // Any non-zero stored value counts as true, not just 1.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
        _result.locationEnabled = _tmp != 0;
        _result.gpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
        _result.watchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.startDate = null;
        } else {
          _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _result.consumptionDate = null;
        } else {
          _result.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        // The origin text, or null, is handed to the converter, which decides what a missing value
        // maps to.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityOrigin);
        }
        _result.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_1);
        _result.stepSize = _cursor.getInt(_cursorIndexOfStepSize);
        _result.jumpRopeTripped = _cursor.getInt(_cursorIndexOfJumpRopeTripped);
        _result.jumpRopeTotalJumps = _cursor.getInt(_cursorIndexOfJumpRopeTotalJumps);
        _result.jumpRopeMaxConsecutiveJumps = _cursor.getInt(_cursorIndexOfJumpRopeMaxConsecutiveJumps);
        // A NULL bpmList column reaches the converter as null; how that maps to a list is the
        // converter's decision.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBpmList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBpmList);
        }
        _result.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by its activityId and returns null when the id is absent.
   */
  @Override
  public ActivityHistoryData getById(final long id) {
    final String _sql = "SELECT * FROM ActivityHistoryData WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, so there is no null case here unlike the string-keyed lookups.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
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
      final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
      final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stepSize");
      final int _cursorIndexOfJumpRopeTripped = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTripped");
      final int _cursorIndexOfJumpRopeTotalJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTotalJumps");
      final int _cursorIndexOfJumpRopeMaxConsecutiveJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeMaxConsecutiveJumps");
      final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ActivityHistoryData _result;
      // At most one row can match, since activityId is the key the update path matches on; an
      // empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new ActivityHistoryData();
        _result.activityId = _cursor.getLong(_cursorIndexOfActivityId);
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _result.dateId = null;
        } else {
          _result.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _result.technosType = _cursor.getInt(_cursorIndexOfTechnosType);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.day = _cursor.getInt(_cursorIndexOfDay);
        _result.month = _cursor.getInt(_cursorIndexOfMonth);
        _result.year = _cursor.getInt(_cursorIndexOfYear);
        _result.hour = _cursor.getInt(_cursorIndexOfHour);
        _result.minute = _cursor.getInt(_cursorIndexOfMinute);
        _result.second = _cursor.getInt(_cursorIndexOfSecond);
        _result.watchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
        _result.gpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
        _result.elevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
        _result.steps = _cursor.getInt(_cursorIndexOfSteps);
        _result.calories = _cursor.getInt(_cursorIndexOfCalories);
        _result.averageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
        _result.minAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
        _result.secondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
        _result.secondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
        _result.avgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
        _result.avgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
        _result.swimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
        _result.swimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
        _result.tripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
        _result.poolSize = _cursor.getInt(_cursorIndexOfPoolSize);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
        _result.locationEnabled = _tmp != 0;
        _result.gpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
        _result.watchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.startDate = null;
        } else {
          _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _result.consumptionDate = null;
        } else {
          _result.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityOrigin);
        }
        _result.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_1);
        _result.stepSize = _cursor.getInt(_cursorIndexOfStepSize);
        _result.jumpRopeTripped = _cursor.getInt(_cursorIndexOfJumpRopeTripped);
        _result.jumpRopeTotalJumps = _cursor.getInt(_cursorIndexOfJumpRopeTotalJumps);
        _result.jumpRopeMaxConsecutiveJumps = _cursor.getInt(_cursorIndexOfJumpRopeMaxConsecutiveJumps);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBpmList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBpmList);
        }
        _result.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp_3 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose deleted flag is 0 and whose status is 0, in whatever order SQLite
   * yields them. An empty table gives an empty list, never null.
   */
  @Override
  public List<ActivityHistoryData> getHistoryCompletedActivities() {
    final String _sql = "SELECT * FROM ActivityHistoryData WHERE deleted = 0 AND status = 0";
    // No arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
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
      final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
      final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stepSize");
      final int _cursorIndexOfJumpRopeTripped = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTripped");
      final int _cursorIndexOfJumpRopeTotalJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTotalJumps");
      final int _cursorIndexOfJumpRopeMaxConsecutiveJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeMaxConsecutiveJumps");
      final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is sized from the row count up front so adding items does not grow it.
      final List<ActivityHistoryData> _result = new ArrayList<ActivityHistoryData>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext both advances and ends the loop
      // once rows run out.
      while(_cursor.moveToNext()) {
        final ActivityHistoryData _item;
        _item = new ActivityHistoryData();
        // Each row builds a new entity; the objects in the list share no state with each other.
        _item.activityId = _cursor.getLong(_cursorIndexOfActivityId);
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _item.technosType = _cursor.getInt(_cursorIndexOfTechnosType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.day = _cursor.getInt(_cursorIndexOfDay);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.second = _cursor.getInt(_cursorIndexOfSecond);
        _item.watchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
        _item.gpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
        _item.elevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.averageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
        _item.minAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
        _item.secondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
        _item.secondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
        _item.avgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
        _item.avgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
        _item.swimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
        _item.swimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
        _item.tripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
        _item.poolSize = _cursor.getInt(_cursorIndexOfPoolSize);
        // Same boolean decoding as the single-row readers: non-zero means true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
        _item.locationEnabled = _tmp != 0;
        _item.gpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
        _item.watchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _item.consumptionDate = null;
        } else {
          _item.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityOrigin);
        }
        // Converted per row through the one shared converter instance.
        _item.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_1);
        _item.stepSize = _cursor.getInt(_cursorIndexOfStepSize);
        _item.jumpRopeTripped = _cursor.getInt(_cursorIndexOfJumpRopeTripped);
        _item.jumpRopeTotalJumps = _cursor.getInt(_cursorIndexOfJumpRopeTotalJumps);
        _item.jumpRopeMaxConsecutiveJumps = _cursor.getInt(_cursorIndexOfJumpRopeMaxConsecutiveJumps);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBpmList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBpmList);
        }
        _item.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the same rows as getHistoryCompletedActivities, each wrapped with its location points
   * and heart-rate zones. Parent rows and both child sets are read in three queries inside one
   * transaction, so they come from the same database state.
   */
  @Override
  public List<ActivityHistoryExtendedData> getExtendedHistoryCompletedActivities() {
    final String _sql = "SELECT * FROM ActivityHistoryData WHERE deleted = 0 AND status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the parent query and both relation fetches; without it, writes landing
    // between the queries could pair rows with mismatched children.
    __db.beginTransaction();
    try {
      // The true flag lets Room copy the result into memory; the cursor is walked twice below,
      // once to collect keys and once to build results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Maps each parent activityId to the list its location rows will be added to; filled with
        // empty lists in the first pass.
        final androidx.collection.LongSparseArray<ArrayList<LocationHistoryData>> _collectionLocationItems = new androidx.collection.LongSparseArray<ArrayList<LocationHistoryData>>();
        // Maps each parent activityId to its heart-rate zones; every value starts as null and is
        // replaced only if a matching row is found.
        final androidx.collection.LongSparseArray<ActivityHeartRateZones> _collectionHeartRateZones = new androidx.collection.LongSparseArray<ActivityHeartRateZones>();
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
        final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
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
        final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
        final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stepSize");
        final int _cursorIndexOfJumpRopeTripped = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTripped");
        final int _cursorIndexOfJumpRopeTotalJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTotalJumps");
        final int _cursorIndexOfJumpRopeMaxConsecutiveJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeMaxConsecutiveJumps");
        final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        // First pass reads only the key column so both child queries can fetch all children for
        // all parents at once instead of one query per row.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          // The key is read as a nullable Long so a NULL activityId skips both maps instead of
          // becoming 0.
          if (_cursor.isNull(_cursorIndexOfActivityId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfActivityId);
          }
          if (_tmpKey != null) {
            // A repeated key keeps the list already there rather than replacing it.
            if (!_collectionLocationItems.containsKey(_tmpKey)) {
              _collectionLocationItems.put(_tmpKey, new ArrayList<LocationHistoryData>());
            }
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfActivityId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfActivityId);
          }
          if (_tmpKey_1 != null) {
            // The null placeholder registers the key; the zones fetch uses containsKey to find
            // which keys were requested.
            _collectionHeartRateZones.put(_tmpKey_1, null);
          }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row one.
        _cursor.moveToPosition(-1);
        // Fills every list in one IN query, or several when there are more than 999 parents.
        __fetchRelationshipLocationHistoryDataAscomReactlibraryDataStorageModelsEntitiesActivityLocationHistoryData(_collectionLocationItems);
        // Replaces each placeholder null with the matching zones row, if one exists.
        __fetchRelationshipActivityHeartRateZonesAscomReactlibraryDataStorageModelsEntitiesActivityActivityHeartRateZones(_collectionHeartRateZones);
        // Sized from the cursor count, so the result has one wrapper per parent row.
        final List<ActivityHistoryExtendedData> _result = new ArrayList<ActivityHistoryExtendedData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ActivityHistoryExtendedData _item;
          final ActivityHistoryData _tmpActivityData;
          // The entity is left null only when every column of the row is NULL; any non-null column
          // causes it to be built.
          if (! (_cursor.isNull(_cursorIndexOfActivityId) && _cursor.isNull(_cursorIndexOfDateId) && _cursor.isNull(_cursorIndexOfTechnosType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfHour) && _cursor.isNull(_cursorIndexOfMinute) && _cursor.isNull(_cursorIndexOfSecond) && _cursor.isNull(_cursorIndexOfWatchDistanceInMeters) && _cursor.isNull(_cursorIndexOfGpsDistanceInMeters) && _cursor.isNull(_cursorIndexOfElevationGainInMeters) && _cursor.isNull(_cursorIndexOfSteps) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfAverageBpm) && _cursor.isNull(_cursorIndexOfMinAveragePace) && _cursor.isNull(_cursorIndexOfSecondsAveragePace) && _cursor.isNull(_cursorIndexOfSecondsDuration) && _cursor.isNull(_cursorIndexOfAvgFrequency) && _cursor.isNull(_cursorIndexOfAvgSwolf) && _cursor.isNull(_cursorIndexOfSwimmingStrokeCount) && _cursor.isNull(_cursorIndexOfSwimmingStrokeStyle) && _cursor.isNull(_cursorIndexOfTripsNumber) && _cursor.isNull(_cursorIndexOfPoolSize) && _cursor.isNull(_cursorIndexOfLocationEnabled) && _cursor.isNull(_cursorIndexOfGpsSpeedKmH) && _cursor.isNull(_cursorIndexOfWatchSpeedKmH) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfConsumptionDate) && _cursor.isNull(_cursorIndexOfActivityOrigin) && _cursor.isNull(_cursorIndexOfStepSize) && _cursor.isNull(_cursorIndexOfJumpRopeTripped) && _cursor.isNull(_cursorIndexOfJumpRopeTotalJumps) && _cursor.isNull(_cursorIndexOfJumpRopeMaxConsecutiveJumps) && _cursor.isNull(_cursorIndexOfBpmList) && _cursor.isNull(_cursorIndexOfDeleted))) {
            _tmpActivityData = new ActivityHistoryData();
            // Primitive fields are read without isNull checks; only the reference-typed fields
            // below test for NULL.
            _tmpActivityData.activityId = _cursor.getLong(_cursorIndexOfActivityId);
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _tmpActivityData.dateId = null;
            } else {
              _tmpActivityData.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            _tmpActivityData.technosType = _cursor.getInt(_cursorIndexOfTechnosType);
            _tmpActivityData.status = _cursor.getInt(_cursorIndexOfStatus);
            _tmpActivityData.day = _cursor.getInt(_cursorIndexOfDay);
            _tmpActivityData.month = _cursor.getInt(_cursorIndexOfMonth);
            _tmpActivityData.year = _cursor.getInt(_cursorIndexOfYear);
            _tmpActivityData.hour = _cursor.getInt(_cursorIndexOfHour);
            _tmpActivityData.minute = _cursor.getInt(_cursorIndexOfMinute);
            _tmpActivityData.second = _cursor.getInt(_cursorIndexOfSecond);
            _tmpActivityData.watchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
            _tmpActivityData.gpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
            _tmpActivityData.elevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
            _tmpActivityData.steps = _cursor.getInt(_cursorIndexOfSteps);
            _tmpActivityData.calories = _cursor.getInt(_cursorIndexOfCalories);
            _tmpActivityData.averageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
            _tmpActivityData.minAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
            _tmpActivityData.secondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
            _tmpActivityData.secondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
            _tmpActivityData.avgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
            _tmpActivityData.avgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
            _tmpActivityData.swimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
            _tmpActivityData.swimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
            _tmpActivityData.tripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
            _tmpActivityData.poolSize = _cursor.getInt(_cursorIndexOfPoolSize);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
            _tmpActivityData.locationEnabled = _tmp != 0;
            _tmpActivityData.gpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
            _tmpActivityData.watchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpActivityData.startDate = null;
            } else {
              _tmpActivityData.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
              _tmpActivityData.consumptionDate = null;
            } else {
              _tmpActivityData.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActivityOrigin);
            }
            _tmpActivityData.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_1);
            _tmpActivityData.stepSize = _cursor.getInt(_cursorIndexOfStepSize);
            _tmpActivityData.jumpRopeTripped = _cursor.getInt(_cursorIndexOfJumpRopeTripped);
            _tmpActivityData.jumpRopeTotalJumps = _cursor.getInt(_cursorIndexOfJumpRopeTotalJumps);
            _tmpActivityData.jumpRopeMaxConsecutiveJumps = _cursor.getInt(_cursorIndexOfJumpRopeMaxConsecutiveJumps);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBpmList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBpmList);
            }
            _tmpActivityData.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpActivityData.deleted = _tmp_3 != 0;
          } else {
            _tmpActivityData = null;
          }
          // The location list is looked up again from the same map the fetch filled, keyed by this
          // row's activityId.
          final ArrayList<LocationHistoryData> _tmpLocationItemsCollection;
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfActivityId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfActivityId);
          }
          // Every non-null key got a list in the first pass, so this lookup returns a list,
          // possibly empty; a NULL key gets a fresh empty list, so locationItems is never null.
          if (_tmpKey_2 != null) {
            _tmpLocationItemsCollection = _collectionLocationItems.get(_tmpKey_2);
          } else {
            _tmpLocationItemsCollection = new ArrayList<LocationHistoryData>();
          }
          // Stays null when the key is NULL or when no zones row matched it.
          ActivityHeartRateZones _tmpHeartRateZonesCollection = null;
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfActivityId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfActivityId);
          }
          if (_tmpKey_3 != null) {
            // Returns the placeholder null when the zones query found no row for this activity.
            _tmpHeartRateZonesCollection = _collectionHeartRateZones.get(_tmpKey_3);
          }
          // The wrapper holds the parent entity, its location list and its zones; the list is the
          // same object the fetch filled.
          _item = new ActivityHistoryExtendedData();
          _item.activityData = _tmpActivityData;
          _item.locationItems = _tmpLocationItemsCollection;
          _item.heartRateZones = _tmpHeartRateZonesCollection;
          _result.add(_item);
        }
        // Marked successful before returning; the transaction only read data, so committing
        // changes nothing but ends it cleanly.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query are released before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns rows whose dateId lies between the two arguments, both ends included. The comparison
   * is on text, so it follows the stored string order. An empty range gives an empty list, never
   * null.
   */
  @Override
  public List<ActivityHistoryData> getHistoryOfPeriod(final String startDate, final String endDate) {
    final String _sql = "SELECT * FROM ActivityHistoryData WHERE dateId >= ? AND dateId <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null start or end binds NULL; a comparison with NULL is never true, so a null bound
    // returns no rows.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The end bound goes in the second placeholder, making dateId <= endDate the upper limit.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfElevationGainInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "elevationGainInMeters");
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
      final int _cursorIndexOfActivityOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "activityOrigin");
      final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stepSize");
      final int _cursorIndexOfJumpRopeTripped = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTripped");
      final int _cursorIndexOfJumpRopeTotalJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeTotalJumps");
      final int _cursorIndexOfJumpRopeMaxConsecutiveJumps = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpRopeMaxConsecutiveJumps");
      final int _cursorIndexOfBpmList = CursorUtil.getColumnIndexOrThrow(_cursor, "bpmList");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<ActivityHistoryData> _result = new ArrayList<ActivityHistoryData>(_cursor.getCount());
      // Every row in the range is returned whatever its deleted flag or status, unlike the
      // completed-activity queries.
      while(_cursor.moveToNext()) {
        final ActivityHistoryData _item;
        _item = new ActivityHistoryData();
        _item.activityId = _cursor.getLong(_cursorIndexOfActivityId);
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _item.technosType = _cursor.getInt(_cursorIndexOfTechnosType);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.day = _cursor.getInt(_cursorIndexOfDay);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.second = _cursor.getInt(_cursorIndexOfSecond);
        _item.watchDistanceInMeters = _cursor.getDouble(_cursorIndexOfWatchDistanceInMeters);
        _item.gpsDistanceInMeters = _cursor.getDouble(_cursorIndexOfGpsDistanceInMeters);
        _item.elevationGainInMeters = _cursor.getDouble(_cursorIndexOfElevationGainInMeters);
        _item.steps = _cursor.getInt(_cursorIndexOfSteps);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.averageBpm = _cursor.getInt(_cursorIndexOfAverageBpm);
        _item.minAveragePace = _cursor.getInt(_cursorIndexOfMinAveragePace);
        _item.secondsAveragePace = _cursor.getInt(_cursorIndexOfSecondsAveragePace);
        _item.secondsDuration = _cursor.getInt(_cursorIndexOfSecondsDuration);
        _item.avgFrequency = _cursor.getInt(_cursorIndexOfAvgFrequency);
        _item.avgSwolf = _cursor.getInt(_cursorIndexOfAvgSwolf);
        _item.swimmingStrokeCount = _cursor.getInt(_cursorIndexOfSwimmingStrokeCount);
        _item.swimmingStrokeStyle = _cursor.getInt(_cursorIndexOfSwimmingStrokeStyle);
        _item.tripsNumber = _cursor.getInt(_cursorIndexOfTripsNumber);
        _item.poolSize = _cursor.getInt(_cursorIndexOfPoolSize);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationEnabled);
        _item.locationEnabled = _tmp != 0;
        _item.gpsSpeedKmH = _cursor.getDouble(_cursorIndexOfGpsSpeedKmH);
        _item.watchSpeedKmH = _cursor.getDouble(_cursorIndexOfWatchSpeedKmH);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _item.consumptionDate = null;
        } else {
          _item.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityOrigin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityOrigin);
        }
        _item.activityOrigin = __activityOriginTypeConverter.toActivityOrigin(_tmp_1);
        _item.stepSize = _cursor.getInt(_cursorIndexOfStepSize);
        _item.jumpRopeTripped = _cursor.getInt(_cursorIndexOfJumpRopeTripped);
        _item.jumpRopeTotalJumps = _cursor.getInt(_cursorIndexOfJumpRopeTotalJumps);
        _item.jumpRopeMaxConsecutiveJumps = _cursor.getInt(_cursorIndexOfJumpRopeMaxConsecutiveJumps);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBpmList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBpmList);
        }
        _item.bpmList = IntegerListToStringTypeConverter.StringToIntegerList(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets consumptionDate on every row whose activityId is in the given list, all in one statement.
   */
  @Override
  public void addConsumptionDate(final String consumptionDate, final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of IN placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ActivityHistoryData SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE activityId IN (");
    // One placeholder per id; a null list still gets one slot, bound to NULL below. With three ids
    // the text ends in IN (?,?,?), with the date at index 1 and the ids at 2 to 4.
    final int _inputSize = ids == null ? 1 : ids.size();
    // An empty list gives zero placeholders, so the IN list is empty and no row is updated.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than pooled, since the statement text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Index 1 is always the new consumptionDate; a null value clears the column on the matched
    // rows.
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    _argIndex = 2;
    // A null list binds a single NULL, which the IN test never matches, so nothing is updated.
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Ids fill indices 2 onward in list order; a null element binds NULL and simply matches no
      // row.
      for (Long _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The transaction starts only after binding, so a bind failure never leaves a transaction
    // open.
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; ids that match no row are not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing has to be supplied to Room from outside for this DAO; the origin converter is created
   * with new and the list converter is called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Adds to each list in the map every LocationHistoryData row whose activityId is that list's
   * key. The map's keys are the input and its lists are the output, filled in place.
   */
  private void __fetchRelationshipLocationHistoryDataAscomReactlibraryDataStorageModelsEntitiesActivityLocationHistoryData(
      final LongSparseArray<ArrayList<LocationHistoryData>> _map) {
    // With no parents there is nothing to fetch, and building an empty IN query is skipped.
    if (_map.isEmpty()) {
      return;
    }
    // 999 matches SQLite's long-standing default limit on bound parameters. Larger maps are split
    // by RelationUtil into chunks no bigger than that, and this method runs again on each chunk;
    // 2500 keys, for example, need at least three queries.
    if (_map.size() > 999) {
      // The true flag tells RelationUtil that the map's values are collections.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipLocationHistoryDataAscomReactlibraryDataStorageModelsEntitiesActivityLocationHistoryData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed column order here is what lets the indices further down be hard-coded as 0 through
    // 6.
    _stringBuilder.append("SELECT `locationId`,`latitude`,`longitude`,`accuracy`,`activityId`,`speed`,`altitude` FROM `LocationHistoryData` WHERE `activityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; there are no other parameters in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order; results are matched back by key, so the order of
    // returned rows does not matter.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name as a guard; if activityId is somehow absent the lists are left as they
      // were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "activityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions mirror the SELECT list; changing the column order there without changing
      // these would read the wrong fields.
      final int _cursorIndexOfLocationId = 0;
      final int _cursorIndexOfLatitude = 1;
      final int _cursorIndexOfLongitude = 2;
      final int _cursorIndexOfAccuracy = 3;
      final int _cursorIndexOfActivityId = 4;
      final int _cursorIndexOfSpeed = 5;
      final int _cursorIndexOfAltitude = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The child's activityId chooses which parent list receives the row.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null result means the key was not requested, and that row is skipped.
        final ArrayList<LocationHistoryData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocationHistoryData _item_1;
          _item_1 = new LocationHistoryData();
          _item_1.locationId = _cursor.getInt(_cursorIndexOfLocationId);
          _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          // Accuracy is the one float field; the other coordinates and measurements are doubles.
          _item_1.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
          _item_1.activityId = _cursor.getLong(_cursorIndexOfActivityId);
          _item_1.speed = _cursor.getDouble(_cursorIndexOfSpeed);
          _item_1.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
          // Rows are appended in cursor order, so each list keeps the order SQLite returned them
          // in.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in the map with the ActivityHeartRateZones row for that key.
   * Keys with no matching row keep their null value.
   */
  private void __fetchRelationshipActivityHeartRateZonesAscomReactlibraryDataStorageModelsEntitiesActivityActivityHeartRateZones(
      final LongSparseArray<ActivityHeartRateZones> _map) {
    // Skips the query when no parent keys were collected.
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key chunking as the location fetch, with each chunk handled by a recursive call.
    if (_map.size() > 999) {
      // False here because each key maps to a single object rather than a list.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipActivityHeartRateZonesAscomReactlibraryDataStorageModelsEntitiesActivityActivityHeartRateZones(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are selected in a fixed order so the indices 0 to 6 below can be used directly.
    _stringBuilder.append("SELECT `id`,`activityId`,`warmUpTime`,`fatBurningTime`,`aerobicExerciseTime`,`anaerobicExerciseTime`,`extremeExerciseTime` FROM `ActivityHeartRateZones` WHERE `activityId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per parent key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are taken from the map by position and bound as longs.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column cannot be found, the map is left with its null placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "activityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT order; id is column 0 and activityId is column 1.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfActivityId = 1;
      final int _cursorIndexOfWarmUpTime = 2;
      final int _cursorIndexOfFatBurningTime = 3;
      final int _cursorIndexOfAerobicExerciseTime = 4;
      final int _cursorIndexOfAnaerobicExerciseTime = 5;
      final int _cursorIndexOfExtremeExerciseTime = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The values start as null, so the check is containsKey rather than a null test on get as
        // in the location fetch.
        if (_map.containsKey(_tmpKey)) {
          final ActivityHeartRateZones _item_1;
          _item_1 = new ActivityHeartRateZones();
          // Fields are set through setters on this type, unlike the public fields used on the
          // location and history types.
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _item_1.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
          _item_1.setWarmUpTime(_cursor.getInt(_cursorIndexOfWarmUpTime));
          _item_1.setFatBurningTime(_cursor.getInt(_cursorIndexOfFatBurningTime));
          _item_1.setAerobicExerciseTime(_cursor.getInt(_cursorIndexOfAerobicExerciseTime));
          _item_1.setAnaerobicExerciseTime(_cursor.getInt(_cursorIndexOfAnaerobicExerciseTime));
          _item_1.setExtremeExerciseTime(_cursor.getInt(_cursorIndexOfExtremeExerciseTime));
          // Overwrites the placeholder. If two zones rows share an activityId, the one read last
          // wins, since each key holds a single object.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
