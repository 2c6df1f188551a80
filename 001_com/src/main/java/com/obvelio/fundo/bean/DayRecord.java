/*
 * Holds one day's activity as a record date plus per-hour samples of steps and optional heart
 * rate, temperature and humidity. HourlySample is an inner class that builds its hour timestamp
 * from the enclosing record's date, so that date must be set before samples are made by hour.
 */
package com.obvelio.fundo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayRecord extends DatedRecord {
    public class HourlySample {
        @NonNull
        public Date time;

        public long steps;

        @Nullable
        public Long heartRate;
        @Nullable
        public Double temperature;
        @Nullable
        public Double humidity;

        public HourlySample(int hour, long steps) {
            this(hour, steps, null, null, null);
        }

        /**
         * Copies the record's date, overwrites the hour and zeroes minute, second and millisecond,
         * so hour 14 gives that same day at 14:00:00.000 in the default time zone.
         */
        public HourlySample(int hour, long steps, @Nullable Long heartRate, @Nullable Double temperature, @Nullable Double humidity) {
            Calendar cal =  Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            this.time = cal.getTime();

            this.steps = steps;
            this.heartRate = heartRate;
            this.temperature = temperature;
            this.humidity = humidity;
        }

        public HourlySample(@NonNull Date time) {
            this.time = time;
        }
    }

    @Nullable
    public Date date;
    public List<HourlySample> hourlySamples = new ArrayList<>();

    public DayRecord() {
    }

    /**
     * month is 1-based here and shifted to Calendar's zero-based MONTH, so 3 becomes 2; Calendar
     * is lenient by default, so out-of-range parts roll over instead of failing.
     */
    public DayRecord(int year, int month, int day, int hour) {
        Calendar cal =  Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, day);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        this.date = cal.getTime();
    }

    public DayRecord(@NonNull Date date) {
        this.date = date;
    }
}
