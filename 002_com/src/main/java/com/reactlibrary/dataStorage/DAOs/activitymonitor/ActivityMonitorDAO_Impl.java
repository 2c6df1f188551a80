/*
 * Implements ActivityMonitorDAO over Room in the form Room generates: activity-monitor rows keyed by date, inserted, read whole or by dates, and consumed.
 */
package com.reactlibrary.dataStorage.DAOs.activitymonitor;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method works directly on the RoomDatabase. Writes run inside a transaction, and reads bind
 * a pooled RoomSQLiteQuery and turn every cursor row into a new ActivityMonitorData with the same
 * six columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityMonitorDAO_Impl implements ActivityMonitorDAO {
  private final RoomDatabase __db;

  // Created once in the constructor and reused by each insert, it holds the INSERT OR REPLACE text
  // and binds one entity per row written.
  private final EntityInsertionAdapter<ActivityMonitorData> __insertionAdapterOfActivityMonitorData;

  public ActivityMonitorDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityMonitorData = new EntityInsertionAdapter<ActivityMonitorData>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with a stored row's key replace that row. The column
        // order must match the bind positions 1 to 6 used in bind.
        return "INSERT OR REPLACE INTO `ActivityMonitorData` (`activityCaloriesValue`,`exerciseTimeValue`,`stepCountValue`,`date`,`consumptionDate`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ActivityMonitorData entity) {
        // Positions count from 1, as SQLite parameters do: calories at 1, exercise time at 2,
        // steps at 3.
        statement.bindLong(1, entity.activityCaloriesValue);
        statement.bindLong(2, entity.exerciseTimeValue);
        statement.bindLong(3, entity.stepCountValue);
        // SQLite statements reject a null passed to bindString, so null strings are bound with
        // bindNull.
        if (entity.date == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.date);
        }
        if (entity.consumptionDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.consumptionDate);
        }
        // SQLite has no boolean type, so deleted is stored as 1 or 0, and reads turn any non-zero
        // value back into true.
        final int _tmp6 = entity.deleted ? 1 : 0;
        statement.bindLong(6, _tmp6);
      }
    };
  }

  @Override
  public void insert(final ActivityMonitorData... activityMonitorData) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of one call share a transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityMonitorData.insert(activityMonitorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActivityMonitorData> getHistory() {
    final String _sql = "SELECT * FROM ActivityMonitorData WHERE deleted = 0";
    // The query takes no arguments. It comes from Room's pool and is released in finally once the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, and a missing column throws
      // here instead of yielding wrong values.
      final int _cursorIndexOfActivityCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCaloriesValue");
      final int _cursorIndexOfExerciseTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTimeValue");
      final int _cursorIndexOfStepCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCountValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized to the row count so the list need not grow while rows are added.
      final List<ActivityMonitorData> _result = new ArrayList<ActivityMonitorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityMonitorData _item;
        _item = new ActivityMonitorData();
        _item.activityCaloriesValue = _cursor.getInt(_cursorIndexOfActivityCaloriesValue);
        _item.exerciseTimeValue = _cursor.getInt(_cursorIndexOfExerciseTimeValue);
        _item.stepCountValue = _cursor.getInt(_cursorIndexOfStepCountValue);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _item.consumptionDate = null;
        } else {
          _item.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmpDeleted != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even when a lookup or read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void addConsumptionDate(final String consumptionDate, final List<String> dates) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE ActivityMonitorData SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE date IN (");
    // A null list still gets one placeholder, which is bound to NULL below. A comparison with NULL
    // is never true, so no row is updated.
    final int _inputSize = dates == null ? 1 : dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly on the database, since the text changes with the number of dates.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    _argIndex = 2;
    if (dates == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : dates) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The update runs in its own transaction, and the changed-row count returned by
    // executeUpdateDelete is not used.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActivityMonitorData> getDataByDateList(final List<String> dates) {
    // Uses the same placeholder scheme as addConsumptionDate, but on a pooled query. A null list
    // binds one NULL and returns an empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ActivityMonitorData WHERE date IN (");
    final int _inputSize = dates == null ? 1 : dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind slot count must equal the number of placeholders; the query has no other
    // parameters, hence 0 plus the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (dates == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : dates) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Checked after binding and before the query reaches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCaloriesValue");
      final int _cursorIndexOfExerciseTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseTimeValue");
      final int _cursorIndexOfStepCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCountValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<ActivityMonitorData> _result = new ArrayList<ActivityMonitorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityMonitorData _item;
        _item = new ActivityMonitorData();
        _item.activityCaloriesValue = _cursor.getInt(_cursorIndexOfActivityCaloriesValue);
        _item.exerciseTimeValue = _cursor.getInt(_cursorIndexOfExerciseTimeValue);
        _item.stepCountValue = _cursor.getInt(_cursorIndexOfStepCountValue);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _item.consumptionDate = null;
        } else {
          _item.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmpDeleted != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since its columns are bound only as ints,
  // strings and a 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
