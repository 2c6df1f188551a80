/*
 * Implements PedometerHistoryDAO over Room in the form Room generates: steps rows inserted and updated, read by day or period, consumed and cleaned.
 */
package com.reactlibrary.dataStorage.DAOs.pedometer;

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

import com.reactlibrary.dataStorage.models.entities.pedometer.PedometerHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write below runs in its own database transaction, and each read frees its cursor and pooled
 * query in a finally block. Arguments are bound by position, so the binding order must follow the
 * placeholder order in each SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PedometerHistoryDAO_Impl implements PedometerHistoryDAO {
  // Shared by all the adapters and statements below. Every call opens its transactions and cursors
  // on it.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE, which is bound and run once for each entity passed to
  // insert.
  private final EntityInsertionAdapter<PedometerHistoryData> __insertionAdapterOfPedometerHistoryData;

  // Runs the id-keyed UPDATE once for each entity. A row whose id matches nothing is left as it
  // is.
  private final EntityDeletionOrUpdateAdapter<PedometerHistoryData> __updateAdapterOfPedometerHistoryData;

  // Compiled once and lent out by acquire. Each acquire must be paired with a release, or later
  // calls cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  public PedometerHistoryDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPedometerHistoryData = new EntityInsertionAdapter<PedometerHistoryData>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, and SQLite fills a NULL with a fresh rowid when id is
        // an INTEGER PRIMARY KEY. OR REPLACE deletes any row that clashes on a unique key before
        // inserting, so sending a stored row again with the same id overwrites it.
        return "INSERT OR REPLACE INTO `PedometerHistoryData` (`id`,`pedometer`,`calories`,`distance`,`date`,`consumptionDate`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PedometerHistoryData entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.pedometer);
        statement.bindLong(3, entity.calories);
        statement.bindLong(4, entity.distance);
        // bindString rejects null, so an absent string is bound as NULL. Every nullable text
        // column uses the same check.
        if (entity.date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.date);
        }
        if (entity.consumptionDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.consumptionDate);
        }
        // SQLite has no boolean type, so deleted is stored as 1 for true and 0 for false. The
        // reads turn it back with != 0.
        final int _tmp7 = entity.deleted ? 1 : 0;
        statement.bindLong(7, _tmp7);
      }
    };
    this.__updateAdapterOfPedometerHistoryData = new EntityDeletionOrUpdateAdapter<PedometerHistoryData>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw. Because update wraps all entities in one
        // transaction that is then never marked successful, the whole batch rolls back.
        return "UPDATE OR ABORT `PedometerHistoryData` SET `id` = ?,`pedometer` = ?,`calories` = ?,`distance` = ?,`date` = ?,`consumptionDate` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PedometerHistoryData entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.pedometer);
        statement.bindLong(3, entity.calories);
        statement.bindLong(4, entity.distance);
        if (entity.date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.date);
        }
        if (entity.consumptionDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.consumptionDate);
        }
        final int _tmp7 = entity.deleted ? 1 : 0;
        statement.bindLong(7, _tmp7);
        // Index 8 is the WHERE id placeholder, so the row is found by the entity's current id.
        // Index 1 writes the same value back.
        statement.bindLong(8, entity.id);
      }
    };
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed if either test holds. A NULL consumptionDate makes the first test NULL,
        // so such a row goes only through the date test. Both tests compare text, so the strings
        // must sort in time order; as text, "10" sorts before "9".
        final String _query = "DELETE FROM PedometerHistoryData WHERE consumptionDate < ? OR date < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PedometerHistoryData... history) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction. If any insert throws, endTransaction runs without
      // setTransactionSuccessful, so every row of the batch is rolled back.
      __insertionAdapterOfPedometerHistoryData.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PedometerHistoryData... history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE for each entity in turn, all inside the same
      // transaction.
      __updateAdapterOfPedometerHistoryData.handleMultiple(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PedometerHistoryData> getHistoryLastMonth(final String minDate) {
    // Only rows with deleted = 0 come back, unlike the day and period reads. With a null minDate,
    // date >= NULL is never true, so the list is empty.
    final String _sql = "SELECT * FROM PedometerHistoryData WHERE deleted = 0 AND date >= ?";
    // acquire takes a query object sized for one argument from Room's shared pool. The finally
    // block returns it to the pool through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (minDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, minDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws, so the
      // table must still expose every field read here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPedometer = CursorUtil.getColumnIndexOrThrow(_cursor, "pedometer");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // When no rows match, the result is an empty list, never null.
      final List<PedometerHistoryData> _result = new ArrayList<PedometerHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PedometerHistoryData _item;
        _item = new PedometerHistoryData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pedometer = _cursor.getInt(_cursorIndexOfPedometer);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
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
      // The cursor is closed and the pooled query released even when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PedometerHistoryData> getHistoryOfDay(final String startDate, final String endDate) {
    // Half-open range: a row at startDate is included and a row at endDate is not. Passing one
    // day's start and the next day's start therefore returns a row on the boundary in only one of
    // the two days. Deleted rows are not filtered out.
    final String _sql = "SELECT * FROM PedometerHistoryData WHERE date >= ? AND date < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPedometer = CursorUtil.getColumnIndexOrThrow(_cursor, "pedometer");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<PedometerHistoryData> _result = new ArrayList<PedometerHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PedometerHistoryData _item;
        _item = new PedometerHistoryData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pedometer = _cursor.getInt(_cursorIndexOfPedometer);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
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
  public List<PedometerHistoryData> getHistoryOfPeriod(final String startDate, final String endDate) {
    // Closed range, unlike getHistoryOfDay: a row whose date equals endDate is included. Deleted
    // rows are returned as well.
    final String _sql = "SELECT * FROM PedometerHistoryData WHERE date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPedometer = CursorUtil.getColumnIndexOrThrow(_cursor, "pedometer");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<PedometerHistoryData> _result = new ArrayList<PedometerHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PedometerHistoryData _item;
        _item = new PedometerHistoryData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.pedometer = _cursor.getInt(_cursorIndexOfPedometer);
        _item.calories = _cursor.getInt(_cursorIndexOfCalories);
        _item.distance = _cursor.getInt(_cursorIndexOfDistance);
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
    // Borrows the shared compiled DELETE. The arguments are bound before the transaction starts.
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
    // The outer finally hands the statement back even if beginTransaction or the delete throws.
    try {
      __db.beginTransaction();
      try {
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
  public void addConsumptionDate(final String consumptionDate, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the IN list needs one placeholder per id. For ids [4,
    // 7, 9] it reads WHERE id IN (?,?,?), with consumptionDate at index 1 and the ids at indexes
    // 2, 3 and 4.
    _stringBuilder.append("UPDATE PedometerHistoryData SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    // A null list still gets one placeholder, which is bound to NULL below. id IN (NULL) matches
    // no row, so nothing is updated.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, because its text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    _argIndex = 2;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // _argIndex rises once per element, null elements included, so the positions stay aligned
      // with the placeholders.
      for (Integer _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The update runs in its own transaction and rolls back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty, because every column is an int, a String or a boolean, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
