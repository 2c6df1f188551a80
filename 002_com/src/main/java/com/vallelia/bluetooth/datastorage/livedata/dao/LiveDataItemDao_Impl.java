/*
 * Carries out the LiveDataItemDao contract on a RoomDatabase, mapping six LiveDataItem columns by
 * name. The constructor prepares an insert-or-replace adapter, a delete-by-itemId adapter and a
 * shared UPDATE for consumptionDate. The only read, getItemsByDate, binds one date string, copies
 * each matching row into a new LiveDataItem, and always closes the cursor and releases the pooled
 * query. Each write first checks that it is not inside a suspending transaction and commits only
 * if no exception is thrown.
 */
package com.vallelia.bluetooth.datastorage.livedata.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.livedata.entity.LiveDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveDataItemDao_Impl implements LiveDataItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveDataItem> __insertionAdapterOfLiveDataItem;

  private final EntityDeletionOrUpdateAdapter<LiveDataItem> __deletionAdapterOfLiveDataItem;

  private final SharedSQLiteStatement __preparedStmtOfAddConsumptionDate;

  public LiveDataItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveDataItem = new EntityInsertionAdapter<LiveDataItem>(__db) {
      @Override
      protected String createQuery() {
        // Six columns and six placeholders, with no time column. nullif stores an itemId of 0 as
        // NULL, so a new item gets a database-chosen id, while a nonzero id replaces the matching
        // row.
        return "INSERT OR REPLACE INTO `LiveDataItem` (`itemId`,`pedometer`,`calorie`,`distance`,`date`,`consumptionDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LiveDataItem value) {
        // Positions 1 to 6 follow the column list above; change both together.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.pedometer);
        stmt.bindLong(3, value.calorie);
        stmt.bindLong(4, value.distance);
        // A null string is bound as SQL NULL rather than passed to bindString.
        if (value.date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date);
        }
        if (value.consumptionDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.consumptionDate);
        }
      }
    };
    this.__deletionAdapterOfLiveDataItem = new EntityDeletionOrUpdateAdapter<LiveDataItem>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the primary key only.
        return "DELETE FROM `LiveDataItem` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LiveDataItem value) {
        stmt.bindLong(1, value.itemId);
      }
    };
    this.__preparedStmtOfAddConsumptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LiveDataItem SET consumptionDate = ? WHERE itemId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<LiveDataItem> getItemsByDate(String date) {
    final String _sql = "SELECT * FROM LiveDataItem WHERE date = ?";
    // One argument; the query is pooled and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date cannot match anything, because date = NULL is never true in SQL, so the result
    // is empty.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name lookups happen once per query and throw if a column is absent.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfPedometer = CursorUtil.getColumnIndexOrThrow(_cursor, "pedometer");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      // Sized from the row count; with no matches the list is empty, never null.
      final List<LiveDataItem> _result = new ArrayList<LiveDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveDataItem _item;
        _item = new LiveDataItem();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.pedometer = _cursor.getInt(_cursorIndexOfPedometer);
        _item.calorie = _cursor.getInt(_cursorIndexOfCalorie);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always closes the cursor and releases the query, even after an exception while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(LiveDataItem... liveDataItem) {
    __db.assertNotSuspendingTransaction();
    // Every item of one call is inserted in a single transaction, so a failure on any item rolls
    // back all of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveDataItem.insert(liveDataItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LiveDataItem liveDataItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose itemId equals the argument's; an unknown id removes nothing.
      __deletionAdapterOfLiveDataItem.handle(liveDataItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addConsumptionDate(String consumptionDate, int itemId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared UPDATE; the outer finally gives it back.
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
        // The changed-row count is dropped, so no error signals an itemId with no row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfAddConsumptionDate.release(_stmt);
    }
  }

  // No converters are needed, since all LiveDataItem fields are ints or Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
