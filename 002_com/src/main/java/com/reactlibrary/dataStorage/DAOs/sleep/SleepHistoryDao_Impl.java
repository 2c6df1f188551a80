/*
 * Stores and reads SleepHistory rows in a Room-managed SQLite database, along with the
 * SleepHistoryItem rows that point at them through idSleepHistory. Writes go through an insertion
 * adapter, an update adapter and a shared DELETE statement, all built once in the constructor and
 * reused, and each write runs in its own transaction on __db. Reads bind their arguments to a
 * pooled RoomSQLiteQuery, walk a Cursor, copy each column into entity fields, and close the cursor
 * and release the query in a finally block. getSleepHistoryWithItems runs two queries inside one
 * transaction, first the parent rows and then one batched child lookup keyed by parent id, and
 * joins the results in memory.
 */
package com.reactlibrary.dataStorage.DAOs.sleep;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryWithItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepHistoryDao_Impl implements SleepHistoryDao {
  // Database that every statement here compiles against. Its transactions wrap each write and the
  // two-query relation read.
  private final RoomDatabase __db;

  // Inserts one or more SleepHistory rows. Its SQL and binding order are fixed once in the
  // constructor and reused on every insert call.
  private final EntityInsertionAdapter<SleepHistory> __insertionAdapterOfSleepHistory;

  // Updates rows matched by id. It binds all thirteen columns and then the id a second time for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<SleepHistory> __updateAdapterOfSleepHistory;

  // Reusable DELETE statement. The acquire/release pair in deleteOldHistory hands it out and takes
  // it back on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldHistory;

  public SleepHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The SQL text and the bind order below must stay in step: parameter n of createQuery is
    // filled by bind slot n.
    this.__insertionAdapterOfSleepHistory = new EntityInsertionAdapter<SleepHistory>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. Any nonzero
        // id is inserted as given, and OR ABORT makes an id that clashes with an existing row fail
        // the statement. For example, id 0 becomes a fresh rowid such as 7, which
        // insertAndReturnId then returns.
        return "INSERT OR ABORT INTO `SleepHistory` (`id`,`totalSleepMinutes`,`lightSleepMinutes`,`deepSleepMinutes`,`remSleepMinutes`,`awakeSleepMinutes`,`awrrStatus`,`sleepScore`,`breathQuality`,`sleepDate`,`sleepDateStart`,`deleted`,`consumptionDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SleepHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.totalSleepMinutes);
        stmt.bindLong(3, value.lightSleepMinutes);
        stmt.bindLong(4, value.deepSleepMinutes);
        stmt.bindLong(5, value.remSleepMinutes);
        stmt.bindLong(6, value.awakeSleepMinutes);
        // awrrStatus, sleepScore and breathQuality are boxed Integers, so a missing value is
        // stored as SQL NULL and read back as null.
        if (value.awrrStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.awrrStatus);
        }
        if (value.sleepScore == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.sleepScore);
        }
        if (value.breathQuality == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.breathQuality);
        }
        // The date fields are stored as TEXT. The range and cut-off queries below compare them as
        // strings.
        if (value.sleepDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sleepDate);
        }
        if (value.sleepDateStart == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.sleepDateStart);
        }
        final int _tmp;
        // SQLite has no boolean type, so deleted is stored as 1 or 0. The readers map any nonzero
        // value back to true.
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.consumptionDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.consumptionDate);
        }
      }
    };
    this.__updateAdapterOfSleepHistory = new EntityDeletionOrUpdateAdapter<SleepHistory>(__db) {
      @Override
      protected String createQuery() {
        // Sets the same thirteen columns as the insert, with id among them. The row is located by
        // WHERE id = ?, so an object whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `SleepHistory` SET `id` = ?,`totalSleepMinutes` = ?,`lightSleepMinutes` = ?,`deepSleepMinutes` = ?,`remSleepMinutes` = ?,`awakeSleepMinutes` = ?,`awrrStatus` = ?,`sleepScore` = ?,`breathQuality` = ?,`sleepDate` = ?,`sleepDateStart` = ?,`deleted` = ?,`consumptionDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SleepHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.totalSleepMinutes);
        stmt.bindLong(3, value.lightSleepMinutes);
        stmt.bindLong(4, value.deepSleepMinutes);
        stmt.bindLong(5, value.remSleepMinutes);
        stmt.bindLong(6, value.awakeSleepMinutes);
        if (value.awrrStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.awrrStatus);
        }
        if (value.sleepScore == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.sleepScore);
        }
        if (value.breathQuality == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.breathQuality);
        }
        if (value.sleepDate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sleepDate);
        }
        if (value.sleepDateStart == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.sleepDateStart);
        }
        final int _tmp;
        _tmp = value.deleted ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.consumptionDate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.consumptionDate);
        }
        // Slot 14 feeds the WHERE clause. It binds the same value.id as slot 1, so the row is
        // matched by the key it writes.
        stmt.bindLong(14, value.id);
      }
    };
    this.__preparedStmtOfDeleteOldHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is deleted when either date is older than its bound cut-off. Comparison is by
        // text, so the order is chronological only if both sides use the same fixed-width,
        // most-significant-first format. A NULL column or a NULL argument makes its half of the OR
        // unknown, so that half alone never deletes a row.
        final String _query = "DELETE FROM SleepHistory WHERE consumptionDate < ? OR sleepDate < ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final SleepHistory sleepHistory) {
    // Throws when called from inside a suspending transaction, because this method blocks and
    // opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which is the assigned key when id was 0. If OR ABORT
      // fires, the exception skips setTransactionSuccessful and endTransaction rolls the insert
      // back.
      final Long _result = __insertionAdapterOfSleepHistory.insertAndReturnId(sleepHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final SleepHistory... sleepHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so a failure on any row rolls back the whole
      // batch. The returned ids follow the order of the arguments.
      final List<Long> _result = __insertionAdapterOfSleepHistory.insertAndReturnIdsList(sleepHistories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SleepHistory sleepHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is dropped here. Callers cannot
      // tell whether the id existed.
      __updateAdapterOfSleepHistory.handle(sleepHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SleepHistory... sleepHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every object is updated in one transaction; an exception on any of them undoes the earlier
      // updates as well.
      __updateAdapterOfSleepHistory.handleMultiple(sleepHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldHistory(final String minConsumptionDate, final String minSleepDate) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. The release in the outer finally returns it on every
    // path, including when the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldHistory.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens. Slot 1 is the consumptionDate cut-off and
    // slot 2 the sleepDate cut-off, in the order of the DELETE text.
    if (minConsumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, minConsumptionDate);
    }
    _argIndex = 2;
    if (minSleepDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, minSleepDate);
    }
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count from executeUpdateDelete is discarded.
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
  public SleepHistory getBySleepDate(final String sleepDate) {
    // The query does not limit the number of rows. If several rows share a sleepDate, only the
    // first cursor row is mapped and the rest are ignored. A null argument binds NULL, and '=
    // NULL' is never true, so null always produces a null result.
    final String _sql = "SELECT * FROM SleepHistory WHERE sleepDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sleepDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sleepDate);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil.query for the cursor as it is, without copying it first; it is
    // read once and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // makes getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTotalSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepMinutes");
      final int _cursorIndexOfLightSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepMinutes");
      final int _cursorIndexOfDeepSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepMinutes");
      final int _cursorIndexOfRemSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepMinutes");
      final int _cursorIndexOfAwakeSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeSleepMinutes");
      final int _cursorIndexOfAwrrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "awrrStatus");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfBreathQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "breathQuality");
      final int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
      final int _cursorIndexOfSleepDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDateStart");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final SleepHistory _result;
      // With no matching row, the method returns null instead of throwing, so callers must check
      // for null.
      if(_cursor.moveToFirst()) {
        _result = new SleepHistory();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // The minute columns go into plain int fields, so a NULL stored there would read as 0
        // rather than null.
        _result.totalSleepMinutes = _cursor.getInt(_cursorIndexOfTotalSleepMinutes);
        _result.lightSleepMinutes = _cursor.getInt(_cursorIndexOfLightSleepMinutes);
        _result.deepSleepMinutes = _cursor.getInt(_cursorIndexOfDeepSleepMinutes);
        _result.remSleepMinutes = _cursor.getInt(_cursorIndexOfRemSleepMinutes);
        _result.awakeSleepMinutes = _cursor.getInt(_cursorIndexOfAwakeSleepMinutes);
        if (_cursor.isNull(_cursorIndexOfAwrrStatus)) {
          _result.awrrStatus = null;
        } else {
          _result.awrrStatus = _cursor.getInt(_cursorIndexOfAwrrStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _result.sleepScore = null;
        } else {
          _result.sleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        }
        if (_cursor.isNull(_cursorIndexOfBreathQuality)) {
          _result.breathQuality = null;
        } else {
          _result.breathQuality = _cursor.getInt(_cursorIndexOfBreathQuality);
        }
        if (_cursor.isNull(_cursorIndexOfSleepDate)) {
          _result.sleepDate = null;
        } else {
          _result.sleepDate = _cursor.getString(_cursorIndexOfSleepDate);
        }
        if (_cursor.isNull(_cursorIndexOfSleepDateStart)) {
          _result.sleepDateStart = null;
        } else {
          _result.sleepDateStart = _cursor.getString(_cursorIndexOfSleepDateStart);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _result.consumptionDate = null;
        } else {
          _result.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. After release, _statement
      // must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SleepHistory getBySleepDateStart(final String sleepDateStart) {
    // Same mapping as getBySleepDate, but matched on sleepDateStart. The same first-row-only and
    // null-argument rules apply.
    final String _sql = "SELECT * FROM SleepHistory WHERE sleepDateStart = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sleepDateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sleepDateStart);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTotalSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepMinutes");
      final int _cursorIndexOfLightSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepMinutes");
      final int _cursorIndexOfDeepSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepMinutes");
      final int _cursorIndexOfRemSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepMinutes");
      final int _cursorIndexOfAwakeSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeSleepMinutes");
      final int _cursorIndexOfAwrrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "awrrStatus");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfBreathQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "breathQuality");
      final int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
      final int _cursorIndexOfSleepDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDateStart");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      final SleepHistory _result;
      if(_cursor.moveToFirst()) {
        _result = new SleepHistory();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.totalSleepMinutes = _cursor.getInt(_cursorIndexOfTotalSleepMinutes);
        _result.lightSleepMinutes = _cursor.getInt(_cursorIndexOfLightSleepMinutes);
        _result.deepSleepMinutes = _cursor.getInt(_cursorIndexOfDeepSleepMinutes);
        _result.remSleepMinutes = _cursor.getInt(_cursorIndexOfRemSleepMinutes);
        _result.awakeSleepMinutes = _cursor.getInt(_cursorIndexOfAwakeSleepMinutes);
        if (_cursor.isNull(_cursorIndexOfAwrrStatus)) {
          _result.awrrStatus = null;
        } else {
          _result.awrrStatus = _cursor.getInt(_cursorIndexOfAwrrStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _result.sleepScore = null;
        } else {
          _result.sleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        }
        if (_cursor.isNull(_cursorIndexOfBreathQuality)) {
          _result.breathQuality = null;
        } else {
          _result.breathQuality = _cursor.getInt(_cursorIndexOfBreathQuality);
        }
        if (_cursor.isNull(_cursorIndexOfSleepDate)) {
          _result.sleepDate = null;
        } else {
          _result.sleepDate = _cursor.getString(_cursorIndexOfSleepDate);
        }
        if (_cursor.isNull(_cursorIndexOfSleepDateStart)) {
          _result.sleepDateStart = null;
        } else {
          _result.sleepDateStart = _cursor.getString(_cursorIndexOfSleepDateStart);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _result.deleted = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
          _result.consumptionDate = null;
        } else {
          _result.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
        }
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
  public List<SleepHistoryWithItems> getSleepHistoryWithItems() {
    // Only rows with deleted = 0 are returned. The other reads in this DAO return rows whatever
    // their deleted flag.
    final String _sql = "SELECT * FROM SleepHistory WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction covers both the parent query and the child query, so items cannot be added
    // or removed between the two reads.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil.query return a copied cursor. This cursor is walked twice below,
      // once to gather keys and once to build results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTotalSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepMinutes");
        final int _cursorIndexOfLightSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepMinutes");
        final int _cursorIndexOfDeepSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepMinutes");
        final int _cursorIndexOfRemSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepMinutes");
        final int _cursorIndexOfAwakeSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeSleepMinutes");
        final int _cursorIndexOfAwrrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "awrrStatus");
        final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
        final int _cursorIndexOfBreathQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "breathQuality");
        final int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
        final int _cursorIndexOfSleepDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDateStart");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
        // Maps each parent id to its item list. All keys are gathered in the first pass so that
        // one IN query can load every child at once.
        final LongSparseArray<ArrayList<SleepHistoryItem>> _collectionItems = new LongSparseArray<ArrayList<SleepHistoryItem>>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            // A repeated id keeps the single list already in the map instead of replacing it.
            if (!_collectionItems.containsKey(_tmpKey)) {
              _collectionItems.put(_tmpKey, new ArrayList<SleepHistoryItem>());
            }
          }
        }
        // Moves back to before the first row so the second pass starts at row 0. Without this,
        // moveToNext would return false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place. It must run before the second pass, which reads
        // those lists back by key.
        __fetchRelationshipSleepHistoryItemAscomReactlibraryDataStorageModelsEntitiesSleepSleepHistoryItem(_collectionItems);
        final List<SleepHistoryWithItems> _result = new ArrayList<SleepHistoryWithItems>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SleepHistoryWithItems _item;
          final SleepHistory _tmpSleepHistory;
          // The parent object is left null only when every column of the row is NULL. Any row with
          // at least one value is fully mapped.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTotalSleepMinutes) && _cursor.isNull(_cursorIndexOfLightSleepMinutes) && _cursor.isNull(_cursorIndexOfDeepSleepMinutes) && _cursor.isNull(_cursorIndexOfRemSleepMinutes) && _cursor.isNull(_cursorIndexOfAwakeSleepMinutes) && _cursor.isNull(_cursorIndexOfAwrrStatus) && _cursor.isNull(_cursorIndexOfSleepScore) && _cursor.isNull(_cursorIndexOfBreathQuality) && _cursor.isNull(_cursorIndexOfSleepDate) && _cursor.isNull(_cursorIndexOfSleepDateStart) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfConsumptionDate))) {
            _tmpSleepHistory = new SleepHistory();
            _tmpSleepHistory.id = _cursor.getLong(_cursorIndexOfId);
            _tmpSleepHistory.totalSleepMinutes = _cursor.getInt(_cursorIndexOfTotalSleepMinutes);
            _tmpSleepHistory.lightSleepMinutes = _cursor.getInt(_cursorIndexOfLightSleepMinutes);
            _tmpSleepHistory.deepSleepMinutes = _cursor.getInt(_cursorIndexOfDeepSleepMinutes);
            _tmpSleepHistory.remSleepMinutes = _cursor.getInt(_cursorIndexOfRemSleepMinutes);
            _tmpSleepHistory.awakeSleepMinutes = _cursor.getInt(_cursorIndexOfAwakeSleepMinutes);
            if (_cursor.isNull(_cursorIndexOfAwrrStatus)) {
              _tmpSleepHistory.awrrStatus = null;
            } else {
              _tmpSleepHistory.awrrStatus = _cursor.getInt(_cursorIndexOfAwrrStatus);
            }
            if (_cursor.isNull(_cursorIndexOfSleepScore)) {
              _tmpSleepHistory.sleepScore = null;
            } else {
              _tmpSleepHistory.sleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            }
            if (_cursor.isNull(_cursorIndexOfBreathQuality)) {
              _tmpSleepHistory.breathQuality = null;
            } else {
              _tmpSleepHistory.breathQuality = _cursor.getInt(_cursorIndexOfBreathQuality);
            }
            if (_cursor.isNull(_cursorIndexOfSleepDate)) {
              _tmpSleepHistory.sleepDate = null;
            } else {
              _tmpSleepHistory.sleepDate = _cursor.getString(_cursorIndexOfSleepDate);
            }
            if (_cursor.isNull(_cursorIndexOfSleepDateStart)) {
              _tmpSleepHistory.sleepDateStart = null;
            } else {
              _tmpSleepHistory.sleepDateStart = _cursor.getString(_cursorIndexOfSleepDateStart);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpSleepHistory.deleted = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfConsumptionDate)) {
              _tmpSleepHistory.consumptionDate = null;
            } else {
              _tmpSleepHistory.consumptionDate = _cursor.getString(_cursorIndexOfConsumptionDate);
            }
          }  else  {
            _tmpSleepHistory = null;
          }
          final ArrayList<SleepHistoryItem> _tmpItemsCollection;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          }
          // Every non-null id was put in the map during the first pass, so this lookup always
          // finds a list. The list is empty when the parent has no items, and rows sharing an id
          // share the same list object.
          if (_tmpKey_1 != null) {
            _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
          } else {
            // A null id has no entry in the map, so it gets its own empty list rather than null.
            _tmpItemsCollection = new ArrayList<SleepHistoryItem>();
          }
          _item = new SleepHistoryWithItems();
          _item.sleepHistory = _tmpSleepHistory;
          _item.items = _tmpItemsCollection;
          _result.add(_item);
        }
        // The transaction is marked successful only after both passes finish. An exception
        // anywhere ends it without the mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SleepHistory> getHistoryOfPeriod(final String startDate, final String endDate) {
    // Both bounds are inclusive and compared as text, so the result is chronological only for
    // consistently formatted dates. If either bound is null, the comparison is unknown and no rows
    // are returned. Rows are returned whatever their deleted flag.
    final String _sql = "SELECT * FROM SleepHistory WHERE sleepDate >= ? AND sleepDate <= ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTotalSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSleepMinutes");
      final int _cursorIndexOfLightSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepMinutes");
      final int _cursorIndexOfDeepSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepMinutes");
      final int _cursorIndexOfRemSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepMinutes");
      final int _cursorIndexOfAwakeSleepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeSleepMinutes");
      final int _cursorIndexOfAwrrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "awrrStatus");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfBreathQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "breathQuality");
      final int _cursorIndexOfSleepDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDate");
      final int _cursorIndexOfSleepDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDateStart");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfConsumptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "consumptionDate");
      // The list is sized from the cursor's row count to avoid regrowth while appending.
      final List<SleepHistory> _result = new ArrayList<SleepHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepHistory _item;
        _item = new SleepHistory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.totalSleepMinutes = _cursor.getInt(_cursorIndexOfTotalSleepMinutes);
        _item.lightSleepMinutes = _cursor.getInt(_cursorIndexOfLightSleepMinutes);
        _item.deepSleepMinutes = _cursor.getInt(_cursorIndexOfDeepSleepMinutes);
        _item.remSleepMinutes = _cursor.getInt(_cursorIndexOfRemSleepMinutes);
        _item.awakeSleepMinutes = _cursor.getInt(_cursorIndexOfAwakeSleepMinutes);
        if (_cursor.isNull(_cursorIndexOfAwrrStatus)) {
          _item.awrrStatus = null;
        } else {
          _item.awrrStatus = _cursor.getInt(_cursorIndexOfAwrrStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _item.sleepScore = null;
        } else {
          _item.sleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        }
        if (_cursor.isNull(_cursorIndexOfBreathQuality)) {
          _item.breathQuality = null;
        } else {
          _item.breathQuality = _cursor.getInt(_cursorIndexOfBreathQuality);
        }
        if (_cursor.isNull(_cursorIndexOfSleepDate)) {
          _item.sleepDate = null;
        } else {
          _item.sleepDate = _cursor.getString(_cursorIndexOfSleepDate);
        }
        if (_cursor.isNull(_cursorIndexOfSleepDateStart)) {
          _item.sleepDateStart = null;
        } else {
          _item.sleepDateStart = _cursor.getString(_cursorIndexOfSleepDateStart);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _item.deleted = _tmp != 0;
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
  public void addConsumptionDate(final String consumptionDate, final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE SleepHistory SET consumptionDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    // The number of placeholders follows the list size; for example, ids [4, 9] give "WHERE id IN
    // (?,?)" with the date at slot 1, 4 at slot 2 and 9 at slot 3. A null list gets a single
    // placeholder bound to NULL, and id IN (NULL) matches nothing. An empty list gives IN (),
    // which SQLite treats as matching no rows.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call, because its placeholder count changes with the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (consumptionDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, consumptionDate);
    }
    // ids start at slot 2 because slot 1 holds consumptionDate. _argIndex advances once per
    // element, so each id lands on its own placeholder.
    _argIndex = 2;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        // A null element binds NULL, which equals no id, so it updates nothing.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Binding happens outside the transaction, and only the single UPDATE runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps to a primitive, a boxed Integer or a String,
  // so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the SleepHistoryItem rows for every key in _map and appends each one to the list stored
  // under its idSleepHistory. The lists are changed in place and nothing is returned.
  private void __fetchRelationshipSleepHistoryItemAscomReactlibraryDataStorageModelsEntitiesSleepSleepHistoryItem(
      final LongSparseArray<ArrayList<SleepHistoryItem>> _map) {
    // With no keys there is nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters in one statement. When the keys exceed
    // MAX_BIND_PARAMETER_CNT, RelationUtil splits the map into smaller maps and calls back into
    // this method for each one, so every single query stays under the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipSleepHistoryItemAscomReactlibraryDataStorageModelsEntitiesSleepSleepHistoryItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, and the fixed indexes set further down depend on its order.
    _stringBuilder.append("SELECT `id`,`sleepType`,`sleepMinutes`,`startDate`,`endDate`,`idSleepHistory` FROM `SleepHistoryItem` WHERE `idSleepHistory` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list is the only parameter in the
    // query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the LongSparseArray in ascending key order. Key i is bound to slot i + 1, one
    // for each placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is missing, the method returns early and the lists
      // stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSleepHistory");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the order of the SELECT list above. Reordering that list
      // without updating them would put values into the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSleepType = 1;
      final int _cursorIndexOfSleepMinutes = 2;
      final int _cursorIndexOfStartDate = 3;
      final int _cursorIndexOfEndDate = 4;
      final int _cursorIndexOfIdSleepHistory = 5;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A child whose parent key is not in the map gets null here and is skipped.
        final ArrayList<SleepHistoryItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SleepHistoryItem _item_1;
          _item_1 = new SleepHistoryItem();
          // The item id is read as an int, while idSleepHistory is read as a long to match the
          // parent id.
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
          _item_1.sleepType = _cursor.getInt(_cursorIndexOfSleepType);
          _item_1.sleepMinutes = _cursor.getInt(_cursorIndexOfSleepMinutes);
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _item_1.startDate = null;
          } else {
            _item_1.startDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _item_1.endDate = null;
          } else {
            _item_1.endDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          _item_1.idSleepHistory = _cursor.getLong(_cursorIndexOfIdSleepHistory);
          // Items are appended in the order the cursor returns them. The query has no ORDER BY, so
          // that order is not fixed by this code.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
