/*
 * Implements StressItemDao over the RoomDatabase passed to the constructor. The constructor
 * prepares an insert adapter, a delete adapter and a shared update statement, which the write
 * methods reuse on every call. The read methods build a new query each time and turn each cursor
 * row into a new StressItem. Each write runs in its own transaction, and each query and write
 * method first asserts that it is not inside a suspending transaction. Finally blocks close
 * cursors and release statements even when a call throws.
 */
package com.vallelia.bluetooth.datastorage.stress.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.stress.entity.StressItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StressItemDao_Impl implements StressItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StressItem> __insertionAdapterOfStressItem;

  private final EntityDeletionOrUpdateAdapter<StressItem> __deletionAdapterOfStressItem;

  private final SharedSQLiteStatement __preparedStmtOfAddConsumptionDate;

  public StressItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStressItem = new EntityInsertionAdapter<StressItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) makes an itemId of 0 NULL, so SQLite picks a fresh key, while a nonzero id
        // is kept and OR REPLACE overwrites the row with that id. For example, an item with itemId
        // 0 becomes a new row, but an item with itemId 12 replaces row 12.
        return "INSERT OR REPLACE INTO `StressItem` (`itemId`,`pressureValue`,`date`,`consumptionDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StressItem value) {
        // Positions match the column list above: 1 itemId, 2 pressureValue, 3 date, 4
        // consumptionDate.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.pressureValue);
        // Null date or consumptionDate fields are written as SQL NULL instead of going through
        // bindString.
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
    this.__deletionAdapterOfStressItem = new EntityDeletionOrUpdateAdapter<StressItem>(__db) {
      @Override
      protected String createQuery() {
        // Deletion uses only itemId, so the item's other fields are ignored, and a key with no row
        // removes nothing.
        return "DELETE FROM `StressItem` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StressItem value) {
        stmt.bindLong(1, value.itemId);
      }
    };
    // The update is compiled once and shared; every acquire must be matched by release, as in
    // addConsumptionDate.
    this.__preparedStmtOfAddConsumptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StressItem SET consumptionDate = ? WHERE itemId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<StressItem> getAll() {
    final String _sql = "SELECT * FROM StressItem";
    // The 0 is the number of bind arguments this query needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop; a column absent from the table
      // throws here rather than mapping wrong values.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfPressureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      // Sized from the row count; no rows yield an empty list, never null.
      final List<StressItem> _result = new ArrayList<StressItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressItem _item;
        _item = new StressItem();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.pressureValue = _cursor.getInt(_cursorIndexOfPressureValue);
        // A NULL text column is mapped to a null field.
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
      // Cleanup runs even if reading a row throws, so the cursor is closed and the statement
      // returned to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressItem> getItemsByDate(String date) {
    final String _sql = "SELECT * FROM StressItem WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL, and since "date = NULL" is never true in SQL, it returns an
    // empty list rather than rows with a null date.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfPressureValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final List<StressItem> _result = new ArrayList<StressItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressItem _item;
        _item = new StressItem();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.pressureValue = _cursor.getInt(_cursorIndexOfPressureValue);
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
  public void insert(StressItem... stressItem) {
    __db.assertNotSuspendingTransaction();
    // All items of the varargs call share one transaction, so a failure on any of them rolls back
    // the ones already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStressItem.insert(stressItem);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first; otherwise the changes
      // are rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StressItem stressItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's itemId and executes the delete inside this transaction.
      __deletionAdapterOfStressItem.handle(stressItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addConsumptionDate(String consumptionDate, int itemId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens: the date goes in position 1 and itemId
    // in position 2.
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
        // The number of affected rows is ignored, so an itemId with no row silently changes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned even if the update or
      // the transaction throws.
      __preparedStmtOfAddConsumptionDate.release(_stmt);
    }
  }

  // Returns an empty list, since the entity's columns are only int and String and no type
  // converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
