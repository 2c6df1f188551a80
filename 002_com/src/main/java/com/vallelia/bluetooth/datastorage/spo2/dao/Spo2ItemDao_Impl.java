/*
 * Implements Spo2ItemDao over the RoomDatabase it is given. The constructor builds one insert
 * adapter, one delete adapter and one shared update statement, and the write methods reuse them on
 * every call. The read methods run a fresh query each time and map each cursor row to a new
 * Spo2Item. Each write runs inside its own transaction, and every query and write method first
 * asserts that it is not called inside a suspending transaction. Cursors and statements are
 * released in finally blocks, so a failing call still gives them back.
 */
package com.vallelia.bluetooth.datastorage.spo2.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.spo2.entity.Spo2Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Spo2ItemDao_Impl implements Spo2ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Spo2Item> __insertionAdapterOfSpo2Item;

  private final EntityDeletionOrUpdateAdapter<Spo2Item> __deletionAdapterOfSpo2Item;

  private final SharedSQLiteStatement __preparedStmtOfAddConsumptionDate;

  public Spo2ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpo2Item = new EntityInsertionAdapter<Spo2Item>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an itemId of 0 into NULL, so SQLite assigns a new key. A nonzero id
        // is kept, and OR REPLACE then overwrites the row that has it. For example, a new Spo2Item
        // with itemId 0 gets the next free id, while one read back with itemId 7 replaces row 7.
        return "INSERT OR REPLACE INTO `Spo2Item` (`itemId`,`spo2Value`,`date`,`consumptionDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Spo2Item value) {
        // Bind positions follow the column list in the query: 1 itemId, 2 spo2Value, 3 date, 4
        // consumptionDate.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.spo2Value);
        // A null string field is stored as SQL NULL instead of being passed to bindString.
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
    this.__deletionAdapterOfSpo2Item = new EntityDeletionOrUpdateAdapter<Spo2Item>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key is used, so the passed item's other fields do not matter, and an id
        // with no row deletes nothing.
        return "DELETE FROM `Spo2Item` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Spo2Item value) {
        stmt.bindLong(1, value.itemId);
      }
    };
    // The update is compiled once and handed out by acquire. Each acquire must be paired with
    // release, as addConsumptionDate does.
    this.__preparedStmtOfAddConsumptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Spo2Item SET consumptionDate = ? WHERE itemId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Spo2Item> getAll() {
    final String _sql = "SELECT * FROM Spo2Item";
    // The second argument is the number of bind arguments, none for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // here instead of reading the wrong data.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      // The list is sized from the row count, so an empty table gives an empty list, not null.
      final List<Spo2Item> _result = new ArrayList<Spo2Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Spo2Item _item;
        _item = new Spo2Item();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.spo2Value = _cursor.getInt(_cursorIndexOfSpo2Value);
        // A NULL text column comes back as a null field.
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
      // The cursor is closed and the statement returned to Room even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Spo2Item> getItemsByDate(String date) {
    final String _sql = "SELECT * FROM Spo2Item WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date binds NULL, and "date = NULL" never matches in SQL. So a null date returns an
    // empty list, not the rows whose date is null.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final List<Spo2Item> _result = new ArrayList<Spo2Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Spo2Item _item;
        _item = new Spo2Item();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.spo2Value = _cursor.getInt(_cursorIndexOfSpo2Value);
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
  public void insert(Spo2Item... spo2Item) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs array is inserted in one transaction, so if one row fails, the rows before
    // it are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpo2Item.insert(spo2Item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Spo2Item spo2Item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's itemId and runs the delete inside the transaction opened above.
      __deletionAdapterOfSpo2Item.handle(spo2Item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addConsumptionDate(String consumptionDate, int itemId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts; position 1 is the new date and
    // position 2 the row key.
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
        // The count of changed rows is discarded, so an unknown itemId updates zero rows without
        // any error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it goes back even when the update or
      // the transaction fails.
      __preparedStmtOfAddConsumptionDate.release(_stmt);
    }
  }

  // Empty, since every column of the entity is an int or a String and no type converters are
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
