/*
 * Converts between Date, Calendar, java.time values and the string keys the library stores,
 * reading and writing in the phone's default time zone. Formatting goes through formatDate with
 * Locale.US and parsing through parseISODate. The arithmetic helpers work on Calendar copies, so
 * the Date passed in is never changed. Day and hour bounds from getStartOfDay, getEndOfDay and
 * getStartOfHour are what the repositories turn into query ranges.
 */
package com.reactlibrary.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the library stores them: local time, ISO form without zone ("yyyy-MM-dd'T'HH:mm:ss"),
 * days as "yyyy-MM-dd"; the watch SDKs' compact forms ("yyyyMMdd", "yyyyMMddHHmm") are turned into
 * those keys.
 */
public class DateHelpers {
    /**
     * Formats to 19 characters, which is why parseISODate cuts longer input to 19.
     */
    public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * The pattern string is 10 characters, the same length as a formatted day, and parseISODate
     * uses that length to pick a pattern.
     */
    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd";

    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat per call, since that class is not thread-safe. Locale.US keeps
        // ASCII digits whatever the phone's language.
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    public static String formatDate(LocalDateTime date, String format) {
        return date.format(DateTimeFormatter.ofPattern(format, Locale.US));
    }

    public static String formatDateISO(Date date) {
        return formatDate(date, ISO_FORMAT);
    }

    public static String formatDateISO(LocalDateTime date) {
        return formatDate(date, ISO_FORMAT);
    }

    public static String formatDateISO(Calendar date) {
        return formatDateISO(date.getTime());
    }

    public static String formatDateOnlyISO(Date date) {
        return formatDate(date, ISO_DATE_FORMAT);
    }

    public static String formatDateOnlyISO(LocalDate date) {
        return date.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static String formatDateOnlyISO(LocalDateTime date) {
        return formatDateOnlyISO(date.toLocalDate());
    }

    /** With the phone's zone offset, e.g. 2024-05-01T10:00:00-03:00. */
    public static String formatZonedDateISO(Date date) {
        return formatZonedDateISO(ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
    }

    public static String formatZonedDateISO(ZonedDateTime date) {
        // Truncating to seconds stops ISO_OFFSET_DATE_TIME from printing fractions. A UTC zone
        // prints Z instead of an offset.
        return date.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String formatEpochToISO(long epochMillis) {
        return formatDateISO(new Date(epochMillis));
    }

    /** Reads "yyyy-MM-dd'T'HH:mm:ss" (longer strings are cut to it) or a bare "yyyy-MM-dd"; null if neither. */
    public static Date parseISODate(String date) throws ParseException {
        if (date == null) return null;
        // Input of up to 10 characters is read as a day at local midnight, and longer input as a
        // local date-time. A string with millis and a zone suffix is cut to its first 19
        // characters. Text that matches neither pattern throws ParseException.
        if (date.length() <= ISO_DATE_FORMAT.length()) {
            return new SimpleDateFormat(ISO_DATE_FORMAT, Locale.US).parse(date);
        }
        return new SimpleDateFormat(ISO_FORMAT, Locale.US).parse(date.length() > 19 ? date.substring(0, 19) : date);
    }

    public static LocalDateTime parseISODateLocalDateTime(String date) throws ParseException {
        // parseISODate returns null for null input, so this method and parseISODateLocalDate throw
        // NullPointerException there.
        return LocalDateTime.ofInstant(parseISODate(date).toInstant(), ZoneId.systemDefault());
    }

    public static LocalDate parseISODateLocalDate(String date) throws ParseException {
        return parseISODateLocalDateTime(date).toLocalDate();
    }

    /** A zoned ISO time (e.g. sunrise 2024-05-01T05:40:00-03:00) as the phone's local time of day. */
    public static LocalTime parseZonedISODateLocalTime(String date) {
        // The string must carry an offset or zone. The instant is kept and moved into the phone's
        // zone, so the clock time can differ from the one written.
        return ZonedDateTime.parse(date).withZoneSameInstant(ZoneId.systemDefault()).toLocalTime();
    }

    /** "yyyyMMdd" to "yyyy-MM-dd". */
    public static String convertToDateKey(String calendar) {
        return formatDateOnlyISO(convertStringToDateKey(calendar));
    }

    public static LocalDate convertStringToDateKey(String calendar) {
        // Only the first 8 characters are parsed, so "yyyyMMddHHmm" works too; a shorter string
        // throws.
        return LocalDate.parse(calendar.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** "yyyyMMddHH…" to "yyyy-MM-ddTHH", the key of that hour. */
    public static String convertToDateTimeKey(String calendarTime) {
        // Characters 8 and 9 hold the hour: "yyyyMMdd1437" gives "yyyy-MM-ddT14".
        return convertToDateKey(calendarTime) + "T" + calendarTime.substring(8, 10);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields, so adding one day to a month's last day lands
        // on the 1st of the next.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static Date addDateDays(Date date, int days) {
        // Adds calendar days, not 24-hour spans, so across a daylight-saving change the wall-clock
        // time stays the same.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addDateHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addDateMinutes(Date date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    public static String addStringDateDays(Date date, int days) {
        return formatDateISO(addDateDays(date, days));
    }

    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // 23:59:59.999 makes the end of the day inclusive; the ISO format drops the millis and
        // prints T23:59:59.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /** The ISO date-time string cut to its hour ("2024-05-01T10:37:12" gives "2024-05-01T10:00:00"). */
    public static String getStartOfHour(String date) {
        try {
            // A bare day parses to midnight and gives T00:00:00.
            return formatDateISO(getStartOfHour(parseISODate(date)));
        } catch (ParseException e) {
            // Text that fails to parse is returned unchanged.
            return date;
        }
    }

    public static Date getStartOfHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** month is 1..12. */
    public static Date getDateOnDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight.
        calendar.clear();
        // Calendar months start at 0. The calendar is lenient, so day 31 of a 30-day month rolls
        // into the next month.
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public static int getHourOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteOfHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    private static LocalDateTime local(Date date) {
        // Working on local date-times makes the differences below count calendar units in the
        // phone's zone.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault());
    }

    /** Whole days from "from" to "to" (negative when "to" is earlier). */
    public static long getDifferenceFullDays(Date to, Date from) {
        // Only complete days count: from 23:00 to 22:59 the next day gives 0.
        return ChronoUnit.DAYS.between(local(from), local(to));
    }

    public static long getDifferenceMinutes(Date to, Date from) {
        return ChronoUnit.MINUTES.between(local(from), local(to));
    }

    public static int getDifferenceYears(Date to, Date from) {
        // Complete years, cast to int: from a day to the day before its tenth anniversary gives 9.
        return (int) ChronoUnit.YEARS.between(local(from), local(to));
    }
}
