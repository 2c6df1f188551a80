/*
 * Implements DeviceLocationDAO over Room in the form Room generates: one row per watch (by MAC), replaced on each save, listed and deleted.
 */
package com.reactlibrary.dataStorage.DAOs.devicelocation;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The insertion adapter and the shared DELETE are created once in the constructor and reused per
 * call. Each write runs in its own transaction, and the read closes its cursor before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceLocationDAO_Impl implements DeviceLocationDAO {
  private final RoomDatabase __db;

  // Binds all seven columns. With OR REPLACE, a new row that clashes with a stored key removes the
  // old row first, so saving the same watch twice leaves one row holding the later values.
  private final EntityInsertionAdapter<DeviceLocationData> __insertionAdapterOfDeviceLocationData;

  // One compiled DELETE shared by every deleteDeviceLocation call and handed back after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceLocation;

  public DeviceLocationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLocationData = new EntityInsertionAdapter<DeviceLocationData>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the bind indexes 1 to 7 below; a new column must be added to both
        // in the same position.
        return "INSERT OR REPLACE INTO `DeviceLocationData` (`mac`,`deviceName`,`latitude`,`longitude`,`isoDate`,`prettyAddress`,`city`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceLocationData entity) {
        // Null strings go through bindNull because binding a null String throws; the column then
        // stores SQL NULL.
        if (entity.mac == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.mac);
        }
        if (entity.deviceName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.deviceName);
        }
        // latitude and longitude are boxed Doubles, so a missing coordinate is stored as NULL
        // rather than 0.0.
        if (entity.latitude == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.latitude);
        }
        if (entity.longitude == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.longitude);
        }
        if (entity.isoDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.isoDate);
        }
        if (entity.prettyAddress == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.prettyAddress);
        }
        if (entity.city == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.city);
        }
      }
    };
    this.__preparedStmtOfDeleteDeviceLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceLocationData WHERE mac = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DeviceLocationData deviceLocationData) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One entity in its own transaction: if the insert fails, endTransaction runs without
      // setTransactionSuccessful, nothing is kept, and the exception reaches the caller.
      __insertionAdapterOfDeviceLocationData.insert(deviceLocationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceLocation(final String mac) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the shared compiled statement when it is free; the outer finally returns it
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceLocation.acquire();
    int _argIndex = 1;
    // A null mac binds NULL, and mac = NULL is never true, so the call deletes nothing.
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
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
      __preparedStmtOfDeleteDeviceLocation.release(_stmt);
    }
  }

  @Override
  public List<DeviceLocationData> getLocationList() {
    // Every row is returned with no filter and no ORDER BY, so the list order is whatever SQLite
    // yields.
    final String _sql = "SELECT * FROM DeviceLocationData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here
      // before any row is mapped.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isoDate");
      final int _cursorIndexOfPrettyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyAddress");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      // Sized from the row count; with no rows the result is an empty list, never null.
      final List<DeviceLocationData> _result = new ArrayList<DeviceLocationData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceLocationData _item;
        _item = new DeviceLocationData();
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _item.mac = null;
        } else {
          _item.mac = _cursor.getString(_cursorIndexOfMac);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        // isNull is checked first because getDouble on a NULL gives 0.0, which would pass for a
        // real coordinate.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfIsoDate)) {
          _item.isoDate = null;
        } else {
          _item.isoDate = _cursor.getString(_cursorIndexOfIsoDate);
        }
        if (_cursor.isNull(_cursorIndexOfPrettyAddress)) {
          _item.prettyAddress = null;
        } else {
          _item.prettyAddress = _cursor.getString(_cursorIndexOfPrettyAddress);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to String or Double, which Room binds natively, so no TypeConverter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
