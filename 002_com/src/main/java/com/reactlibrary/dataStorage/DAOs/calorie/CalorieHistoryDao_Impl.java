/*
 * Implements CalorieHistoryDao over Room in the form Room generates: daily calorie rows keyed by date, read whole, by period or by dates, consumed and cleaned.
 */
package com.reactlibrary.dataStorage.DAOs.calorie;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method below runs either one write inside its own transaction or one read through a
 * cursor that is closed before it returns. The two adapters and the DELETE statement are built
 * once in the constructor, and their compiled SQL is reused on later calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalorieHistoryDao_Impl implements CalorieHistoryDao {
  private final RoomDatabase __db;

  // Writes whole CalorieHistoryData objects as new rows. OR ABORT means a row whose key already
  // exists makes the insert throw rather than overwrite it.
  private final EntityInsertionAdapter<CalorieHistoryData> __insertionAdapterOfCalorieHistoryData;

  // Rewrites all five columns of the row matched by date, one statement per entity.
  private final EntityDeletionOrUpdateAdapter<CalorieHistoryData> __updateAdapterOfCalorieHistoryData;

  // Holds one compiled DELETE that deleteOldHistory acquires and releases, so repeated cleanups do
  // not recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  public CalorieHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalorieHistoryData = new EntityInsertionAdapter<CalorieHistoryData>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind, so a new column must
        // be added to both in the same position.
        return "INSERT OR ABORT INTO `CalorieHistoryData` (`activityCaloriesValue`,`restCaloriesValue`,`date`,`consumptionDate`,`deleted`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CalorieHistoryData entity) {
        statement.bindLong(1, entity.activityCaloriesValue);
        statement.bindLong(2, entity.restCaloriesValue);
        // Null strings go through bindNull because the Android binding of a null String throws
        // IllegalArgumentException; the column then stores SQL NULL.
        if (entity.date == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.date);
        }
        if (entity.consumptionDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.consumptionDate);
        }
        // SQLite has no boolean type, so deleted is stored as 1 or 0, and the readers treat any
        // nonzero value as true.
        final int _tmp5 = entity.deleted ? 1 : 0;
        statement.bindLong(5, _tmp5);
      }
    };
    this.__updateAdapterOfCalorieHistoryData = new EntityDeletionOrUpdateAdapter<CalorieHistoryData>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE on date makes date the key for updates. An entity whose date matches no stored
        // row changes nothing and raises no error.
        return "UPDATE OR ABORT `CalorieHistoryData` SET `activityCaloriesValue` = ?,`restCaloriesValue` = ?,`date` = ?,`consumptionDate` = ?,`deleted` = ? WHERE `date` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CalorieHistoryData entity) {
        statement.bindLong(1, entity.activityCaloriesValue);
        statement.bindLong(2, entity.restCaloriesValue);
        if (entity.date == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.date);
        }
        if (entity.consumptionDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.consumptionDate);
        }
        final int _tmp5 = entity.deleted ? 1 : 0;
        statement.bindLong(5, _tmp5);
        // Parameter 6 repeats the date for the WHERE clause, so the SET of date writes back the
        // same value. Changing an object's date before update makes it target a different row
        // instead of renaming the old one.
        if (entity.date == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.date);
        }
      }
    };
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CalorieHistoryData WHERE consumptionDate < ? OR date < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CalorieHistoryData... history) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // Every entity of the call shares one transaction. If any insert aborts, endTransaction runs
    // without setTransactionSuccessful and rolls back the rows written before it. Example: of
    // three objects, if the second one's date already exists, none is stored and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalorieHistoryData.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CalorieHistoryData... history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity inside this transaction and sums the
      // affected rows, which this void method discards.
      __updateAdapterOfCalorieHistoryData.handleMultiple(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CalorieHistoryData> getHistory() {
    final String _sql = "SELECT * FROM CalorieHistoryData WHERE deleted = 0";
    // Borrows a pooled query object for a SQL string with no arguments; the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the table lacks a column,
      // this throws before any row is read.
      final int _cursorIndexOfActivityCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCaloriesValue");
      final int _cursorIndexOfRestCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restCaloriesValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Capacity comes from the row count, so the list does not regrow. With no rows, the method
      // returns an empty list, never null.
      final List<CalorieHistoryData> _result = new ArrayList<CalorieHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalorieHistoryData _item;
        _item = new CalorieHistoryData();
        _item.activityCaloriesValue = _cursor.getInt(_cursorIndexOfActivityCaloriesValue);
        _item.restCaloriesValue = _cursor.getInt(_cursorIndexOfRestCaloriesValue);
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
        // Any nonzero stored value reads as deleted, matching the 1 or 0 written by the adapters.
        _item.deleted = _tmpDeleted != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalorieHistoryData> getHistoryOfPeriod(final String startDate, final String endDate) {
    // Both bounds are inclusive and compared as text, so the range follows calendar order only
    // when every date string uses one fixed-width sortable format. Unlike getHistory there is no
    // deleted filter, so rows flagged deleted are returned too.
    final String _sql = "SELECT * FROM CalorieHistoryData WHERE date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as NULL, and any comparison with NULL is not true, so a null startDate
    // or endDate yields an empty list.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCaloriesValue");
      final int _cursorIndexOfRestCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restCaloriesValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<CalorieHistoryData> _result = new ArrayList<CalorieHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalorieHistoryData _item;
        _item = new CalorieHistoryData();
        _item.activityCaloriesValue = _cursor.getInt(_cursorIndexOfActivityCaloriesValue);
        _item.restCaloriesValue = _cursor.getInt(_cursorIndexOfRestCaloriesValue);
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

  @Override
  public void deleteOldHistory(final String consumptionDate, final String date) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when no other call holds it. The outer
    // finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldHistory.acquire();
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    try {
      __db.beginTransaction();
      try {
        // A row is removed if either test holds. A row never consumed has a NULL consumptionDate,
        // fails the first test and is removed only by its date. Likewise, a null argument leaves
        // only the other half in effect.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldHistory.release(_stmt);
    }
  }

  @Override
  public void addConsumptionDate(final String consumptionDate, final List<String> dates) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE CalorieHistoryData SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE date IN (");
    // A null list still gets one placeholder, bound to NULL below, and date IN (NULL) matches
    // nothing. An empty list yields IN (), which SQLite accepts and which also matches nothing.
    final int _inputSize = dates == null ? 1 : dates.size();
    // Example: three dates give "UPDATE ... WHERE date IN (?,?,?)", with consumptionDate bound at
    // index 1 and the dates at 2, 3 and 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the list size, so the statement is compiled on each call instead of
    // being shared like the DELETE.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    // List arguments start at 2 because index 1 already holds consumptionDate; each element, null
    // or not, takes the next index.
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CalorieHistoryData> getDataByDateList(final List<String> dates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CalorieHistoryData WHERE date IN (");
    // Same placeholder rule as addConsumptionDate: a null list binds one NULL and an empty list
    // gives IN (), and both return an empty list.
    final int _inputSize = dates == null ? 1 : dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, and the pool supplies a query object with
    // that many bind slots.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "activityCaloriesValue");
      final int _cursorIndexOfRestCaloriesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "restCaloriesValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<CalorieHistoryData> _result = new ArrayList<CalorieHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalorieHistoryData _item;
        _item = new CalorieHistoryData();
        _item.activityCaloriesValue = _cursor.getInt(_cursorIndexOfActivityCaloriesValue);
        _item.restCaloriesValue = _cursor.getInt(_cursorIndexOfRestCaloriesValue);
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

  // Every column maps to int, String or boolean, which Room binds natively, so this DAO needs no
  // TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
