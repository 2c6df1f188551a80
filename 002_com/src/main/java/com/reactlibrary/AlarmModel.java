package com.reactlibrary;

/**
 * One watch alarm as JavaScript sends it to setAlarm; position is the alarm's slot on the watch
 * (the "position" key, "0" when absent). day/month/year/type serve watches whose alarms are dated.
 */
public class AlarmModel {
    private final boolean enable;
    private final int hour;
    private final int minute;
    private final String repeat;
    private final int snoozeDuration;
    private final int snoozeRepeat;
    private final String alarmName;
    private final String position;
    private final int day;
    private final int month;
    private final int year;
    private final int type;

    public AlarmModel(boolean enable, int hour, int minute, String repeat, int snoozeDuration, int snoozeRepeat, String alarmName, String position, int day, int month, int year, int type) {
        this.enable = enable;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.snoozeDuration = snoozeDuration;
        this.snoozeRepeat = snoozeRepeat;
        this.alarmName = alarmName;
        this.position = position;
        this.day = day;
        this.month = month;
        this.year = year;
        this.type = type;
    }

    public boolean isEnable() { return enable; }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public String getRepeat() { return repeat; }
    public int getSnoozeDuration() { return snoozeDuration; }
    public int getSnoozeRepeat() { return snoozeRepeat; }
    public String getAlarmName() { return alarmName; }
    public String getPosition() { return position; }
    public int getDay() { return day; }
    public int getMonth() { return month; }
    public int getYear() { return year; }
    public int getType() { return type; }

    /**
     * repeat is a string of seven '0'/'1' flags, Monday first (e.g. "1111100" = weekdays);
     * a missing or short string leaves the remaining days off.
     */
    public boolean[] getWeekRepeat() {
        boolean[] week = new boolean[7];
        if (repeat == null) return week;
        for (int i = 0; i < week.length && i < repeat.length(); i++) {
            week[i] = repeat.charAt(i) == '1';
        }
        return week;
    }
}
