/*
 * Carries out the DeletedDao queries against Room's SQLite database. The insert and delete
 * statement adapters are built once in the constructor. Each read acquires a pooled statement,
 * binds its arguments, walks the cursor and copies every column into a new Deleted. Reads run
 * outside a transaction and writes inside one. Every read closes its cursor and releases its
 * statement in a finally block, so the pool gets the statement back even when a read throws.
 */
package com.vallelia.bluetooth.datastorage.deleted.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.deleted.entity.Deleted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeletedDao_Impl implements DeletedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Deleted> __insertionAdapterOfDeleted;

  private final EntityDeletionOrUpdateAdapter<Deleted> __deletionAdapterOfDeleted;

  public DeletedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeleted = new EntityInsertionAdapter<Deleted>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an itemId of 0 into NULL, so a new Deleted gets a fresh key from SQLite. A
        // non-zero itemId makes OR REPLACE overwrite the row with that key.
        return "INSERT OR REPLACE INTO `Deleted` (`itemId`,`category`,`dateId`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Deleted value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.category);
        // Null strings go through bindNull, because bindString does not take null.
        if (value.dateId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dateId);
        }
        if (value.createdAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.createdAt);
        }
      }
    };
    this.__deletionAdapterOfDeleted = new EntityDeletionOrUpdateAdapter<Deleted>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by primary key alone; the object's other fields play no part.
        return "DELETE FROM `Deleted` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Deleted value) {
        stmt.bindLong(1, value.itemId);
      }
    };
  }

  @Override
  public List<Deleted> getAll() {
    final String _sql = "SELECT * FROM Deleted";
    // acquire takes the number of placeholders: none here, and one or two in the other reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // instead of being read from the wrong position.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Sized to the row count up front. An empty table gives an empty list, never null.
      final List<Deleted> _result = new ArrayList<Deleted>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Deleted _item;
        _item = new Deleted();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        // dateId and createdAt may be stored as NULL, and they then stay null on the object.
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same row copy as getAll, limited to one category.
  @Override
  public List<Deleted> getDeletedByCategory(int category) {
    final String _sql = "SELECT * FROM Deleted WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // category is bound as a long at position 1, the only placeholder.
    _statement.bindLong(1, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<Deleted> _result = new ArrayList<Deleted>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Deleted _item;
        _item = new Deleted();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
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
  public Deleted getDeletedByCategoryAndDate(int category, String dateId) {
    final String _sql = "SELECT * FROM Deleted WHERE category = ? AND dateId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, category);
    // A null dateId binds NULL. Since = never matches NULL in SQL, the query then finds no row and
    // the method returns null.
    if (dateId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, dateId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final Deleted _result;
      // Only the first row is read. With no row the method returns null, not an empty object.
      if(_cursor.moveToFirst()) {
        final Deleted _item;
        _item = new Deleted();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Deleted... deleted) {
    // All given rows are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeleted.insert(deleted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Deleted deleted) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row carrying the object's itemId. A row that no longer exists leaves
      // the table unchanged.
      __deletionAdapterOfDeleted.handle(deleted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty, because every column is an int or a String and so needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
