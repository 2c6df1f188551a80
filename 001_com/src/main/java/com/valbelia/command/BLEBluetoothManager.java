package com.valbelia.command;

import android.content.Context;
import android.text.format.DateFormat;

import com.obvelio.fundo.request.DataUtils;
import com.valbelia.bluetooth.pkt.FunDo.AlertPacket;
import com.valbelia.bluetooth.pkt.FunDo.DataPacket;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket10;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket2;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket3;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket6;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket7;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.SettingPacket;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Phone to band commands for KCTBluetoothManager.sendCommand_a2d: each pack method returns one
 * FunDo frame. Requests carry the sub type whose reply the packet classes list (e.g. 0x0A/0xA0
 * with first byte 1..4 is answered by sleep 0xA2, heart rate 0xA4, steps 0xA3, activity 0xA5) and
 * the setting payloads use the byte layout of the 0x02/0x2F settings reply KCTBluetoothCommand
 * parses.
 */
public class BLEBluetoothManager {

    // settings (command 2): one sub type per section of the 0x2F reply
    static final int SET_ALARM = FunDoPacket2.subCode32;
    static final int SET_SEDENTARY = FunDoPacket2.subCode33;
    static final int SET_INFORMATION = FunDoPacket2.subCode34;
    static final int SET_AUTO_HEART = FunDoPacket2.subCode35;
    static final int SET_DISTURB = FunDoPacket2.subCode36;
    static final int SET_DRINK = FunDoPacket2.subCode37;
    static final int SET_SYSTEM = FunDoPacket2.subCode38;
    static final int SET_UNIT = FunDoPacket2.subCode39;
    static final int SET_GESTURE = FunDoPacket2.subCode40;
    static final int GET_SETTINGS = FunDoPacket2.subCode46;

    // band language numbers by country: Chinese, Portuguese
    private static final Map<String, Integer> CHINESE = new BLEBluetoothManager$1();
    private static final Map<String, Integer> PORTUGUESE = new BLEBluetoothManager$2();
    private static final int LANGUAGE_ENGLISH = 1;

    private static byte[] pack(FunDoPkt.Builder builder, int subType, byte[] payload) {
        return builder.setSubType(subType).setPayload(payload).toBytes();
    }

    private static int intOf(Map<?, ?> map, String key, int fallback) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    private static int flagOf(Map<?, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        return Boolean.TRUE.equals(value) ? 1 : 0;
    }

    private static byte repeatOf(Map<?, ?> map) {
        Object value = map == null ? null : map.get("repeat");
        return value instanceof String ? Utils.binaryStringToByte((String) value) : 0;
    }

    /** Date and time as year-2000, month, day, hour, minute, second. */
    private static byte[] timeBytes(Calendar c) {
        return new byte[]{(byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)};
    }

    public static byte[] BLE_COMMAND_a2d_settime_pack() {
        return pack(FunDoPacket3.createDescriptor(), FunDoPacket3.subCode48, timeBytes(Calendar.getInstance()));
    }

    public static byte[] BLE_COMMAND_a2d_getBraceletSet_pack() {
        return pack(FunDoPacket2.createDescriptor(), GET_SETTINGS, null);
    }

    public static byte[] BLE_COMMAND_a2d_getFirmwareData_pack() {
        return pack(SettingPacket.create(), SettingPacket.CODE_18, null);
    }

    public static byte[] BLE_COMMAND_a2d_sendFirmwareUpdate_pack() {
        return pack(SettingPacket.create(), SettingPacket.CODE_16, null);
    }

    /**
     * History of one kind from the given day on: 1 sleep, 2 heart rate, 3 steps, 4 activity. The
     * date is text with its fields in the order year, month, day, hour, minute, second (e.g.
     * "2026-12-16-08-30-00"); missing fields are 0.
     */
    public static byte[] BLE_COMMAND_a2d_synData_pack(int type, String date) {
        byte[] payload = new byte[7];
        payload[0] = (byte) type;
        String[] fields = date == null ? new String[0] : date.trim().split("\\D+");
        for (int i = 0; i < 6 && i < fields.length; i++) {
            if (fields[i].isEmpty()) {
                continue;
            }
            int value = Integer.parseInt(fields[i]);
            payload[i + 1] = (byte) (i == 0 && value >= 2000 ? value - 2000 : value);
        }
        return pack(FunDoPacket10.createDescriptor(), FunDoPacket10.subCode160, payload);
    }

    /** Real-time data: 2 heart rate, 3 steps. */
    public static byte[] BLE_COMMAND_a2d_synRealData_pack(int type) {
        return pack(FunDoPacket10.createDescriptor(), FunDoPacket10.subCode166, new byte[]{(byte) type});
    }

    /** Up to five alarms (hour, minute, repeat, type, enable); missing ones are sent disabled. */
    public static byte[] BLE_COMMAND_a2d_setAlarmClock_pack(List<?> alarms) {
        byte[] payload = new byte[25];
        for (int i = 0; alarms != null && i < alarms.size() && i < 5; i++) {
            Map<?, ?> alarm = (Map<?, ?>) alarms.get(i);
            payload[i * 5] = (byte) intOf(alarm, "hour", 0);
            payload[i * 5 + 1] = (byte) intOf(alarm, "minute", 0);
            payload[i * 5 + 2] = repeatOf(alarm);
            payload[i * 5 + 3] = (byte) intOf(alarm, "type", 0);
            payload[i * 5 + 4] = (byte) flagOf(alarm, "enable");
        }
        return pack(FunDoPacket2.createDescriptor(), SET_ALARM, payload);
    }

    public static byte[] BLE_COMMAND_a2d_setSedentary_pack(Map<?, ?> map) {
        int time = intOf(map, "time", 0);
        int threshold = intOf(map, "threshold", 0);
        return pack(FunDoPacket2.createDescriptor(), SET_SEDENTARY, new byte[]{(byte) flagOf(map, "enable"),
                (byte) intOf(map, "start", 0), (byte) intOf(map, "end", 0), repeatOf(map),
                (byte) (time >> 8), (byte) time, (byte) (threshold >> 8), (byte) threshold});
    }

    /**
     * Sex, age, height, weight and step goal. Height and weight are kept in the SDK's preferences,
     * where the step-history parser reads them back.
     */
    public static byte[] BLE_COMMAND_a2d_setInformation_pack(Context context, Map<?, ?> map) {
        int height = intOf(map, "height", 170);
        int weight = intOf(map, "weight", 60);
        Utils.saveObject(context, "height", height);
        Utils.saveObject(context, "weight", weight);
        int goal = intOf(map, "goal", 0);
        return pack(FunDoPacket2.createDescriptor(), SET_INFORMATION, new byte[]{(byte) intOf(map, "sex", 0),
                (byte) intOf(map, "age", 0), (byte) height, (byte) weight,
                (byte) (goal >> 16), (byte) (goal >> 8), (byte) goal, 0});
    }

    public static byte[] BLE_COMMAND_a2d_setAutoHeartData_pack(Map<?, ?> map) {
        return pack(FunDoPacket2.createDescriptor(), SET_AUTO_HEART, new byte[]{(byte) flagOf(map, "enable"),
                (byte) intOf(map, "startHour", 0), (byte) intOf(map, "startMin", 0),
                (byte) intOf(map, "endHour", 0), (byte) intOf(map, "endMin", 0), (byte) intOf(map, "interval", 0)});
    }

    public static byte[] BLE_COMMAND_a2d_setDisturb_pack(Map<?, ?> map) {
        return pack(FunDoPacket2.createDescriptor(), SET_DISTURB, new byte[]{(byte) flagOf(map, "enable"),
                (byte) intOf(map, "startHour", 0), (byte) intOf(map, "startMin", 0),
                (byte) intOf(map, "endHour", 0), (byte) intOf(map, "endMin", 0)});
    }

    public static byte[] BLE_COMMAND_a2d_setDrink_pack(Map<?, ?> map) {
        int interval = intOf(map, "interval", 0);
        return pack(FunDoPacket2.createDescriptor(), SET_DRINK, new byte[]{(byte) flagOf(map, "enable"),
                (byte) intOf(map, "startHour", 0), (byte) intOf(map, "startMin", 0),
                (byte) intOf(map, "endHour", 0), (byte) intOf(map, "endMin", 0), repeatOf(map),
                (byte) (interval >> 8), (byte) interval});
    }

    /** Language, 12/24-hour clock, screen and pairing of the phone's settings. */
    public static byte[] BLE_COMMAND_a2d_setSystemData_pack(Context context) {
        Locale locale = Locale.getDefault();
        int language = LANGUAGE_ENGLISH;
        Map<String, Integer> table = "zh".equals(locale.getLanguage()) ? CHINESE
                : "pt".equals(locale.getLanguage()) ? PORTUGUESE : null;
        if (table != null) {
            Integer value = table.get(locale.getCountry());
            language = value != null ? value : table.get("default");
        }
        int hour = DateFormat.is24HourFormat(context) ? 1 : 0;
        return pack(FunDoPacket2.createDescriptor(), SET_SYSTEM, new byte[]{(byte) language, (byte) hour, 0, 0});
    }

    public static byte[] BLE_COMMAND_a2d_setUnit_pack(int distanceUnit, int temperatureUnit) {
        return pack(FunDoPacket2.createDescriptor(), SET_UNIT, new byte[]{(byte) distanceUnit, (byte) temperatureUnit});
    }

    public static byte[] BLE_COMMAND_a2d_setGesture_pack(int hand, boolean raise, boolean wrist) {
        return pack(FunDoPacket2.createDescriptor(), SET_GESTURE, new byte[]{(byte) hand, (byte) (raise ? 1 : 0), (byte) (wrist ? 1 : 0)});
    }

    /** 1 opens the band's camera screen, 2 closes it; the band answers 0x46 and sends 0x47 per shot. */
    public static byte[] BLE_COMMAND_a2d_setTakePhoto_pack(int mode) {
        return pack(DataPacket.create(), DataPacket.CODE_70, new byte[]{(byte) mode});
    }

    public static byte[] BLE_COMMAND_a2d_findDevice_pack() {
        return pack(AlertPacket.create(), AlertPacket.CODE_80, null);
    }

    /** A notification of the given kind (0 call, 1 SMS, ...) with its text in UTF-16LE. */
    public static byte[] BLE_COMMAND_a2d_sendNotificationData_pack(int type, String text) {
        byte[] textBytes = DataUtils.stringToUtf16Bytes(text);
        byte[] payload = new byte[textBytes.length + 1];
        payload[0] = (byte) type;
        System.arraycopy(textBytes, 0, payload, 1, textBytes.length);
        return pack(FunDoPacket6.createDescriptor(), FunDoPacket6.subCode96, payload);
    }

    /** Today's weather: code, lowest and highest temperature (signed degrees). */
    public static byte[] BLE_COMMAND_a2d_synWeatherData_pack(Map<?, ?> weather) {
        return pack(FunDoPacket7.createDescriptor(), FunDoPacket7.subCode112, new byte[]{(byte) intOf(weather, "code", 0),
                (byte) intOf(weather, "lowTem", 0), (byte) intOf(weather, "highTem", 0)});
    }

    // MTK watches take text commands "<tag> <seq> <flag> <length> <GET|SET,...>" that
    // KCTBluetoothCommand.d2a_MTK_command answers.
    private static byte[] mtk(String body) {
        return ("mtk_kct 0 0 " + body.length() + " " + body).getBytes();
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKConfig_pack() {
        return mtk("GET,0");
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKSportIndex_pack() {
        return mtk("GET,10");
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKHeart_pack() {
        return mtk("GET,11");
    }

    public static byte[] BLE_COMMAND_a2d_sendMTKBurstSleep_pack() {
        return mtk("GET,13");
    }
}
