/*
 * Implements SleepHistoryItemDao over Room in the form Room generates: a night's stage periods inserted and deleted by night.
 */
package com.reactlibrary.dataStorage.DAOs.sleep;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepHistoryItemDao_Impl implements SleepHistoryItemDao {
  // Database every statement runs on; it also opens and closes the transactions that wrap each
  // write below.
  private final RoomDatabase __db;

  // Holds the prepared INSERT and reuses it for every item passed to insert.
  private final EntityInsertionAdapter<SleepHistoryItem> __insertionAdapterOfSleepHistoryItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdSleepHistory;

  public SleepHistoryItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepHistoryItem = new EntityInsertionAdapter<SleepHistoryItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; OR ABORT makes
        // a conflicting row fail the statement with an exception.
        return "INSERT OR ABORT INTO `SleepHistoryItem` (`id`,`sleepType`,`sleepMinutes`,`startDate`,`endDate`,`idSleepHistory`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SleepHistoryItem entity) {
        // Bind positions follow the column list of the query above: id, sleepType, sleepMinutes,
        // startDate, endDate, idSleepHistory.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.sleepType);
        statement.bindLong(3, entity.sleepMinutes);
        // The dates are declared non-null with empty defaults, but a null assigned later is still
        // bound as SQL NULL here instead of being passed to bindString.
        if (entity.startDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.startDate);
        }
        if (entity.endDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.endDate);
        }
        statement.bindLong(6, entity.idSleepHistory);
      }
    };
    // One compiled DELETE cached for reuse; acquire lends it out and release hands it back.
    this.__preparedStmtOfDeleteByIdSleepHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepHistoryItem WHERE idSleepHistory = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SleepHistoryItem... sleepHistoryItems) {
    __db.assertNotSuspendingTransaction();
    // The whole batch is all-or-nothing: if any item aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepHistoryItem.insert(sleepHistoryItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIdSleepHistory(final long idSleepHistory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdSleepHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idSleepHistory);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement goes back even when the delete
      // throws.
      __preparedStmtOfDeleteByIdSleepHistory.release(_stmt);
    }
  }

  @Override
  public void deleteByIdsSleepHistory(final List<Long> idsSleepHistory) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SleepHistoryItem WHERE idSleepHistory IN (");
    // The placeholder count follows the list, so the SQL is built per call. A null list gets one
    // placeholder bound to NULL, and since nothing equals NULL, no rows are deleted. Example: ids
    // [3, 7] give IN (?,?) bound to 3 and 7.
    final int _inputSize = idsSleepHistory == null ? 1 : idsSleepHistory.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the text changes with the list size, unlike the cached
    // single-id statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (idsSleepHistory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Long _item : idsSleepHistory) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Room's hook for type converters; none are needed because every column is a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
