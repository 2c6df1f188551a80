/*
 * Implements StressHistoryDAO over Room in the form Room generates: stress rows inserted and updated, read whole or by period, and consumed.
 */
package com.reactlibrary.dataStorage.DAOs.stress;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.stress.StressHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StressHistoryDAO_Impl implements StressHistoryDAO {
  // Database shared by every method; each write runs in its own transaction on it, and each read
  // queries it through DBUtil.
  private final RoomDatabase __db;

  // Prepared INSERT adapter reused for every row passed to insert.
  private final EntityInsertionAdapter<StressHistory> __insertionAdapterOfStressHistory;

  // Prepared UPDATE adapter that finds each row by its id.
  private final EntityDeletionOrUpdateAdapter<StressHistory> __updateAdapterOfStressHistory;

  // Builds both adapters once per DAO; each keeps its compiled statement for reuse across calls.
  public StressHistoryDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStressHistory = new EntityInsertionAdapter<StressHistory>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new id. A nonzero id is
        // inserted as given, and OR ABORT turns a clash with an existing id into an exception.
        return "INSERT OR ABORT INTO `StressHistory` (`id`,`value`,`minValuePeriod`,`maxValuePeriod`,`date`,`consumptionDate`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StressHistory entity) {
        // Positions 1 to 7 follow the column list: id, value, minValuePeriod, maxValuePeriod,
        // date, consumptionDate, deleted.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.value);
        statement.bindLong(3, entity.minValuePeriod);
        statement.bindLong(4, entity.maxValuePeriod);
        // Null dates are bound as SQL NULL; set strings are bound as text.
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp7 = entity.deleted ? 1 : 0;
        statement.bindLong(7, _tmp7);
      }
    };
    this.__updateAdapterOfStressHistory = new EntityDeletionOrUpdateAdapter<StressHistory>(__db) {
      @Override
      protected String createQuery() {
        // Every column, id included, is rewritten from the entity, and the WHERE clause picks the
        // row by that same id, so an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `StressHistory` SET `id` = ?,`value` = ?,`minValuePeriod` = ?,`maxValuePeriod` = ?,`date` = ?,`consumptionDate` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StressHistory entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.value);
        statement.bindLong(3, entity.minValuePeriod);
        statement.bindLong(4, entity.maxValuePeriod);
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
        // Position 8 feeds the WHERE id; it repeats position 1 because the row is found and
        // rewritten by the same key.
        statement.bindLong(8, entity.id);
      }
    };
  }

  @Override
  public void insert(final StressHistory... history) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch, so a failing row rolls back the rows inserted before
    // it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStressHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StressHistory... history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity inside this transaction, so a failure on
      // any one of them undoes them all.
      __updateAdapterOfStressHistory.handleMultiple(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StressHistory> getHistory() {
    // Rows flagged deleted are left out here; getHistoryOfPeriod has no such filter.
    final String _sql = "SELECT * FROM StressHistory WHERE deleted = 0";
    // Taken from Room's statement pool with zero arguments and handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on column order; a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfMinValuePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "minValuePeriod");
      final int _cursorIndexOfMaxValuePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "maxValuePeriod");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized from the row count so the list does not need to grow; an empty table gives an empty
      // list, not null.
      final List<StressHistory> _result = new ArrayList<StressHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StressHistory _item;
        _item = new StressHistory();
        // id, value and the two period bounds are read without a null check, unlike the two date
        // columns below.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _item.minValuePeriod = _cursor.getInt(_cursorIndexOfMinValuePeriod);
        _item.maxValuePeriod = _cursor.getInt(_cursorIndexOfMaxValuePeriod);
        // Checked first so a NULL date stays null in the entity instead of being read as a string.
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
      // Cursor and statement are freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressHistory> getHistoryOfPeriod(final String startDate, final String endDate) {
    // Dates compare as strings, so the bounds select the right rows only when they share the
    // stored format. Both ends are inclusive, and rows flagged deleted are returned too.
    final String _sql = "SELECT * FROM StressHistory WHERE date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound becomes NULL, and a comparison with NULL is never true, so the query then
    // returns no rows.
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
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfMinValuePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "minValuePeriod");
      final int _cursorIndexOfMaxValuePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "maxValuePeriod");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Row mapping is the same as in getHistory, including turning the stored 0 or 1 into a
      // boolean.
      final List<StressHistory> _result = new ArrayList<StressHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StressHistory _item;
        _item = new StressHistory();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _item.minValuePeriod = _cursor.getInt(_cursorIndexOfMinValuePeriod);
        _item.maxValuePeriod = _cursor.getInt(_cursorIndexOfMaxValuePeriod);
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
      // Returns the two-argument statement to Room's pool after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public void addConsumptionDate(final String consumptionDate, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE StressHistory SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    // The IN list gets one placeholder per id; a null list gets a single NULL placeholder, which
    // matches no id, so nothing is updated. Example: ids [4, 9] build SET consumptionDate = ?
    // WHERE id IN (?,?), bound to the date, 4 and 9.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the SQL text depends on how many ids there are.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    // Position 1 holds the consumption date, so the ids start at position 2 and each advances the
    // index by one, null entries included.
    _argIndex = 2;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Integer _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The update commits only if executeUpdateDelete returns without an exception; otherwise
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every field maps to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
