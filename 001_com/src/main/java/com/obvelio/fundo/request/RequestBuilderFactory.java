/*
 * Builds typed band requests. Each pairs a packet (or packet builder) with a Reply that, once the
 * exchange ends, looks through the received packets for one subtype and decodes its payload with a
 * Parser. Multi-byte fields are read big-endian by u16, u24 and u32. A payload shorter than a
 * parser needs decodes to null instead of failing. Each getInstance call returns a new factory
 * bound to its owner, and every request it builds carries that factory.
 */
package com.obvelio.fundo.request;

import androidx.annotation.Nullable;

import com.obvelio.fundo.bean.ClockDial;
import com.obvelio.fundo.bean.DialInfo;
import com.obvelio.fundo.bean.FirmwareInfo;
import com.obvelio.fundo.bean.TransferInfo;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket18;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.HealthDataPkt;
import com.valbelia.bluetooth.pkt.FunDo.SettingPacket;
import com.valbelia.bluetooth.pkt.Packet;

import java.util.List;

/**
 * The band requests of one owner: each names its packet and the reply code whose payload gives the
 * result; another reply (or none) reports unsupported through onSuccess.
 */
public class RequestBuilderFactory extends RequestBuilder {

    private RequestBuilderFactory(Object owner) {
        super(owner);
    }

    public static RequestBuilderFactory getInstance(Object owner) {
        return new RequestBuilderFactory(owner);
    }

    /** Version a.b.c, chip type, platform code (3 bytes), then optionally the protocol version. */
    public BluetoothRequest<FirmwareInfo> getFirmwareInfo() {
        return request(SettingPacket.create().setSubType(SettingPacket.CODE_18), SettingPacket.CODE_19, new Parser<FirmwareInfo>() {
            @Override
            FirmwareInfo parse(byte[] payload) {
                // Fewer than 7 bytes decode to null, which the reply still reports as success.
                if (payload.length < 7) {
                    return null;
                }
                String protocol = payload.length >= 11 ? (payload[7] & 0xFF) + "." + (payload[8] & 0xFF) + "." + (payload[9] & 0xFF) + "." + (payload[10] & 0xFF) : "";
                // Version and platform code are packed 24-bit values, e.g. bytes 01 02 03 give
                // 0x010203 = 66051.
                return new FirmwareInfo(u24(payload, 0), payload[3] & 0xFF, u24(payload, 4), protocol);
            }
        });
    }

    /** Flags (custom, switch, background, current is custom) then the current dial id. */
    public BluetoothRequest<ClockDial.Status> customClockDialGetStatus() {
        return request(FunDoPacket18.createDescriptor().setSubType(FunDoPacket18.subCode1), FunDoPacket18.subCode2, new Parser<ClockDial.Status>() {
            @Override
            ClockDial.Status parse(byte[] payload) {
                if (payload.length < 5) {
                    return null;
                }
                // Bits 0 to 3 of byte 0 are the four flags, e.g. 0x0B sets custom, switch and
                // current-is-custom but not background. The id from bytes 1 to 4 is cast to int,
                // so ids above 0x7FFFFFFF turn negative.
                return new ClockDial.Status((payload[0] & 1) != 0, (payload[0] & 2) != 0, (payload[0] & 4) != 0, (payload[0] & 8) != 0, (int) u32(payload, 1));
            }
        });
    }

    /** Dial file header: magic, version, width, height, colour mode, free space; the raw payload kept. */
    public BluetoothRequest<DialInfo.DialFileHeader> customClockDialGetCompatInfo() {
        return request(FunDoPacket18.createDescriptor().setSubType(FunDoPacket18.subCode6), FunDoPacket18.subCode7, new Parser<DialInfo.DialFileHeader>() {
            @Override
            DialInfo.DialFileHeader parse(byte[] payload) {
                if (payload.length < 12) {
                    return null;
                }
                // Offsets: magic 0-1, version 2, width 3-4, height 5-6, colour mode 7, free space
                // 8-11.
                return new DialInfo.DialFileHeader(u16(payload, 0), payload[2] & 0xFF, u16(payload, 3), u16(payload, 5), payload[7] & 0xFF, u32(payload, 8), payload);
            }
        });
    }

    /** Background spec: version, width, height, colour mode, max size. */
    public BluetoothRequest<DialInfo.DialSpec> customClockDialGetBackgroundCompatInfo() {
        return request(FunDoPacket18.createDescriptor().setSubType(FunDoPacket18.subCode8), FunDoPacket18.subCode9, new Parser<DialInfo.DialSpec>() {
            @Override
            DialInfo.DialSpec parse(byte[] payload) {
                if (payload.length < 10) {
                    return null;
                }
                // Offsets: version 0, width 1-2, height 3-4, colour mode 5, max size 6-9.
                return new DialInfo.DialSpec(payload[0] & 0xFF, u16(payload, 1), u16(payload, 3), payload[5] & 0xFF, u32(payload, 6));
            }
        });
    }

    public BluetoothRequest<Integer> customClockDialSwitchTo(int dialId) {
        // The dial id goes out as four big-endian bytes, and the status comes back as the first
        // byte of the reply.
        return request(FunDoPacket18.createDescriptor().setSubType(FunDoPacket18.subCode10).setPayload(id(dialId)), FunDoPacket18.subCode11, RESULT);
    }

    public BluetoothRequest<Integer> customClockDialDeleteDial(int dialId) {
        // The reply carries the same subtype as the request, so matching by replyCode finds it.
        return request(FunDoPacket18.createDescriptor().setSubType(FunDoPacket18.subCode3).setPayload(id(dialId)), FunDoPacket18.subCode3, RESULT);
    }

    public BluetoothRequest<Integer> customClockDialDeleteBackground() {
        return request(FunDoPacket18.createDescriptor().setSubType(FunDoPacket18.subCode5), FunDoPacket18.subCode5, RESULT);
    }

    /**
     * Asks the band to take a flash data transfer (category, version, offset, compression, size);
     * it answers with the terms it accepts.
     */
    public BluetoothRequest<TransferInfo.TransferResult> getSleepRecord(int category, int version, Long offset, Integer compressMode,
                                                                        Integer blockSize, Long transmitSize, Long uid) {
        FunDoPkt packet = HealthDataPkt.newPacket(category, version, offset, compressMode, blockSize, transmitSize, uid);
        // The packet is already built here rather than being a builder, so request() cannot be
        // used.
        return new BluetoothRequest<>(this, packet, null, new Reply<>(this, HealthDataPkt.SUB_TYPE_2, new Parser<TransferInfo.TransferResult>() {
            @Override
            TransferInfo.TransferResult parse(byte[] payload) {
                if (payload.length < 6) {
                    return null;
                }
                // Fields after byte 5 are optional and stay null when the payload stops short,
                // e.g. a 10-byte payload gives an offset but no mode, block or window.
                Long offset = payload.length >= 10 ? u32(payload, 6) : null;
                Integer mode = payload.length >= 11 ? payload[10] & 0xFF : null;
                Integer block = payload.length >= 14 ? u24(payload, 11) : null;
                Integer window = payload.length >= 15 ? payload[14] & 0xFF : null;
                // Byte 0 and bytes 1-4 (cast to int) come first, then byte 5, read as true only
                // when it is exactly 1.
                return new TransferInfo.TransferResult(payload[0] & 0xFF, (int) u32(payload, 1), payload[5] == 1, offset, mode, block, window);
            }
        }));
    }

    private <T> BluetoothRequest<T> request(FunDoPkt.Builder packet, int replyCode, Parser<T> parser) {
        return new BluetoothRequest<>(this, packet, null, new Reply<>(this, replyCode, parser));
    }

    /**
     * Shared by all plain commands; it holds no state, returns the first byte unsigned (0-255),
     * and returns null for an empty payload.
     */
    private static final Parser<Integer> RESULT = new Parser<Integer>() {
        @Override
        Integer parse(byte[] payload) {
            return payload.length < 1 ? null : payload[0] & 0xFF;
        }
    };

    abstract static class Parser<T> {
        @Nullable
        abstract T parse(byte[] payload);
    }

    private static class Reply<T> extends ResponseHandler<T> {
        private final int replyCode;
        private final Parser<T> parser;

        Reply(RequestBuilder builder, int replyCode, Parser<T> parser) {
            super(builder);
            this.replyCode = replyCode;
            this.parser = parser;
        }

        @Override
        public void handle(ResponseCallback<T> callback, BluetoothLeDevice device, BleConnection conn, SendTask task, List<Packet> all, @Nullable Packet pkt) {
            // Walks back from the newest packet, so when several replies with the code arrive the
            // last one wins; packets of other classes or codes are skipped.
            for (int i = all.size() - 1; i >= 0; i--) {
                Packet packet = all.get(i);
                if (packet instanceof FunDoPkt && ((FunDoPkt) packet).getSubType() == replyCode) {
                    // A null from the parser is still delivered as a success, with a null
                    // response.
                    notifySuccessWithResponse(callback, device, conn, task, all, parser.parse(((FunDoPkt) packet).getPayload()));
                    return;
                }
            }
            // With no matching reply, success is reported without a response, which callers read
            // as unsupported.
            notifySuccess(callback, device, conn, task, all);
        }
    }

    private static byte[] id(int dialId) {
        // Big-endian, e.g. 258 gives {0, 0, 1, 2}.
        return new byte[]{(byte) (dialId >> 24), (byte) (dialId >> 16), (byte) (dialId >> 8), (byte) dialId};
    }

    private static int u16(byte[] bytes, int offset) {
        // e.g. {0x12, 0x34} gives 0x1234 = 4660; callers check the payload length first, as a
        // short array throws.
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    private static int u24(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 16) | ((bytes[offset + 1] & 0xFF) << 8) | (bytes[offset + 2] & 0xFF);
    }

    private static long u32(byte[] bytes, int offset) {
        // Built in a long so 0xFFFFFFFF stays 4294967295 rather than -1.
        return ((long) u16(bytes, offset) << 16) | u16(bytes, offset + 2);
    }
}
