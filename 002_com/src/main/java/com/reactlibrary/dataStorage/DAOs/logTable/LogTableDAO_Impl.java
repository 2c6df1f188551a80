/*
 * Implements LogTableDAO over Room in the form Room generates: log rows inserted and removed once older than a date.
 */
package com.reactlibrary.dataStorage.DAOs.logTable;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.logTable.LogTableItem;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogTableDAO_Impl implements LogTableDAO {
  // The database every statement runs against; each write opens its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogTableItem> __insertionAdapterOfLogTableItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  public LogTableDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter is built once and reused. Its query binds seven columns in the order
    // listed in createQuery, so bind must use the same positions, 1 to 7.
    this.__insertionAdapterOfLogTableItem = new EntityInsertionAdapter<LogTableItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity not yet given an id gets one from
        // SQLite when id is the integer primary key. OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `LogTableItem` (`id`,`tag`,`provider`,`sdk`,`context`,`message`,`creationDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LogTableItem entity) {
        statement.bindLong(1, entity.id);
        // Each nullable text field binds SQL NULL explicitly instead of passing null to
        // bindString.
        if (entity.tag == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.tag);
        }
        if (entity.provider == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.provider);
        }
        if (entity.sdk == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.sdk);
        }
        if (entity.context == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.context);
        }
        if (entity.message == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.message);
        }
        if (entity.creationDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.creationDate);
        }
      }
    };
    // This shared statement is compiled once and handed out by acquire, so every use must be
    // followed by release.
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is on text, so it follows time order only when every creationDate uses
        // the same fixed-width format; for example, "9" sorts after "10".
        final String _query = "DELETE FROM LogTableItem WHERE creationDate < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LogTableItem... logTableItems) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch runs in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogTableItem.insert(logTableItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldHistory(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldHistory.acquire();
    int _argIndex = 1;
    // A null cutoff binds NULL, and creationDate < NULL is never true, so nothing is deleted.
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
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __preparedStmtOfDeleteOldHistory.release(_stmt);
    }
  }

  // Room's generated database reads this list. It is empty because every column here maps to a
  // plain long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
