/*
 * Implements LocationV2Dao on a RoomDatabase. Each write runs in its own transaction, and each
 * read compiles SQL, walks the cursor into fresh LocationV2 objects, then frees the cursor and
 * statement. Insert and delete go through adapters built once in the constructor that bind entity
 * fields to placeholders, while delete-by-activity reuses one shared compiled statement. Every
 * method first checks that no suspending transaction is open.
 */
package com.vallelia.bluetooth.datastorage.activityv2.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationV2Dao_Impl implements LocationV2Dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationV2> __insertionAdapterOfLocationV2;

  private final EntityDeletionOrUpdateAdapter<LocationV2> __deletionAdapterOfLocationV2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByAppId;

  public LocationV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationV2 = new EntityInsertionAdapter<LocationV2>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends a locationId of 0 as NULL, so a new location left at 0 gets its key
        // from the database, while a nonzero id replaces the row that has that id.
        return "INSERT OR REPLACE INTO `LocationV2` (`locationId`,`latitude`,`longitude`,`accuracy`,`altitude`,`activityId`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationV2 value) {
        // Placeholder order must follow the column list above: 1 is locationId and 7 is speed.
        stmt.bindLong(1, value.locationId);
        stmt.bindDouble(2, value.latitude);
        stmt.bindDouble(3, value.longitude);
        stmt.bindDouble(4, value.accuracy);
        stmt.bindDouble(5, value.altitude);
        // A null activityId is stored as SQL NULL; such a row never matches the activity-based
        // delete or search.
        if (value.activityId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.activityId);
        }
        stmt.bindDouble(7, value.speed);
      }
    };
    this.__deletionAdapterOfLocationV2 = new EntityDeletionOrUpdateAdapter<LocationV2>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound, so the other fields of the passed object are ignored, and an
        // object whose id matches no row deletes nothing.
        return "DELETE FROM `LocationV2` WHERE `locationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationV2 value) {
        stmt.bindLong(1, value.locationId);
      }
    };
    // One compiled statement is reused across calls: acquire hands it out and release returns it,
    // so every acquire needs the release in a finally block.
    this.__preparedStmtOfDeleteAllByAppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationV2 WHERE activityId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocationV2... location) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch means all given locations are written or none: if one insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationV2.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocationV2 location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationV2.handle(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByAppId(String appDataId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByAppId.acquire();
    // Binding NULL makes the WHERE clause compare activityId = NULL, which matches no row, so a
    // null id deletes nothing.
    if (appDataId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appDataId);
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
      // Releasing in the outer finally returns the shared statement even when the delete or the
      // transaction fails.
      __preparedStmtOfDeleteAllByAppId.release(_stmt);
    }
  }

  @Override
  public List<LocationV2> getAll() {
    final String _sql = "SELECT * FROM LocationV2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so column order in the table does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<LocationV2> _result = new ArrayList<LocationV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationV2 _item;
        _item = new LocationV2();
        _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        // accuracy is read with getFloat, so the value comes back with float precision only.
        _item.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _item.activityId = null;
        } else {
          _item.activityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        _item.speed = _cursor.getDouble(_cursorIndexOfSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationV2> getLocationsByDateId(String dateSearchKey) {
    // The key is compared with activityId, not a date column, and LIKE makes % and _ in it
    // wildcards and ignores ASCII case.
    final String _sql = "SELECT * FROM LocationV2 WHERE activityId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, and LIKE NULL matches nothing, so the result is an empty list.
    if (dateSearchKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dateSearchKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final List<LocationV2> _result = new ArrayList<LocationV2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationV2 _item;
        _item = new LocationV2();
        _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _item.activityId = null;
        } else {
          _item.activityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        _item.speed = _cursor.getDouble(_cursorIndexOfSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every LocationV2 column read here maps to a primitive or a String, so Room needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
