/*
 * Stateless static helpers for the device data formats. They convert between wall-clock time and
 * seconds counted from 2000, decode packed date bytes into Calendars, build Location objects, and
 * format and parse colon-separated MAC addresses. stringToUtf16Bytes encodes text as little-endian
 * UTF-16, after toHalfWidth folds full-width characters. The bytesToCalendar overloads all narrow
 * to the three-argument form, which feeds createCalendar.
 */
package com.obvelio.fundo.request;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Locale;

public class DataUtils {
    /**
     * Unix-epoch seconds at the start of 2000 in UTC. Adding it turns seconds since 2000 into Unix
     * seconds; subtracting it does the reverse.
     */
    private static final long EPOCH_2000_SECONDS = 946684800 ;

    public static long currentSecondsSince2000() {
        // millis
        long current = Calendar.getInstance().getTimeInMillis();
        // seconds
        current /= 1000;
        // sub the epoch seconds since 2000
        return current - EPOCH_2000_SECONDS;
    }

    public static String toHalfWidth(String text) {
        char[] input = text.toCharArray();
        for (int i = 0; i < input.length; i++) {
            if (input[i] == 12288) {
                input[i] = (char)32;
                continue;
                // 全角空格为12288，半角空格为32
            }
            // Example: 65313 minus 65248 gives 65. Other characters pass through unchanged, and a
            // null text throws.
            if (input[i] > 65280 && input[i] < 65375) {
                input[i] = (char)(input[i] - 65248);
                // 其他全角字符unicode编码从65281～65374 ，对应半角字符从33～126
            }
        }
        return new String(input);
    }

    public static long toEpochSeconds(long epoch2000Seconds) {
        return epoch2000Seconds + EPOCH_2000_SECONDS;
    }

    /**
     * Treats the argument as seconds since 2000, then subtracts the zone's raw offset, with
     * daylight saving ignored, so the local fields show the stored wall-clock value. Example: 0 in
     * a UTC+8 zone gives an instant 8 hours before the 2000 epoch, whose local fields read
     * midnight at the start of 2000.
     */
    public static Calendar fromEpochSeconds(long epochSeconds) {
        Calendar calendar = Calendar.getInstance();
        // millis
        long millis = (epochSeconds + EPOCH_2000_SECONDS) * 1000;
        millis -= calendar.getTimeZone().getRawOffset();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Location createLocation(double latitude, double longitude) {
        Location loc = new Location("dummyprovider");
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);
        return loc;
    }

    public static Calendar bytesToCalendar(byte[] bytes) {
        return bytesToCalendar(bytes, 0);
    }

    /**
     * Time and altitude are optional; a null leaves the Location's own default.
     */
    public static Location createTimedLocation(Long timeMillis, double latitude, double longitude, Double altitude) {
        Location loc = createLocation(latitude, longitude);
        if (null != timeMillis) {
            loc.setTime(timeMillis);
        }
        if (null != altitude) {
            loc.setAltitude(altitude);
        }
        return loc;
    }

    public static Location createLocationAt(@Nullable Calendar calendar, double latitude, double longitude) {
        Location loc = createLocation(latitude, longitude);
        if (null != calendar) {
            loc.setTime(calendar.getTimeInMillis());
        }
        return loc;
    }

    public static Location createLocationAtAltitude(@Nullable Calendar calendar, double latitude, double longitude, double altitude) {
        Location loc = createLocationAt(calendar, latitude, longitude);
        loc.setAltitude(altitude);
        return loc;
    }

    /**
     * Needs at least six bytes and uses only the first six. %02X prints a negative byte as its
     * unsigned value, so (byte)0xAB becomes AB.
     */
    public static String formatMacAddress(byte[] bytes) {
        return String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X", bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]);
    }

    /**
     * Month is 1-based here and is turned into Calendar's 0-based field. Unset fields come from
     * the current time in the default zone, and milliseconds are cleared so equal inputs give
     * equal instants.
     */
    public static Calendar createCalendar(int year, int month, int day, int hour, int min, int sec) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);
        time.set(Calendar.DAY_OF_MONTH, day);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, min);
        time.set(Calendar.SECOND, sec);
        // 去掉
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    public static Calendar bytesToCalendar(byte[] bytes, int byteArrayOffset) {
        return bytesToCalendar(bytes, byteArrayOffset, bytes.length - byteArrayOffset);
    }

    /**
     * Byte layout is year offset from 2000, month, day, hour, minute and second, each read as
     * unsigned. Fields past length default to month 1, day 1 and zero time, but the year byte is
     * read whatever length says. Example: {24, 3, 5} gives year 2024, month 3, day 5, 00:00:00.
     */
    public static Calendar bytesToCalendar(byte[] bytes, int byteArrayOffset, int length) {
        int year;
        int month, day;
        int hour, min, sec;

        year = bytes[byteArrayOffset];
        month = length > 1 ? bytes[byteArrayOffset + 1] : 1;
        day = length > 2 ? bytes[byteArrayOffset + 2] : 1;
        hour = length > 3 ? bytes[byteArrayOffset + 3] : 0;
        min = length > 4 ? bytes[byteArrayOffset + 4] : 0;
        sec = length > 5 ? bytes[byteArrayOffset + 5] : 0;

        return createCalendar(2000 + (year&0xFF), month&0xFF, day&0xFF, hour&0xFF, min&0xFF, sec&0xFF);
    }

    /**
     * Each part is parsed as hex, so "AB" becomes (byte)0xAB; with fewer than six parts, the
     * remaining bytes stay 0.
     */
    public static byte[] parseMacAddress(String address) {
        int base = 16;
        String[] part = address.split(":");
        byte[] mac = new byte[6];
        for (int i = 0; i < part.length; i++) {
            mac[i] = (byte)Integer.parseInt(part[i], base);
        }
        return mac;
    }

    /**
     * 不包含结尾符，使用UTF16格式转换
     * @param data 要转换的字符串
     * @return byte[] 失败则返回空的字节数组
     */
    public static byte[] stringToUtf16Bytes(String data) {
        // Null or empty input gives an empty array.
        if (TextUtils.isEmpty(data)) {
            return new byte[0];
        }

        data = DataUtils.toHalfWidth(data);
        byte[] result = null;
        try {
            try {
                result = data.getBytes("UTF-16LE");
            } catch (UnsupportedEncodingException e) {
                try {
                    result = data.getBytes("UnicodeLittle");
                } catch (UnsupportedEncodingException e1) {
                    result = data.getBytes("Unicode");
                }
            }
        } catch (Exception e) {
            // ignore this event
            e.printStackTrace();
        }
        if (result == null) {
            result = new byte[0];
        }

        // remove unnecessary flag bytes
        if (result.length > 2 && (result[0] & 0xFF) == 0xFF && (result[1] & 0xFF) == 0xFE) {
            byte[] replace = new byte[result.length - 2];
            System.arraycopy(result, 2, replace, 0, replace.length);
            result = replace;
        }
        return result;
    }
}
