/*
 * Carries out the HRItemDao contract on a RoomDatabase with explicit SQL and column-by-column
 * mapping. The constructor builds three reusable pieces on that database: an insert-or-replace
 * adapter, a delete-by-itemId adapter and a shared UPDATE for consumptionDate. Reads acquire a
 * pooled query, bind any date argument, copy each cursor row into a new HRItem, then close the
 * cursor and release the query. Writes check that they are not inside a suspending transaction and
 * run in a transaction that commits only when no exception is thrown.
 */
package com.vallelia.bluetooth.datastorage.heartrate.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.heartrate.entity.HRItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HRItemDao_Impl implements HRItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HRItem> __insertionAdapterOfHRItem;

  private final EntityDeletionOrUpdateAdapter<HRItem> __deletionAdapterOfHRItem;

  private final SharedSQLiteStatement __preparedStmtOfAddConsumptionDate;

  public HRItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHRItem = new EntityInsertionAdapter<HRItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an itemId of 0 into NULL so SQLite assigns the next key; for example a
        // fresh HRItem (itemId 0) becomes a new row, while one carrying itemId 7 replaces the
        // stored row 7.
        return "INSERT OR REPLACE INTO `HRItem` (`itemId`,`hrValue`,`date`,`consumptionDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HRItem value) {
        // Positions 1 to 4 must follow the column order in the INSERT text; reordering only one
        // side would store values in the wrong columns.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.hrValue);
        // A null String is bound as SQL NULL explicitly instead of going through bindString.
        if (value.date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.date);
        }
        if (value.consumptionDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.consumptionDate);
        }
      }
    };
    // Deletion compares only itemId; the other fields of the passed HRItem play no part.
    this.__deletionAdapterOfHRItem = new EntityDeletionOrUpdateAdapter<HRItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `HRItem` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HRItem value) {
        stmt.bindLong(1, value.itemId);
      }
    };
    this.__preparedStmtOfAddConsumptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HRItem SET consumptionDate = ? WHERE itemId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<HRItem> getAll() {
    final String _sql = "SELECT * FROM HRItem";
    // Pooled query with no arguments; the release call in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final List<HRItem> _result = new ArrayList<HRItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HRItem _item;
        _item = new HRItem();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.hrValue = _cursor.getInt(_cursorIndexOfHrValue);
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

  @Override
  public List<HRItem> getItemsByDate(String date) {
    final String _sql = "SELECT * FROM HRItem WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date binds SQL NULL, and date = NULL is never true in SQL, so that call returns an
    // empty list rather than the rows whose date is null.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfHrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final List<HRItem> _result = new ArrayList<HRItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HRItem _item;
        _item = new HRItem();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.hrValue = _cursor.getInt(_cursorIndexOfHrValue);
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

  @Override
  public void insert(HRItem... hRItem) {
    // All items of one call share a single transaction: if any of them throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHRItem.insert(hRItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HRItem hRItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's itemId and runs the DELETE; an itemId with no stored row changes
      // nothing.
      __deletionAdapterOfHRItem.handle(hRItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addConsumptionDate(String consumptionDate, int itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddConsumptionDate.acquire();
    if (consumptionDate == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, consumptionDate);
    }
    _stmt.bindLong(2, itemId);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is discarded, so an unknown itemId silently updates zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement even if beginTransaction or the update throws, so
      // later calls can reuse it.
      __preparedStmtOfAddConsumptionDate.release(_stmt);
    }
  }

  // No type converters are needed because every HRItem field is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
