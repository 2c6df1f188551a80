package com.telvanex.xplorao2o.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Health value of sleep: the sleep mode the band reports from a local time (month 1-based). */
public class XmoveSleepRate {
    private int sleepMode;
    private int year;
    private int month;
    private int day;
    private int sleepHour;
    private int sleepMinute;

    public int getSleepMode() { return sleepMode; }
    public void setSleepMode(int sleepMode) { this.sleepMode = sleepMode; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getSleepHour() { return sleepHour; }
    public void setSleepHour(int sleepHour) { this.sleepHour = sleepHour; }
    public int getSleepMinute() { return sleepMinute; }
    public void setSleepMinute(int sleepMinute) { this.sleepMinute = sleepMinute; }

    public Date getDateTime() {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day, sleepHour, sleepMinute, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public String getFormatTimeinString() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(getDateTime());
    }

    public void setDateTimeFromString(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        sleepHour = cal.get(Calendar.HOUR_OF_DAY);
        sleepMinute = cal.get(Calendar.MINUTE);
    }
}
