package com.reactlibrary.dataStorage.DAOs.calorie;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;

import java.util.List;

/** Implements CalorieHistoryDao over Room in the form Room generates: daily calorie rows keyed by date, read whole, by period or by dates, consumed and cleaned. */
@Dao
public interface CalorieHistoryDao {
    @Insert
    void insert(CalorieHistoryData... history);

    @Update
    void update(CalorieHistoryData... history);

    @Query("SELECT * FROM CalorieHistoryData WHERE deleted = 0")
    List<CalorieHistoryData> getHistory();

    @Query("SELECT * FROM CalorieHistoryData WHERE date >= :startDate AND date <= :endDate")
    List<CalorieHistoryData> getHistoryOfPeriod(String startDate, String endDate);

    @Query("DELETE FROM CalorieHistoryData WHERE consumptionDate < :consumptionDate OR date < :date")
    void deleteOldHistory(String consumptionDate, String date);

    @Query("UPDATE CalorieHistoryData SET consumptionDate = :consumptionDate WHERE date IN (:dates)")
    void addConsumptionDate(String consumptionDate, List<String> dates);

    @Query("SELECT * FROM CalorieHistoryData WHERE date IN (:dates)")
    List<CalorieHistoryData> getDataByDateList(List<String> dates);
}
