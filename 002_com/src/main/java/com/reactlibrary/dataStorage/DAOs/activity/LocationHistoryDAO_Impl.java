/*
 * Implements LocationHistoryDAO over Room: insert stores location samples tied to an activity, and
 * getByActivityId returns every sample of one activity. The constructor's EntityInsertionAdapter
 * binds the entity's public fields straight to a fixed INSERT, and insert runs it in one
 * transaction. The query maps each row back into a new LocationHistoryData by assigning those
 * fields.
 */
package com.reactlibrary.dataStorage.DAOs.activity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.activity.LocationHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationHistoryDAO_Impl implements LocationHistoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationHistoryData> __insertionAdapterOfLocationHistoryData;

  public LocationHistoryDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationHistoryData = new EntityInsertionAdapter<LocationHistoryData>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LocationHistoryData entity) {
        // The binding order follows the column list in createQuery: locationId, latitude,
        // longitude, accuracy, activityId, speed, altitude. accuracy is widened to double on the
        // way in.
        statement.bindLong(1, entity.locationId);
        statement.bindDouble(2, entity.latitude);
        statement.bindDouble(3, entity.longitude);
        statement.bindDouble(4, entity.accuracy);
        statement.bindLong(5, entity.activityId);
        statement.bindDouble(6, entity.speed);
        statement.bindDouble(7, entity.altitude);
      }

      @Override
      protected String createQuery() {
        // nullif turns a locationId of 0 into NULL, so the database assigns the key; OR ABORT
        // throws on a constraint conflict.
        return "INSERT OR ABORT INTO `LocationHistoryData` (`locationId`,`latitude`,`longitude`,`accuracy`,`activityId`,`speed`,`altitude`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final LocationHistoryData... locationHistoryData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationHistoryData.insert(locationHistoryData);
      // This is reached only when every sample was written; otherwise endTransaction rolls back
      // the whole batch, so one call never stores part of a track.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationHistoryData> getByActivityId(final Long activityId) {
    final String _sql = "SELECT * FROM LocationHistoryData WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which equals nothing, so the result is an empty list.
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, activityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      // The list is presized from the row count. Rows keep the order the query returns, which this
      // SQL leaves unspecified.
      final List<LocationHistoryData> _result = new ArrayList<LocationHistoryData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationHistoryData _item;
        final int _tmpLocationId;
        // locationId is read as int and accuracy as float, narrower than the long and double bound
        // on insert, following the entity's field types.
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final double _tmpSpeed;
        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item = new LocationHistoryData();
        _item.locationId = _tmpLocationId;
        _item.latitude = _tmpLatitude;
        _item.longitude = _tmpLongitude;
        _item.accuracy = _tmpAccuracy;
        _item.activityId = _tmpActivityId;
        _item.speed = _tmpSpeed;
        _item.altitude = _tmpAltitude;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always closes the cursor and returns the pooled statement, even when a column is missing
      // or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
