/*
 * Turns frames received from a wrist device into listener callbacks through two entry points:
 * d2a_command_Parse for binary frames and d2a_MTK_command for space- and comma-separated text.
 * Binary frames are decoded by FrameDecoder and dispatched on the group byte at index 0 and the
 * command byte at index 2. Each branch unpacks fixed offsets into maps, lists or scalars for
 * IReceiveListener.onReceive, and a few groups go to helpers that index the raw, undecoded bytes.
 * Records spanning several frames (GPS points, swim details, segmented sport details, multi-packet
 * text) build up in instance fields, so the one shared instance carries state from call to call.
 */
package com.valbelia.command;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.valbelia.command.util.BR;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

//处理手环返回的指令||GPS运动数据||心率数据||睡眠数据
public class KCTBluetoothCommand {
    /**
     * Log tag, also used by the nested assembler classes when a sport detail fails to parse.
     */
    private static final String TAG = "KCTBluetoothCommand";
    /**
     * Lazily created shared instance. All parsing state lives on it, so every caller shares the
     * same partial GPS, swim, segment and text buffers.
     */
    private static KCTBluetoothCommand instance;
    /**
     * Collects the 0xBA segmented sport frames of one transfer. parseSegmentData replaces it when
     * a frame carries a different key and drops it once a result has been produced.
     */
    private PacketAssembler assembler;
    /**
     * Scratch list reused by many branches: records are appended, the same list object is handed
     * to the listener, and it is cleared right after the callback returns. A listener that keeps
     * the reference will find it empty afterwards.
     */
    private ArrayList<HashMap<String, Object>> resultList = new ArrayList<HashMap<String, Object>>();
    /**
     * Accumulates the comma fields of GET,11 text packets until the packet whose index string
     * equals the total arrives. It is emptied only on that final packet.
     */
    private StringBuffer sportPacketBuffer = new StringBuffer();
    /**
     * Accumulates the data fields of GET,13 packets across calls and is emptied once the final
     * packet has been parsed.
     */
    private StringBuffer heartModePacketBuffer = new StringBuffer();
    /**
     * Accumulates the data fields of GET,18 packets across calls and is emptied once the final
     * packet has been parsed.
     */
    private StringBuffer sportDetailPacketBuffer = new StringBuffer();

    /**
     * Returns the shared parser, creating it on first use. The method is synchronized, so only one
     * thread at a time runs the check and the creation.
     */
    public static synchronized KCTBluetoothCommand getInstance() {
        if (instance == null) {
            synchronized (KCTBluetoothCommand.class) {
                if (instance == null) {
                    instance = new KCTBluetoothCommand();
                }
            }
        }
        return instance;
    }

    /**
     * Public entry for binary frames; it forwards unchanged to parseCommand. Results arrive only
     * through the listener, and for multi-frame records possibly several calls later.
     */
    public void d2a_command_Parse(Context context, byte[] bytes, IReceiveListener iReceiveListener) {
        parseCommand(context, bytes, iReceiveListener);
    }

    /**
     * Decodes one frame and dispatches on the group byte data[0] and, in most groups, the command
     * byte data[2]. Bytes 3 and 4 hold a payload length that several branches re-read, and payload
     * fields start at index 5. Groups 0x04 and 0x19 and command 0x0A/0xBA are handed the raw
     * dataV2 and index it at their own offsets. The unchecked warning is suppressed for the swim
     * branch, which casts stored lists back out of swimData.
     */
    @SuppressWarnings("unchecked")
    private void parseCommand(Context context, byte[] dataV2, IReceiveListener listener) {
        // A null result from FrameDecoder.decode means the bytes were rejected; they are logged as
        // hex and no callback is made.
        byte[] data = FrameDecoder.decode(dataV2);
        if (data == null) {
            Log.d(TAG, "d2a_command_Parse: wrong data: " + Utils.bytesToHex(dataV2));
            return;
        }
        // Five bytes is the smallest frame the switch can index: group at 0, command at 2 and the
        // payload length at 3 and 4. Shorter frames are logged and dropped with no callback.
        if (data.length < 5) {
            Log.d(TAG, "d2a_command_Parse: wrong l2 data: " + Utils.bytesToHex(data));
            return;
        }

        switch (data[0]) {
            case 0x01:
                parseSystemCommand(data, listener);
                break;
            case 0x02: {
                // Composite reply code: 0x01 in the top byte, the group in the next and the
                // command in the third, so group 0x02 with command 0x33 gives 0x01023300. Masking
                // after each shift strips the sign-extension bits of negative bytes, so command
                // 0x81 still contributes exactly 0x8100.
                int error01 = 0x01000000 | (data[0] << 16 & 0x00FF0000) | (data[2] << 8 & 0x0000FF00);
                switch (data[2]) {
                    case 0x2F: {
                        // The settings dump needs indexes 5 through 78, so a frame under 79 bytes
                        // gets the composite code with an empty string instead of being parsed.
                        if (data.length < 79) {
                            listener.onReceive(error01, true, "");
                            break;
                        }
                        // Fixed layout of the settings block: alarms 5–29, sedentary 30–37,
                        // information 38–45, autoHeart 46, disturb 47–51, autoHeartData 52–57,
                        // system 58–61, drink 62–69, unit 70–71, distance 72–75 and gesture 76–78.
                        // Each copy moves one block into its own array, so later reads use offsets
                        // relative to that block.
                        byte[] alarmBytes = new byte[25];
                        byte[] sedentaryBytes = new byte[8];
                        byte[] informationBytes = new byte[8];
                        byte[] autoHeartBytes = new byte[1];
                        byte[] disturbBytes = new byte[5];
                        byte[] autoHeartDataBytes = new byte[6];
                        byte[] systemBytes = new byte[4];
                        byte[] drinkBytes = new byte[8];
                        byte[] unitBytes = new byte[2];
                        byte[] distanceBytes = new byte[4];
                        byte[] gestureBytes = new byte[3];
                        System.arraycopy(data, 5, alarmBytes, 0, 25);
                        System.arraycopy(data, 30, sedentaryBytes, 0, 8);
                        System.arraycopy(data, 38, informationBytes, 0, 8);
                        System.arraycopy(data, 46, autoHeartBytes, 0, 1);
                        System.arraycopy(data, 47, disturbBytes, 0, 5);
                        System.arraycopy(data, 52, autoHeartDataBytes, 0, 6);
                        System.arraycopy(data, 58, systemBytes, 0, 4);
                        System.arraycopy(data, 62, drinkBytes, 0, 8);
                        System.arraycopy(data, 70, unitBytes, 0, 2);
                        System.arraycopy(data, 72, distanceBytes, 0, 4);
                        System.arraycopy(data, 76, gestureBytes, 0, 3);

                        // The three trailing groups are optional and depend on frame length: byte
                        // 79 needs at least 80 bytes, bytes 80–85 at least 86, and bytes 86–90 at
                        // least 91. An absent group reaches the listener as null, so listeners
                        // must accept nulls in the last three positions.
                        HashMap<String, Object> hashMap10 = null;
                        if (data.length >= 80) {
                            hashMap10 = new HashMap<String, Object>();
                            hashMap10.put("mins", data[79] & 0xFF);
                        }
                        HashMap<String, Object> hashMap11 = null;
                        if (data.length >= 86) {
                            hashMap11 = new HashMap<String, Object>();
                            hashMap11.put("spStartHour", data[80] & 0xFF);
                            hashMap11.put("spStartMin", data[81] & 0xFF);
                            hashMap11.put("spStartSec", data[82] & 0xFF);
                            hashMap11.put("spEndHour", data[83] & 0xFF);
                            hashMap11.put("spEndMin", data[84] & 0xFF);
                            hashMap11.put("spEndSec", data[85] & 0xFF);
                        }
                        HashMap<String, Object> hashMap12 = null;
                        if (data.length >= 91) {
                            hashMap12 = new HashMap<String, Object>();
                            hashMap12.put("enable", data[86] != 0);
                            hashMap12.put("startHour", data[87] & 0xFF);
                            hashMap12.put("startMin", data[88] & 0xFF);
                            hashMap12.put("endHour", data[89] & 0xFF);
                            hashMap12.put("endMin", data[90] & 0xFF);
                        }
                        // Five alarm slots of five bytes each; slot i starts at i*5, so slot 2
                        // reads hour, minute, repeat, type and enable from alarmBytes 10 to 14.
                        // Utils.byteToReversedBits expands the repeat byte, and enable is true for
                        // any non-zero byte.
                        for (int i = 0; i < 5; i++) {
                            HashMap<String, Object> alarmMap = new HashMap<String, Object>();
                            alarmMap.put("hour", alarmBytes[i * 5] & 0xFF);
                            alarmMap.put("minute", alarmBytes[i * 5 + 1] & 0xFF);
                            alarmMap.put("repeat", Utils.byteToReversedBits(alarmBytes[i * 5 + 2]));
                            alarmMap.put("type", alarmBytes[i * 5 + 3] & 0xFF);
                            alarmMap.put("enable", alarmBytes[i * 5 + 4] != 0);
                            resultList.add(alarmMap);
                        }
                        HashMap<String, Object> sedentaryMap = new HashMap<String, Object>();
                        sedentaryMap.put("enable", sedentaryBytes[0] != 0);
                        sedentaryMap.put("start", sedentaryBytes[1] & 0xFF);
                        sedentaryMap.put("end", sedentaryBytes[2] & 0xFF);
                        sedentaryMap.put("repeat", Utils.byteToReversedBits(sedentaryBytes[3]));
                        // Two bytes combined high byte first. Masking with 0xFF00 and 0xFF keeps
                        // negative bytes from spreading sign bits, so 0x00, 0x3C yields 60 and
                        // 0x01, 0x2C yields 300.
                        int time = ((sedentaryBytes[4] << 8) & 0xFF00) | (sedentaryBytes[5] & 0xFF);
                        sedentaryMap.put("time", time);
                        int motion = ((sedentaryBytes[6] << 8) & 0xFF00) | (sedentaryBytes[7] & 0xFF);
                        sedentaryMap.put("threshold", motion);

                        HashMap<String, Object> informationMap = new HashMap<String, Object>();
                        informationMap.put("sex", informationBytes[0] & 0xFF);
                        informationMap.put("age", informationBytes[1] & 0xFF);
                        informationMap.put("height", informationBytes[2] & 0xFF);
                        informationMap.put("weight", informationBytes[3] & 0xFF);
                        // The goal is three bytes, high byte first: 0x00, 0x27, 0x10 combine to
                        // 0x002710, which is 10000.
                        int goal = ((informationBytes[4] << 16) & 0xFF0000) | ((informationBytes[5] << 8) & 0xFF00) | (informationBytes[6] & 0xFF);
                        informationMap.put("goal", goal);

                        // The autoHeart byte reaches the listener through the (int) cast without
                        // masking, so it arrives as a signed value from -128 to 127.
                        byte autoHeart = autoHeartBytes[0];
                        HashMap<String, Object> disturbMap = new HashMap<String, Object>();
                        disturbMap.put("enable", disturbBytes[0] != 0);
                        disturbMap.put("startHour", disturbBytes[1] & 0xFF);
                        disturbMap.put("startMin", disturbBytes[2] & 0xFF);
                        disturbMap.put("endHour", disturbBytes[3] & 0xFF);
                        disturbMap.put("endMin", disturbBytes[4] & 0xFF);

                        HashMap<String, Object> autoHeartDataMap = new HashMap<String, Object>();
                        autoHeartDataMap.put("enable", autoHeartDataBytes[0] != 0);
                        autoHeartDataMap.put("startHour", autoHeartDataBytes[1] & 0xFF);
                        autoHeartDataMap.put("startMin", autoHeartDataBytes[2] & 0xFF);
                        autoHeartDataMap.put("endHour", autoHeartDataBytes[3] & 0xFF);
                        autoHeartDataMap.put("endMin", autoHeartDataBytes[4] & 0xFF);
                        autoHeartDataMap.put("interval", autoHeartDataBytes[5] & 0xFF);

                        HashMap<String, Object> systemMap = new HashMap<String, Object>();
                        systemMap.put("language", systemBytes[0] & 0xFF);
                        systemMap.put("hour", systemBytes[1] & 0xFF);
                        systemMap.put("screen", systemBytes[2] & 0xFF);
                        systemMap.put("pair", systemBytes[3] & 0xFF);

                        HashMap<String, Object> drinkMap = new HashMap<String, Object>();
                        drinkMap.put("enable", drinkBytes[0] != 0);
                        drinkMap.put("startHour", drinkBytes[1] & 0xFF);
                        drinkMap.put("startMin", drinkBytes[2] & 0xFF);
                        drinkMap.put("endHour", drinkBytes[3] & 0xFF);
                        drinkMap.put("endMin", drinkBytes[4] & 0xFF);
                        drinkMap.put("repeat", Utils.byteToReversedBits(drinkBytes[5]));
                        int interval = ((drinkBytes[6] << 8) & 0xFF00) | (drinkBytes[7] & 0xFF);
                        drinkMap.put("interval", interval);

                        // Only distanceBytes 0 to 2 form the value, high byte first, giving a
                        // range of 0 to 16777215.
                        int distance = (distanceBytes[0] << 16) & 0xFF0000 | (distanceBytes[1] << 8) & 0xFF00 | distanceBytes[2] & 0xFF;

                        HashMap<String, Object> gestureMap = new HashMap<String, Object>();
                        gestureMap.put("hand", gestureBytes[0] & 0xFF);
                        gestureMap.put("raise", gestureBytes[1] != 0);
                        gestureMap.put("wrist", gestureBytes[2] != 0);

                        // This reply uses the bare command byte 0x2F, not the composite code. The
                        // alarm list is the shared resultList, which is cleared as soon as the
                        // callback returns.
                        listener.onReceive(data[2], true, resultList, sedentaryMap, informationMap, (int) autoHeart, disturbMap, autoHeartDataMap, systemMap, drinkMap, distance, gestureMap, hashMap10, hashMap11, hashMap12);
                        resultList.clear();
                        break;
                    }
                    // Commands 0x33, 0x01 and every other command of group 0x02 get the same
                    // reply: the composite code with an empty string.
                    case 0x33:
                        listener.onReceive(error01, true, "");
                        break;
                    case 0x01:
                        listener.onReceive(error01, true, "");
                        break;
                    default:
                        listener.onReceive(error01, true, "");
                        break;
                }
                break;
            }
            // Only command 0x30 is acknowledged in group 0x03; any other command yields no
            // callback.
            case 0x03:
                switch (data[2]) {
                    case 0x30:
                        listener.onReceive(data[2], true, "");
                        break;
                }
                break;
            // Group 0x04 is parsed from the raw dataV2, not the decoded frame; parseWatchCommand
            // reads the group and command at indexes 8 and 10 of that buffer.
            case 0x04:
                parseWatchCommand(dataV2, listener);
                break;
            // Groups 0x05, 0x06 and 0x07 are acknowledged with the command byte and an empty
            // string, whatever their payload.
            case 0x05:
                listener.onReceive(data[2], true, "");
                break;
            case 0x06:
                listener.onReceive(data[2], true, "");
                break;
            case 0x07:
                listener.onReceive(data[2], true, "");
                break;
            // Sleep upload in group 0x08: only command 0x81 carries data, and any other command is
            // echoed back. Results are reported under 0xA2, the same code as the 0x0A/0xA2 sleep
            // records.
            case 0x08: {
                if (data[2] != (byte) 0x81) {
                    listener.onReceive(data[2], true, "");
                    break;
                }
                if (data.length > 8) {
                    // Header holds the year as an offset from 2000, then month, day and a record
                    // count at index 8. Three-byte records (mode, hour, minute) follow from index
                    // 9.
                    int year = (data[5] & 0xFF) + 2000;
                    int month = data[6] & 0xFF;
                    int day = data[7] & 0xFF;
                    int count = data[8] & 0xFF;
                    int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                    // Rejects the frame when the declared payload minus four header bytes is not a
                    // multiple of three, or when the frame is too short for count records. For
                    // count 2 the frame needs at least 15 bytes, and a payload length of 10 passes
                    // because 10 − 4 = 6.
                    if ((dataLength - 4) % 3 != 0 || data.length < 9 + count * 3) {
                        listener.onReceive((byte) 0xA2, true, "");
                        break;
                    }
                    for (int i = 0; i < count; i++) {
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        int start = i * 3 + 9;
                        hashMap.put("sleepMode", data[start] & 0xFF);
                        hashMap.put("sleepHour", data[start + 1] & 0xFF);
                        hashMap.put("sleepMinute", data[start + 2] & 0xFF);
                        resultList.add(hashMap);
                    }
                    listener.onReceive((byte) 0xA2, true, year, month, day, resultList);
                    resultList.clear();
                    break;
                }
                // A 0x81 frame of eight bytes or fewer has no complete header and is reported
                // under 0xA2 as empty.
                listener.onReceive((byte) 0xA2, true, "");
                break;
            }
            case 0x09:
                listener.onReceive(data[2], true, "");
                break;
            // Command 0xF1 is answered with value true under the code whose command byte is
            // replaced by 0xF2, which for group 0xFE is 0x01FEF200. For 0xF2 the value is true
            // only when payload byte 5 is zero, and false when that byte is missing.
            case (byte) 0xFE: {
                int error = 0x01000000 | (data[0] << 16 & 0x00FF0000) | (data[2] << 8 & 0x0000FF00);
                switch (data[2]) {
                    case (byte) 0xF1:
                        listener.onReceive(0x01000000 | (data[0] << 16 & 0x00FF0000) | 0x0000F200, true, true);
                        break;
                    case (byte) 0xF2:
                        boolean result = false;
                        if (data.length > 5) {
                            result = data[5] == 0x00;
                        }
                        listener.onReceive(error, true, result);
                        break;
                }
                break;
            }
            // Group 0x0A carries history uploads. Each command uses bytes 3 and 4 as the payload
            // length and reads records from index 5.
            case (byte) 0x0A:
                switch (data[2]) {
                    // Sleep history for one day: date bytes 5–7, then three-byte records (mode,
                    // hour, minute) from index 8. A header-only frame or a zero payload length is
                    // reported as empty.
                    case (byte) 0xA2: {
                        if (data.length <= 5) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                        if (dataLength == 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        // The "20%02d" format followed by parseInt gives 2000 plus the byte for
                        // values below 100; a byte of 100 or more gives a five-digit number. For
                        // month and day, the "%02d" round trip returns the masked byte unchanged.
                        int year = Integer.parseInt(String.format("20%02d", data[5] & 0x000000FF));
                        int month = Integer.parseInt(String.format("%02d", data[6] & 0x000000FF));
                        int day = Integer.parseInt(String.format("%02d", data[7] & 0x000000FF));
                        // The payload holds three date bytes plus three bytes per record, so a
                        // length of 12 gives (12 − 3) / 3 = 3 records, read at 8, 11 and 14. Any
                        // remainder reports the frame as empty. The count comes from the declared
                        // length, not from data.length.
                        int count = (dataLength - 3) / 3;
                        if ((dataLength - 3) % 3 != 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        for (int i = 0; i < count; i++) {
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            int start = i * 3 + 8;
                            hashMap.put("sleepMode", data[start] & 0xFF);
                            hashMap.put("sleepHour", data[start + 1] & 0xFF);
                            hashMap.put("sleepMinute", data[start + 2] & 0xFF);
                            resultList.add(hashMap);
                        }
                        listener.onReceive(data[2], true, year, month, day, resultList);
                        resultList.clear();
                        break;
                    }
                    // Hourly steps for one day: date at 5–7, index 8 unread, then one four-byte
                    // step count per hour from index 9, with the loop index as the hour. A payload
                    // of 4 + 24 × 4 = 100 bytes yields hours 0 to 23.
                    case (byte) 0xA3: {
                        if (data.length <= 5) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                        if (dataLength == 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int count = (dataLength - 4) / 4;
                        if ((dataLength - 4) % 4 != 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        for (int i = 0; i < count; i++) {
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            int step = Utils.readIntBE(data, i * 4 + 9);
                            // Height and weight come from values stored under "height" and
                            // "weight" via Utils.loadObject, defaulting to 170 and 60 when nothing
                            // is stored. Both are looked up again for every record.
                            int height = Utils.loadObject(context, "height") == null ? 170
                                    : ((Integer) Utils.loadObject(context, "height")).intValue();
                            int weight = Utils.loadObject(context, "weight") == null ? 60
                                    : ((Integer) Utils.loadObject(context, "weight")).intValue();
                            double stepValue = step;
                            // The per-step factor grows linearly with weight: for weight 60 it is
                            // 45 × 0.000693 + 0.005895 = 0.03708, so 1000 steps give 37.08.
                            // Formatting with two decimals under Locale.ENGLISH keeps the '.' that
                            // Double.parseDouble expects, and the round trip rounds the value.
                            Double calorie = Double.parseDouble(String.format(Locale.ENGLISH, "%1$.2f",
                                    ((weight - 15.0F) * 0.000693 + 0.005895) * stepValue));
                            // Stride is taken as 0.415 × height: with height 170 and 1000 steps,
                            // 1000 × 70.55 / 100000 = 0.7055, which the two-decimal format rounds
                            // to 0.71.
                            Double distance = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f",
                                    stepValue * ((float) height * 0.415) / 100000.0));
                            // Every hourly map repeats the date from bytes 5–7, so each entry
                            // stands on its own.
                            hashMap.put("year", Integer.parseInt(String.format("20%02d", data[5] & 0x000000FF)));
                            hashMap.put("month", Integer.parseInt(String.format("%02d", data[6] & 0x000000FF)));
                            hashMap.put("day", Integer.parseInt(String.format("%02d", data[7] & 0x000000FF)));
                            hashMap.put("hour", i);
                            hashMap.put("step", step);
                            hashMap.put("calorie", calorie);
                            hashMap.put("distance", distance);
                            resultList.add(hashMap);
                        }
                        listener.onReceive(data[2], true, resultList);
                        resultList.clear();
                        break;
                    }
                    // Heart-rate history in seven-byte records from index 5: year, month, day,
                    // hour, minute, second and rate. A payload of 14 yields two records, starting
                    // at 5 and 12. A length not divisible by seven is reported as empty.
                    case (byte) 0xA4: {
                        if (data.length <= 5) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                        if (dataLength == 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int recordCount = dataLength / 7;
                        if (dataLength % 7 != 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        for (int i = 0; i < recordCount; i++) {
                            HashMap<String, Object> heartMap = new HashMap<String, Object>();
                            int year = Integer.parseInt(String.format("20%02d", data[i * 7 + 5] & 0x000000FF));
                            heartMap.put("year", year);
                            int month = Integer.parseInt(String.format("%02d", data[i * 7 + 6] & 0x000000FF));
                            heartMap.put("month", month);
                            int day = Integer.parseInt(String.format("%02d", data[i * 7 + 7] & 0x000000FF));
                            heartMap.put("day", day);
                            int hour = Integer.parseInt(String.format("%02d", data[i * 7 + 8] & 0x000000FF));
                            heartMap.put("hour", hour);
                            int minute = Integer.parseInt(String.format("%02d", data[i * 7 + 9] & 0x000000FF));
                            heartMap.put("minute", minute);
                            int second = Integer.parseInt(String.format("%02d", data[i * 7 + 10] & 0x000000FF));
                            heartMap.put("second", second);
                            int heart = data[i * 7 + 11] & 0x000000FF;
                            heartMap.put("heart", heart);
                            resultList.add(heartMap);
                        }
                        listener.onReceive(data[2], true, resultList);
                        resultList.clear();
                        break;
                    }
                    // Command 0xA5 takes one of three shapes depending on the payload length and
                    // gpsPending. A multiple of 16 with nothing pending is a list of sport
                    // summaries. A multiple of 16 while points are pending carries more GPS
                    // points. Any other length of at least 49 is a new sport header, possibly
                    // followed by points. Other non-zero lengths produce no callback.
                    case (byte) 0xA5: {
                        if (data.length <= 5) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                        if (dataLength == 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        if (dataLength % 16 == 0) {
                            // Summary list: each 16-byte record holds date 5–7, start and end
                            // hour/minute 8–11, type 12, steps 13–16 and a float calorie 17–20,
                            // all relative to the record's start. A payload of 32 yields two
                            // records.
                            if (!gpsPending) {
                                int recordCount = dataLength / 16;
                                for (int i = 0; i < recordCount; i++) {
                                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                    int year = Integer.parseInt(String.format("20%02d", data[i * 16 + 5] & 0x000000FF));
                                    hashMap.put("year", year);
                                    int month = Integer.parseInt(String.format("%02d", data[i * 16 + 6] & 0x000000FF));
                                    hashMap.put("month", month);
                                    int day = Integer.parseInt(String.format("%02d", data[i * 16 + 7] & 0x000000FF));
                                    hashMap.put("day", day);
                                    hashMap.put("startHour", data[i * 16 + 8] & 0x000000FF);
                                    hashMap.put("startMin", data[i * 16 + 9] & 0x000000FF);
                                    hashMap.put("endHour", data[i * 16 + 10] & 0x000000FF);
                                    hashMap.put("endMin", data[i * 16 + 11] & 0x000000FF);
                                    int type = data[i * 16 + 12] & 0x000000FF;
                                    hashMap.put("type", type);
                                    int step = Utils.readIntBE(data, i * 16 + 13);
                                    hashMap.put("step", step);
                                    // Calories are rounded to two decimals: 12.345 becomes
                                    // Math.round(1234.5) / 100 = 12.35.
                                    float calorie = (float) (Math.round(Utils.readFloatBE(data, i * 16 + 17) * 100.0F) / 100.0F);
                                    hashMap.put("calorie", calorie);
                                    resultList.add(hashMap);
                                }
                                listener.onReceive(data[2], true, resultList);
                                resultList.clear();
                                break;
                            }
                            // continuation packets carrying the GPS points of the pending sport record
                            byte[] bytes = new byte[4];
                            // Each 16-byte point holds six date and time bytes, a two-byte value
                            // at 11–12, latitude at 13–16 and longitude at 17–20. The coordinates
                            // are divided by 1E06, so a raw 31234567 becomes 31.234567.
                            int pointCount = dataLength / 16;
                            if (pointCount > 0) {
                                for (int i = 0; i < pointCount; i++) {
                                    int base = i * 16;
                                    System.arraycopy(data, base + 13, bytes, 0, 4);
                                    double latitude = Utils.bytesToInt(bytes) / 1E06;
                                    System.arraycopy(data, base + 17, bytes, 0, 4);
                                    double longitude = Utils.bytesToInt(bytes) / 1E06;

                                    // Each point is stored as one string joined with '|': year
                                    // prefixed by 20, month, day, hour, minute, second, the
                                    // two-byte value combined high byte first, latitude and
                                    // longitude.
                                    String format = String.format("20%02d", data[base + 5]) + "|" + String.format("%02d", data[base + 6]) + "|" +
                                            String.format("%02d", data[base + 7]) + "|" + String.format("%02d", data[base + 8]) + "|" +
                                            String.format("%02d", data[base + 9]) + "|" + String.format("%02d", data[base + 10]) +
                                            "|" + ((data[base + 11] << 8) & 0x0000FF00 | (data[base + 12] & 0x000000FF)) +
                                            "|" + latitude + "|" + longitude;
                                    gpsList.add(format);
                                    // When the running count reaches the total announced by the
                                    // header, the collected strings are copied into sportMap under
                                    // "gpsList", the record is delivered and all GPS state is
                                    // reset. The copy is needed because gpsList is cleared right
                                    // after. The next 0xA5 frame is then read as a header or a
                                    // summary list.
                                    if (++gpsCount == gpsTotal) {
                                        gpsCount = 0;
                                        gpsTotal = 0;
                                        gpsPending = false;
                                        HashMap<String, Object> pendingSport = sportMap;
                                        if (pendingSport != null) {
                                            pendingSport.put("gpsList", new ArrayList<String>(gpsList));
                                            listener.onReceive(data[2], true, sportMap);
                                        }
                                        gpsList.clear();
                                        sportMap = null;
                                    }
                                }
                            }
                            break;
                        }
                        // A sport header needs at least 49 payload bytes: type at 5, date and time
                        // 6–11, four-byte totals at 12, 16, 20 and 24, heart bytes 28–30, six
                        // two-byte frequency and pace values 31–42, and the GPS count at 43–46. A
                        // new header replaces any sportMap still waiting for points.
                        if (dataLength >= 49) {
                            sportMap = new HashMap<String, Object>();
                            sportMap.put("type", data[5] & 0x000000FF);
                            sportMap.put("year", Integer.parseInt(String.format("20%02d", data[6] & 0x000000FF)));
                            sportMap.put("month", Integer.parseInt(String.format("%02d", data[7] & 0x000000FF)));
                            sportMap.put("day", Integer.parseInt(String.format("%02d", data[8] & 0x000000FF)));
                            sportMap.put("hour", Integer.parseInt(String.format("%02d", data[9] & 0x000000FF)));
                            sportMap.put("minute", Integer.parseInt(String.format("%02d", data[10] & 0x000000FF)));
                            sportMap.put("second", Integer.parseInt(String.format("%02d", data[11] & 0x000000FF)));
                            sportMap.put("sportTime", Utils.readIntBE(data, 12));
                            sportMap.put("sportDistance", Utils.readIntBE(data, 16));
                            sportMap.put("sportCalorie", Utils.readIntBE(data, 20));
                            sportMap.put("sportStep", Utils.readIntBE(data, 24));
                            sportMap.put("maxHeart", data[28] & 0x000000FF);
                            sportMap.put("avgHeart", data[29] & 0x000000FF);
                            sportMap.put("minHeart", data[30] & 0x000000FF);
                            sportMap.put("maxFrequency", ((data[31] << 8) & 0x0000FF00) | (data[32] & 0x000000FF));
                            sportMap.put("avgFrequency", ((data[33] << 8) & 0x0000FF00) | (data[34] & 0x000000FF));
                            sportMap.put("minFrequency", ((data[35] << 8) & 0x0000FF00) | (data[36] & 0x000000FF));
                            sportMap.put("maxPace", ((data[37] << 8) & 0x0000FF00) | (data[38] & 0x000000FF));
                            sportMap.put("avgPace", ((data[39] << 8) & 0x0000FF00) | (data[40] & 0x000000FF));
                            sportMap.put("minPace", ((data[41] << 8) & 0x0000FF00) | (data[42] & 0x000000FF));
                            sportMap.put("gpsNumber", Utils.readIntBE(data, 43));
                            // A count of zero or less means no points follow, so the summary is
                            // delivered at once and GPS state is reset. Otherwise gpsPending is
                            // set and points after the 49-byte header are read from this same
                            // frame. A payload of 81 holds the header plus (81 − 49) / 16 = 2
                            // points at bases 49 and 65. Because 81 leaves remainder 1 when
                            // divided by 16, such a frame always reaches this branch.
                            if ((gpsTotal = Utils.readIntBE(data, 43)) <= 0) {
                                listener.onReceive(data[2], true, sportMap);
                                gpsCount = 0;
                                gpsTotal = 0;
                                gpsPending = false;
                                gpsList.clear();
                                sportMap = null;
                            } else {
                                gpsPending = true;
                                int gpsLength = dataLength - 49;
                                int pointCount = gpsLength / 16;
                                if (pointCount > 0) {
                                    byte[] bytes = new byte[4];
                                    for (int i = 0; i < pointCount; i++) {
                                        int base = 49 + i * 16;
                                        System.arraycopy(data, base + 13, bytes, 0, 4);
                                        double latitude = Utils.bytesToInt(bytes) / 1E06;
                                        System.arraycopy(data, base + 17, bytes, 0, 4);
                                        double longitude = Utils.bytesToInt(bytes) / 1E06;

                                        String format = String.format("20%02d", data[base + 5]) + "|" + String.format("%02d", data[base + 6]) + "|" +
                                                String.format("%02d", data[base + 7]) + "|" + String.format("%02d", data[base + 8]) + "|" +
                                                String.format("%02d", data[base + 9]) + "|" + String.format("%02d", data[base + 10]) +
                                                "|" + ((data[base + 11] << 8) & 0x0000FF00 | (data[base + 12] & 0x000000FF)) +
                                                "|" + latitude + "|" + longitude;
                                        gpsList.add(format);
                                        if (++gpsCount == gpsTotal) {
                                            gpsCount = 0;
                                            gpsTotal = 0;
                                            gpsPending = false;
                                            HashMap<String, Object> pendingSport = sportMap;
                                            if (pendingSport != null) {
                                                pendingSport.put("gpsList", new ArrayList<String>(gpsList));
                                                listener.onReceive(data[2], true, sportMap);
                                            }
                                            gpsList.clear();
                                            sportMap = null;
                                            // Leaves the point loop once the record completes, so
                                            // any further points in this frame are not read.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Single-value reply: payload byte 5 as an unsigned number, or an empty string
                    // when the frame stops at the header.
                    case (byte) 0xA7:
                        if (data.length >= 6)
                            listener.onReceive(data[2], true, data[5] & 0x000000FF);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                    // Builds a variable-length reply: byte 5 when the frame has at least 6 bytes,
                    // byte 6 when at least 7, and Utils.readLong from index 7 when at least 13. A
                    // header-only frame yields no values and gets the empty-string reply.
                    case (byte) 0xAB: {
                        List<Object> values = new ArrayList<Object>();
                        if (data.length >= 6) {
                            values.add(Integer.valueOf(data[5] & 0xFF));
                        }
                        if (data.length >= 7) {
                            values.add(Integer.valueOf(data[6] & 0xFF));
                        }
                        if (data.length >= 13) {
                            values.add(Long.valueOf(Utils.readLong(data, 7)));
                        }
                        if (values.isEmpty()) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        listener.onReceive(data[2], true, values.toArray());
                        break;
                    }
                    // Needs 17 bytes for an int at 5 and floats at 9 and 13, all read through
                    // Utils. Shorter frames get the empty reply.
                    case (byte) 0xAC:
                        if (data.length >= 17) {
                            int signType = Utils.readIntBE(data, 5);
                            float adcValue = Utils.readFloatBE(data, 9);
                            float adcRealValue = Utils.readFloatBE(data, 13);
                            listener.onReceive(data[2], true, signType, adcValue, adcRealValue);
                        } else
                            listener.onReceive(data[2], true, "");
                        break;
                    // Blood-pressure history in eight-byte records from index 5: year, month, day,
                    // hour, minute, second, then high and low values. The count is the payload
                    // length divided by eight, ignoring any remainder, so a length of 20 yields
                    // two records. The high value is stored under "heightBlood".
                    case (byte) 0xAD: {
                        if (data.length <= 5) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                        if (dataLength == 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        int recordCount = dataLength / 8;
                        if (recordCount > 0) {
                            for (int i = 0; i < recordCount; i++) {
                                HashMap<String, Object> bloodPressureMap = new HashMap<String, Object>();
                                int year = Integer.parseInt(String.format("20%02d", data[i * 8 + 5] & 0x000000FF));
                                int month = Integer.parseInt(String.format("%02d", data[i * 8 + 6] & 0x000000FF));
                                int day = Integer.parseInt(String.format("%02d", data[i * 8 + 7] & 0x000000FF));
                                int hour = Integer.parseInt(String.format("%02d", data[i * 8 + 8] & 0x000000FF));
                                int minute = Integer.parseInt(String.format("%02d", data[i * 8 + 9] & 0x000000FF));
                                int second = Integer.parseInt(String.format("%02d", data[i * 8 + 10] & 0x000000FF));
                                // Integer.parseInt on the decimal text of the masked byte returns
                                // the same value, 0 to 255.
                                int highBlood = Integer.parseInt("" + (data[i * 8 + 11] & 0x000000FF));
                                int minBlood = Integer.parseInt("" + (data[i * 8 + 12] & 0x000000FF));
                                bloodPressureMap.put("year", year);
                                bloodPressureMap.put("month", month);
                                bloodPressureMap.put("day", day);
                                bloodPressureMap.put("hour", hour);
                                bloodPressureMap.put("minute", minute);
                                bloodPressureMap.put("second", second);
                                bloodPressureMap.put("heightBlood", highBlood);
                                bloodPressureMap.put("minBlood", minBlood);
                                resultList.add(bloodPressureMap);
                            }
                            if (resultList.size() > 0) {
                                listener.onReceive(data[2], true, resultList);
                                resultList.clear();
                            } else {
                                listener.onReceive(data[2], true, "");
                            }
                        } else {
                            listener.onReceive(data[2], true, "");
                        }
                        break;
                    }
                    // Commands 0xB1 and 0xB4 echo two unsigned payload bytes, and 0xB2 echoes one.
                    // A frame without them gets the empty reply, and 0xB3 is acknowledged with no
                    // payload.
                    case (byte) 0xB1:
                        if (data.length >= 7)
                            listener.onReceive(data[2], true, data[5] & 0x000000FF, data[6] & 0x000000FF);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                    case (byte) 0xB2:
                        if (data.length >= 6)
                            listener.onReceive(data[2], true, data[5] & 0x000000FF);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                    case (byte) 0xB3:
                        listener.onReceive(data[2], true, "");
                        break;
                    case (byte) 0xB4:
                        if (data.length >= 7)
                            listener.onReceive(data[2], true, data[5] & 0x000000FF, data[6] & 0x000000FF);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                    // A swim record may span several frames. While swimPending is false a frame is
                    // a header, whose posture and number lists may be cut short. While it is true,
                    // every 0xB6 frame is read as a continuation, so a new header is recognised
                    // only after the previous record completed. A record is complete when both
                    // counters reach the totals taken from its header.
                    case (byte) 0xB6: {
                        if (data.length <= 5) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        // A payload length of zero is reported as empty and leaves the pending
                        // state untouched.
                        if (((data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF)) == 0) {
                            listener.onReceive(data[2], true, "");
                            break;
                        }
                        if (swimPending) {
                            // continuation packet of a swim record
                            if (numberCount == numberTotal && postureCount == postureTotal) {
                                listener.onReceive(data[2], true, swimData);
                                swimPending = false;
                                break;
                            }
                            // Missing postures are read first, three bytes each from index 5, and
                            // their count fixes where the four-byte numbers begin. If the header
                            // supplied all postures but only one of three numbers, postureMissing
                            // is 0 and the remaining two numbers are read at 5 and 9.
                            int postureMissing;
                            if (postureCount < postureTotal) {
                                postureMissing = postureTotal - postureCount;
                                List<Object> postureList = new ArrayList<Object>();
                                if (swimData.containsKey("swimPostureList")) {
                                    postureList = (List<Object>) swimData.get("swimPostureList");
                                }
                                for (int i = 0; i < postureMissing; i++) {
                                    int start = i * 3 + 5;
                                    // The three conditions reduce to start + 2 < data.length. When
                                    // the frame ends early the posture stays missing and
                                    // swimPending remains true for the next frame.
                                    if (start < data.length && start + 1 < data.length && start + 2 < data.length) {
                                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                        int posture = data[start] & 0xFF;
                                        int paddlingNumber = (data[start + 1] << 8) & 0xFF00 | (data[start + 2] & 0xFF);
                                        hashMap.put("posture", posture);
                                        hashMap.put("paddlingNumber", paddlingNumber);
                                        postureList.add(hashMap);
                                        swimData.put("swimPostureList", postureList);
                                        postureCount++;
                                    } else {
                                        swimPending = true;
                                    }
                                }
                            } else {
                                postureMissing = 0;
                            }
                            if (numberCount < numberTotal) {
                                int numberMissing = numberTotal - numberCount;
                                List<Object> numberList = new ArrayList<Object>();
                                if (swimData.containsKey("swimNumberList")) {
                                    numberList = (List<Object>) swimData.get("swimNumberList");
                                }
                                for (int i = 0; i < numberMissing; i++) {
                                    int start = postureMissing * 3 + 5 + i * 4;
                                    // A four-byte number fits only when start + 3 lies inside the
                                    // frame; otherwise it waits for the next continuation.
                                    if (start + 3 < data.length) {
                                        numberList.add(Integer.valueOf(Utils.readIntBE(data, start)));
                                        swimData.put("swimNumberList", numberList);
                                        numberCount++;
                                    } else {
                                        swimPending = true;
                                    }
                                }
                            }
                            // When both counters match their totals, the whole record, including
                            // the accumulated lists, is delivered and the pending flag is cleared.
                            if (numberCount == numberTotal && postureCount == postureTotal) {
                                listener.onReceive(data[2], true, swimData);
                                swimPending = false;
                            }
                            break;
                        }
                        // New header: all swim state is reset before swimData is refilled, so no
                        // value from an earlier record remains.
                        swimData.clear();
                        postureTotal = 0;
                        numberTotal = 0;
                        postureCount = 0;
                        numberCount = 0;
                        // Header layout: type 5, date and time 6–11, time 12–15, calorie 16–19,
                        // length 20–21, number count 22–23, swolf 24–27, max/avg/min pace 28–33
                        // and posture count 34. Postures start at 39, and 35–38 are not read.
                        swimData.put("swimType", data[5] & 0xFF);
                        swimData.put("swimYear", data[6] & 0xFF);
                        swimData.put("swimMonth", data[7] & 0xFF);
                        swimData.put("swimDay", data[8] & 0xFF);
                        swimData.put("swimHour", data[9] & 0xFF);
                        swimData.put("swimMinute", data[10] & 0xFF);
                        swimData.put("swimSecond", data[11] & 0xFF);
                        swimData.put("swimTime", Utils.readIntBE(data, 12));
                        swimData.put("swimCalorie", Utils.readIntBE(data, 16));
                        swimData.put("swimLength", (data[20] << 8) & 0xFF00 | (data[21] & 0xFF));
                        int swimNumber = (data[22] << 8) & 0xFF00 | (data[23] & 0xFF);
                        swimData.put("swimNumber", swimNumber);
                        numberTotal = swimNumber;
                        swimData.put("swimSwolf", Utils.readIntBE(data, 24));
                        swimData.put("swimMaxPace", (data[28] << 8) & 0xFF00 | (data[29] & 0xFF));
                        swimData.put("swimAvgPace", (data[30] << 8) & 0xFF00 | (data[31] & 0xFF));
                        swimData.put("swimMinPace", (data[32] << 8) & 0xFF00 | (data[33] & 0xFF));
                        int swimPosture = data[34] & 0xFF;
                        swimData.put("swimPosture", swimPosture);
                        postureTotal = swimPosture;
                        List<Object> postureList = new ArrayList<Object>();
                        // Each posture is three bytes: the posture, then a two-byte paddle count,
                        // high byte first. With 2 postures they occupy 39–44, and the numbers
                        // start at 45.
                        for (int i = 0; i < swimPosture; i++) {
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            int start = i * 3 + 39;
                            if (start < data.length && start + 1 < data.length && start + 2 < data.length) {
                                int paddlingNumber = (data[start + 1] << 8) & 0xFF00 | (data[start + 2] & 0xFF);
                                hashMap.put("posture", (int) data[start]);
                                hashMap.put("paddlingNumber", paddlingNumber);
                                postureList.add(hashMap);
                                swimData.put("swimPostureList", postureList);
                                postureCount++;
                            } else {
                                swimPending = true;
                            }
                        }
                        List<Object> numberList = new ArrayList<Object>();
                        // Numbers follow the postures at 39 + postures × 3 + i × 4. With 2
                        // postures and 3 numbers, a 50-byte frame fits the number at 45 (45 + 3 <
                        // 50) but not the one at 49. numberCount is then 1, swimPending is set,
                        // and the other two come from continuation frames.
                        for (int i = 0; i < swimNumber; i++) {
                            int start = swimPosture * 3 + 39 + i * 4;
                            if (start + 3 < data.length) {
                                numberList.add(Integer.valueOf(Utils.readIntBE(data, start)));
                                swimData.put("swimNumberList", numberList);
                                numberCount++;
                            } else {
                                swimPending = true;
                            }
                        }
                        // Only a complete record is delivered; an incomplete one stays in swimData
                        // until continuation frames fill it.
                        if (numberCount == numberTotal && postureCount == postureTotal) {
                            listener.onReceive(data[2], true, swimData);
                            swimPending = false;
                        }
                        break;
                    }
                    // Detailed sport summaries in 18-byte records from index 5, reported under
                    // 0xA5 like the 16-byte summaries. Each record adds start and end seconds,
                    // with steps at 15 and a float calorie at 19 rounded to two decimals. The
                    // count is length / 18 with any remainder ignored.
                    case (byte) 0xB7: {
                        if (data.length <= 5) {
                            listener.onReceive((byte) 0xA5, true, "");
                            break;
                        }
                        int dataLength = (data[3] << 8) & 0x0000FF00 | (data[4] & 0x000000FF);
                        if (dataLength == 0) {
                            listener.onReceive((byte) 0xA5, true, "");
                            break;
                        }
                        int recordCount = dataLength / 18;
                        for (int i = 0; i < recordCount; i++) {
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            int year = Integer.parseInt(String.format("20%02d", data[18 * i + 5] & 0x000000FF));
                            hashMap.put("year", year);
                            int month = Integer.parseInt(String.format("%02d", data[18 * i + 6] & 0x000000FF));
                            hashMap.put("month", month);
                            int day = Integer.parseInt(String.format("%02d", data[18 * i + 7] & 0x000000FF));
                            hashMap.put("day", day);
                            hashMap.put("startHour", data[18 * i + 8] & 0x000000FF);
                            hashMap.put("startMin", data[18 * i + 9] & 0x000000FF);
                            hashMap.put("startSec", data[18 * i + 10] & 0x000000FF);
                            hashMap.put("endHour", data[18 * i + 11] & 0x000000FF);
                            hashMap.put("endMin", data[18 * i + 12] & 0x000000FF);
                            hashMap.put("endSec", data[18 * i + 13] & 0x000000FF);
                            hashMap.put("type", data[18 * i + 14] & 0x000000FF);
                            int step = Utils.readIntBE(data, 18 * i + 15);
                            hashMap.put("step", step);
                            float calorie = (float) (Math.round(Utils.readFloatBE(data, 18 * i + 19) * 100.0F) / 100.0F);
                            hashMap.put("calorie", calorie);
                            resultList.add(hashMap);
                        }
                        listener.onReceive((byte) 0xA5, true, resultList);
                        resultList.clear();
                        break;
                    }
                    // Segmented sport details are assembled from the raw frame by
                    // parseSegmentData. Unknown commands of group 0x0A produce no callback.
                    case (byte) 0xBA:
                        parseSegmentData(dataV2, listener);
                        break;
                    default:
                        break;
                }
                break;
            // In group 0x0B the two data commands reply only when the frame is long enough, so a
            // short frame produces no callback, unlike in 0x0A. Any other command is echoed with
            // an empty string.
            case 0x0B:
                switch (data[2]) {
                    case (byte) 0xB1:
                        if (data.length >= 7)
                            listener.onReceive(data[2], true, data[5] & 0x000000FF, data[6] & 0x000000FF);
                        break;
                    case (byte) 0xB2:
                        if (data.length >= 6)
                            listener.onReceive(data[2], true, data[5] & 0x000000FF);
                        break;
                    default:
                        listener.onReceive(data[2], true, "");
                        break;
                }
                break;
            // Group 0x0C: 0xC7 and 0xCC are echoed with the bare command. 0xCE reports payload
            // byte 5 as a boolean under the composite code, or a one-element array holding null
            // when that byte is missing. Every other command gets the composite code with an empty
            // string.
            case 0x0C:
                switch (data[2]) {
                    case (byte) 0xC7:
                    case (byte) 0xCC:
                        listener.onReceive(data[2], true, "");
                        break;
                    default:
                        int errorPrefix = (data[0] << 16 & 0x00FF0000) | 0x01000000;
                        int commandError = data[2] << 8 & 0x0000FF00 | errorPrefix;
                        switch (data[2] & 0x000000FF) {
                            case 0xCE:
                                if (data.length >= 6)
                                    listener.onReceive(commandError, true, data[5] != 0);
                                else {
                                    listener.onReceive(commandError, true, new Object[]{null});
                                }
                                break;
                            default:
                                listener.onReceive(commandError, true, "");
                                break;
                        }
                        break;
                }
                break;
            // Group 0x0D: commands 0x04 and 0x05 both send play/pause, 0x06 previous and 0x07 next
            // through AudioManager before replying. Commands 0x01 to 0x03 are only acknowledged,
            // and any other command gets no reply. The composite code is the same expression in
            // every case, only written in a different order.
            case 0x0D:
                switch (data[2]) {
                    case (byte) 0x01: {
                        int errorPrefix = (data[0] << 16 & 0x00FF0000) | 0x01000000;
                        int commandError = data[2] << 8 & 0x0000FF00 | errorPrefix;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                    case (byte) 0x02: {
                        int errorPrefix = (data[0] << 16 & 0x00FF0000) | 0x01000000;
                        int commandError = data[2] << 8 & 0x0000FF00 | errorPrefix;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                    case (byte) 0x03: {
                        int errorPrefix = (data[0] << 16 & 0x00FF0000) | 0x01000000;
                        int commandError = data[2] << 8 & 0x0000FF00 | errorPrefix;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                    case (byte) 0x04: {
                        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        int commandError = data[0] << 16 & 0x00FF0000 | 0x01000000 | data[2] << 8 & 0x0000FF00;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                    case (byte) 0x05: {
                        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        int commandError = data[0] << 16 & 0x00FF0000 | 0x01000000 | data[2] << 8 & 0x0000FF00;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                    case (byte) 0x07: {
                        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT);
                        int commandError = data[0] << 16 & 0x00FF0000 | 0x01000000 | data[2] << 8 & 0x0000FF00;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                    case (byte) 0x06: {
                        sendMediaKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        int commandError = data[0] << 16 & 0x00FF0000 | 0x01000000 | data[2] << 8 & 0x0000FF00;
                        listener.onReceive(commandError, true, "");
                        break;
                    }
                }
                break;
            case 0x0E:
                listener.onReceive(data[2], true, "");
                break;
            case 0x0F:
                listener.onReceive(data[2], true, "");
                break;
            // Group 0x14: 0x02 reports a signed byte, a four-byte value from 6–9 (high byte first)
            // and a flag true only for 0x01 at index 10. 0x04 reports two two-byte values and the
            // flag at 9, and 0x06 the signed byte and the four-byte value. Bytes 00 00 01 00 give
            // 256.
            case (byte) 0x14:
                switch (data[2]) {
                    case (byte) 0x02:
                        if (data.length >= 11)
                            listener.onReceive(data[2], true, (int) data[5], (data[6] << 24 & 0xFF000000 | data[7] << 16 & 0xFF0000 | data[8] << 8 & 0xFF00 | data[9] & 0xFF), data[10] == 0x01);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                    case (byte) 0x04:
                        if (data.length >= 10)
                            listener.onReceive(data[2], true, (data[5] << 8 & 0xFF00 | data[6] & 0xFF), (data[7] << 8 & 0xFF00 | data[8] & 0xFF), data[9] == 0x01);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                    case (byte) 0x06:
                        if (data.length >= 10)
                            listener.onReceive(data[2], true, (int) data[5], data[6] << 24 & 0xFF000000 | data[7] << 16 & 0xFF0000 | data[8] << 8 & 0xFF00 | data[9] & 0xFF);
                        else
                            listener.onReceive(data[2], true, "");
                        break;
                }
                break;
            // Group 0x15 acknowledges command 0x01 only; other commands produce no callback.
            case (byte) 0x15:
                switch (data[2]) {
                    case (byte) 0x01:
                        listener.onReceive(data[2], true, "");
                        break;
                }
                break;
            // Dial commands use the decoded frame, while group 0x19 status commands get the raw
            // dataV2.
            case (byte) 0x16:
                parseDialCommand(data, listener);
                break;
            case (byte) 0x19:
                parseStatusCommand(dataV2, listener);
                break;
            // Any other group passes everything after the five header bytes to the listener as a
            // byte array, or an empty string when nothing follows the header.
            default:
                if (data.length > 5) {
                    byte[] params = new byte[data.length - 5];
                    System.arraycopy(data, 5, params, 0, params.length);
                    listener.onReceive(data[2], true, params);
                } else {
                    listener.onReceive(data[2], true, "");
                }
                break;
        }
    }

    /**
     * Handles group 0x01. Several commands also store device facts through the Utils setters, and
     * 0x14 only resets those facts to -1 without calling the listener. Unknown commands produce no
     * callback.
     */
    private void parseSystemCommand(byte[] data, IReceiveListener listener) {
        switch (data[2]) {
            case (byte) 0x11:
                if (data.length >= 6) {
                    // The reason is the signed payload byte, so 0xFF arrives as -1.
                    int reason = data[5];
                    listener.onReceive(data[2], true, reason);
                } else {
                    listener.onReceive(data[2], true, "");
                }
                break;
            case (byte) 0x13: {
                if (data.length >= 12) {
                    // Bytes a, b, c at 5–7 give the text "va.b.c" and the code (a << 16) | (b <<
                    // 8) | c, so 1, 2, 3 give 66051. Byte 8 is the type and 9–11 a three-byte
                    // subtype, high byte first.
                    String firmware = "v" + (int) data[5] + "." + (int) data[6] + "." + (int) data[7];
                    byte typeCode = data[8];
                    int subtypeCode = ((data[9] << 16) & 0xFF0000) | ((data[10] << 8) & 0xFF00) | (data[11] & 0xFF);
                    int versionCode = ((data[5] & 0xFF) << 16) | ((data[6] & 0xFF) << 8) | (data[7] & 0xFF);
                    Utils.setVersion(versionCode, typeCode, subtypeCode);
                    if (data.length >= 16) {
                        // With 16 bytes a second version is read from 12–15. Its last two numbers
                        // are concatenated without a dot, so bytes 1, 0, 2, 5 give "v1.0.25",
                        // while the code packs all four bytes into 0x01000205.
                        String firmwareVersionName = "v" + (int) data[12] + "." + (int) data[13] + "." + (int) data[14] + (int) data[15];
                        long firmwareVersionCode = ((data[12] & 0xFF) << 24) | ((data[13] & 0xFF) << 16) | ((data[14] & 0xFF) << 8) | (data[15] & 0xFF);
                        Utils.setFirmwareVersionCode(firmwareVersionCode);
                        listener.onReceive(data[2], true, firmware, (int) typeCode, subtypeCode, firmwareVersionName);
                        break;
                    }
                    // Frames of 12 to 15 bytes store -1 as the firmware code and leave the name
                    // out of the reply.
                    Utils.setFirmwareVersionCode(-1L);
                    listener.onReceive(data[2], true, firmware, (int) typeCode, subtypeCode);
                    break;
                }
                // A frame shorter than 12 bytes records -1 for version, type and subtype,
                // replacing any earlier values, and gets the empty reply.
                Utils.setVersion(-1, -1, -1);
                listener.onReceive(data[2], true, "");
                break;
            }
            // Resets the four stored capabilities to -1 and calls no listener.
            case (byte) 0x14:
                Utils.setDeviceDefaultMtu(-1);
                Utils.setGpsType(-1);
                Utils.setWeatherProto(-1);
                Utils.setFlashTransmitMode(-1);
                break;
            // Each capability is read only if the frame reaches its index, and is otherwise stored
            // as -1. A 9-byte frame sets the MTU from bytes 6–7 and the GPS type from 8, leaving
            // weather and transmit mode at -1. MTU bytes 0x00, 0xF4 give 244, and byte 5 is not
            // read.
            case (byte) 0x15: {
                int deviceDefaultMtu = -1;
                int gpsType = -1;
                int weatherProto = -1;
                int flashTransmitMode = -1;
                if (data.length > 7) {
                    deviceDefaultMtu = ((data[6] & 0xFF) << 8) | (data[7] & 0xFF);
                }
                if (data.length > 8) {
                    gpsType = data[8] & 0xFF;
                }
                if (data.length > 9) {
                    weatherProto = data[9] & 0xFF;
                }
                if (data.length > 10) {
                    flashTransmitMode = data[10] & 0xFF;
                }
                Utils.setDeviceDefaultMtu(deviceDefaultMtu);
                Utils.setGpsType(gpsType);
                Utils.setWeatherProto(weatherProto);
                Utils.setFlashTransmitMode(flashTransmitMode);
                Log.v("KCT", "DeviceDefaultMtu=" + deviceDefaultMtu + ", GPS Type=" + gpsType +
                        ", WeatherProto=" + weatherProto + ", FlashTransmitMode=" + flashTransmitMode);
            }
            break;
            // 0x1B and 0x1D report true only when payload byte 5 equals 0x01; a frame without that
            // byte reports false.
            case (byte) 0x1B:
            case (byte) 0x1D: {
                boolean enabled = data.length >= 6 && data[5] == 0x01;
                listener.onReceive(0x01000000 | (data[0] << 16 & 0x00FF0000) | (data[2] << 8 & 0x0000FF00), true, enabled);
                break;
            }
            // With at least 9 bytes the battery value comes from BR.uInt16 at 5 and the two times
            // from BR.uInt8 at 7 and 8; a shorter frame reports -1 for all three. The reply uses
            // the composite code.
            case (byte) 0x19: {
                int battery = -1;
                short changeTime;
                short connectTime;
                if (data.length >= 9) {
                    battery = BR.uInt16(data, 5);
                    changeTime = BR.uInt8(data, 7);
                    connectTime = BR.uInt8(data, 8);
                } else {
                    changeTime = -1;
                    connectTime = -1;
                }
                int errorPrefix = (data[0] << 16 & 0x00FF0000) | 0x01000000;
                listener.onReceive(data[2] << 8 & 0x0000FF00 | errorPrefix, true, battery, (int) changeTime, (int) connectTime);
                break;
            }
            default:
                break;
        }
    }

    /**
     * One button press: a down event, then the matching up event built by KeyEvent.changeAction
     * with the same timestamps, sent in that order.
     */
    private void sendMediaKey(Context context, int keyCode) {
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent keyEventDown = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0);
        dispatchMediaKey(context, keyEventDown);

        KeyEvent keyEventUp = KeyEvent.changeAction(keyEventDown, KeyEvent.ACTION_UP);
        dispatchMediaKey(context, keyEventUp);
    }

    /**
     * When the Context returns no AudioManager the event is dropped without any error.
     */
    private void dispatchMediaKey(Context context, KeyEvent keyEvent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.dispatchMediaKeyEvent(keyEvent);
        }
    }

    /**
     * Handles group 0x04 on the raw frame, where the group byte is at index 8, the command at 10
     * and the payload from 13. Some commands reply under the code of the following command, and a
     * few return data.
     */
    private void parseWatchCommand(byte[] data, IReceiveListener listener) {
        // Composite code from the raw frame: 0x01000000 | group << 16 | command << 8, so group
        // 0x04 with command 0x41 gives 0x01044100.
        int error = (data[8] << 16 & 0x00FF0000) | 0x01000000 | (data[10] << 8 & 0x0000FF00);
        switch (data[10] & 0x000000FF) {
            case 0x15:
                listener.onReceive(error, true, "");
                break;
            // 0x41 returns the bytes at 13 and 14 as signed ints under the bare command byte.
            case 0x41:
                if (data.length >= 15) {
                    listener.onReceive(data[10], true, (int) data[13], (int) data[14]);
                } else
                    listener.onReceive(data[10], true, "");
                break;
            case 0x43:
            case 0x45:
                if (data.length >= 14)
                    listener.onReceive(data[10], true, data[13] & 0x000000FF);
                else
                    listener.onReceive(data[10], true, "");
                break;
            // Commands 0x46 through 0x50 are acknowledged with the bare command byte and an empty
            // string.
            case 0x46:
            case 0x47:
            case 0x48:
                listener.onReceive(data[10], true, "");
                break;
            case 0x49:
            case 0x4A:
            case 0x4B:
            case 0x4C:
            case 0x4D:
                listener.onReceive(data[10], true, "");
                break;
            case 0x4E:
                listener.onReceive(data[10], true, "");
                break;
            case 0x4F:
            case 0x50:
                listener.onReceive(data[10], true, "");
                break;
            case 0x51:
                // 0x51 replies with the command byte replaced by 0x52: with group 0x04, 0x01045100
                // becomes 0x01045200. 0x53 and 0x55 do the same with 0x54 and 0x56.
                listener.onReceive(error & ~0x0000FF00 | 0x00005200, true, "");
                break;
            case 0x52: {
                // Everything from index 13 to the end of the frame is returned as the hex text
                // from Utils.bytesToHex.
                if (data.length > 13) {
                    byte[] gData1 = new byte[data.length - 13];
                    System.arraycopy(data, 13, gData1, 0, gData1.length);
                    listener.onReceive(error, true, Utils.bytesToHex(gData1));
                } else {
                    listener.onReceive(error, true, "");
                }
            }
            break;
            case 0x53:
                listener.onReceive(error & ~0x0000FF00 | 0x00005400, true, "");
                break;
            case 0x54: {
                // Needs at least 18 bytes: a state byte at 13 and a three-part version from 14–16,
                // so bytes 1, 4, 0 give "1.4.0".
                if (data.length > 17) {
                    int musicState = data[13] & 0x000000FF;
                    String musicVersion = (data[14] & 0x000000FF) + "." + (data[15] & 0x000000FF) + "." + (data[16] & 0x000000FF);
                    listener.onReceive(error, true, musicState, musicVersion);
                } else {
                    listener.onReceive(error, true, "");
                }
            }
            break;
            case 0x55:
                listener.onReceive(error & ~0x0000FF00 | 0x00005600, true, true);
                break;
            case 0x56:
                // Reports byte 13 as a boolean, or a one-element array holding null when the frame
                // ends before it.
                if (data.length >= 14)
                    listener.onReceive(error, true, data[13] != 0x00);
                else
                    listener.onReceive(error, true, new Object[]{null});
                break;
            default:
                listener.onReceive(error, true, "");
                break;
        }
    }

    /**
     * Feeds raw 0xBA frames into a PacketAssembler keyed by BR.uInt16 at index 6. A frame with a
     * different key discards any partial assembly and starts a new one. Once addPacket returns a
     * result, the assembler is dropped so the next frame begins a fresh transfer. The reply code
     * is built from raw bytes 8 and 10.
     */
    private void parseSegmentData(byte[] data, IReceiveListener listener) {
        int key = BR.uInt16(data, 6);
        if (assembler != null && assembler.key != key) {
            assembler = null;
        }
        if (assembler == null) {
            assembler = new PacketAssembler(key);
        }
        Object result = assembler.addPacket(data);
        if (result != null) {
            assembler = null;
            int error = 0x01000000 | (data[8] << 16 & 0x00FF0000);
            int commandError = data[10] << 8 & 0x0000FF00 | error;
            listener.onReceive(commandError, true, result);
        }
    }

    /**
     * Handles group 0x16 on the decoded frame. For commands 0x02 and 0x04 the sub-command at index
     * 6 becomes the low byte of the code, so group 0x16, command 0x02 and sub-command 0x01 give
     * 0x01160201. Unknown commands or sub-commands, and frames of six bytes or fewer, produce no
     * callback.
     */
    private void parseDialCommand(byte[] data, IReceiveListener listener) {
        int error = (data[0] << 16 & 0x00FF0000) | 0x01000000;
        error |= (data[2] << 8 & 0x0000FF00);
        switch (data[2]) {
            case 0x02: {
                if (data.length > 6) {
                    error |= (data[6] & 0x000000FF);
                    switch (data[6]) {
                        case 0x00: {
                            // Needs 14 bytes: three flags at 7–9, each true for any non-zero byte,
                            // and a four-byte dial ID at 10–13, high byte first.
                            if (data.length > 13) {
                                boolean firstInfo = data[7] != 0x00;
                                boolean secondInfo = data[8] != 0x00;
                                boolean thirdInfo = data[9] != 0x00;
                                int dialId = (data[10] & 0x000000FF) << 24;
                                dialId |= (data[11] & 0x000000FF) << 16 | (data[12] & 0x000000FF) << 8;
                                dialId |= (data[13] & 0x000000FF);
                                listener.onReceive(error, true, firstInfo, secondInfo, thirdInfo, dialId);
                            } else {
                                Log.e(TAG, "custom clock dial 表盘状态信息 invalid");
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        case 0x01: {
                            // Layout: background count at 7, dial count at 8 and current value at
                            // 9. Then come dialCount four-byte dial IDs from index 10, followed by
                            // backgroundCount background IDs. With 2 dials and 1 background the
                            // IDs end at index 21, so the frame must exceed 21 bytes; a shorter
                            // frame still reports the counts, but with empty arrays.
                            if (data.length > 9) {
                                int backgroundCount = data[7] & 0x000000FF;
                                int dialCount = data[8] & 0x000000FF;
                                int currentInfo = data[9] & 0x000000FF;
                                int dialArrayLength = dialCount * 4;
                                if (data.length > dialArrayLength + 9 + backgroundCount * 4) {
                                    int[] dialArray = new int[dialCount];
                                    int[] backgroundArray = new int[backgroundCount];
                                    for (int i = 0; i < dialCount; i++) {
                                        int start = i * 4 + 10;
                                        int dialId = (data[start] & 0x000000FF) << 24;
                                        dialId |= ((data[start + 1] & 0x000000FF) << 16);
                                        dialId |= ((data[start + 2] & 0x000000FF) << 8);
                                        dialId |= (data[start + 3] & 0x000000FF);
                                        dialArray[i] = dialId;
                                    }
                                    for (int i = 0; i < backgroundCount; i++) {
                                        int start = dialArrayLength + 10 + i * 4;
                                        int backgroundId = (data[start] & 0x000000FF) << 24;
                                        backgroundId |= ((data[start + 1] & 0x000000FF) << 16);
                                        backgroundId |= ((data[start + 2] & 0x000000FF) << 8);
                                        backgroundId |= (data[start + 3] & 0x000000FF);
                                        backgroundArray[i] = backgroundId;
                                    }
                                    listener.onReceive(error, true, backgroundCount, dialCount, currentInfo, dialArray, backgroundArray);
                                } else {
                                    listener.onReceive(error, true, backgroundCount, dialCount, currentInfo, new int[0], new int[0]);
                                }
                            } else {
                                Log.e(TAG, "custom clock dial 当前表盘列表 invalid");
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        case 0x02: {
                            // Needs 22 bytes: a four-byte font type at 7–10, two-byte width,
                            // height and colour at 11–16, a single byte at 17, and a four-byte
                            // value at 18–21 widened to long.
                            if (data.length > 21) {
                                int dialFontType = (data[7] & 0x000000FF) << 24 | (data[8] & 0x000000FF) << 16;
                                dialFontType |= (data[9] & 0x000000FF) << 8 | (data[10] & 0x000000FF);
                                int dialFontWidth = (data[11] & 0x000000FF) << 8 | (data[12] & 0x000000FF);
                                int dialFontHight = (data[13] & 0x000000FF) << 8 | (data[14] & 0x000000FF);
                                int dialTextColor = (data[15] & 0x000000FF) << 8 | (data[16] & 0x000000FF);
                                int dialSupportValue2 = data[17] & 0x000000FF;
                                int dialSupportValue3 = (data[18] & 0x000000FF) << 24;
                                dialSupportValue3 |= (data[19] & 0x000000FF) << 16;
                                dialSupportValue3 |= (data[20] & 0x000000FF) << 8;
                                long dialSupportValue = (dialSupportValue3 | (data[21] & 0x000000FF));
                                listener.onReceive(error, true, dialFontType, dialFontWidth, dialFontHight, dialTextColor, dialSupportValue2, dialSupportValue);
                            } else {
                                Log.e(TAG, "custom clock dial 表盘兼容信息 invalid");
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
            break;
            case 0x04: {
                if (data.length > 6) {
                    error |= (data[6] & 0x000000FF);
                    // Sub-commands 0x00 to 0x03 of command 0x04 each log the status byte at index
                    // 7 and pass it on as an unsigned number. A frame that ends at index 6 gets
                    // the empty reply.
                    switch (data[6]) {
                        case 0x00: {
                            if (data.length > 7) {
                                switch (data[7]) {
                                    case 0x00:
                                        Log.v(TAG, "设置使用表盘: 失败");
                                        break;
                                    case 0x01:
                                        Log.v(TAG, "设置使用表盘: 成功");
                                        break;
                                    case 0x02:
                                        Log.v(TAG, "设置使用表盘: 表盘已使用");
                                        break;
                                    case 0x03:
                                        Log.v(TAG, "设置使用表盘: 空间不足");
                                        break;
                                    default:
                                        break;
                                }
                                listener.onReceive(error, true, data[7] & 0x000000FF);
                            } else {
                                Log.e(TAG, "custom clock dial 设置使用表盘 invalid");
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        case 0x01: {
                            if (data.length > 7) {
                                switch (data[7]) {
                                    case 0x00:
                                        Log.v(TAG, "删除表盘: 失败");
                                        break;
                                    case 0x01:
                                        Log.v(TAG, "删除表盘: 成功");
                                        break;
                                    case 0x02:
                                        Log.v(TAG, "删除表盘: 表盘已使用");
                                        break;
                                    case 0x03:
                                        Log.v(TAG, "删除表盘: 空间不足");
                                        break;
                                    default:
                                        break;
                                }
                                listener.onReceive(error, true, data[7] & 0x000000FF);
                            } else {
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        case 0x02: {
                            if (data.length > 7) {
                                switch (data[7]) {
                                    case 0x00:
                                        Log.v(TAG, "设置背景图: 失败");
                                        break;
                                    case 0x01:
                                        Log.v(TAG, "设置背景图: 成功");
                                        break;
                                    case 0x02:
                                        Log.v(TAG, "设置背景图: 表盘已使用");
                                        break;
                                    case 0x03:
                                        Log.v(TAG, "设置背景图: 空间不足");
                                        break;
                                    default:
                                        break;
                                }
                                listener.onReceive(error, true, data[7] & 0x000000FF);
                            } else {
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        case 0x03: {
                            if (data.length > 7) {
                                switch (data[7]) {
                                    case 0x00:
                                        Log.v(TAG, "推送新表盘返回: 失败");
                                        break;
                                    case 0x01:
                                        Log.v(TAG, "推送新表盘返回: 成功");
                                        break;
                                    case 0x02:
                                        Log.v(TAG, "推送新表盘返回: 表盘已使用");
                                        break;
                                    case 0x03:
                                        Log.v(TAG, "推送新表盘返回: 空间不足");
                                        break;
                                    default:
                                        break;
                                }
                                listener.onReceive(error, true, data[7] & 0x000000FF);
                            } else {
                                listener.onReceive(error, true, "");
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Handles group 0x19 on the raw frame, using index 8 for the group, 10 for the command and 13
     * onward for the payload. Its short-frame and bare replies pass only the code and the flag,
     * with no payload argument.
     */
    private void parseStatusCommand(byte[] data, IReceiveListener listener) {
        int error = (data[10] << 8 & 0x0000FF00) | ((data[8] << 16) & 0x00FF0000) | 0x01000000;
        switch (data[10] & 0x000000FF) {
            case 0x01:
                // Needs 24 bytes: BR.uInt16 at 13, command 15, stage 16, date and time 17–22 with
                // the year offset from 2000, and a flag at 23 that allows sync only when zero.
                // curTime is the same moment in milliseconds, built by Utils.buildCalendar.
                if (data.length >= 24) {
                    int groupId = BR.uInt16(data, 13);
                    int cmdId = data[15] & 0x000000FF;
                    int stage = data[16] & 0x000000FF;
                    int year = (data[17] & 0x000000FF) + 2000;
                    int month = data[18] & 0x000000FF;
                    int day = data[19] & 0x000000FF;
                    int hour = data[20] & 0x000000FF;
                    int minute = data[21] & 0x000000FF;
                    int second = data[22] & 0x000000FF;
                    long curTime = Utils.buildCalendar(year, month, day, hour, minute, second).getTimeInMillis();
                    boolean allowSync = data[23] == 0x00;
                    listener.onReceive(error, true, groupId, cmdId, stage, year, month, day, hour, minute, second, curTime, allowSync);

                } else
                    listener.onReceive(error, true);
                break;
            case 0x03: {
                // 0x03 is answered with the command byte replaced by 0x04.
                listener.onReceive(error & ~0x0000FF00 | 0x00000400, true);
            }
            break;
            case 0x04: {
                // Needs 16 bytes: a fault type from BR.uInt16 at 13, and a show flag that is true
                // when byte 15 is zero.
                if (data.length >= 16) {
                    int fault_type = BR.uInt16(data, 13);
                    boolean show = data[15] == 0x00;
                    listener.onReceive(error, true, fault_type, show);
                } else
                    listener.onReceive(error, true);
            }
            break;
            case 0x05:
                listener.onReceive(error, true);
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for the text protocol. The bytes become a String in the platform default
     * charset; the first four space-separated tokens are dropped, the rest rejoined with single
     * spaces, and the result split on commas. The first comma field selects GET, SET, SEND or RET,
     * so "a b c d GET,10,x|1|2|3" leaves "GET,10,x|1|2|3". Unknown verbs are ignored without
     * logging.
     */
    public void d2a_MTK_command(byte[] bytes, IReceiveListener iReceiveListener) {
        String data = new String(bytes);
        // Text with no space, or with fewer than five tokens, cannot hold the four leading tokens
        // plus a payload, so it is logged as hex and dropped.
        if (!data.contains(" ")) {
            Log.d(TAG, "d2a_MTK_command: wrong data: " + Utils.bytesToHex(bytes));
            return;
        }
        String[] dataArray = data.split(" ");
        if (dataArray.length < 5) {
            Log.d(TAG, "d2a_MTK_command: the command is error (" + Utils.bytesToHex(bytes) + ")");
            return;
        }
        String json = "";
        for (int i = 4; i < dataArray.length; i++) {
            if (i == (dataArray.length - 1)) {
                json += dataArray[i];
            } else {
                json += dataArray[i] + " ";
            }
        }

        // A payload with no comma has no verb-and-kind pair and is only logged.
        if (json.contains(",")) {
            String[] jsonArray = json.split(",");
            if (jsonArray.length >= 1) {
                if ("GET".equals(jsonArray[0])) {
                    parseGetCommand(jsonArray, iReceiveListener);
                } else if ("SET".equals(jsonArray[0])) {
                    parseSetCommand(jsonArray, iReceiveListener);
                } else if ("SEND".equals(jsonArray[0])) {
                    parseSendCommand(jsonArray, iReceiveListener);
                } else if ("RET".equals(jsonArray[0])) {
                    parseReturnCommand(jsonArray, iReceiveListener);
                }
            } else {
                Log.d(TAG, "can not process data:" + Utils.bytesToHex(json.getBytes()));
            }
        } else {
            Log.d(TAG, "the command is error (" + Utils.bytesToHex(json.getBytes()) + ")");
        }
    }

    /**
     * Handles GET replies: field 1 selects the kind and the remaining comma fields carry data,
     * mostly pipe-separated records. Results go out under codes 0, 10, 11, 13, 14, 17 and 18, plus
     * 19 for kind 51 and 20 for kind 52. Three kinds assemble several packets in the instance
     * buffers.
     */
    private void parseGetCommand(String[] jsonArray, IReceiveListener iReceiveListener) {
        if (jsonArray.length >= 2) {
            switch (jsonArray[1]) {
                // Device information: fields from index 2 are positional, and any field missing
                // from a short reply keeps its default (empty, or "0" for pedometer, sleep and
                // heart).
                case "0": {
                    String name = "";
                    String version = "";
                    String display = "";
                    String pedometer = "0";
                    String sleep = "0";
                    String heart = "0";
                    String sit = "0", step_goal = "", sex = "", height = "", weight = "", birth = "";
                    String alarm = "";
                    String alarm_type = "";
                    String battery = "";
                    String bt_address = "";
                    String software_version = "";
                    String bloodPsrs = "";
                    String oxygenAnsed = "";
                    String adaptlist = "";
                    String crc = "";
                    String heartSupport = "";
                    String drinkSupport = "";
                    String motionWarningSupport = "";

                    if (jsonArray.length >= 3) {
                        name = jsonArray[2];
                    }
                    if (jsonArray.length >= 4) {
                        version = jsonArray[3];
                    }
                    if (jsonArray.length >= 5) {
                        display = jsonArray[4];
                    }

                    // Pedometer and sleep fields are used only when they contain '|', and then
                    // only the part after the first pipe, so "x|1" gives "1".
                    if (jsonArray.length >= 6) {
                        if (jsonArray[5].contains("|")) {
                            String[] pedometerArray = jsonArray[5].split("\\|");
                            pedometer = pedometerArray[1];
                        }
                    }

                    if (jsonArray.length >= 7) {
                        if (jsonArray[6].contains("|")) {
                            String[] sleepArray = jsonArray[6].split("\\|");
                            sleep = sleepArray[1];
                        }

                    }

                    if (jsonArray.length >= 8) {
                        heart = jsonArray[7];
                    }

                    if (jsonArray.length >= 9) {
                        sit = jsonArray[8];
                    }

                    // User information is pipe-separated: goal, sex, height and weight at
                    // positions 0–3 and birth at position 7. Positions 4–6 are not read.
                    if (jsonArray.length >= 10) {
                        String userInfoContent = jsonArray[9];
                        if (userInfoContent.contains("|")) {
                            String[] userInfoArray = userInfoContent.split("\\|");
                            if (userInfoArray.length >= 1) {
                                step_goal = userInfoArray[0];
                            }
                            if (userInfoArray.length >= 2) {
                                sex = userInfoArray[1];
                            }
                            if (userInfoArray.length >= 3) {
                                height = userInfoArray[2];
                            }
                            if (userInfoArray.length >= 4) {
                                weight = userInfoArray[3];
                            }
                            if (userInfoArray.length >= 8) {
                                birth = userInfoArray[7];
                            }

                        }
                    }

                    if (jsonArray.length >= 11) {
                        alarm = jsonArray[10];
                    }
                    if (jsonArray.length >= 12) {
                        alarm_type = jsonArray[11];
                    }
                    if (jsonArray.length >= 13) {
                        battery = jsonArray[12];
                    }
                    if (jsonArray.length >= 14) {
                        bt_address = jsonArray[13];
                    }
                    if (jsonArray.length >= 15) {
                        software_version = jsonArray[14];
                    }
                    if (jsonArray.length >= 16) {
                        bloodPsrs = jsonArray[15];
                    }
                    if (jsonArray.length >= 17) {
                        oxygenAnsed = jsonArray[16];
                    }
                    if (jsonArray.length >= 18) {
                        adaptlist = jsonArray[17];
                    }
                    if (jsonArray.length >= 19) {
                        crc = jsonArray[18];
                    }
                    if (jsonArray.length >= 20) {
                        heartSupport = jsonArray[19];
                    }
                    if (jsonArray.length >= 21) {
                        drinkSupport = jsonArray[20];
                    }
                    if (jsonArray.length >= 22) {
                        motionWarningSupport = jsonArray[21];
                    }
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("name", name);
                    hashMap.put("version", version);
                    hashMap.put("display", display);
                    hashMap.put("pedometer", pedometer);
                    hashMap.put("sleep", sleep);
                    hashMap.put("heart", heart);
                    hashMap.put("sit", sit);
                    hashMap.put("goal", step_goal);
                    hashMap.put("sex", sex);
                    hashMap.put("height", height);
                    hashMap.put("weight", weight);
                    hashMap.put("birth", birth);

                    hashMap.put("alarm", alarm);
                    // The alarm type is stored under the key spelled "alart_type", and readers of
                    // the map must use that exact key.
                    hashMap.put("alart_type", alarm_type);
                    hashMap.put("battery", battery);
                    hashMap.put("bt_address", bt_address);
                    hashMap.put("software_version", software_version);
                    hashMap.put("bloodpress", bloodPsrs);
                    hashMap.put("oxygen", oxygenAnsed);
                    hashMap.put("adaptlist", adaptlist);
                    hashMap.put("crc", crc);

                    hashMap.put("heart_set", heartSupport);
                    hashMap.put("drink_set", drinkSupport);
                    hashMap.put("motion_set", motionWarningSupport);
                    // Device information is reported under code 0.
                    iReceiveListener.onReceive(0, true, hashMap);
                    break;
                }

                // Daily totals: each pipe field is date|step|calorie|distance|time. Step, calorie
                // and distance must parse as integers, so an entry like "x|100|5|abc" throws
                // before being added and is logged and skipped. If no entry survives, no callback
                // is made at all.
                case "10":
                    if (jsonArray.length >= 3) {
                        for (int i = 2; i < jsonArray.length; i++) {
                            if (jsonArray[i].contains("|")) {
                                try {
                                    HashMap<String, Object> hashMap10 = new HashMap<String, Object>();
                                    String get2RspContent = jsonArray[i];
                                    String[] rspArray = get2RspContent.split("\\|");
                                    String date = "";
                                    String step = "";
                                    String calorie = "";
                                    String distance = "";
                                    String time = "";
                                    if (rspArray.length >= 1) {
                                        date = rspArray[0];
                                    }
                                    // numeric fields are validated; malformed entries are skipped
                                    if (rspArray.length >= 2) {
                                        step = rspArray[1];
                                        Integer.parseInt(step);
                                    }
                                    if (rspArray.length >= 3) {
                                        calorie = rspArray[2];
                                        Integer.parseInt(calorie);
                                    }
                                    if (rspArray.length >= 4) {
                                        distance = rspArray[3];
                                        Integer.parseInt(distance);
                                    }
                                    if (rspArray.length >= 5) {
                                        time = rspArray[4];
                                    }
                                    hashMap10.put("date", date);
                                    hashMap10.put("step", step);
                                    hashMap10.put("calorie", calorie);
                                    hashMap10.put("distance", distance);
                                    hashMap10.put("time", time);
                                    resultList.add(hashMap10);
                                } catch (Exception e) {
                                    Log.e(TAG, "数据格式错误，忽略该数据");
                                }

                            }
                        }
                        if (resultList.size() > 0) {
                            iReceiveListener.onReceive(10, true, resultList);
                            resultList.clear();
                        }
                    } else {
                        iReceiveListener.onReceive(10, true, "");
                    }
                    break;


                // Sport records split over several packets: field 2 is the packet total, field 3
                // the index, and fields from 4 are appended to sportPacketBuffer. Completion is a
                // string comparison, so "3" and "03" do not match. Until then the listener
                // receives the total and index as progress.
                case "11":
                    if (jsonArray.length >= 5) {

                        String packetSum = jsonArray[2];
                        String packetIndex = jsonArray[3];
                        // When the first data field contains '-', a comma is prepended so it
                        // starts a new comma field. Otherwise it joins the last field of the
                        // previous packet into one string.
                        if (jsonArray[4].contains("-")) {
                            sportPacketBuffer.append(",");
                        }
                        for (int i = 4; i < jsonArray.length; i++) {
                            if (i == (jsonArray.length - 1)) {
                                sportPacketBuffer.append(jsonArray[i]);

                            } else {
                                sportPacketBuffer.append(jsonArray[i] + ",");
                            }
                        }
                        if (packetIndex.equals(packetSum)) {
                            // Each complete comma field that contains a pipe is
                            // date|time|mode|step|distance|calorie|deltaTime. Every map also
                            // carries the packet total and the final index.
                            String[] contentArray = sportPacketBuffer.toString().split(",");
                            for (int i = 0; i < contentArray.length; i++) {
                                if (contentArray[i].contains("|")) {
                                    HashMap<String, Object> hashMap11 = new HashMap<String, Object>();
                                    String get11RspContent = contentArray[i];
                                    String[] rspArray = get11RspContent.split("\\|");
                                    String date = "";
                                    String time = "";
                                    String sportMode = "";
                                    String step = "";
                                    String distance = "";
                                    String calorie = "";
                                    String deltaTime = "";
                                    if (rspArray.length >= 1) {
                                        date = rspArray[0];
                                    }
                                    if (rspArray.length >= 2) {
                                        time = rspArray[1];
                                    }
                                    if (rspArray.length >= 3) {
                                        sportMode = rspArray[2];
                                    }
                                    if (rspArray.length >= 4) {
                                        step = rspArray[3];
                                    }
                                    if (rspArray.length >= 5) {
                                        distance = rspArray[4];
                                    }
                                    if (rspArray.length >= 6) {
                                        calorie = rspArray[5];
                                    }
                                    if (rspArray.length >= 7) {
                                        deltaTime = rspArray[6];
                                    }
                                    hashMap11.put("packet_sum", packetSum);
                                    hashMap11.put("packet_index", packetIndex);
                                    hashMap11.put("date", date);
                                    hashMap11.put("time", time);
                                    hashMap11.put("mode", sportMode);
                                    hashMap11.put("step", step);
                                    hashMap11.put("distance", distance);
                                    hashMap11.put("calorie", calorie);
                                    hashMap11.put("delta_time", deltaTime);
                                    resultList.add(hashMap11);
                                }
                            }

                            if (resultList.size() > 0) {
                                iReceiveListener.onReceive(11, true, resultList);
                                resultList.clear();
                            }
                            // The buffer is cleared only after the final packet, so text from an
                            // interrupted sequence stays and is joined with the next one.
                            sportPacketBuffer.delete(0, sportPacketBuffer.length());
                        } else {
                            iReceiveListener.onReceive(11, true, packetSum, packetIndex);
                        }
                    } else {
                        iReceiveListener.onReceive(11, true, "");
                    }


                    break;

                // Heart-mode records assembled in heartModePacketBuffer, with packets appended and
                // no separator between them. The last field of one packet and the first of the
                // next therefore become one string. Each pipe field is date|time|mode.
                case "13":
                    if (jsonArray.length >= 5) {
                        String packetSum = jsonArray[2];
                        String packetIndex = jsonArray[3];
                        for (int i = 4; i < jsonArray.length; i++) {
                            if (i == (jsonArray.length - 1)) {
                                heartModePacketBuffer.append(jsonArray[i]);

                            } else {
                                heartModePacketBuffer.append(jsonArray[i] + ",");
                            }
                        }
                        if (packetIndex.equals(packetSum)) {
                            String[] contentArray = heartModePacketBuffer.toString().split(",");
                            for (int i = 0; i < contentArray.length; i++) {
                                if (contentArray[i].contains("|")) {
                                    HashMap<String, Object> hashMap12 = new HashMap<String, Object>();
                                    String get13RspContent = contentArray[i];
                                    String[] rspArray = get13RspContent.split("\\|");
                                    String date = "";
                                    String time = "";
                                    String heartMode = "";
                                    if (rspArray.length >= 1) {
                                        date = rspArray[0];
                                    }
                                    if (rspArray.length >= 2) {
                                        time = rspArray[1];
                                    }
                                    if (rspArray.length >= 3) {
                                        heartMode = rspArray[2];
                                    }
                                    hashMap12.put("date", date);
                                    hashMap12.put("time", time);
                                    hashMap12.put("mode", heartMode);
                                    resultList.add(hashMap12);
                                }
                            }
                            if (resultList.size() > 0) {
                                iReceiveListener.onReceive(13, true, resultList);
                                resultList.clear();
                            }
                            heartModePacketBuffer.delete(0, heartModePacketBuffer.length());
                        } else {
                            iReceiveListener.onReceive(13, true, packetSum, packetIndex);
                        }
                    } else {
                        iReceiveListener.onReceive(13, true, "");
                    }
                    break;

                // Instant heart values, one date|heart pair per pipe field, reported under code 14
                // when at least one is present.
                case "14":
                    if (jsonArray.length >= 3) {
                        for (int i = 2; i < jsonArray.length; i++) {
                            if (jsonArray[i].contains("|")) {
                                HashMap<String, Object> hashMap13 = new HashMap<String, Object>();
                                String get14RspContent = jsonArray[i];
                                String[] rspArray = get14RspContent.split("\\|");
                                String date = "";
                                String heartInstant = "";
                                if (rspArray.length >= 1) {
                                    date = rspArray[0];
                                }
                                if (rspArray.length >= 2) {
                                    heartInstant = rspArray[1];
                                }


                                hashMap13.put("date", date);
                                hashMap13.put("heart", heartInstant);
                                resultList.add(hashMap13);
                            }
                        }
                        if (resultList.size() > 0) {
                            iReceiveListener.onReceive(14, true, resultList);
                            resultList.clear();

                        }
                    } else {
                        iReceiveListener.onReceive(14, true, "");
                    }

                    break;
                // Fields from index 2 are rejoined with commas and passed on as a single string.
                case "17":
                    if (jsonArray.length >= 3) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 2; i < jsonArray.length; i++) {
                            if (i == (jsonArray.length - 1)) {
                                stringBuffer.append(jsonArray[i]);

                            } else {
                                stringBuffer.append(jsonArray[i] + ",");
                            }
                        }
                        iReceiveListener.onReceive(17, true, stringBuffer.toString());
                    } else {
                        iReceiveListener.onReceive(17, true, "");
                    }
                    break;
                // Sport details: field 2 is the sport index, 3 the packet total and 4 the index,
                // and data fields from 5 accumulate in sportDetailPacketBuffer with no separator
                // between packets. Once complete, 21 positional fields are mapped and reported
                // under code 18; until then the sport index, total and packet index are reported
                // as progress.
                case "18":
                    if (jsonArray.length >= 6) {
                        String sportIndex = jsonArray[2];
                        String packetSum = jsonArray[3];
                        String packetIndex = jsonArray[4];
                        for (int i = 5; i < jsonArray.length; i++) {
                            if (i == (jsonArray.length - 1)) {
                                sportDetailPacketBuffer.append(jsonArray[i]);

                            } else {
                                sportDetailPacketBuffer.append(jsonArray[i] + ",");
                            }
                        }
                        if (packetIndex.equals(packetSum)) {
                            String[] contentArray = sportDetailPacketBuffer.toString().split(",");
                            String sportType = "";
                            String startTime = "";
                            String countTime = "";
                            String distance = "";
                            String calorie = "";
                            String pace = "";
                            String speed = "";
                            String frequency = "";
                            String steps = "";
                            String stride = "";
                            String altitude = "";
                            String averageHeartRate = "";
                            String pauseTime = "";
                            String pauseNumber = "";
                            String maxStrideLength = "";
                            String minStrideLength = "";
                            String heartRateList = "";
                            String frequencyList = "";
                            String speedList = "";
                            String paceList = "";
                            String altitudeList = "";
                            String trajectoryList = "";

                            if (contentArray.length >= 1) {
                                sportType = contentArray[0];
                            }
                            if (contentArray.length >= 2) {
                                startTime = contentArray[1];
                            }
                            if (contentArray.length >= 3) {
                                countTime = contentArray[2];
                            }
                            if (contentArray.length >= 4) {
                                distance = contentArray[3];
                            }
                            if (contentArray.length >= 5) {
                                calorie = contentArray[4];
                            }
                            if (contentArray.length >= 6) {
                                pace = contentArray[5];
                            }
                            if (contentArray.length >= 7) {
                                speed = contentArray[6];
                            }
                            if (contentArray.length >= 8) {
                                // The frequency field may be "frequency|steps". When it contains a
                                // pipe the two halves are split; otherwise the whole field is the
                                // frequency and steps stays empty.
                                String freIndex8 = contentArray[7];
                                frequency = freIndex8;

                                if (freIndex8.contains("|")) {
                                    String[] freArray8 = freIndex8.split("\\|");
                                    frequency = freArray8[0];
                                    steps = freArray8[1];
                                }
                            }
                            if (contentArray.length >= 9) {
                                stride = contentArray[8];
                                try {
                                    // steps derived from distance and stride when not reported
                                    if (TextUtils.isEmpty(steps)) {
                                        steps = String.valueOf(Long.parseLong(distance) * 1000L / Long.parseLong(stride));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (contentArray.length >= 10) {
                                altitude = contentArray[9];
                            }
                            if (contentArray.length >= 11) {
                                averageHeartRate = contentArray[10];
                            }
                            if (contentArray.length >= 12) {
                                pauseTime = contentArray[11];
                            }
                            if (contentArray.length >= 13) {
                                pauseNumber = contentArray[12];
                            }
                            if (contentArray.length >= 14) {
                                maxStrideLength = contentArray[13];
                            }
                            if (contentArray.length >= 15) {
                                minStrideLength = contentArray[14];
                            }
                            if (contentArray.length >= 16) {
                                heartRateList = contentArray[15];
                            }
                            if (contentArray.length >= 17) {
                                frequencyList = contentArray[16];
                            }
                            if (contentArray.length >= 18) {
                                speedList = contentArray[17];
                            }
                            if (contentArray.length >= 19) {
                                paceList = contentArray[18];
                            }
                            if (contentArray.length >= 20) {
                                altitudeList = contentArray[19];
                            }
                            if (contentArray.length >= 21) {
                                trajectoryList = contentArray[20];
                            }

                            HashMap<String, Object> hashMap18 = new HashMap<String, Object>();
                            hashMap18.put("pack_sum", packetSum);
                            hashMap18.put("pack_index", packetIndex);
                            hashMap18.put("sport_index", sportIndex);
                            hashMap18.put("sportType", sportType);
                            hashMap18.put("startTime", startTime);
                            hashMap18.put("time", countTime);
                            hashMap18.put("distance", distance);
                            hashMap18.put("calorie", calorie);
                            hashMap18.put("pace", pace);

                            hashMap18.put("speed", speed);
                            hashMap18.put("frequency", frequency);
                            hashMap18.put("steps", steps);
                            hashMap18.put("stride", stride);
                            hashMap18.put("altitude", altitude);
                            hashMap18.put("heart", averageHeartRate);
                            hashMap18.put("pauseTime", pauseTime);
                            hashMap18.put("pauseNumber", pauseNumber);
                            hashMap18.put("maxStride", maxStrideLength);
                            hashMap18.put("minStride", minStrideLength);
                            hashMap18.put("heartArray", heartRateList);
                            hashMap18.put("frequencyArray", frequencyList);
                            hashMap18.put("speedArray", speedList);
                            hashMap18.put("paceArray", paceList);
                            hashMap18.put("altitudeArray", altitudeList);
                            hashMap18.put("trajectoryArray", trajectoryList);

                            iReceiveListener.onReceive(18, true, hashMap18);

                            sportDetailPacketBuffer.delete(0, sportDetailPacketBuffer.length());
                        } else {
                            iReceiveListener.onReceive(18, true, sportIndex, packetSum, packetIndex);
                        }
                    } else {
                        iReceiveListener.onReceive(18, true, "");
                    }


                    break;

                // Blood-pressure records of the form date|high|low, reported under code 19.
                case "51":
                    if (jsonArray.length >= 3) {
                        for (int i = 2; i < jsonArray.length; i++) {
                            if (jsonArray[i].contains("|")) {
                                HashMap<String, Object> hashMap51 = new HashMap<String, Object>();
                                String get51RspContent = jsonArray[i];
                                String[] rspArray = get51RspContent.split("\\|");
                                String date = "";
                                String highBloodpress = "";
                                String lowBloodpress = "";
                                if (rspArray.length >= 1) {
                                    date = rspArray[0];
                                }
                                if (rspArray.length >= 2) {
                                    highBloodpress = rspArray[1];
                                }
                                if (rspArray.length >= 3) {
                                    lowBloodpress = rspArray[2];
                                }

                                hashMap51.put("date", date);
                                hashMap51.put("highBp", highBloodpress);
                                hashMap51.put("lowBp", lowBloodpress);
                                resultList.add(hashMap51);
                            }
                        }
                        if (resultList.size() > 0) {

                            iReceiveListener.onReceive(19, true, resultList);
                            resultList.clear();
                        }
                    } else {
                        iReceiveListener.onReceive(19, true, "");
                    }

                    break;

                // Oxygen records of the form date|value, reported under code 20.
                case "52":
                    if (jsonArray.length >= 3) {
                        for (int i = 2; i < jsonArray.length; i++) {
                            if (jsonArray[i].contains("|")) {
                                HashMap<String, Object> hashMap52 = new HashMap<String, Object>();
                                String get52RspContent = jsonArray[i];
                                String[] rspArray = get52RspContent.split("\\|");
                                String date = "";
                                String oxygenIndex = "";
                                if (rspArray.length >= 1) {
                                    date = rspArray[0];
                                }
                                if (rspArray.length >= 2) {
                                    oxygenIndex = rspArray[1];
                                }


                                hashMap52.put("date", date);
                                hashMap52.put("oxy", oxygenIndex);
                                resultList.add(hashMap52);
                            }
                        }
                        if (resultList.size() > 0) {

                            iReceiveListener.onReceive(20, true, resultList);
                            resultList.clear();

                        }
                    } else {
                        iReceiveListener.onReceive(20, true, "");
                    }

                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Handles SET requests: kind 10 is user data (code 21), kinds 14 and 40 are requests marked
     * "REQ" (codes 22 and 40), 35 passes two values and 43 one. Kinds 14 and 40 have matching
     * responses marked "RSP" in parseReturnCommand.
     */
    private void parseSetCommand(String[] jsonArray, IReceiveListener iReceiveListener) {
        if (jsonArray.length >= 2) {
            switch (jsonArray[1]) {
                case "10":
                    if (jsonArray.length >= 3) {
                        // The user data field is goal|sex|height|weight; a field without a pipe
                        // produces no callback.
                        if (jsonArray[2].contains("|")) {
                            HashMap<String, Object> hashMap21 = new HashMap<String, Object>();
                            String get2SprContent = jsonArray[2];
                            String[] rspArray = get2SprContent.split("\\|");
                            String goal = "";
                            String sex = "";
                            String height = "";
                            String weight = "";
                            if (rspArray.length >= 1) {
                                goal = rspArray[0];
                            }
                            if (rspArray.length >= 2) {
                                sex = rspArray[1];
                            }
                            if (rspArray.length >= 3) {
                                height = rspArray[2];
                            }
                            if (rspArray.length >= 4) {
                                weight = rspArray[3];
                            }

                            hashMap21.put("goal", goal);
                            hashMap21.put("sex", sex);
                            hashMap21.put("height", height);
                            hashMap21.put("weight", weight);
                            iReceiveListener.onReceive(21, true, hashMap21);
                        }
                    } else {
                        iReceiveListener.onReceive(21, true, "");
                    }
                    break;
                case "14":
                    if (jsonArray.length >= 3) {
                        iReceiveListener.onReceive(22, true, "REQ", jsonArray[2]);
                    } else {
                        iReceiveListener.onReceive(22, true, "REQ", "");
                    }
                    break;
                case "35":
                    if (jsonArray.length >= 4) {
                        iReceiveListener.onReceive(35, true, jsonArray[2], jsonArray[3]);
                    } else {
                        iReceiveListener.onReceive(35, true, "");
                    }
                    break;
                case "40":
                    if (jsonArray.length >= 3) {
                        iReceiveListener.onReceive(40, true, "REQ", jsonArray[2]);
                    } else {
                        iReceiveListener.onReceive(40, true, "REQ");
                    }
                    break;
                case "43":
                    if (jsonArray.length >= 3) {
                        iReceiveListener.onReceive(43, true, jsonArray[2]);
                    } else {
                        iReceiveListener.onReceive(43, true, "");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles SEND messages: kind 10 is a daily total date|step|calorie|distance|time (code 23),
     * 12 two lengths (24), 51 a time and two lengths (25), and 52 a time and a length (26). A data
     * field without a pipe produces no callback, and a missing field gives an empty reply.
     */
    private void parseSendCommand(String[] jsonArray, IReceiveListener iReceiveListener) {
        if (jsonArray.length >= 2) {

            switch (jsonArray[1]) {
                case "10":
                    if (jsonArray.length >= 3) {
                        if (jsonArray[2].contains("|")) {
                            HashMap<String, Object> hashMap23 = new HashMap<String, Object>();
                            String get2SendContent = jsonArray[2];
                            String[] rspArray = get2SendContent.split("\\|");
                            String date = "";
                            String step = "";
                            String calorie = "";
                            String distance = "";
                            String time = "";
                            if (rspArray.length >= 1) {
                                date = rspArray[0];
                            }
                            if (rspArray.length >= 2) {
                                step = rspArray[1];
                            }
                            if (rspArray.length >= 3) {
                                calorie = rspArray[2];
                            }
                            if (rspArray.length >= 4) {
                                distance = rspArray[3];
                            }
                            if (rspArray.length >= 5) {
                                time = rspArray[4];
                            }

                            hashMap23.put("date", date);
                            hashMap23.put("step", step);
                            hashMap23.put("calorie", calorie);
                            hashMap23.put("distance", distance);
                            hashMap23.put("time", time);
                            iReceiveListener.onReceive(23, true, hashMap23);
                        }
                    } else {
                        iReceiveListener.onReceive(23, true, "");
                    }
                    break;
                case "12":
                    if (jsonArray.length >= 3) {
                        if (jsonArray[2].contains("|")) {
                            String[] rspArray = jsonArray[2].split("\\|");
                            String reqLength = "";
                            String rspLength = "";
                            if (rspArray.length >= 1) {
                                reqLength = rspArray[0];
                            }
                            if (rspArray.length >= 2) {
                                rspLength = rspArray[1];
                            }
                            iReceiveListener.onReceive(24, true, reqLength, rspLength);
                        }
                    } else {
                        iReceiveListener.onReceive(24, true, "");
                    }
                    break;

                case "51":
                    if (jsonArray.length >= 3) {
                        if (jsonArray[2].contains("|")) {
                            String[] rspArray = jsonArray[2].split("\\|");
                            String time = "";
                            String reqLength = "";
                            String rspLength = "";
                            if (rspArray.length >= 1) {
                                time = rspArray[0];
                            }
                            if (rspArray.length >= 2) {
                                reqLength = rspArray[1];
                            }
                            if (rspArray.length >= 3) {
                                rspLength = rspArray[2];
                            }
                            iReceiveListener.onReceive(25, true, time, reqLength, rspLength);
                        }
                    } else {
                        iReceiveListener.onReceive(25, true, "");
                    }
                    break;
                case "52":
                    if (jsonArray.length >= 3) {
                        if (jsonArray[2].contains("|")) {
                            String[] rspArray = jsonArray[2].split("\\|");
                            String time = "";
                            String length = "";
                            if (rspArray.length >= 1) {
                                time = rspArray[0];
                            }
                            if (rspArray.length >= 2) {
                                length = rspArray[1];
                            }
                            iReceiveListener.onReceive(26, true, time, length);
                        }
                    } else {
                        iReceiveListener.onReceive(26, true, "");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles RET messages: field 1 names the verb being answered and field 2 the kind. Codes 21,
     * 22, 35 and 40 are shared with parseSetCommand, and for 22 and 40 the "RSP" marker marks a
     * response. Kinds 14 and 40 are reported only when the answered verb is SET, and kind 23 is
     * reported as 46.
     */
    private void parseReturnCommand(String[] jsonArray, IReceiveListener iReceiveListener) {
        if (jsonArray.length > 2) {
            switch (jsonArray[2]) {
                case "10":
                    iReceiveListener.onReceive(21, true, "");
                    break;

                case "40":
                    switch (jsonArray[1]) {
                        case "SET":
                            if (jsonArray.length > 3) {
                                iReceiveListener.onReceive(40, true, "RSP", jsonArray[3]);
                            } else {
                                iReceiveListener.onReceive(40, true, "RSP");
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "14":
                    switch (jsonArray[1]) {
                        case "SET":
                            if (jsonArray.length > 3) {
                                iReceiveListener.onReceive(22, true, "RSP", jsonArray[3]);
                            } else {
                                iReceiveListener.onReceive(22, true, "RSP", "");
                            }
                            break;
                        default:
                            break;
                    }
                    break;

                case "35":
                    iReceiveListener.onReceive(35, true, "");

                    break;
                case "23":

                    iReceiveListener.onReceive(46, true, "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One piece of a segmented sport detail: type is the first byte past the header, and payload
     * the bytes from the given offset to the end. DATA_OFFSET is where segment data begin in a raw
     * 0xBA frame.
     */
    private static class Chunk {
        public final int type;
        public final byte[] payload;
        public static final int DATA_OFFSET = 13;

        public Chunk(int type, byte[] data, int offset) {
            this(type, data, offset, data.length - offset);
        }

        public Chunk(int type, byte[] data, int offset, int length) {
            this.type = type;
            // The array is shared only when the chunk covers all of it; any sub-range is copied.
            // With offset 13, the copy branch is always taken.
            if (offset == 0 && length == data.length) {
                this.payload = data;
            } else {
                this.payload = new byte[length];
                System.arraycopy(data, offset, this.payload, 0, this.payload.length);
            }
        }


    }

    /**
     * Collects the raw frames of one segmented transfer and splits their payloads into details,
     * each begun by a chunk whose type byte is 0xAA. A detail ends at a frame with no bytes past
     * offset 13, or at the frame without the continuation bit, after which buildResult parses
     * every detail.
     */
    private static class PacketAssembler {
        private List<byte[]> packets = new ArrayList<byte[]>();
        private List<DetailBuilder> details = new ArrayList<DetailBuilder>();
        private DetailBuilder currentDetail;
        /**
         * Transfer key that parseSegmentData compares to decide whether a frame belongs to this
         * assembly.
         */
        private int key;

        public PacketAssembler(int key) {
            this.key = key;
        }

        /**
         * Returns null while more frames are expected and the assembled result once the last one
         * arrives. Chunks that come before the first 0xAA are discarded. A later 0xAA while a
         * detail is open is appended to that detail rather than starting another.
         */
        public synchronized Object addPacket(byte[] data) {
            packets.add(data);
            // A frame that ends at or before offset 13 carries no segment data and closes the open
            // detail.
            if (data.length <= Chunk.DATA_OFFSET) {
                if (currentDetail != null) {
                    details.add(currentDetail);
                    currentDetail = null;
                }
            } else {
                int type = data[Chunk.DATA_OFFSET] & 0x000000FF;
                if (currentDetail == null && type == 0xAA) {
                    currentDetail = new DetailBuilder();
                }
                if (currentDetail != null) {
                    Chunk chunk = new Chunk(type, data, Chunk.DATA_OFFSET);
                    currentDetail.addChunk(chunk);
                }
            }
            // bit 0x40 of the second byte marks that more packets follow
            boolean morePacketsFollow = (data[1] & 0x40) != 0;
            // The last frame closes any open detail before the result is built, so its chunks are
            // included.
            if (!morePacketsFollow) {
                if (currentDetail != null) {
                    details.add(currentDetail);
                    currentDetail = null;
                }
                return buildResult();
            }
            return null;
        }

        /**
         * Parses each detail and keeps the maps that parse; details that fail are omitted. An
         * empty result stays an empty list only when a single frame with no bytes past offset 13
         * was received. If any detail existed, several frames came, or the lone frame carried
         * data, the empty result is reported as an empty string.
         */
        private Object buildResult() {
            List<Object> result = new ArrayList<Object>();
            for (int i = 0; i < details.size(); i++) {
                DetailBuilder detail = details.get(i);
                HashMap<String, Object> detailMap = detail.joinChunks();
                if (detailMap != null) {
                    result.add(detailMap);
                }
            }
            if (result.isEmpty()) {
                if (!details.isEmpty()) {
                    return "";
                }
                if (packets.size() > 1) {
                    return "";
                }
                if (!packets.isEmpty() && packets.get(0).length > Chunk.DATA_OFFSET) {
                    return "";
                }
            }
            return result;
        }

        private static class DetailBuilder {
            private final List<Chunk> chunks;

            public DetailBuilder() {
                this.chunks = new ArrayList<Chunk>();
            }

            /**
             * Empty payloads are dropped, so they add nothing to the joined length.
             */
            public void addChunk(Chunk chunk) {
                if (chunk.payload.length > 0) {
                    chunks.add(chunk);
                }
            }

            /**
             * Concatenates chunk payloads in arrival order and parses them. Fewer than 58 bytes
             * cannot hold the 0xAA summary parseDetail reads first (3 + 6 + 16 + 3 + 16 + 4 + 2 +
             * 2 + 4 + 2 = 58), so such a detail yields null. Any exception while parsing, such as
             * reading past the end, is logged and also yields null.
             */
            private HashMap<String, Object> joinChunks() {
                int length = 0;
                for (Chunk cur : chunks) {
                    length += cur.payload.length;
                }
                if (length < 58) {
                    return null;
                }
                byte[] data = new byte[length];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    Chunk cur = chunks.get(i);
                    System.arraycopy(cur.payload, 0, data, offset, cur.payload.length);
                    offset += cur.payload.length;
                }
                try {
                    return parseDetail(data);
                } catch (Exception e) {
                    Log.w(TAG, "parse Sport", e);
                    return null;
                }
            }

            /**
             * Walks tagged sections until the buffer ends: 0xAA is the summary, 0xB0 GPS points,
             * 0xB1 kilometerSign entries, 0xB2 steps, 0xB3 heart rates and 0xB4 swim entries. Each
             * list section starts with a one-byte count and, when non-zero, four time bytes, and
             * repeated sections of one kind add to the same list. The map is rejected when any
             * list size differs from the count in the summary.
             */
            private HashMap<String, Object> parseDetail(byte[] data) {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                long gpsTotal = 0;
                long kmTotal = 0;
                long stepsTotal = 0;
                long hrTotal = 0;
                long swimTotal = 0;

                ArrayList<HashMap<String, Object>> gpsList = null;
                ArrayList<HashMap<String, Object>> kmList = null;
                ArrayList<HashMap<String, Object>> stepsList = null;
                ArrayList<HashMap<String, Object>> hearRateList = null;
                ArrayList<HashMap<String, Object>> swimDetailList = null;

                int offset = 0;
                do {
                    // An unknown tag consumes only its own byte, so parsing continues from the
                    // next byte.
                    int tag = data[offset++] & 0x000000FF;
                    switch (tag) {
                        case 0xAA: {
                            // one byte precedes the sport type and is not used
                            offset++;
                            int type = data[offset++] & 0x000000FF;
                            int year = (data[offset++] & 0x000000FF) + 2000;
                            int month = data[offset++] & 0x000000FF;
                            int day = data[offset++] & 0x000000FF;
                            int hour = data[offset++] & 0x000000FF;
                            int min = data[offset++] & 0x000000FF;
                            int sec = data[offset++] & 0x000000FF;
                            long sportTime = BR.uInt32(data, offset);
                            offset += 4;
                            long sportDistance = BR.uInt32(data, offset);
                            offset += 4;
                            long sportCalorie = BR.uInt32(data, offset);
                            offset += 4;
                            long sportStep = BR.uInt32(data, offset);
                            offset += 4;
                            int maxHeartRate = (data[offset++] & 0x000000FF);
                            int avgHeartRate = (data[offset++] & 0x000000FF);
                            int minHeartRate = (data[offset++] & 0x000000FF);
                            int maxFrequency = BR.uInt16(data, offset);
                            offset += 2;
                            int avgFrequency = BR.uInt16(data, offset);
                            offset += 2;
                            int minFrequency = BR.uInt16(data, offset);
                            offset += 2;
                            int maxPace = BR.uInt16(data, offset);
                            offset += 2;
                            int avgPace = BR.uInt16(data, offset);
                            offset += 2;
                            int minPace = BR.uInt16(data, offset);
                            offset += 2;
                            int startAltitude = BR.uInt16(data, offset);
                            offset += 2;
                            int endAltitude = BR.uInt16(data, offset);
                            offset += 2;
                            gpsTotal = BR.uInt32(data, offset);
                            offset += 4;
                            int kmNumber = BR.uInt16(data, offset);
                            offset += 2;
                            // The summary counts are kept so list sizes can be checked after all
                            // sections are read. A count of zero matches a section that never
                            // appears.
                            kmTotal = kmNumber;
                            int stepsNumber = BR.uInt16(data, offset);
                            offset += 2;
                            hrTotal = BR.uInt32(data, offset);
                            offset += 4;
                            stepsTotal = stepsNumber;
                            int swimNumber = BR.uInt16(data, offset);
                            offset += 2;
                            swimTotal = swimNumber;

                            hashMap.put("type", type);
                            hashMap.put("year", year);
                            hashMap.put("month", month);
                            hashMap.put("day", day);
                            hashMap.put("hour", hour);
                            hashMap.put("minute", min);
                            hashMap.put("second", sec);
                            hashMap.put("timestamp", Utils.buildCalendar(year, month, day, hour, min, sec).getTimeInMillis());
                            hashMap.put("sportTime", sportTime);
                            hashMap.put("sportDistance", sportDistance);
                            hashMap.put("sportCalorie", sportCalorie);
                            hashMap.put("sportStep", sportStep);
                            hashMap.put("maxHeart", maxHeartRate);
                            hashMap.put("avgHeart", avgHeartRate);
                            hashMap.put("minHeart", minHeartRate);
                            hashMap.put("maxFrequency", maxFrequency);
                            hashMap.put("avgFrequency", avgFrequency);
                            hashMap.put("minFrequency", minFrequency);
                            hashMap.put("maxPace", maxPace);
                            hashMap.put("avgPace", avgPace);
                            hashMap.put("minPace", minPace);
                            hashMap.put("startAltitude", startAltitude);
                            hashMap.put("endAltitude", endAltitude);
                            hashMap.put("gpsNumber", gpsTotal);
                            hashMap.put("kilometerSignNumber", kmNumber);
                            hashMap.put("stepsNumber", stepsNumber);
                            hashMap.put("heartRateNumber", hrTotal);
                            // The same summary values are also published under swim names:
                            // sportStep as paddlingNumber, and the three frequency values as
                            // swimLength, swimSwolf and posture.
                            hashMap.put("paddlingNumber", sportStep);
                            hashMap.put("swimLength", maxFrequency);
                            hashMap.put("swimSwolf", avgFrequency);
                            hashMap.put("posture", minFrequency);
                            hashMap.put("swimDetailNumber", swimNumber);
                            break;
                        }
                        case 0xB0: {
                            // GPS section: a count, a four-byte start time converted by
                            // Utils.fromEpoch2000, then 11 bytes per point. The time bytes are
                            // present only when the count is above zero.
                            int groupSum = data[offset++] & 0x000000FF;
                            if (groupSum > 0) {
                                long time = BR.uInt32(data, offset);
                                offset += 4;
                                Calendar calendar = Utils.fromEpoch2000(time);
                                for (int i = 0; i < groupSum; i++) {
                                    // duration|latitude|longitude|altitude
                                    int duration = data[offset++] & 0x000000FF;
                                    double latitude = BR.int32(data, offset) / 1E06;
                                    offset += 4;
                                    double longitude = BR.int32(data, offset) / 1E06;
                                    offset += 4;
                                    int altitude = BR.uInt16(data, offset);
                                    offset += 2;
                                    // Durations are cumulative: with start time T and durations 5
                                    // and 3, the points get T + 5 and T + 8. Timestamps are stored
                                    // in seconds.
                                    calendar.add(Calendar.SECOND, duration);
                                    HashMap<String, Object> gpsPoint = new HashMap<String, Object>();
                                    gpsPoint.put("timestamp", calendar.getTimeInMillis() / 1000L);
                                    gpsPoint.put("latitude", latitude);
                                    gpsPoint.put("longitude", longitude);
                                    gpsPoint.put("altitude", altitude);
                                    if (gpsList == null) {
                                        gpsList = new ArrayList<HashMap<String, Object>>();
                                    }
                                    gpsList.add(gpsPoint);
                                }
                            }
                            break;
                        }
                        case 0xB1: {
                            int groupSum = data[offset++] & 0x000000FF;
                            if (groupSum > 0) {
                                // kilometerSign entries skip the four shared time bytes and carry
                                // their own timestamp, so each 16-byte entry is converted
                                // separately.
                                offset += 4;
                                for (int i = 0; i < groupSum; i++) {
                                    long timestamp = BR.uInt32(data, offset);
                                    offset += 4;
                                    int latitude = BR.int32(data, offset);
                                    offset += 4;
                                    int longitude = BR.int32(data, offset);
                                    offset += 4;
                                    long steps = BR.uInt32(data, offset);
                                    offset += 4;
                                    Calendar calendar = Utils.fromEpoch2000(timestamp);
                                    HashMap<String, Object> kilometerSign = new HashMap<String, Object>();
                                    kilometerSign.put("timestamp", calendar.getTimeInMillis() / 1000L);
                                    kilometerSign.put("latitude", latitude / 1E06);
                                    kilometerSign.put("longitude", longitude / 1E06);
                                    kilometerSign.put("steps", steps);
                                    if (kmList == null) {
                                        kmList = new ArrayList<HashMap<String, Object>>();
                                    }
                                    kmList.add(kilometerSign);
                                }
                            }
                            break;
                        }
                        case 0xB2: {
                            int groupSum = data[offset++] & 0x000000FF;
                            if (groupSum > 0) {
                                // Step entries are 9 bytes: a duration added to the running
                                // calendar, then four bytes each of steps and distance.
                                long time = BR.uInt32(data, offset);
                                offset += 4;
                                Calendar calendar = Utils.fromEpoch2000(time);
                                for (int i = 0; i < groupSum; i++) {
                                    int duration = data[offset++] & 0x000000FF;
                                    long steps = BR.uInt32(data, offset);
                                    offset += 4;
                                    long distance = BR.uInt32(data, offset);
                                    offset += 4;
                                    calendar.add(Calendar.SECOND, duration);
                                    HashMap<String, Object> stepsEntry = new HashMap<String, Object>();
                                    stepsEntry.put("timestamp", calendar.getTimeInMillis() / 1000L);
                                    stepsEntry.put("steps", steps);
                                    stepsEntry.put("distance", distance);
                                    if (stepsList == null) {
                                        stepsList = new ArrayList<HashMap<String, Object>>();
                                    }
                                    stepsList.add(stepsEntry);
                                }
                            }
                            break;
                        }
                        case 0xB3: {
                            // Heart entries are two bytes, duration and rate; three entries with
                            // durations of 10 get timestamps 10, 20 and 30 seconds after the
                            // start.
                            int groupSum = data[offset++] & 0x000000FF;
                            if (groupSum > 0) {
                                long time = BR.uInt32(data, offset);
                                offset += 4;
                                Calendar calendar = Utils.fromEpoch2000(time);
                                for (int i = 0; i < groupSum; i++) {
                                    int duration = data[offset++] & 0x000000FF;
                                    int hearRate = data[offset++] & 0x000000FF;
                                    calendar.add(Calendar.SECOND, duration);
                                    HashMap<String, Object> heartRateEntry = new HashMap<String, Object>();
                                    heartRateEntry.put("timestamp", calendar.getTimeInMillis() / 1000L);
                                    heartRateEntry.put("hearRate", hearRate);
                                    if (hearRateList == null) {
                                        hearRateList = new ArrayList<HashMap<String, Object>>();
                                    }
                                    hearRateList.add(heartRateEntry);
                                }
                            }
                            break;
                        }
                        case 0xB4: {
                            // Swim entries are 14 bytes: their own timestamp and five two-byte
                            // stroke counts, with the shared start time skipped.
                            int groupSum = data[offset++] & 0x000000FF;
                            if (groupSum > 0) {
                                offset += 4; // startTime
                                for (int i = 0; i < groupSum; i++) {
                                    // startTime | backStroke | breastStroke | butterflyStroke | freestyleStroke | medleyStroke
                                    long timestamp = BR.uInt32(data, offset);
                                    offset += 4;
                                    int backStroke = BR.uInt16(data, offset);
                                    offset += 2;
                                    int breastStroke = BR.uInt16(data, offset);
                                    offset += 2;
                                    int butterflyStroke = BR.uInt16(data, offset);
                                    offset += 2;
                                    int freestyleStroke = BR.uInt16(data, offset);
                                    offset += 2;
                                    int medleyStroke = BR.uInt16(data, offset);
                                    offset += 2;
                                    Calendar calendar = Utils.fromEpoch2000(timestamp);
                                    HashMap<String, Object> swimEntry = new HashMap<String, Object>();
                                    swimEntry.put("timestamp", calendar.getTimeInMillis() / 1000L);
                                    swimEntry.put("backPaddleNumber", backStroke);
                                    swimEntry.put("breastPaddleNumber", breastStroke);
                                    swimEntry.put("butterflyPaddleNumber", butterflyStroke);
                                    swimEntry.put("freestylePaddleNumber", freestyleStroke);
                                    swimEntry.put("medleyPaddleNumber", medleyStroke);
                                    if (swimDetailList == null) {
                                        swimDetailList = new ArrayList<HashMap<String, Object>>();
                                    }
                                    swimDetailList.add(swimEntry);
                                }
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    } // end switch
                } while (offset < data.length);

                // Lists are stored before the null checks, so a section that never appeared is
                // published as null. The empty replacements below exist only for the size
                // comparison.
                hashMap.put("gpsList", gpsList);
                hashMap.put("kilometerSignList", kmList);
                hashMap.put("stepsList", stepsList);
                hashMap.put("hearRateList", hearRateList);
                hashMap.put("swimDetailList", swimDetailList);
                if (gpsList == null) {
                    gpsList = new ArrayList<HashMap<String, Object>>();
                }
                if (kmList == null) {
                    kmList = new ArrayList<HashMap<String, Object>>();
                }
                if (stepsList == null) {
                    stepsList = new ArrayList<HashMap<String, Object>>();
                }
                if (hearRateList == null) {
                    hearRateList = new ArrayList<HashMap<String, Object>>();
                }
                if (swimDetailList == null) {
                    swimDetailList = new ArrayList<HashMap<String, Object>>();
                }
                // A summary announcing 10 GPS points with only 9 parsed rejects the whole detail,
                // and buildResult then omits it.
                if (gpsList.size() != gpsTotal || kmList.size() != kmTotal || stepsList.size() != stepsTotal
                        || hearRateList.size() != hrTotal || swimDetailList.size() != swimTotal) {
                    Log.w(TAG, "some detail data number not correct!");
                    return null;
                }
                return hashMap;
            }
        }
    }

    /**
     * Sport header waiting for its GPS points; set by a 0xA5 header frame and cleared when the
     * record is delivered or when no points are announced.
     */
    HashMap<String, Object> sportMap = null;
    /**
     * gpsTotal is the point count announced by the current header and gpsCount the points
     * collected so far; the record is delivered when they meet.
     */
    private int gpsTotal = 0, gpsCount = 0;
    /**
     * gpsPending makes 0xA5 payloads whose length is a multiple of 16 read as GPS points;
     * swimPending makes every 0xB6 frame read as a continuation.
     */
    private boolean gpsPending = false, swimPending = false;
    /**
     * Swim record under construction, filled by 0xB6 header and continuation frames and passed to
     * the listener as is.
     */
    private HashMap<String, Object> swimData = new HashMap<String, Object>();

    /**
     * GPS points of the pending sport as pipe-separated strings; copied into sportMap on
     * completion, then cleared.
     */
    private ArrayList<String> gpsList = new ArrayList<>();
    /**
     * Posture entries collected versus announced for the pending swim record.
     */
    private int postureCount = 0, postureTotal = 0;
    /**
     * Four-byte swim numbers collected versus announced for the pending swim record.
     */
    private int numberCount = 0, numberTotal = 0;

}
