// Stand-in for a KCT band: answers the phone's FunDo command frames with reply frames built from the values set on it.
package com.valbelia.bluetooth.band;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BandStandIn {

    /** Values the band reports. */
    public int[] firmware = {1, 2, 3};
    public int[] hourlySteps = new int[0];
    /** Heart-rate records: {year-2000, month, day, hour, minute, second, bpm}. */
    public List<int[]> heartRecords = new ArrayList<>();
    /** Sleep records: {mode, hour, minute}. */
    public List<int[]> sleepRecords = new ArrayList<>();
    /** Sport records: {type, year-2000, month, day, hour, minute, second, seconds, metres, calories, steps}. */
    public List<int[]> sportRecords = new ArrayList<>();
    /** The last blood pressure (high, low) and blood oxygen the band measured. */
    public int[] bloodPressure = {120, 80};
    public int bloodOxygen = 98;
    public int[] day = {26, 12, 16};
    public int realTimeHeart = 72;
    /** Today's running totals the band counts: steps, calories, distance. */
    public int realTimeSteps;
    public float realTimeCalories;
    public float realTimeDistance;
    public int chunkSize = 180;
    /** Dial state: what the band can do, its screen, the dial it shows. */
    public boolean supportCustomDial = true;
    public boolean supportBackground = true;
    public int screenWidth = 240;
    public int screenHeight = 240;
    public int dialId = 0x10001;
    public boolean customDial;

    /** What the phone sent. */
    public byte[] settingsBlock = new byte[74];
    public byte[] time;
    public String notificationText;
    public int notificationType = -1;
    public int findCount;
    public int cameraMode;
    public final List<byte[]> received = new ArrayList<>();
    /** Flash data the phone wrote, with its category and version. */
    public final ByteArrayOutputStream flashData = new ByteArrayOutputStream();
    public int flashCategory = -1;
    public int flashVersion = -1;
    /** Set once it has answered the firmware-update command: it restarts into its bootloader. */
    public boolean dfuMode;
    public final DfuBootloader bootloader = new DfuBootloader();

    /** Reply frames for one whole command frame from the phone. */
    public synchronized List<byte[]> answer(byte[] frame) {
        received.add(frame);
        List<byte[]> replies = new ArrayList<>();
        if (!FunDoPkt.isValidFrame(frame)) {
            return replies;
        }
        FunDoPkt request = FunDoPkt.Factory2.parse(frame);
        int type = request.getType();
        int sub = request.getSubType();
        byte[] p = request.getPayload();
        switch (type) {
            case 0x01:
                if (sub == 0x12) {
                    replies.add(reply(request, 0x13, new byte[]{(byte) firmware[0], (byte) firmware[1], (byte) firmware[2], 1, 0, 0, 1}));
                } else if (sub == 0x14) {
                    // link facts: largest chunk the band takes, pair state, mode, long messages
                    replies.add(reply(request, 0x15, new byte[]{0, (byte) (chunkSize >> 8), (byte) chunkSize, 0, 0, 0, 1}));
                } else if (sub == 0x10) {
                    replies.add(reply(request, 0x11, new byte[]{0}));
                    dfuMode = true;
                }
                break;
            case 0x02:
                if (sub == 0x2E) {
                    replies.add(reply(request, 0x2F, settingsBlock));
                } else {
                    store(sub, p);
                    replies.add(reply(request, sub, null));
                }
                break;
            case 0x03:
                time = p;
                replies.add(reply(request, sub, null));
                break;
            case 0x04:
                cameraMode = p.length > 0 ? p[0] : 0;
                replies.add(reply(request, sub, null));
                break;
            case 0x05:
                findCount++;
                replies.add(reply(request, sub, null));
                break;
            case 0x06:
                notificationType = p.length > 0 ? p[0] : -1;
                notificationText = sub == 0x67 ? longMessage(p)
                        : new String(p, 1, Math.max(0, p.length - 1), StandardCharsets.UTF_16LE);
                replies.add(reply(request, sub, null));
                break;
            case 0x0A:
                if (sub == 0xA0 && p.length > 0) {
                    replies.addAll(history(request, p[0]));
                } else if (sub == 0xA6 && p.length > 0 && p[0] == 2) {
                    replies.add(reply(request, 0xAB, new byte[]{1, (byte) realTimeHeart}));
                } else if (sub == 0xA6 && p.length > 0 && p[0] == 3) {
                    replies.add(reply(request, 0xAC, java.nio.ByteBuffer.allocate(12).putInt(realTimeSteps)
                            .putFloat(realTimeCalories).putFloat(realTimeDistance).array()));
                }
                break;
            case 0x12:
                replies.add(dial(request, sub, p));
                break;
            case 0x14:
                replies.add(flash(request, sub, p));
                break;
            default:
                replies.add(reply(request, sub, null));
        }
        return replies;
    }

    /** The band's shutter button pressed while its camera screen is open (the phone takes a picture). */
    public byte[] shutter() {
        return FunDoPkt.newBuilder().setType(0x04).setSubType(0x47).setSeq(0).setBroadcast(false).setPayload(null).toBytes();
    }

    /** The band's measurement of blood pressure and then of blood oxygen, sent when it ends on the band. */
    public List<byte[]> measured() {
        List<byte[]> frames = new ArrayList<>();
        frames.add(FunDoPkt.newBuilder().setType(0x0A).setSubType(0xB1).setSeq(0).setBroadcast(false)
                .setPayload(new byte[]{(byte) bloodPressure[0], (byte) bloodPressure[1]}).toBytes());
        frames.add(FunDoPkt.newBuilder().setType(0x0A).setSubType(0xB2).setSeq(0).setBroadcast(false)
                .setPayload(new byte[]{(byte) bloodOxygen}).toBytes());
        return frames;
    }

    /** A long message (0x67): type, then the app's package, title and text in UTF-8, each ended by a zero byte but the last; shown as "title: text". */
    private static String longMessage(byte[] p) {
        String[] fields = new String(p, 1, Math.max(0, p.length - 1), StandardCharsets.UTF_8).split("\0", 3);
        String title = fields.length > 1 ? fields[1] : "";
        String text = fields.length > 2 ? fields[2] : "";
        return title.isEmpty() ? text : title + ": " + text;
    }

    private List<byte[]> history(FunDoPkt request, int kind) {
        List<byte[]> frames = new ArrayList<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (kind) {
            case 1:
                out.write(day[0]); out.write(day[1]); out.write(day[2]);
                for (int[] r : sleepRecords) { for (int v : r) out.write(v); }
                frames.add(reply(request, 0xA2, out.toByteArray()));
                break;
            case 2:
                for (int[] r : heartRecords) { for (int v : r) out.write(v); }
                frames.add(reply(request, 0xA4, out.toByteArray()));
                break;
            case 4:
                // one frame a sport record (no GPS track), then an empty one: no more records
                for (int[] r : sportRecords) {
                    out.reset();
                    for (int i = 0; i < 7; i++) out.write(r[i]);
                    for (int i = 7; i < 11; i++) { out.write(r[i] >> 24); out.write(r[i] >> 16); out.write(r[i] >> 8); out.write(r[i]); }
                    int pad = 49 - out.size();
                    out.write(new byte[pad], 0, pad);
                    frames.add(reply(request, 0xA5, out.toByteArray()));
                }
                frames.add(reply(request, 0xA5, null));
                break;
            default:
                out.write(day[0]); out.write(day[1]); out.write(day[2]); out.write(0);
                for (int s : hourlySteps) {
                    out.write(s >> 24); out.write(s >> 16); out.write(s >> 8); out.write(s);
                }
                frames.add(reply(request, 0xA3, out.toByteArray()));
        }
        return frames;
    }

    private byte[] dial(FunDoPkt request, int sub, byte[] p) {
        switch (sub) {
            case 0x01:
                int flags = (supportCustomDial ? 1 : 0) | 2 | (supportBackground ? 4 : 0) | (customDial ? 8 : 0);
                return reply(request, 0x02, new byte[]{(byte) flags, (byte) (dialId >> 24), (byte) (dialId >> 16), (byte) (dialId >> 8), (byte) dialId});
            case 0x06:
                return reply(request, 0x07, new byte[]{0x5A, 0x5A, 1, (byte) (screenWidth >> 8), (byte) screenWidth,
                        (byte) (screenHeight >> 8), (byte) screenHeight, 0, 0, 0x10, 0, 0});
            case 0x08:
                return reply(request, 0x09, new byte[]{1, (byte) (screenWidth >> 8), (byte) screenWidth,
                        (byte) (screenHeight >> 8), (byte) screenHeight, 0, 0, 0x10, 0, 0});
            case 0x0A:
                dialId = ((p[0] & 0xFF) << 24) | ((p[1] & 0xFF) << 16) | ((p[2] & 0xFF) << 8) | (p[3] & 0xFF);
                return reply(request, 0x0B, new byte[]{1});
            default:
                return reply(request, sub, new byte[]{1});
        }
    }

    /** 0x01 opens a transfer (category, version), accepted as asked; 0x03 carries one pack, acked. */
    private byte[] flash(FunDoPkt request, int sub, byte[] p) {
        if (sub == 0x01) {
            flashCategory = p[0] & 0xFF;
            flashVersion = ((p[1] & 0xFF) << 24) | ((p[2] & 0xFF) << 16) | ((p[3] & 0xFF) << 8) | (p[4] & 0xFF);
            flashData.reset();
            return reply(request, 0x02, new byte[]{p[0], p[1], p[2], p[3], p[4], 1});
        }
        int length = ((p[4] & 0xFF) << 8) | (p[5] & 0xFF);
        flashData.write(p, 8, length);
        return reply(request, 0x04, new byte[]{p[0], p[1], p[2], p[3], 1});
    }

    /** Settings the phone set are kept where the 0x2F settings reply carries them. */
    private void store(int sub, byte[] p) {
        int[] offsets = {0, 25, 33, 41, 42, 57, 53, 65, 71};
        int index = sub - 0x20;
        if (index < 0 || index >= offsets.length) {
            return;
        }
        int offset = offsets[index];
        if (index == 3) {
            // auto heart rate: on/off byte then its time window with interval
            settingsBlock[41] = p.length > 0 ? p[0] : 0;
            System.arraycopy(p, 0, settingsBlock, 47, Math.min(p.length, 6));
            return;
        }
        System.arraycopy(p, 0, settingsBlock, offset, Math.min(p.length, settingsBlock.length - offset));
    }

    private static byte[] reply(FunDoPkt request, int sub, byte[] payload) {
        return FunDoPkt.newBuilder().setType(request.getType()).setSubType(sub).setSeq(request.getSeq())
                .setBroadcast(false).setPayload(payload).toBytes();
    }
}
