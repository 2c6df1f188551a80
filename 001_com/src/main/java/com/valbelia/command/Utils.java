/*
 * Holds process-wide device and SDK details in static fields, written by setters and read back by
 * getters, next to stateless helpers for byte decoding and encoding, hex and bit strings, UTF-16LE
 * text, CRC-8, time conversion against a seconds-since-2000 epoch, Location building and version
 * comparison. Dates read from bytes flow through readCalendar or decodeCalendar into decodeDate,
 * which turns up to six bytes into fields for buildCalendar. saveObject and loadObject are a pair:
 * an object is Java-serialized, kept as an uppercase hex string under a key in the sdk_info
 * preferences, and restored through hexToBytes. Every static field is shared by all callers in the
 * process, and each setter simply overwrites the previous value.
 */
package com.valbelia.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    private static String versionName = "";
    private static int versionCode;

    /**
     * -1 is the starting value of these fields and stays until the matching setter runs.
     */
    private static int typeCode = -1;
    private static int subtypeCode = -1;
    private static long firmwareVersionCode = -1;
    private static String firmwareVersionName = "";
    private static int deviceType = -1;
    private static int sensorType = -1;
    private static int deviceDefaultMtu = -1;
    private static int gpsType = -1;
    private static int weatherProto = -1;
    private static int flashTransmitMode = -1;

    private static int statusCode = -1;
    private static int errorCode = -1;

    private final static String PREFS_NAME = "sdk_info";

    /**
     * Unix time in seconds of 2000-01-01 00:00:00 UTC; subtracting it turns a Unix second count
     * into a seconds-since-2000 count.
     */
    private static final long EPOCH_2000_SECONDS = 946684800L;

    /**
     * The code packs major, minor and patch into bits 16-23, 8-15 and 0-7, so 0x010203 gives
     * "v1.2.3". A code of -1 is still stored as versionCode but leaves versionName at its previous
     * value, which is "" until a real code arrives.
     */
    public static void setVersion(int code, int typeCode, int subtypeCode) {
        Utils.versionCode = code;
        if (code != -1) versionName =
                "v" + ((code >> 16) & 0xff) + // major
                        "." + ((code >> 8) & 0xff) + // minor
                        "." + (code & 0xff); // patch
        Utils.typeCode = typeCode;
        Utils.subtypeCode = subtypeCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static void setFirmwareVersionCode(long firmwareVersionCode) {
        Utils.firmwareVersionCode = firmwareVersionCode;
        // Same -1 rule as setVersion; the four bytes fill the name highest first, and the last two
        // are appended with no separator between them, so 0x01020304 gives "v1.2.34".
        if (firmwareVersionCode != -1) {
            firmwareVersionName =
                    "v" + ((firmwareVersionCode >> 24) & 0xff) + // major
                            "." + ((firmwareVersionCode >> 16) & 0xff) + // minor
                            "." + ((firmwareVersionCode >> 8) & 0xff) + // patch
                            (firmwareVersionCode & 0xff);
        }
    }

    public static void setDeviceType(int deviceType) {
        Utils.deviceType = deviceType;
    }

    public static int getTypeCode() {
        return typeCode;
    }

    public static int getSubtypeCode() {
        return subtypeCode;
    }

    public static String getFirmwareVersionName() {
        return firmwareVersionName;
    }

    public static long getFirmwareVersionCode() {
        return firmwareVersionCode;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    /**
     * Calendar milliseconds count from the Unix epoch in UTC, so the result is whole seconds since
     * 2000-01-01 UTC whatever the device zone; the division drops the milliseconds.
     */
    public static long nowEpoch2000() {
        Calendar cal = Calendar.getInstance();
        return (cal.getTimeInMillis() / 1000) - EPOCH_2000_SECONDS;
    }

    /**
     * valueFromEpoch must be Unix seconds, not milliseconds; 946684860 gives 60.
     */
    public static long toEpoch2000(long valueFromEpoch) {
        return valueFromEpoch - EPOCH_2000_SECONDS;
    }

    /**
     * The value is read as local wall-clock seconds since 2000, and subtracting the zone's raw
     * offset turns it into a UTC instant: in a UTC+1 zone a value of 3600 comes back as 01:00
     * local on 2000-01-01. getRawOffset does not include daylight saving time.
     */
    public static Calendar fromEpoch2000(long value) {
        Calendar cal = Calendar.getInstance();
        long valueEpoch = EPOCH_2000_SECONDS;
        cal.setTimeInMillis((value + valueEpoch) * 1000 - TimeZone.getDefault().getRawOffset());
        return cal;
    }

    /**
     * month is 1-based here and shifted to Calendar's 0-based months. The zone is the default one
     * from Calendar.getInstance, and milliseconds are zeroed so equal inputs give equal instants.
     * The default lenient calendar rolls an out-of-range field such as day 32 into the next month.
     */
    public static Calendar buildCalendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Decodes a <code>Calendar</code> using the given bytes.
     *
     * @param value An array of byte containing an encoded date
     * @return A <code>Calendar</code> decoded from the given bytes
     */
    public static Calendar decodeCalendar(byte[] value) {
        // Same as readCalendar at offset 0: year byte first, then month, day, hour, minute and
        // second when present.
        return readCalendar(value, 0);
    }

    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Only whole hours are returned, with no "GMT" prefix: an offset of -18000000 ms gives
        // "-5", and a +5:30 zone gives "5" because the minutes are dropped.
        return formatTimeZone(false, false, tz.getRawOffset());
    }

    /**
     * The offset is in milliseconds. Any sign is applied once, and the magnitude is then split
     * into hours and, if withMinutes is set, two-digit minutes.
     */
    private static String formatTimeZone(
            boolean withGmtPrefix, boolean withMinutes, int offset) {
        int rawOffset = 0;
        String gmt = "";
        if (offset < 0) {
            rawOffset = -offset;
            gmt = "-";
        } else {
            rawOffset = offset;
        }
        // Milliseconds become whole minutes, so 19800000 gives 330, which prints as hour 5 and,
        // with withMinutes, "5:30".
        rawOffset /= 60000;   // minutes
        StringBuilder output = new StringBuilder(9);

        if (withGmtPrefix) {
            output.append("GMT");
        }
        output.append(gmt);

        // A count of 0 means no padding, so hours print as "5", not "05".
        appendNumber(output, 0, rawOffset / 60);
        if (withMinutes) {
            output.append(':');
            appendNumber(output, 2, rawOffset % 60);
        }

        return output.toString();
    }

    // Appends value left-padded with zeros to at least count digits
    private static void appendNumber(StringBuilder buf, int count, int value) {

        String string = Integer.toString(value);

        for (int i = 0; i < count - string.length(); ++i) {
            buf.append('0');
        }

        buf.append(string);
    }

    public static String getRegionCode() {

        // Delegates to getCountry, so the region is the default locale's country code, for example
        // "US".
        return Utils.getCountry();

    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();

    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();

    }

    public static Location createLocation(double latitude, double longitude) {
        // The provider is a fixed label; time and altitude stay at the Location defaults unless a
        // caller sets them.
        Location location = new Location("dummyprovider");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public static Location createLocationAt(@Nullable Calendar dateTime, double latitude, double longitude) {
        Location location = createLocation(latitude, longitude);

        // A null calendar leaves the time at the Location default.
        if (dateTime != null) {
            location.setTime(dateTime.getTimeInMillis());
        }

        return location;
    }

    public static Location createLocationWithAltitude(
            @Nullable Calendar calendar, double latitude, double longitude, double altitude) {
        Location location = createLocationAt(calendar, latitude, longitude);

        location.setAltitude(altitude);

        return location;
    }

    /**
     * Boxed parameters let callers leave time or altitude out by passing null; time is
     * milliseconds since the Unix epoch, as Location.setTime expects.
     */
    public static Location createLocationWithTime(
            Long time, double latitude, double longitude, Double altitude) {
        Location location = createLocation(latitude, longitude);

        if (time != null) {
            location.setTime(time);
        }

        if (altitude != null) {
            location.setAltitude(altitude);
        }

        return location;
    }

    /**
     * Each byte is shifted and then masked, because a negative byte would otherwise sign-extend
     * across the higher bits; 12 34 56 78 gives 0x12345678. idx + 3 must lie inside the array, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static int readIntBE(byte[] data, int idx) {
        return ((data[idx] << 24) & 0xff000000)
                | ((data[idx + 1] << 16) & 0x00ff0000)
                | ((data[idx + 2] << 8) & 0x0000ff00)
                | (data[idx + 3] & 0x000000ff);
    }

    public static float readFloatBE(byte[] bArray, int idx) {
        // The four big-endian bytes are taken as IEEE 754 bits, so 3F 80 00 00 gives 1.0f.
        return Float.intBitsToFloat(readIntBE(bArray, idx));
    }

    /**
     * Same as readFloatBE with the byte order reversed: 00 00 80 3F gives 1.0f.
     */
    public static float readFloatLE(byte[] bArray, int offset) {
        int response = 0;
        response |= bArray[offset] & 0x000000FF;
        response |= (bArray[offset + 1] << 8) & 0x0000FF00;
        response |= (bArray[offset + 2] << 16) & 0x00FF0000;
        response |= (bArray[offset + 3] << 24) & 0xFF000000;
        return Float.intBitsToFloat(response);
    }

    public static Calendar readCalendar(byte[] data, int offset) {
        // The whole array length is passed as length, so whenever the array has more than five
        // bytes, all six date fields are read from offset onward, whatever the offset.
        return decodeDate(data, offset, data.length);
    }

    public static void setStatusCode(int status) {
        statusCode = status;
    }

    public static void setErrorCode(int code) {
        errorCode = code;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static int getSensorType() {
        return sensorType;
    }

    public static void setSensorType(int sensorType) {
        Utils.sensorType = sensorType;
    }

    /**
     * Age in full years from date to now, computed by yearsBetween.
     */
    public static int yearsSince(Date date) {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(date);
        return yearsBetween(dateOfBirth);
    }

    public static int yearsBetween(Calendar dateOfBirth) {
        Calendar today = Calendar.getInstance();

        // The year difference loses one while the birth month and day are not yet reached this
        // year: someone born 2000-06-10 is 23 on 2024-06-09 and 24 on 2024-06-10.
        int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH)) {
            age--;
        } else if ((today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH))
                && (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }

    public static Calendar decodeDate(byte[] data, int offset, int length) {

        // Each present byte is read unsigned. The year byte counts from 2000, month bytes are
        // 1-based, and missing fields default to January, day 1, 00:00:00, so bytes 24, 3, 15 give
        // 2024-03-15 00:00:00.
        int year = 2000 + (data[offset] & 0x000000ff);
        int month = length > 1 ? data[offset + 1] & 0x000000ff : 1;
        int day = length > 2 ? data[offset + 2] & 0x000000ff : 1;
        int hour = length > 3 ? data[offset + 3] & 0x000000ff : 0;
        int minute = length > 4 ? data[offset + 4] & 0x000000ff : 0;
        int second = length > 5 ? data[offset + 5] & 0x000000ff : 0;

        return buildCalendar(year, month, day, hour, minute, second);
    }

    public static double estimateDrift(int secondsSinceCorrection, int batteryLevel) {
        // Linear in both inputs: at battery 15 the rate is 0.005895 per second, so 3600 seconds
        // gives about 21.22, and each battery point above 15 adds 0.000693 per second.
        return ((batteryLevel - 15) * 0.000693 + 0.005895) * secondsSinceCorrection;
    }

    public static double estimateLoad(int numMinutes, int batteryLevel) {
        // Battery 100 over 60 minutes gives 100 * 0.415 * 60 / 100000 = 0.0249.
        return batteryLevel * 0.4150 * numMinutes / 100000.0;
    }

    //Convert byte to binary string
    public static String byteToBinary(byte b) {
        int value = b & 255;
        // Adding 256 forces a nine-digit binary string, and substring(2) drops its first two
        // characters, so only the low seven bits remain: 5 gives "0000101", and 0x85 (389 after
        // the addition, "110000101") also gives "0000101".
        return Integer.toBinaryString(value + 256).substring(2);


    }

    /**
     * Each pass prepends the current lowest bit, giving MSB-first order, and reverse then flips
     * it. The result is the 8 bits with the least significant first, e.g. 1 gives "10000000".
     */
    public static String byteToReversedBits(byte n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Shifting right and then left clears the lowest bit, so y differs from n exactly when
            // that bit was 1. The arithmetic shift on the next line keeps a negative byte
            // negative, yet each of the eight passes still yields one bit, so 0x80 ends as
            // "00000001".
            byte y = (byte) (n >> 1 << 1);
            sb.insert(0, y == n ? "0" : "1");
            n = (byte) (y >> 1);
        }
        return reverse(sb.toString());
    }

    // Lowest seven bits of b, most significant first
    public static String toBitString(int b) {
        String result = "";
        for (int i = 6; i >= 0; i--) {
            // For example, 5 gives "0000101"; bits above the seventh are ignored.
            result += (b >>> i) & 1;
        }
        return result;
    }


    public static byte binaryStringToByte(String s) {
        byte ret = 0, total = 0;
        char[] string = s.toCharArray();
        // Character i is worth 2^i, so the string is read least significant bit first: "1010000"
        // gives 1 + 4 = 5.
        for (int i = 0; i < string.length; i++) {
            if (string[i] == '1') {
                if (i == 0) {
                    ret = 1;
                } else if (i == 1) {
                    ret = 2;
                } else if (i == 2) {
                    ret = 4;
                } else if (i == 3) {
                    ret = 8;
                } else if (i == 4) {
                    ret = 16;
                } else if (i == 5) {
                    ret = 32;
                } else if (i == 6) {
                    ret = 64;
                }
                total += ret;
            }
        }
        return total;
    }

    //binary string is turned over
    public static String reverse(String s) {
        StringBuffer sb = new StringBuffer(s);
        return sb.reverse().toString();
    }

    public static int parseBinaryOrDecimal(String str) {
        boolean isBinary = true;
        int decValue = 0;
        char[] array = str.toCharArray();
        // Any character other than 0 or 1 makes the whole string decimal, so "10" parses as binary
        // 2 while "12" parses as 12. An empty string takes the binary path, where Integer.parseInt
        // throws NumberFormatException, as it does for any non-digit.
        for (int i = 0; i < array.length; i++) {
            if (array[i] != '0' && array[i] != '1') {
                decValue = Integer.parseInt(str);
                isBinary = false;
                break;
            }
        }
        return isBinary == false ? decValue : Integer.parseInt(str, 2);
    }

    public static byte[] intToBytes(int value) {
        // Big-endian, the inverse of bytesToInt and readIntBE: 0x12345678 gives 12 34 56 78.
        byte[] src = new byte[4];
        src[0] = (byte) (value >> 24 & 0xFF);
        src[1] = (byte) (value >> 16 & 0xFF);
        src[2] = (byte) (value >> 8 & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    public static byte[] shortToBytes(int value) {
        // Only the low 16 bits are kept, high byte first: 0x1234 gives 12 34, and 0x12345 gives 23
        // 45.
        byte[] src = new byte[2];
        src[0] = (byte) (value >> 8 & 0xFF);
        src[1] = (byte) (value & 0xFF);
        return src;
    }

    public static String bytesToHex(byte[] Bytes) {
        // null maps to null and an empty array to ""; otherwise each byte becomes two uppercase
        // hex digits, so 0A FF gives "0AFF".
        if (Bytes == null) {
            return null;
        }
        if (Bytes.length == 0) {
            return "";
        }
        StringBuffer md5str = new StringBuffer(Bytes.length);
        String one;
        for (int i = 0; i < Bytes.length; i++) {
            one = Integer.toHexString(Bytes[i] & 0xFF);
            if (one.length() < 2) {
                md5str.append(0).append(one.toUpperCase());
            } else {
                md5str.append(one.toUpperCase());
            }
        }
        return md5str.toString();
    }

    public static byte[] hexToBytes(String hex) {
        String digital = "0123456789ABCDEF";
        String normalized = hex.toUpperCase().trim();
        int len = normalized.length();
        // The input is upper-cased and trimmed first, so "0aff" and " 0AFF " both decode. Odd
        // length or any non-hex character returns null, an empty string gives an empty array, and
        // a null hex throws NullPointerException.
        if (len % 2 != 0) {
            return null;
        }
        char[] hex2char = normalized.toCharArray();
        byte[] bytes = new byte[len / 2];
        byte temp;
        int pos;
        for (int i = 0; i < bytes.length; i++) {
            pos = i * 2;
            if (hex2char[pos] >= '0' && hex2char[pos] <= '9') {
                // The byte multiplication wraps for high digits, and the addition below wraps
                // back: "FF" gives (byte) 240 = -16, then -16 + 15 = -1, which is 0xFF.
                temp = (byte) (digital.indexOf(hex2char[pos]) * 16);
            } else if (hex2char[pos] >= 'A' && hex2char[pos] <= 'F') {
                temp = (byte) (digital.indexOf(hex2char[pos]) * 16);
            } else {
                return null;
            }
            if (hex2char[pos + 1] >= '0' && hex2char[pos + 1] <= '9') {
                temp += (byte) digital.indexOf(hex2char[pos + 1]);
            } else if (hex2char[pos + 1] >= 'A' && hex2char[pos + 1] <= 'F') {
                temp += (byte) digital.indexOf(hex2char[pos + 1]);
            } else {
                return null;
            }
            bytes[i] = temp;
        }
        return bytes;
    }

    public static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {

        // null counts as empty; when both inputs are empty the result is null, not an empty array.
        int len1 = bytes1 != null ? bytes1.length : 0;
        int len2 = bytes2 != null ? bytes2.length : 0;
        int len = len1 + len2;
        byte[] bytes = len > 0 ? new byte[len] : null;
        if (len1 > 0) {
            System.arraycopy(bytes1, 0, bytes, 0, len1);
        }
        if (len2 > 0) {
            System.arraycopy(bytes2, 0, bytes, len1, len2);
        }
        return bytes;
    }

    public static byte[] toUtf16LeBytes(String s) {
        // null or empty input gives an empty array rather than null.
        if (TextUtils.isEmpty(s)) {
            return new byte[]{};
        }
        // Full-width ASCII is folded to half width before encoding, so the bytes match the plain
        // characters.
        s = toHalfWidth(s);
        byte[] data = null;
        try {
            try {
                data = s.getBytes("UTF-16LE");
            } catch (UnsupportedEncodingException e) {
                // The fallback charsets may put a byte-order mark in front, which the check below
                // removes.
                try {
                    data = s.getBytes("UnicodeLittle");
                } catch (UnsupportedEncodingException e1) {
                    data = s.getBytes("Unicode");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            data = new byte[]{};
        }
        // A leading FF FE little-endian byte-order mark is stripped, leaving only code units at
        // two bytes per BMP character: "A" gives 41 00.
        if (data.length > 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE) {
            byte newData[] = new byte[data.length - 2];
            System.arraycopy(data, 2, newData, 0, newData.length);
            data = newData;
        }
        return data;
    }

    public static String toHalfWidth(String aString) {
        char[] data = aString.toCharArray();
        for (int i = 0; i < data.length; i++) {
            // 12288 is U+3000, the ideographic space, which becomes an ASCII space. 65281 to 65374
            // are the full-width forms U+FF01 to U+FF5E, moved to U+0021 to U+007E by subtracting
            // 65248, so full-width "１" (65297) becomes "1" (49).
            if (data[i] == 12288) data[i] = 32;
            else if (data[i] > 65280 && data[i] < 65375) {
                data[i] = (char) (data[i] - 65248);
            }
        }
        return new String(data);
    }

    /**
     * CRC-8 of the given bytes (initial value 0xFF, reflected polynomial 0xB8).
     */
    public static int crc8(byte[] DoubleData) {
        int nCount, nBitCount;
        int crc8 = 0xFF, data;
        // Bits are taken lowest first, matching the reflected polynomial. An empty array returns
        // the initial 0xFF, and the result always fits in 0 to 255.
        for (nCount = 0; nCount < DoubleData.length; nCount++) {
            data = (int) (DoubleData[nCount] & 0x00FF);
            crc8 = crc8 ^ data;
            for (nBitCount = 0; nBitCount < 8; nBitCount++) {
                if ((crc8 & 0x01) != 0) {
                    crc8 >>= 1;
                    crc8 ^= 0xB8;
                } else {
                    crc8 >>= 1;
                }
            }
        }
        return crc8;
    }

    public static int bytesToInt(byte[] bytes) {//bytes to int
        // Needs at least four bytes and reads only the first four, big-endian.
        return (bytes[0] & 0xff) << 24
                | (bytes[1] & 0xff) << 16
                | (bytes[2] & 0xff) << 8
                | (bytes[3] & 0xff);
    }

    /**
     * The buffer holds 8 bytes, as getLong needs.
     */
    public static long bytesToLong(byte[] array) {//bytes to long
        // flip sets the limit to the bytes put, so getLong works only when the array holds exactly
        // 8 bytes: fewer throw BufferUnderflowException, and more throw BufferOverflowException at
        // put. Bytes are read big-endian, ByteBuffer's default order.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(array, 0, array.length);
        ((Buffer) buffer).flip();//need flip
        return buffer.getLong();
    }

    public static void saveObject(Context context, String keyName, Object valueObj) {
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedata = context.getSharedPreferences(
                    PREFS_NAME, 0);
            SharedPreferences.Editor edit = sharedata.edit();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            // valueObj and everything it references must be Serializable; otherwise the
            // NotSerializableException, an IOException, is caught below and nothing is stored.
            objectOutputStream.writeObject(valueObj);
            // Hex keeps the serialized bytes intact inside a preference string, and loadObject
            // undoes it with hexToBytes.
            String valueString = bytesToHex(byteArrayOutputStream.toByteArray());
            edit.putString(keyName, valueString);
            // commit writes synchronously before returning.
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Util", "save obj fail");
        }
    }

    public static Object loadObject(Context context, String keyName) {
        try {
            SharedPreferences sharedata = context.getSharedPreferences(
                    PREFS_NAME, 0);
            // A missing key or an empty stored string gives null; read and class-lookup failures
            // are printed and also end in null.
            if (sharedata.contains(keyName)) {
                String valueString = sharedata.getString(keyName, "");
                if (TextUtils.isEmpty(valueString)) {
                    return null;
                }
                byte[] valueByte = hexToBytes(valueString);
                ByteArrayInputStream bais = new ByteArrayInputStream(valueByte);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            } else {
                return null;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compare version number size
     *
     * @param remoteVersionName version name starting with "V" or "v"
     * @param localVersionName  version name starting with "V" or "v"
     * @return true if the remote version is older than the local one
     */
    public static boolean isOlderVersion(String remoteVersionName, String localVersionName) {
        boolean isOlderVersion = false;

        // Null or empty names, or names without a leading V or v, count as not older.
        if (remoteVersionName == null || localVersionName == null || remoteVersionName.equals("") || localVersionName.equals("")) {
            return isOlderVersion;
        } else if (!(remoteVersionName.substring(0, 1).equals("V") || remoteVersionName.substring(0, 1).equals("v")) || !(localVersionName.substring(0, 1).equals("V") || localVersionName.substring(0, 1).equals("v"))) {
            return isOlderVersion;
        }

        // The first character is dropped and the rest is split on dots.
        String remote = remoteVersionName.substring(1, remoteVersionName.length());
        String local = localVersionName.substring(1, localVersionName.length());
        String[] remote_version = remote.split("\\.");
        String[] local_version = local.split("\\.");

        StringBuffer remote_SB = new StringBuffer();
        StringBuffer local_SB = new StringBuffer();
        for (int i = 0; i < remote_version.length; i++) {
            remote_SB.append(remote_version[i]);
        }
        for (int i = 0; i < local_version.length; i++) {
            local_SB.append(local_version[i]);
        }

        // The dotted parts are compared numerically from the left, and a missing part counts as
        // 0. A non-numeric part throws NumberFormatException.
        for (int i = 0; i < Math.max(remote_version.length, local_version.length); i++) {
            int remote_S = i < remote_version.length ? Integer.parseInt(remote_version[i]) : 0;
            int local_S = i < local_version.length ? Integer.parseInt(local_version[i]) : 0;
            // "v1.2.10" against "v1.10.0" stops at the second part, where 2 < 10 gives true;
            // "v1.2" against "v1.2.0" never differs and stays false.
            if (remote_S != local_S) {
                isOlderVersion = remote_S < local_S;
                break;
            }
        }

        return isOlderVersion;
    }

    // band capabilities from the 0x01/0x15 reply, -1 when the band did not report them
    public static void setDeviceDefaultMtu(int mtu) {
        deviceDefaultMtu = mtu;
    }

    public static void setGpsType(int type) {
        gpsType = type;
    }

    public static void setWeatherProto(int proto) {
        weatherProto = proto;
    }

    public static void setFlashTransmitMode(int mode) {
        flashTransmitMode = mode;
    }

    /**
     * Big-endian unsigned value of the up to 8 bytes from offset to the end of data.
     */
    public static long readLong(byte[] data, int offset) {
        long value = 0;
        // For example, 01 02 gives 258. With all 8 bytes and the top bit set the result is
        // negative, and an offset at or past the end gives 0.
        for (int i = offset; i < data.length && i < offset + 8; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }
}
