/*
 * Implements NotificationDAO over Room in the form Room generates: notifications sent to the watch, looked up by content since a date, deleted by content or age.
 */
package com.reactlibrary.dataStorage.DAOs.notification;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.notification.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDAO_Impl implements NotificationDAO {
  // The database every statement runs against; writes open their own transaction on it, and reads
  // go through DBUtil.query.
  private final RoomDatabase __db;

  // The insert adapter is reused for each call. Its bind positions, 1 to 5, follow the column
  // order in createQuery.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // The shared delete statements are compiled once and handed out by acquire; each use must be
  // followed by release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  public NotificationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity without an id gets one from SQLite
        // when id is the integer primary key. OR ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `Notification` (`id`,`title`,`text`,`packageName`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Notification entity) {
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.text == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.text);
        }
        if (entity.packageName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.packageName);
        }
        if (entity.date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.date);
        }
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE title = ? AND text = ? AND packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE date < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification... notifications) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch runs in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already inserted by this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notification> getNotificationsSince(final String title, final String text, final String packageName, final String date) {
    final String _sql = "SELECT * FROM Notification WHERE title = ? AND text = ? AND packageName = ? AND date >= ?";
    // Acquires a pooled query with room for four bound arguments; the finally below returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds NULL. Since = NULL never matches, a null title, text or package name
    // makes the query return an empty list.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 4;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // date >= ? compares text, so it follows time order only when all stored dates share one
      // fixed-width format; for example, "9" sorts after "10".
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction and without copying the cursor; the loop below reads
    // the rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of the loop reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized to the row count so it does not grow while filling. With no matches the
      // result is an empty list, never null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        _item = new Notification();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable text columns are checked first, so a NULL cell is stored as a null field
        // explicitly.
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
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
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
      // Closing the cursor and releasing the query in finally frees both even if a column lookup
      // or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNotification(final String title, final String text, final String packageName) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction begins; the outer finally releases the
    // statement once the delete has run or thrown.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    int _argIndex = 1;
    // Every row whose three fields all equal the arguments is deleted, so a notification stored
    // several times is removed in one call. A null argument matches nothing.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    try {
      // The delete gets its own transaction, which endTransaction rolls back if
      // executeUpdateDelete throws before setTransactionSuccessful.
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
  public void deleteOldHistory(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldHistory.acquire();
    int _argIndex = 1;
    // A null cutoff binds NULL and deletes no rows, because date < NULL is never true.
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

  // Room's generated database reads this list. It is empty since all fields map to long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
