/*
 * Decodes sport-session packets from a device into SportData.Record objects, with parsePacket
 * choosing a decoder by packet category and command. It handles fixed 16- and 18-byte records, a
 * summary record, a chunked record that grows over several packets, and a tagged block stream
 * opened by 0xAA that is buffered across packets and concatenated before parsing. Two pieces of
 * state carry data between calls: pendingRecord, a record still waiting for track points, laps or
 * interval samples, and packets, the buffered payloads. flushMismatched finishes either of them
 * when category, command or session stop matching. Finished records collect in records, which
 * parsePacket hands out and replaces, and drainRecords flushes whatever is still buffered.
 */
package com.valbelia.command;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 运动记录数据包解析器
 *
 * <p>将收到的 {@link SportPacket} 解码为 {@link SportData.Record} 数据模型，
 * 负责二进制协议细节：字节偏移量、帧格式版本、多包数据重组等。
 *
 * <h3>使用方式</h3>
 * <pre>{@code
 * PacketParser parser = new PacketParser(slot, recordFactory);
 * List<SportData.Record> records = parser.parsePacket(packet);
 * }</pre>
 */
public class PacketParser {

    private static final String TAG = "j";

    /** 所属运动slot（协议解析不使用） */
    private final int slot;

    /** 记录工厂，用于创建记录 */
    @NonNull
    private SportData recordFactory;

    /** 暂存的记录（用于重组跨包数据的中间态） */
    private SportData.Record pendingRecord;
    /** 暂存记录已读取的分段条目数（跨包续读用） */
    private int lapEntriesRead;
    /** 已完成、待取出的记录。 */
    @NonNull
    private List<SportData.Record> records = new ArrayList<>();

    /** 暂存的待拼接数据包 */
    private List<SportPacket> packets = new ArrayList<>();

    /**
     * 创建解析器。
     *
     * @param slot 当前运动slot
     * @param recordFactory 记录工厂
     */
    public PacketParser(int slot, @NonNull SportData recordFactory) {
        this.slot = slot;
        this.recordFactory = recordFactory;
    }

    /**
     * 获取当前绑定的运动slot。
     *
     * @return 运动slot
     */
    public int getSlot() {
        return slot;
    }

    /**
     * 取出并清空当前 parser 已完成重组的记录。
     *
     * @return 已完成重组的记录
     */
    public List<SportData.Record> drainRecords() {
        // Both kinds of buffered state are flushed before returning. A pending record is kept as
        // it is, even if its points, laps or samples are incomplete. Buffered packets are
        // concatenated and parsed now, even if the last one still announced more.
        if (pendingRecord != null) {
            records.add(pendingRecord);
            pendingRecord = null;
        }
        if (!packets.isEmpty()) {
            SportData.Record record = assemblePackets();
            if (record != null) {
                records.add(record);
            }
            packets.clear();
        }
        // The list itself is handed out and a new one takes its place, so the caller owns the
        // returned list and later parsing cannot add to it.
        List<SportData.Record> result = records;
        records = new ArrayList<>();
        return result;
    }

    /**
     * 拼接已缓冲的协议包并构造一条 Record。
     *
     * @return 拼接完成的记录，无数据或解析失败时为 null
     */
    private SportData.Record assemblePackets() {
        // The first pass sums payload lengths so the concatenated array is sized exactly; payloads
        // of 20, 20 and 7 bytes give a 47-byte buffer.
        int l = 0;
        for (SportPacket buffered : packets) {
            l += buffered.getPayload().length;
        }
        byte[] cmdBytes = new byte[l];
        int pos = 0;
        // The second pass copies payloads in arrival order, so block offsets in parseRecordBytes
        // count from the start of the first buffered packet.
        for (int i = 0; i < packets.size(); i++) {
            SportPacket packet = packets.get(i);
            byte[] bytes = packet.getPayload();
            System.arraycopy(bytes, 0, cmdBytes, pos, bytes.length);
            pos += bytes.length;
        }
        // Any exception while parsing, such as indexing past the end of a truncated stream, is
        // logged and becomes null; every caller still clears the buffer afterwards.
        try {
            return parseRecordBytes(cmdBytes);
        } catch (Exception e) {
            Log.w(TAG, "parse 0ABA", e);
        }
        return null;
    }

    /**
     * 将拼接后的字节数组解析为 Record
     */
    private SportData.Record parseRecordBytes(byte[] data) {
        // An empty concatenation gives no record, and assemblePackets passes that on as null.
        if (data.length <= 0) {
            return null;
        }
        // The header of every buffered packet is applied to the one record, in arrival order.
        SportData.Record record = recordFactory.new Record();
        for (int i = 0; i < packets.size(); i++) {
            SportPacket packet = packets.get(i);
            record.applyHeader(packet.getHeader());
        }
        // version stays -1 until the 0xAA summary block is read. It decides the header layout of
        // every later block, so version-2 framing applies only to blocks after the summary.
        int version = -1;
        int len;
        // 当前数据块的头部长度
        int headerLen;
        // Each iteration reads one block: a one-byte id, followed by a 16-bit length from version
        // 2 on, or by nothing before that. The step adds headerLen + len, which each case may
        // overwrite; a version-2 block with length 30 advances pos by 3 + 30 = 33.
        for (int pos = 0; pos < data.length; pos = headerLen + len + pos) {
            int id = data[pos] & 0xFF;
            int summaryHeaderLen = 2;
            if (version >= 2) {
                len = Bytes.Reader.readUInt16(data, pos + 1);
                headerLen = 3;
            } else {
                len = 0;
                headerLen = 1;
            }
            int pos1 = pos + headerLen;

            switch (id) {
                // Summary block: the byte after the id is the format version. Versions 0 and 1
                // have fixed bodies of 56 and 64 bytes after a 2-byte id+version header. Higher
                // versions carry their own 16-bit body length, which makes the header 4 bytes.
                case 0xAA: {
                    version = data[pos1] & 0xFF;
                    pos1 += 1;
                    switch (version) {
                        case 0:
                            len = 56;
                            break;
                        case 1:
                            len = 64;
                            break;
                        default:
                            if (data.length < 4) {
                                Log.w(TAG, "parse 0ABA: invalid length");
                                return null;
                            }
                            len = Bytes.Reader.readUInt16(data, pos1);
                            summaryHeaderLen = 4;
                            break;
                    }
                    // The whole stream is rejected when it is shorter than this block's header
                    // plus body, measured from the start of the array.
                    if (data.length < summaryHeaderLen + len) {
                        Log.w(TAG, "parse 0ABA: invalid length");
                        return null;
                    }
                    // The body starts right after the header. Summing the fields read below gives
                    // exactly 56 bytes; version 1 adds two 32-bit counts, which makes 64.
                    pos1 = pos + summaryHeaderLen;
                    record.type = data[pos1] & 0xFF;
                    pos1 += 1;
                    record.startTime = Utils.readCalendar(data, pos1).getTime();
                    pos1 += 6;
                    record.activeTime = Bytes.Reader.readUInt32(data, pos1);
                    pos1 += 4;
                    record.duration = (double) Bytes.Reader.readUInt32(data, pos1);
                    pos1 += 4;
                    record.distance = Bytes.Reader.readUInt32(data, pos1) * 1.0;
                    pos1 += 4;
                    long steps = Bytes.Reader.readUInt32(data, pos1);
                    pos1 += 4;
                    // 类型 18 的记录写入另一组字段
                    if (record.type == 18) {
                        record.mixedSteps = steps;
                    } else {
                        record.steps = steps;
                    }
                    record.maxHeartRate = data[pos1] & 0xFF;
                    pos1 += 1;
                    record.avgHeartRate = data[pos1] & 0xFF;
                    pos1 += 1;
                    record.minHeartRate = data[pos1] & 0xFF;
                    pos1 += 1;
                    // Like steps above, distance, ascent and descent go to the mixed* fields for
                    // type 18 and to the normal fields otherwise.
                    long distance = Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    if (record.type == 18)
                        record.mixedDistance = distance;
                    else
                        record.mileage = distance;
                    long ascend = Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    if (record.type == 18)
                        record.mixedAscent = ascend;
                    else
                        record.ascent = ascend;
                    long descend = Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    if (record.type == 18)
                        record.mixedDescent = descend;
                    else
                        record.descent = descend;
                    record.pauseTime = (long) Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    record.pauseCount = (long) Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    record.recoveryTime = (long) Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    // Altitudes are signed tenths of a unit, so a raw -125 becomes -12.5.
                    record.minAltitude = Bytes.Reader.readInt16(data, pos1) / 10.0;
                    pos1 += 2;
                    record.maxAltitude = Bytes.Reader.readInt16(data, pos1) / 10.0;
                    pos1 += 2;
                    // These counts are only stored here. The block cases below size their loops
                    // from the block's own length or count byte, not from these values.
                    record.locationCount = Bytes.Reader.readUInt32(data, pos1);
                    pos1 += 4;
                    record.markedLocationCount = (long) Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    record.paceSampleCount = (long) Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    record.stepRateSampleCount = Bytes.Reader.readUInt32(data, pos1);
                    pos1 += 4;
                    record.lapCount = (long) Bytes.Reader.readUInt16(data, pos1);
                    pos1 += 2;
                    // Version 1 and later append the speed and target heart rate sample counts;
                    // this is the 8-byte difference between the 56- and 64-byte bodies.
                    if (version >= 1) {
                        record.speedSampleCount = Bytes.Reader.readUInt32(data, pos1);
                        pos1 += 4;
                        record.targetHeartRateSampleCount = Bytes.Reader.readUInt32(data, pos1);
                    }
                    // This makes the loop step land on the next block; for version 1 it advances 2
                    // + 64 = 66 bytes.
                    headerLen = summaryHeaderLen;
                    break;
                }
                // Track block. From version 2 the body is a 4-byte start time followed by 11-byte
                // points. Earlier versions have a count byte plus start time, a 6-byte header, and
                // len = count * 11. Each point holds a one-byte second offset from the previous
                // point, latitude and longitude in millionths of a degree, and altitude in tenths.
                case 0xB0: {
                    long ts = 0L;
                    int count;
                    if (version >= 2) {
                        // A version-2 block of 4 bytes or less has no room for points and yields
                        // none; a length of 37 gives (37 - 4) / 11 = 3 points.
                        if (len > 4) {
                            ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            count = (len - 4) / 11;
                        } else {
                            count = 0;
                        }
                    } else {
                        count = data[pos1] & 0xFF;
                        ts = Bytes.Reader.readUInt32(data, pos1 + 1);
                        pos1 += 5;
                        len = count * 11;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        // One calendar is advanced cumulatively, so offsets 5, 5 and 10 from start
                        // T give points at T+5s, T+10s and T+20s; getTime takes a separate Date
                        // for each altitude point.
                        Calendar calendar = Utils.fromEpoch2000(ts);
                        for (int j = 0; j < count; j++) {
                            int interval = data[pos1] & 0xFF;
                            pos1 += 1;
                            double lati = (double) Bytes.Reader.readInt32(data, pos1) / 1000000;
                            pos1 += 4;
                            double logi = (double) Bytes.Reader.readInt32(data, pos1) / 1000000;
                            pos1 += 4;
                            double alti = Bytes.Reader.readInt16(data, pos1) / 10.0;
                            pos1 += 2;
                            calendar.add(Calendar.SECOND, interval);
                            if (record.locations == null)
                                record.locations = new ArrayList<>();
                            record.locations.add(Utils.createLocationWithAltitude(calendar, lati, logi, alti));
                            if (record.altitudePoints == null)
                                record.altitudePoints = new ArrayList<>();
                            record.altitudePoints.add(record.new AltitudePoint(calendar.getTime(), alti));
                        }
                    }
                    break;
                }
                // Marked locations: each 16-byte entry carries its own absolute timestamp,
                // coordinates and a 32-bit value, so no shared calendar is used. From version 2
                // the count is (len - 4) / 16, so a length of 36 gives 2 entries.
                case 0xB1: {
                    int count;
                    if (version >= 2) {
                        count = (len - 4) / 16;
                    } else {
                        count = data[pos1] & 0xFF;
                        // Before version 2, the count byte and the four bytes after it form the
                        // block header; a count of 2 gives len 32 and a step of 6 + 32.
                        pos1 += 5;
                        len = count * 16;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        for (int j = 0; j < count; j++) {
                            long ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            double lati = (double) Bytes.Reader.readInt32(data, pos1) / 1000000;
                            pos1 += 4;
                            double logi = (double) Bytes.Reader.readInt32(data, pos1) / 1000000;
                            pos1 += 4;
                            long value = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            Calendar calendar = Utils.fromEpoch2000(ts);
                            if (record.markedLocations == null)
                                record.markedLocations = new ArrayList<>();
                            record.markedLocations.add(record.new MarkedLocation(calendar.getTime(), Utils.createLocationAt(calendar, lati, logi), value));
                        }
                    }
                    break;
                }
                // Pace samples, 9 bytes each: a one-byte second offset, a 32-bit value stored as
                // the sample's heart rate, and a 32-bit speed. A version-2 length of 22 gives (22
                // - 4) / 9 = 2 samples.
                case 0xB2: {
                    long ts = 0L;
                    int count;
                    if (version >= 2) {
                        if (len > 4) {
                            ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            count = (len - 4) / 9;
                        } else {
                            count = 0;
                        }
                    } else {
                        count = data[pos1] & 0xFF;
                        ts = Bytes.Reader.readUInt32(data, pos1 + 1);
                        pos1 += 5;
                        len = count * 9;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        Calendar calendar = Utils.fromEpoch2000(ts);
                        for (int j = 0; j < count; j++) {
                            int interval = data[pos1] & 0xFF;
                            pos1 += 1;
                            long hr = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            double speed = Bytes.Reader.readUInt32(data, pos1) * 1.0;
                            pos1 += 4;
                            calendar.add(Calendar.SECOND, interval);
                            if (record.paceSamples == null)
                                record.paceSamples = new ArrayList<>();
                            record.paceSamples.add(record.new PaceSample(calendar.getTime(), hr, speed));
                        }
                    }
                    break;
                }
                // Step-rate samples, 2 bytes each: a one-byte second offset and a one-byte rate. A
                // version-2 length of 10 gives (10 - 4) / 2 = 3 samples.
                case 0xB3: {
                    long ts = 0L;
                    int count;
                    if (version >= 2) {
                        if (len > 4) {
                            ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            count = (len - 4) / 2;
                        } else {
                            count = 0;
                        }
                    } else {
                        count = data[pos1] & 0xFF;
                        ts = Bytes.Reader.readUInt32(data, pos1 + 1);
                        pos1 += 5;
                        len = count * 2;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        Calendar calendar = Utils.fromEpoch2000(ts);
                        for (int j = 0; j < count; j++) {
                            int interval = data[pos1] & 0xFF;
                            pos1 += 1;
                            int stepRate = data[pos1] & 0xFF;
                            pos1 += 1;
                            calendar.add(Calendar.SECOND, interval);
                            if (record.stepRateSamples == null)
                                record.stepRateSamples = new ArrayList<>();
                            record.stepRateSamples.add(record.new StepRateSample(calendar.getTime(), stepRate));
                        }
                    }
                    break;
                }
                // Laps, 14 bytes each: a 32-bit timestamp, then 16-bit steps, distance, calories,
                // duration and run count. From version 2 the whole length is divided by 14,
                // because each lap carries its own time; 28 bytes give 2 laps.
                case 0xB4: {
                    int count;
                    if (version >= 2) {
                        count = len / 14;
                    } else {
                        count = data[pos1] & 0xFF;
                        pos1 += 5;
                        len = count * 14;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        for (int j = 0; j < count; j++) {
                            long ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            long stepCount = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            long distance = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            int calorie = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            int duration = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            long runCount = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            Calendar calendar = Utils.fromEpoch2000(ts);
                            SportData.Record.Lap timeStamp = record.new Lap(calendar.getTime());
                            timeStamp.stepCount = stepCount;
                            timeStamp.distance = distance;
                            timeStamp.calories = (long) calorie;
                            timeStamp.duration = (long) duration;
                            timeStamp.runCount = runCount;
                            if (record.laps == null)
                                record.laps = new ArrayList<>();
                            record.laps.add(timeStamp);
                        }
                    }
                    break;
                }
                // Speed samples, 3 bytes each: a one-byte second offset and a 16-bit target speed,
                // timed cumulatively from the block start like the track points.
                case 0xB5: {
                    long ts = 0L;
                    int count;
                    if (version >= 2) {
                        if (len > 4) {
                            ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            count = (len - 4) / 3;
                        } else {
                            count = 0;
                        }
                    } else {
                        count = data[pos1] & 0xFF;
                        ts = Bytes.Reader.readUInt32(data, pos1 + 1);
                        pos1 += 5;
                        len = count * 3;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        Calendar calendar = Utils.fromEpoch2000(ts);
                        for (int j = 0; j < count; j++) {
                            int interval = data[pos1] & 0xFF;
                            pos1 += 1;
                            long targetSpeed = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            calendar.add(Calendar.SECOND, interval);
                            if (record.speedSamples == null)
                                record.speedSamples = new ArrayList<>();
                            record.speedSamples.add(record.new SpeedSample(calendar.getTime(), targetSpeed));
                        }
                    }
                    break;
                }
                // Target heart rate samples use the same 3-byte layout as speed samples: a
                // one-byte second offset and a 16-bit value.
                case 0xB6: {
                    long ts = 0L;
                    int count;
                    if (version >= 2) {
                        if (len > 4) {
                            ts = Bytes.Reader.readUInt32(data, pos1);
                            pos1 += 4;
                            count = (len - 4) / 3;
                        } else {
                            count = 0;
                        }
                    } else {
                        count = data[pos1] & 0xFF;
                        ts = Bytes.Reader.readUInt32(data, pos1 + 1);
                        pos1 += 5;
                        len = count * 3;
                        headerLen = 6;
                    }
                    if (count > 0) {
                        Calendar calendar = Utils.fromEpoch2000(ts);
                        for (int j = 0; j < count; j++) {
                            int interval = data[pos1] & 0xFF;
                            pos1 += 1;
                            long targetHr = Bytes.Reader.readUInt16(data, pos1);
                            pos1 += 2;
                            calendar.add(Calendar.SECOND, interval);
                            if (record.targetHeartRateSamples == null)
                                record.targetHeartRateSamples = new ArrayList<>();
                            record.targetHeartRateSamples.add(record.new TargetHeartRateSample(calendar.getTime(), targetHr));
                        }
                    }
                    break;
                }
                // Heart-rate extremes: two pairs of a 32-bit time and one byte. The bytes fill
                // maxHeartRate and minHeartRate only when the summary left them null, while both
                // times are always set. Before version 2 len is 0 here, so this block is only read
                // in version 2 and later.
                case 0xB7: {
                    if (len > 0) {
                        long hrMax = Bytes.Reader.readUInt32(data, pos1);
                        pos1 += 4;
                        int maxStartInterval = data[pos1] & 0xFF;
                        pos1 += 1;
                        long hrMin = Bytes.Reader.readUInt32(data, pos1);
                        pos1 += 4;
                        int minStartInterval = data[pos1] & 0xFF;
                        if (record.maxHeartRate == null) {
                            record.maxHeartRate = maxStartInterval;
                        }
                        Calendar c = Utils.fromEpoch2000(hrMax);
                        record.maxHeartRateTime = c.getTime();
                        if (record.minHeartRate == null) {
                            record.minHeartRate = minStartInterval;
                        }
                        Calendar cc = Utils.fromEpoch2000(hrMin);
                        record.minHeartRateTime = cc.getTime();
                    }
                    break;
                }
                // From version 2 an unknown id is skipped with an info log, because the length
                // field says how far to jump. Earlier formats have no length to skip by, so the
                // whole stream is rejected.
                default: {
                    String err = String.format("parse 0ABA: invalid data id 0x%02x", id);
                    if (version >= 2) {
                        Log.i(TAG, err);
                    } else {
                        Log.w(TAG, err);
                        return null;
                    }
                }
            }
        }
        return record;
    }

    /**
     * 解析 0771 运动汇总记录，并立即入队保存。
     *
     * @param packet 运动汇总包
     * @return 当前待确认记录列表
     */
    private List<SportData.Record> parseSummaryRecord(@NonNull SportPacket packet) {
        // A buffered record or buffered packets from another command or session are flushed first.
        // Any record still pending is then finished as well, because a summary never continues
        // one.
        flushMismatched(packet);

        SportData.Record record = pendingRecord;
        if (record != null) {
            records.add(record);
            pendingRecord = null;
        }

        // An empty payload returns a fresh empty list, so parsePacket leaves its state as it is.
        byte[] cmdBytes = packet.getPayload();
        if (cmdBytes.length == 0) {
            return new ArrayList<>();
        }

        try {
            // Fixed layout: a 6-byte calendar at 0, type at 6, then fields up to offset 31.
            // AltReader values are reinterpreted as float bits for duration, distance and the
            // per-group speeds.
            Calendar time = Utils.readCalendar(cmdBytes, 0);
            int type = cmdBytes[6] & 0xFF;

            // 汇总记录
            record = recordFactory.new Record(packet.getCommand(), type, time.getTime());
            record.applyHeader(packet.getHeader());
            record.activeTime = Bytes.Reader.readUInt32(cmdBytes, 7);
            record.duration = (double) Float.intBitsToFloat(Bytes.AltReader.readInt32(cmdBytes, 11));
            record.steps = Bytes.Reader.readUInt32(cmdBytes, 15);
            record.distance = Float.intBitsToFloat(Bytes.AltReader.readInt32(cmdBytes, 19)) * 1000.0; // 公里转为米
            record.avgSpeed = (long) Bytes.Reader.readUInt16(cmdBytes, 23);
            record.calories = (long) Bytes.Reader.readUInt16(cmdBytes, 25);

            record.heartRateMax = (double) (cmdBytes[27] & 0xFF);
            record.heartRateMin = (double) (cmdBytes[28] & 0xFF);
            record.heartRateAvg = (double) (cmdBytes[29] & 0xFF);

            // One count sizes three parallel lists. Each 7-byte group gives a step-rate sample
            // from its code byte, a speed sample from its 16-bit value and a slope sample from its
            // float. None of these samples has a timestamp.
            long spcCount = Bytes.Reader.readUInt16(cmdBytes, 30);

            record.stepRateSampleCount = spcCount;
            record.speedSampleCount = spcCount;
            record.slopeSampleCount = spcCount;

            // 每组 7 字节
            for (int i = 0; i < spcCount; i++) {
                int spcCode = cmdBytes[32 + 7 * i] & 0xFF;
                long spcDuration = Bytes.Reader.readUInt16(cmdBytes, 33 + 7 * i);
                double spcSpeed = Float.intBitsToFloat(Bytes.AltReader.readInt32(cmdBytes, 35 + 7 * i));
                if (record.stepRateSamples == null) {
                    record.stepRateSamples = new ArrayList<>();
                }
                record.stepRateSamples.add(record.new StepRateSample(null, spcCode));
                if (record.speedSamples == null) {
                    record.speedSamples = new ArrayList<>();
                }
                record.speedSamples.add(record.new SpeedSample(null, spcDuration));
                if (record.slopeSamples == null) {
                    record.slopeSamples = new ArrayList<>();
                }
                record.slopeSamples.add(record.new SlopeSample(null, spcSpeed));
            }

            // The variable sections follow one another, so each offset depends on the counts
            // before it. With 3 groups, the target heart rate count sits at 32 + 21 = 53 and its
            // 16-bit entries start at 55.
            record.targetHeartRateSampleCount = (long) Bytes.Reader.readUInt16(cmdBytes, 32 + 7 * (int) spcCount);
            for (int i = 0; i < record.targetHeartRateSampleCount; i++) {
                long mark = Bytes.Reader.readUInt16(cmdBytes, 34 + 7 * (int) spcCount + 2 * i);
                if (record.targetHeartRateSamples == null) {
                    record.targetHeartRateSamples = new ArrayList<>();
                }
                record.targetHeartRateSamples.add(record.new TargetHeartRateSample(null, mark));
            }

            // The track section begins after both variable sections; 3 groups and 2 marks give 2*2
            // + 34 + 21 = 59. Points are 10 bytes each after a 2-byte count.
            int gpsOffset = (int) (record.targetHeartRateSampleCount * 2L + 34 + 7 * spcCount);
            record.locationCount = (long) Bytes.Reader.readUInt16(cmdBytes, gpsOffset);
            record.altitudePointCount = record.locationCount;
            for (int i = 0; i < record.locationCount; i++) {
                // 经纬度
                double lati = Bytes.Reader.readInt32(cmdBytes, gpsOffset + 2 + 10 * i) / 1000000.0;
                double logi = Bytes.Reader.readInt32(cmdBytes, gpsOffset + 6 + 10 * i) / 1000000.0;
                double alti = Bytes.Reader.readInt16(cmdBytes, gpsOffset + 10 + 10 * i) / 10.0;
                if (record.locations == null) {
                    record.locations = new ArrayList<>();
                }
                record.locations.add(Utils.createLocationWithAltitude(null, logi, lati, alti));
                if (record.altitudePoints == null) {
                    record.altitudePoints = new ArrayList<>();
                }
                record.altitudePoints.add(record.new AltitudePoint(null, alti));
            }

            // The record is added only when every read succeeds. On any throwable, the log entry
            // is the only trace, and the list comes back without this record.
            records.add(record);
        } catch (Throwable tr) {
            Log.w(TAG, "parse 0771", tr);
        }
        return records;
    }

    /**
     * 检测当前包所属运动与暂存的记录、数据包是否一致。
     * 若不一致，先把已缓冲的旧运动数据刷出。
     *
     * @param packet 运动数据包
     */
    private void flushMismatched(SportPacket packet) {
        // A pending record is finished when its category is not 10, or when its command or session
        // differs from the new packet, so data from two sessions never merges.
        if (pendingRecord != null &&
                (pendingRecord.getCategory() != 10
                        || pendingRecord.getCommand() != packet.getCommand()
                        || pendingRecord.getSessionId() != packet.getSessionId())) {
            records.add(pendingRecord);
            pendingRecord = null;
        }
        // Buffered packets are compared through their first entry. On a mismatch they are
        // concatenated and parsed now, and the buffer is emptied so the new packet starts a fresh
        // group.
        if (!packets.isEmpty()) {
            SportPacket buffered = packets.get(0);
            if (buffered.getCategory() != 10 || buffered.getCommand() != packet.getCommand() || buffered.getSessionId() != packet.getSessionId()) {
                SportData.Record record = assemblePackets();
                if (record != null) {
                    records.add(record);
                }
                packets.clear();
            }
        }
    }

    /**
     * 解析运动数据包
     *
     * @param packet 收到的包
     * @return 解析出的记录；运动数据未收齐或不支持的包返回 null
     */
    public List<SportData.Record> parsePacket(SportPacket packet) {
        // Only category 10 commands 165, 186, 182 and 183, and category 7 command 113, are
        // decoded. Any other packet returns null and leaves all state untouched.
        int typeCase = packet.getCategory();

        List<SportData.Record> records = null;
        switch (typeCase) {
            case 10:
                if (packet.getCommand() == 165) {
                    records = parseHourlyRecords(packet);
                } else if (packet.getCommand() == 186) {
                    records = parseHeaderRecord(packet);
                } else if (packet.getCommand() == 182) {
                    records = parseChunkedPacket(packet);
                } else if (packet.getCommand() == 183) {
                    records = parseIntervalRecords(packet);
                }
                break;
            case 7:
                if (packet.getCommand() == 113) {
                    records = parseSummaryRecord(packet);
                }
                break;
        }
        // A non-empty result passes the list to the caller. The parser starts a new list and
        // clears pendingRecord, so nothing later is appended to a list already handed out.
        if (records != null && !records.isEmpty()) {
            this.records = new ArrayList<>();
            this.pendingRecord = null;
        }
        return records;
    }

    /**
     * 向暂存记录追加分段数据与间隔数据。
     *
     * @param data 当前包中的原始字节
     * @param offset 开始解析的偏移位置
     * @return 数据不足而结束拼包时返回已完成记录，否则返回 null
     */
    private List<SportData.Record> attachTrailer(byte[] data, int offset) {
        // Continues the pending record from offset: first lap entries up to lapCount, then 32-bit
        // interval samples up to intervalSampleCount. Running short of bytes for the next entry
        // ends the record and returns the list. Once both sections are complete it returns null,
        // and the record waits for a flush, an empty payload or drainRecords.
        if (pendingRecord == null) {
            return null;
        }
        if (pendingRecord.lapCount != null) {
            for (int i = lapEntriesRead; i < pendingRecord.lapCount; i++) {
                // Lap entries are 3 bytes: a type byte and a 16-bit value.
                if (data.length - offset < 3) {
                    records.add(pendingRecord);
                    pendingRecord = null;
                    return records;
                }
                if (pendingRecord.laps == null) {
                    pendingRecord.laps = new ArrayList<>();
                }
                int type = data[offset] & 0xFF;
                long timeCursor = Bytes.Reader.readUInt16(data, offset + 1);
                SportData.Record.Lap header;
                // Entries fill fields of the last lap, and a new lap starts only when the field
                // named by the type is already set. Types 0, 1, 0 give lap one with steps and
                // distance, then lap two with steps.
                if (!pendingRecord.laps.isEmpty()) {
                    header = pendingRecord.laps.get(pendingRecord.laps.size() - 1);
                } else {
                    // The first entry of a record has no lap to fill yet, so an untimed lap is
                    // created.
                    header = pendingRecord.new Lap(null);
                    pendingRecord.laps.add(header);
                }
                switch (type) {
                    case 0:
                        if (header.stepCount != null) {
                            header = pendingRecord.new Lap(null);
                            pendingRecord.laps.add(header);
                        }
                        header.stepCount = timeCursor;
                        break;
                    case 1:
                        if (header.distance != null) {
                            header = pendingRecord.new Lap(null);
                            pendingRecord.laps.add(header);
                        }
                        header.distance = timeCursor;
                        break;
                    case 2:
                        if (header.calories != null) {
                            header = pendingRecord.new Lap(null);
                            pendingRecord.laps.add(header);
                        }
                        header.calories = timeCursor;
                        break;
                    case 3:
                        if (header.duration != null) {
                            header = pendingRecord.new Lap(null);
                            pendingRecord.laps.add(header);
                        }
                        header.duration = timeCursor;
                        break;
                    case 4:
                        if (header.runCount != null) {
                            header = pendingRecord.new Lap(null);
                            pendingRecord.laps.add(header);
                        }
                        header.runCount = timeCursor;
                        break;
                    default:
                        if (header.otherValue != null) {
                            header = pendingRecord.new Lap(null);
                            pendingRecord.laps.add(header);
                        }
                        header.otherValue = timeCursor;
                        break;
                }
                offset += 3;
                // lapEntriesRead survives across calls, so the loop resumes at the next entry
                // rather than at zero.
                lapEntriesRead++;
            }
        }
        if (pendingRecord.intervalSampleCount != null) {
            // Interval sampling resumes from the number already stored, at 4 bytes per sample. A
            // count of 3 with 8 bytes left reads two samples and then finishes the record on the
            // third.
            for (int i = pendingRecord.intervalSamples == null ? 0 : pendingRecord.intervalSamples.size(); i < pendingRecord.intervalSampleCount; i++) {
                if (data.length - offset < 4) {
                    records.add(pendingRecord);
                    pendingRecord = null;
                    return records;
                }
                if (pendingRecord.intervalSamples == null) {
                    pendingRecord.intervalSamples = new ArrayList<>();
                }
                pendingRecord.intervalSamples.add(pendingRecord.new IntervalSample(null, Bytes.Reader.readUInt32(data, offset)));
                offset += 4;
            }
        }
        return null;
    }

    /**
     * 解析 16 字节定长记录，或带轨迹点的汇总记录。
     * 汇总记录的轨迹点未收齐时暂存，由后续 16 字节轨迹包补全。
     */
    private List<SportData.Record> parseHourlyRecords(@NonNull SportPacket packet) {
        flushMismatched(packet);

        byte[] cmdBytes = packet.getPayload();
        // An empty payload acts as a terminator: it finishes any pending record and returns the
        // list.
        if (cmdBytes.length <= 0) {
            if (pendingRecord != null) {
                records.add(pendingRecord);
                pendingRecord = null;
            }
            return records;
        }

        // 16 字节定长数据
        if (cmdBytes.length % 16 == 0) {
            // A multiple-of-16 payload counts as more track points only while a summary record is
            // waiting for them. Otherwise the payload is read as a list of 16-byte records.
            if (pendingRecord != null && pendingRecord.locationCount != null && pendingRecord.locations != null) {
                pendingRecord.applyHeader(packet.getHeader());
                // Track point layout: a 6-byte calendar, a 16-bit altitude in tenths, then
                // longitude and latitude, each 32 bits in millionths.
                int gpsCount = cmdBytes.length / 16;
                for (int i2 = 0; i2 < gpsCount; i2++) {
                    int baseGps = i2 * 16;
                    Calendar trackCal = Utils.readCalendar(cmdBytes, baseGps);
                    double alti = Bytes.Reader.readInt16(cmdBytes, baseGps + 6) / 10.0;
                    double logi = Bytes.Reader.readInt32(cmdBytes, baseGps + 8) / 1000000.0;
                    double lati = Bytes.Reader.readInt32(cmdBytes, baseGps + 12) / 1000000.0;
                    pendingRecord.locations.add(Utils.createLocationWithAltitude(trackCal, logi, lati, alti));
                    if (pendingRecord.altitudePoints != null) {
                        pendingRecord.altitudePoints.add(pendingRecord.new AltitudePoint(trackCal.getTime(), alti));
                    }
                }
                // The record stays pending, and null is returned, until the point total equals
                // locationCount. With a count of 10 and 4 points held, a 96-byte packet adds 6
                // points and completes it.
                if (!pendingRecord.locationCount.equals((long) pendingRecord.locations.size())) {
                    return null;
                }
                records.add(pendingRecord);
                pendingRecord = null;
                return records;
            }
            // A pending record that is not waiting for points is finished before the new records
            // are read.
            if (pendingRecord != null) {
                records.add(pendingRecord);
                pendingRecord = null;
            }
            int baseCount = cmdBytes.length / 16;
            for (int i = 0; i < baseCount; i++) {
                int base = i * 16;
                // Each record starts from a 5-byte date, then an end hour, minute, type, 32-bit
                // steps and a float distance in kilometres.
                Calendar requestCal = Utils.decodeDate(cmdBytes, base, 5);
                int hour = cmdBytes[base + 5] & 0xFF;
                int minute = cmdBytes[base + 6] & 0xFF;

                // The end time reuses the start date. A start at 23:40 with end hour 0 rolls to
                // the next day; only hours are compared.
                Calendar time = (Calendar) requestCal.clone();
                time.set(Calendar.HOUR_OF_DAY, hour);
                // 跨天则进入下一天
                if (hour < requestCal.get(Calendar.HOUR_OF_DAY)) {
                    time.add(Calendar.DATE, 1);
                }
                time.set(Calendar.MINUTE, minute);

                int type = cmdBytes[base + 7] & 0xFF;
                SportData.Record record = recordFactory.new Record(packet.getCommand(), type, requestCal.getTime());
                record.applyHeader(packet.getHeader());
                record.endTime = time.getTime();
                record.steps = Bytes.Reader.readUInt32(cmdBytes, base + 8);
                record.distance = Float.intBitsToFloat(Bytes.AltReader.readInt32(cmdBytes, base + 12)) * 1000.0; // 公里转为米
                this.records.add(record);
            }
            return records;
        }
        // 汇总记录：轨迹点未收齐时暂存，等待后续包
        if (cmdBytes.length < 49) {
            // A payload that is neither a multiple of 16 nor long enough for the 49-byte summary
            // header is ignored with null.
            return null;
        }
        // A new summary finishes any earlier pending record first.
        if (pendingRecord != null) {
            records.add(pendingRecord);
            pendingRecord = null;
        }

        int type = cmdBytes[0] & 0xFF;
        Calendar time = Utils.readCalendar(cmdBytes, 1);
        SportData.Record record = recordFactory.new Record(packet.getCommand(), type, time.getTime());
        record.applyHeader(packet.getHeader());
        record.activeTime = Bytes.Reader.readUInt32(cmdBytes, 7);
        record.duration = (double) Bytes.Reader.readUInt32(cmdBytes, 11);
        record.distance = (double) Bytes.Reader.readUInt32(cmdBytes, 15) * 1.0;

        // steps is always set; type 18 also copies the value to mixedSteps.
        Long value = record.steps = Bytes.Reader.readUInt32(cmdBytes, 19);
        if (type == 18) {
            record.mixedSteps = value;
        }

        record.maxHeartRate = cmdBytes[23] & 0xFF;
        record.avgHeartRate = cmdBytes[24] & 0xFF;
        record.minHeartRate = cmdBytes[25] & 0xFF;

        record.mileage = (long) Bytes.Reader.readUInt16(cmdBytes, 26);
        record.ascent = (long) Bytes.Reader.readUInt16(cmdBytes, 28);
        record.descent = (long) Bytes.Reader.readUInt16(cmdBytes, 30);
        record.pauseTime = (long) Bytes.Reader.readUInt16(cmdBytes, 32);
        record.pauseCount = (long) Bytes.Reader.readUInt16(cmdBytes, 34);
        if (type == 18) {
            // For type 18, the pause count also gives the number of interval samples.
            record.intervalSampleCount = record.pauseCount;
        }

        record.recoveryTime = (long) Bytes.Reader.readUInt16(cmdBytes, 36);
        record.locationCount = Bytes.Reader.readUInt32(cmdBytes, 38);

        record.locations = new ArrayList<>();
        record.altitudePoints = new ArrayList<>();

        // Points in this packet start at offset 49, 16 bytes each, and leftover bytes are ignored;
        // 113 bytes give (113 - 49) / 16 = 4 points. If fewer than locationCount arrived, the
        // record is parked, and later 16-byte packets append the rest.
        if (record.locationCount > 0) {
            int gpsCount = (cmdBytes.length - 49) / 16;
            for (int i = 0; i < gpsCount; i++) {
                Calendar trackCal = Utils.readCalendar(cmdBytes, 49 + i * 16);
                double alti = Bytes.Reader.readInt16(cmdBytes, 49 + i * 16 + 6) / 10.0;
                double logi = Bytes.Reader.readInt32(cmdBytes, 49 + i * 16 + 8) / 1000000.0;
                double lati = Bytes.Reader.readInt32(cmdBytes, 49 + i * 16 + 12) / 1000000.0;
                record.locations.add(Utils.createLocationWithAltitude(trackCal, logi, lati, alti));
                if (record.altitudePoints != null) {
                    record.altitudePoints.add(record.new AltitudePoint(trackCal.getTime(), alti));
                }
            }
            if (record.locations.size() < record.locationCount) {
                this.pendingRecord = record;
            }
        }

        // pendingRecord was cleared above, so it is non-null here only when the new record was
        // just parked; null tells the caller that assembly continues.
        if (this.pendingRecord != null) {
            return null;
        }

        records.add(record);
        return records;
    }

    /**
     * 解析 18 字节定长的间隔记录。
     */
    private List<SportData.Record> parseIntervalRecords(@NonNull SportPacket packet) {
        flushMismatched(packet);

        byte[] cmdBytes = packet.getPayload();
        // An empty payload acts as a terminator: it finishes any pending record and returns the
        // list.
        if (cmdBytes.length <= 0) {
            if (pendingRecord != null) {
                records.add(pendingRecord);
                pendingRecord = null;
            }
            return records;
        }

        // Entries are 18 bytes: a 6-byte start date, then end hour, minute and second, a type
        // byte, 32-bit steps and a float distance in kilometres. A partial trailing entry is
        // ignored, so 40 bytes give 2 entries.
        int baseCount = cmdBytes.length / 18;
        for (int i = 0; i < baseCount; i++) {
            int base = i * 18;
            Calendar requestCal = Utils.decodeDate(cmdBytes, base, 6);
            int hour = cmdBytes[base + 6] & 0xFF;
            int minute = cmdBytes[base + 7] & 0xFF;
            int second = cmdBytes[base + 8] & 0xFF;

            Calendar time = (Calendar) requestCal.clone();
            time.set(Calendar.HOUR_OF_DAY, hour);
            // As with the 16-byte records, an end hour below the start hour moves the end time to
            // the next day.
            if (hour < requestCal.get(Calendar.HOUR_OF_DAY)) {
                time.add(Calendar.DATE, 1);
            }
            time.set(Calendar.MINUTE, minute);
            time.set(Calendar.SECOND, second);

            int type = cmdBytes[base + 9] & 0xFF;
            SportData.Record record = recordFactory.new Record(packet.getCommand(), type, requestCal.getTime());
            record.applyHeader(packet.getHeader());
            record.endTime = time.getTime();
            record.steps = Bytes.Reader.readUInt32(cmdBytes, base + 10);
            // The float distance is scaled by 1000, as in the 16-byte records.
            record.distance = Float.intBitsToFloat(Bytes.AltReader.readInt32(cmdBytes, base + 14)) * 1000.0;
            this.records.add(record);
        }
        return records;
    }

    /**
     * 解析分片的运动数据包：首包建立暂存记录，后续包向其追加分段与间隔数据。
     */
    private List<SportData.Record> parseChunkedPacket(@NonNull SportPacket packet) {
        flushMismatched(packet);

        byte[] cmdBytes = packet.getPayload();
        if (cmdBytes.length <= 0) {
            if (pendingRecord != null) {
                records.add(pendingRecord);
                pendingRecord = null;
            }
            return records;
        }

        // With nothing pending, this packet opens a record: its fixed fields are read, and trailer
        // data starts at offset 34. Otherwise the whole payload is trailer data for the pending
        // record.
        if (pendingRecord == null) {
            int type = cmdBytes[0] & 0xFF;
            Calendar time = Utils.readCalendar(cmdBytes, 1);
            SportData.Record record = recordFactory.new Record(packet.getCommand(), type, time.getTime());
            record.applyHeader(packet.getHeader());
            record.activeTime = Bytes.Reader.readUInt32(cmdBytes, 7);
            record.distance = (double) Bytes.Reader.readUInt32(cmdBytes, 11) * 1.0;
            record.mixedDistance = (long) Bytes.Reader.readUInt16(cmdBytes, 15);
            record.intervalSampleCount = (long) Bytes.Reader.readUInt16(cmdBytes, 17);
            record.mixedAscent = Bytes.Reader.readUInt32(cmdBytes, 19);
            record.pauseTime = (long) Bytes.Reader.readUInt16(cmdBytes, 23);
            record.pauseCount = (long) Bytes.Reader.readUInt16(cmdBytes, 25);
            record.recoveryTime = (long) Bytes.Reader.readUInt16(cmdBytes, 27);
            record.lapCount = (long) Bytes.Reader.readCount(cmdBytes, 29);

            this.pendingRecord = record;
            // Lap progress restarts for the new record, because attachTrailer resumes from
            // lapEntriesRead.
            this.lapEntriesRead = 0;
            return attachTrailer(cmdBytes, 34);
        }
        return attachTrailer(cmdBytes, 0);
    }

    /**
     * 缓存以 0xAA 开头的多包数据，收齐后拼接解析为一条记录。
     */
    private List<SportData.Record> parseHeaderRecord(SportPacket packet) {
        flushMismatched(packet);
        byte[] cmdBytes = packet.getPayload();
        // A payload starting with 0xAA opens a new block stream. Anything buffered from the
        // previous stream is parsed and cleared before this packet joins the buffer.
        if (cmdBytes.length > 0 && (cmdBytes[0] & 0xFF) == 0xAA) {
            SportData.Record record = assemblePackets();
            if (record != null) {
                records.add(record);
            }
            packets.clear();
        }
        packets.add(packet);
        // Buffering continues while the packet says more follow, and null is returned meanwhile.
        // An empty payload or a final packet triggers concatenation and parsing of the whole
        // group.
        if (cmdBytes.length > 0 && packet.hasMore()) {
            return null;
        }
        SportData.Record record = assemblePackets();
        if (record != null) {
            records.add(record);
        }
        packets.clear();
        return records;
    }
}
