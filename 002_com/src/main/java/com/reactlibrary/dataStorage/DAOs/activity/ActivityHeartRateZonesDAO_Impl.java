/*
 * Implements ActivityHeartRateZonesDAO over Room: insert writes heart-rate-zone rows for an
 * activity, and getByActivityId reads them back. The constructor builds one EntityInsertionAdapter
 * that binds an entity's seven fields, in column order, to a fixed INSERT, and insert runs that
 * adapter inside one transaction. getByActivityId binds the id, runs a pooled query and maps each
 * cursor row onto a new ActivityHeartRateZones through its setters.
 */
package com.reactlibrary.dataStorage.DAOs.activity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.reactlibrary.dataStorage.models.entities.activity.ActivityHeartRateZones;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityHeartRateZonesDAO_Impl implements ActivityHeartRateZonesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActivityHeartRateZones> __insertionAdapterOfActivityHeartRateZones;

  public ActivityHeartRateZonesDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityHeartRateZones = new EntityInsertionAdapter<ActivityHeartRateZones>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ActivityHeartRateZones entity) {
        // Positions 1 to 7 must match the column list in createQuery exactly; reordering either
        // side stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getActivityId());
        statement.bindLong(3, entity.getWarmUpTime());
        statement.bindLong(4, entity.getFatBurningTime());
        statement.bindLong(5, entity.getAerobicExerciseTime());
        statement.bindLong(6, entity.getAnaerobicExerciseTime());
        statement.bindLong(7, entity.getExtremeExerciseTime());
      }

      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity lets the database assign its key
        // instead of storing 0. OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `ActivityHeartRateZones` (`id`,`activityId`,`warmUpTime`,`fatBurningTime`,`aerobicExerciseTime`,`anaerobicExerciseTime`,`extremeExerciseTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final ActivityHeartRateZones... locationHistoryData) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityHeartRateZones.insert(locationHistoryData);
      // All entities of one call commit together. If any insert aborts, this line is skipped and
      // endTransaction rolls back the rows already written; an empty argument commits nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActivityHeartRateZones> getByActivityId(final Long activityId) {
    final String _sql = "SELECT * FROM ActivityHeartRateZones WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and activityId = NULL matches no row, so the result is then an
    // empty list.
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, activityId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws when its column is missing, so a schema mismatch surfaces here rather
      // than as silent zeros.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfWarmUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warmUpTime");
      final int _cursorIndexOfFatBurningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fatBurningTime");
      final int _cursorIndexOfAerobicExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicExerciseTime");
      final int _cursorIndexOfAnaerobicExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicExerciseTime");
      final int _cursorIndexOfExtremeExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extremeExerciseTime");
      final List<ActivityHeartRateZones> _result = new ArrayList<ActivityHeartRateZones>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityHeartRateZones _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final int _tmpWarmUpTime;
        // The zone times are read as int and the ids as long, matching the entity's setter types.
        _tmpWarmUpTime = _cursor.getInt(_cursorIndexOfWarmUpTime);
        final int _tmpFatBurningTime;
        _tmpFatBurningTime = _cursor.getInt(_cursorIndexOfFatBurningTime);
        final int _tmpAerobicExerciseTime;
        _tmpAerobicExerciseTime = _cursor.getInt(_cursorIndexOfAerobicExerciseTime);
        final int _tmpAnaerobicExerciseTime;
        _tmpAnaerobicExerciseTime = _cursor.getInt(_cursorIndexOfAnaerobicExerciseTime);
        final int _tmpExtremeExerciseTime;
        _tmpExtremeExerciseTime = _cursor.getInt(_cursorIndexOfExtremeExerciseTime);
        _item = new ActivityHeartRateZones();
        _item.setId(_tmpId);
        _item.setActivityId(_tmpActivityId);
        _item.setWarmUpTime(_tmpWarmUpTime);
        _item.setFatBurningTime(_tmpFatBurningTime);
        _item.setAerobicExerciseTime(_tmpAerobicExerciseTime);
        _item.setAnaerobicExerciseTime(_tmpAnaerobicExerciseTime);
        _item.setExtremeExerciseTime(_tmpExtremeExerciseTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released back to Room's pool even if mapping
      // throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
