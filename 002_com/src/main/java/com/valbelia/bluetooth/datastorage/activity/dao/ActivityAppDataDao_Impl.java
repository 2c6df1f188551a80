/*
 * Implements ActivityAppDataDao on a RoomDatabase by turning each method into SQL. Writes go
 * through reusable statement objects built once in the constructor: an insertion adapter, a
 * deletion adapter and a shared update statement. Each is bound from entity fields or arguments
 * and run inside a transaction. Reads build a one-off query, walk the cursor and copy each column
 * into a fresh ActivityAppData, closing the cursor and releasing the query whether or not mapping
 * succeeds. Every public method is blocking.
 */
package com.valbelia.bluetooth.datastorage.activity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelia.bluetooth.datastorage.activity.entity.ActivityAppData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityAppDataDao_Impl implements ActivityAppDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActivityAppData> __insertionAdapterOfActivityAppData;

  private final EntityDeletionOrUpdateAdapter<ActivityAppData> __deletionAdapterOfActivityAppData;

  private final SharedSQLiteStatement __preparedStmtOfAddConsumptionDate;

  public ActivityAppDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions in bind must follow the column order in the INSERT text, so adding a
    // field to the entity means extending both the column list and bind.
    this.__insertionAdapterOfActivityAppData = new EntityInsertionAdapter<ActivityAppData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For example,
        // id 0 inserts a new row, while id 7 replaces any existing row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `ActivityAppData` (`id`,`pedometer`,`calorie`,`distance`,`heartrate`,`type`,`duration`,`date`,`consumptionDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityAppData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pedometer);
        // Floats are widened to double for binding and read back with getFloat, so stored values
        // round-trip to the same float.
        stmt.bindDouble(3, value.calorie);
        stmt.bindDouble(4, value.distance);
        stmt.bindLong(5, value.heartrate);
        stmt.bindLong(6, value.type);
        stmt.bindLong(7, value.duration);
        // A null string must be bound explicitly with bindNull; consumptionDate below follows the
        // same pattern.
        if (value.date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.date);
        }
        if (value.consumptionDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.consumptionDate);
        }
      }
    };
    // Rows are matched by id alone, so the other fields of the passed entity are ignored, and an
    // entity whose id matches no row deletes nothing.
    this.__deletionAdapterOfActivityAppData = new EntityDeletionOrUpdateAdapter<ActivityAppData>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ActivityAppData` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityAppData value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The shared statement is compiled once and handed out by acquire; it must be given back with
    // release after each use.
    this.__preparedStmtOfAddConsumptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActivityAppData SET consumptionDate = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ActivityAppData... activityAppDatas) {
    // Room's guard, run first in every method, against being called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities passed in are written in one transaction. If any insert throws,
      // endTransaction rolls all of them back, and an empty array writes nothing.
      __insertionAdapterOfActivityAppData.insert(activityAppDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ActivityAppData activityAppData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActivityAppData.handle(activityAppData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addConsumptionDate(String consumptionDate, int activityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddConsumptionDate.acquire();
    // Placeholder 1 is the new consumptionDate and placeholder 2 is the row id, matching their
    // order in the UPDATE text. A null date clears the column.
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, activityId);
    // The outer try returns the statement through release even when the update or the transaction
    // throws, so the shared statement is never left acquired.
    try {
      __db.beginTransaction();
      try {
        // This updates at most one row because id is the primary key; an unknown id changes
        // nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfAddConsumptionDate.release(_stmt);
    }
  }

  @Override
  public List<ActivityAppData> getAll() {
    final String _sql = "SELECT * FROM ActivityAppData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the live cursor is used rather than a copied one, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPedometer = CursorUtil.getColumnIndexOrThrow(_cursor, "pedometer");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartrate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<ActivityAppData> _result = new ArrayList<ActivityAppData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityAppData _item;
        _item = new ActivityAppData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pedometer = _cursor.getInt(_cursorIndexOfPedometer);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.heartrate = _cursor.getInt(_cursorIndexOfHeartrate);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        // Strings are null-checked so that a NULL column gives a null field; numeric fields have
        // no such check.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the success and the exception
      // path, so a mapping failure still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActivityAppData> getActivityByDate(String activityDate) {
    final String _sql = "SELECT * FROM ActivityAppData WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activityDate binds NULL, and because date = NULL is never true in SQL, the query then
    // returns an empty list rather than the rows that have no date.
    if (activityDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPedometer = CursorUtil.getColumnIndexOrThrow(_cursor, "pedometer");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartrate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final List<ActivityAppData> _result = new ArrayList<ActivityAppData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityAppData _item;
        _item = new ActivityAppData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pedometer = _cursor.getInt(_cursorIndexOfPedometer);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        _item.heartrate = _cursor.getInt(_cursorIndexOfHeartrate);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a primitive or String field.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
