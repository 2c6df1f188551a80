/*
 * Carries out the NotificationDao contract on a RoomDatabase, mapping five Notification columns by
 * name. Only inserting uses an entity adapter. The three deletions are shared SQL statements keyed
 * by id, by the exact title, text and pkg triple, or by pkg alone; each is borrowed, bound, run in
 * a transaction and released. Reads acquire a pooled query, bind up to three strings, copy each
 * row into a new Notification, and always close the cursor and release the query. Each query and
 * write method first checks that it is not inside a suspending transaction.
 */
package com.vallelia.bluetooth.datastorage.notification.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.notification.entity.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Reused by every insert call; it binds one Notification at a time to the INSERT OR REPLACE
  // below.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // There is one shared statement per delete query; each method lends it out with acquire and
  // hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // nullif writes a notificationId of 0 as NULL rather than 0. Because of OR REPLACE, a row
        // that clashes with an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Notification` (`notificationId`,`title`,`text`,`pkg`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Notification value) {
        // Bind positions 1 to 5 follow the column list in the INSERT text; each of the four
        // strings falls back to bindNull when null.
        stmt.bindLong(1, value.notificationId);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.text == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.text);
        }
        if (value.pkg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pkg);
        }
        if (value.date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE notificationId = ?";
        return _query;
      }
    };
    // All three values must match, so a row that differs in any one of title, text or pkg
    // survives.
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE title = ? AND text = ? AND pkg = ?";
        return _query;
      }
    };
    // Clears every row stored for one pkg.
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE pkg = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Notification> getAll() {
    final String _sql = "SELECT * FROM Notification";
    // No arguments; the pooled query is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        _item = new Notification();
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        if (_cursor.isNull(_cursorIndexOfPkg)) {
          _item.pkg = null;
        } else {
          _item.pkg = _cursor.getString(_cursorIndexOfPkg);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notification> getNotification(String title, String text, String pkg) {
    final String _sql = "SELECT * FROM Notification WHERE title = ? AND text = ? AND pkg = ?";
    // Three arguments are bound in the same order as the placeholders: title, text, pkg.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Any null argument is bound as NULL, and a comparison with NULL is never true in SQL, so a
    // call with a null title, text or pkg returns no rows.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    if (text == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, text);
    }
    if (pkg == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, pkg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // For example, two stored rows with identical title, text and pkg both come back, one
      // Notification each.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        _item = new Notification();
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfText)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfText);
        }
        if (_cursor.isNull(_cursorIndexOfPkg)) {
          _item.pkg = null;
        } else {
          _item.pkg = _cursor.getString(_cursorIndexOfPkg);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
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
  public void insert(Notification... notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notifications of one call go in one transaction; if any insert throws, none are kept.
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int notificationId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE and binds the id before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, notificationId);
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is ignored; an unknown id deletes nothing, without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs in the outer finally, so the shared statement is returned even when the
      // delete fails.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteNotification(String title, String text, String pkg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    // As with getNotification, a null among title, text or pkg makes the WHERE clause false for
    // every row, so nothing is deleted.
    if (title == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, title);
    }
    if (text == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, text);
    }
    if (pkg == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, pkg);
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
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public void deleteByPackage(String pkg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
    // A null pkg deletes no rows, since pkg = NULL never holds.
    if (pkg == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pkg);
    }
    try {
      __db.beginTransaction();
      try {
        // Runs inside its own transaction; setTransactionSuccessful is reached only if the DELETE
        // returns normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPackage.release(_stmt);
    }
  }

  // Every column bound above is a long or a String, so no converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
