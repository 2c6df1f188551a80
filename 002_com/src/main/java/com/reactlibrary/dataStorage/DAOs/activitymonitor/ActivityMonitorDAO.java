package com.reactlibrary.dataStorage.DAOs.activitymonitor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;

import java.util.List;

/** Activity-monitor rows (calories, exercise time, steps) keyed by date. */
@Dao
public interface ActivityMonitorDAO {
    // A re-synced hour whose values changed is inserted again under its stored date.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ActivityMonitorData... activityMonitorData);

    @Query("SELECT * FROM ActivityMonitorData WHERE deleted = 0")
    List<ActivityMonitorData> getHistory();

    @Query("UPDATE ActivityMonitorData SET consumptionDate = :consumptionDate WHERE date IN (:dates)")
    void addConsumptionDate(String consumptionDate, List<String> dates);

    @Query("SELECT * FROM ActivityMonitorData WHERE date IN (:dates)")
    List<ActivityMonitorData> getDataByDateList(List<String> dates);
}
