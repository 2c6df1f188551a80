/*
 * Implements RespiratoryRateItemDao over Room in the form Room generates: readings keyed by date-time (a re-synced reading replaces the stored one), read by period, consumed and cleaned.
 */
package com.reactlibrary.dataStorage.DAOs.respiration;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write runs in one transaction, and each read frees its cursor and pooled query in finally.
 * Arguments are bound by position, in the order their placeholders appear.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RespiratoryRateItemDao_Impl implements RespiratoryRateItemDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE, which is bound and run once per reading.
  private final EntityInsertionAdapter<RespiratoryRateItem> __insertionAdapterOfRespiratoryRateItem;

  // Compiled once. acquire and release must stay paired so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  public RespiratoryRateItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRespiratoryRateItem = new EntityInsertionAdapter<RespiratoryRateItem>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes the clashing row before inserting. A replaced reading therefore also
        // takes the new consumptionDate, even when that is null.
        return "INSERT OR REPLACE INTO `RespiratoryRateItem` (`datetime`,`value`,`consumptionDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RespiratoryRateItem entity) {
        // bindString rejects null, so an absent string is bound as NULL. consumptionDate below is
        // handled the same way.
        if (entity.datetime == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.datetime);
        }
        // value is a Java int bound through bindLong, which widens it without loss.
        statement.bindLong(2, entity.value);
        if (entity.consumptionDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.consumptionDate);
        }
      }
    };
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A reading is removed when either test holds. A NULL consumptionDate fails the first
        // test, so an unconsumed reading goes only once its datetime sorts before the given date
        // as plain text.
        final String _query = "DELETE FROM RespiratoryRateItem WHERE consumptionDate < ? OR datetime < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RespiratoryRateItem... respiratoryRateItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction: if any row throws, none of the rows are kept.
      __insertionAdapterOfRespiratoryRateItem.insert(respiratoryRateItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RespiratoryRateItem> getItemsByDate(final String startDate, final String endDate) {
    // Both ends are inclusive, and datetime is compared as text. A stored value that equals
    // endDate plus extra characters sorts after endDate, so it is left out.
    final String _sql = "SELECT * FROM RespiratoryRateItem WHERE datetime >= ? AND datetime <= ?";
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
      // Column positions are resolved once. A missing column throws before any row is read.
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      // When no rows match, the result is an empty list, never null.
      final List<RespiratoryRateItem> _result = new ArrayList<RespiratoryRateItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RespiratoryRateItem _item;
        _item = new RespiratoryRateItem();
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _item.datetime = null;
        } else {
          _item.datetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        _item.value = _cursor.getInt(_cursorIndexOfValue);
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

  @Override
  public void deleteOldHistory(final String consumptionDate, final String date) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. The outer finally returns it even if the transaction
    // fails.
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
    _stringBuilder.append("UPDATE RespiratoryRateItem SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE datetime IN (");
    // The IN list gets one placeholder per timestamp. A null list gets a single placeholder bound
    // to NULL, which matches nothing. For two timestamps the SQL ends with IN (?,?), and they bind
    // at indexes 2 and 3.
    final int _inputSize = dates == null ? 1 : dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the statement text depends on the list size.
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
      // Every element, null or not, advances the index, which keeps the bindings aligned with the
      // placeholders.
      for (String _item : dates) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Runs in its own transaction, and a failure rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty, because every column is a String or an int, so no type converters apply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
