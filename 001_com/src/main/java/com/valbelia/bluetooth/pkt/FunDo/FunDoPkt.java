/*
 * Models one protocol frame: an 8-byte header (magic, version and flag bits, body length,
 * checksum, sequence number) followed by a body made of a 5-byte sub-header (type, flags, sub
 * type, payload length) and the payload. A packet is made in one of two ways. From received bytes,
 * the fields are read out at once, and the header, prefix, body and payload arrays are cut lazily
 * from the joined chunks. From fields, the whole frame is assembled and checksummed at once.
 * Factory2 picks the subclass registered for the type byte and calls it by reflection, Builder
 * feeds Factory2.create, and Reassembler collects incoming chunks and returns at most one packet
 * or discarded chunk per feed call. isAckRequired, getSubTypes and getExtra are hooks that
 * subclasses override and that the constructors call while building.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.ByteSwapUtils.BigEndian;
import com.valbelia.bluetooth.utils.Crc8;
import com.valbelia.bluetooth.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FunDoPkt extends Packet {
    /**
     * First byte of every frame; both the parsing constructor and Reassembler.feed reject input
     * that does not start with it.
     */
    public static final byte MAGIC = (byte) 0xBA;

    /**
     * Header bytes: 0 magic, 1 version and flag bits, 2-3 body length, 4-5 checksum, 6-7 seq, all
     * multi-byte values big-endian.
     */
    public static final int HEADER_LEN = 8;

    /**
     * Body sub-header at frame offsets 8-12: type, flags, sub type, then a two-byte payload
     * length; the payload starts at offset 13.
     */
    public static final int SUB_HEADER_LEN = 5;

    /**
     * The low four bits of header byte 1 hold the version; bits 4 to 6 are the flag bits below,
     * and isValidFrame requires bit 7 to be clear.
     */
    private static final int MASK_VERSION = 0b1111;

    private static final int FLAG_ENCRYPTED = 1 << 4;
    private static final int FLAG_BROADCAST = 1 << 5;
    private static final int FLAG_RESPONSE = 1 << 6;

    private static final int FLAG_DEFAULT = 0;
    private static final int FLAG_NONE = 0;
    /**
     * Only the low six bits of body byte 9 are kept when parsing.
     */
    private static final int MASK_FLAGS = 0b111111;

    /**
     * Not final because applyAckFlag may reassign it after the constructor has read or written
     * header bit 4.
     */
    protected boolean encrypted;
    private final boolean broadcast;
    private final boolean response;

    //header
    private byte[] header;
    private final int version;//Header - V
    private final int bodyLength;//Header - BL
    private final int checksum;//Header - C
    private final int seq;//Header - S

    //body
    private byte[] body;
    private final int type;//Body - type
    private final int flags;//Body - flags
    private final int subType;//Body - sub type
    private final int payloadLength;//Body - payload size
    //body - payload
    private byte[] payload;

    //body header: type, flags, sub type and payload length
    private byte[] prefix;

    /**
     * Reads every field straight from the frame and needs only its first 13 bytes; the header,
     * prefix, body and payload arrays stay null until their getters cut them from toBytes. The
     * checksum is stored but not compared here.
     */
    public FunDoPkt(byte[] bytes) {
        super(bytes);

//        13
        if(bytes.length < HEADER_LEN + 5){
            throw new RuntimeException("invalid Pkt data");
        }

        if (bytes[0] != MAGIC){
            throw new RuntimeException("invalid Pkt data");
        }

        // Example: byte 1 = 0x50 gives version 0, encrypted true, broadcast false and response
        // true.
        version = bytes[1] & MASK_VERSION;
        encrypted = (bytes[1] & FLAG_ENCRYPTED) != 0;
        broadcast = (bytes[1] & FLAG_BROADCAST) != 0;
        response = (bytes[1] & FLAG_RESPONSE) != 0;
        bodyLength = BigEndian.readUnsignedShortAtOffset(bytes, 2);
        checksum = BigEndian.readUnsignedShortAtOffset(bytes, 4);
        seq = BigEndian.readUnsignedShortAtOffset(bytes, 6);

        type = bytes[8] & 0xff;
        flags = bytes[9] & MASK_FLAGS;
        subType = bytes[10] & 0xff;
        payloadLength = BigEndian.readUnsignedShortAtOffset(bytes, 11);
        // Plain frames count as complete; applyAckFlag(null) below then recomputes encrypted and
        // complete from isAckRequired, so a subclass override can outweigh header bit 4.
        complete = !encrypted;

        // getExtra returns null in this class, so timestamp stays unset unless a subclass supplies
        // a value for the sub type.
        if(timestamp == null) {
            timestamp = getExtra(subType);
        }
        applyAckFlag(null);
    }

    public Long getExtra(int subType) {
        return null;
    }

    /**
     * Assembles a full frame from fields. The payload is copied, wrapped in the 5-byte sub-header,
     * checksummed and prefixed with the header, and the result is stored both as bytes and as the
     * single entry of chunks. Example: a 3-byte payload gives payloadLength 3, bodyLength 8 and a
     * 16-byte frame.
     */
    public FunDoPkt(int type, int subType, boolean encrypted,
                    boolean broadcast, boolean response, @Nullable Integer newSeq,
                    byte[] payload, @Nullable Boolean complete, @Nullable Long extra) {

        // A null payload counts as empty, which gives a 5-byte body that is only the sub-header.
        payloadLength = payload == null ? 0 : payload.length;
        this.payload = new byte[payloadLength];
        if(payloadLength > 0){
            System.arraycopy(payload, 0, this.payload,  0, this.payload.length);
        }

        prefix = new byte[SUB_HEADER_LEN];

        this.type = type;
        prefix[0] = (byte) (type & 0xff);
        // Built packets always carry zero body flags.
        this.flags = FLAG_NONE;
        prefix[1] = (byte) (flags);

        this.subType = subType;
        prefix[2] = (byte) (this.subType & 0xff);
        // Payload length goes at body offset 3, which is frame offset 11.
        BigEndian.writeUnsignedShortAlias(prefix, 3, this.payload.length);

        body = new byte[prefix.length + this.payload.length];

        System.arraycopy(prefix, 0, body, 0, prefix.length);
        System.arraycopy(this.payload, 0, body, SUB_HEADER_LEN, this.payload.length);

        this.version = FLAG_NONE;
        this.encrypted = encrypted;
        this.broadcast = broadcast;
        this.response = response;

        this.bodyLength = body.length;
        // Without an explicit seq, the next value is drawn from the shared static counter; the
        // mask keeps it within 16 bits, so a counter value of 65537 yields seq 1.
        this.seq = (newSeq != null ? newSeq : counter.getAndIncrement()) & 0xffff;

        // A non-null complete argument overrides the default and also stops applyAckFlag at the
        // end from recomputing encrypted and complete.
        this.complete = !this.encrypted;
        if(complete != null){
            this.complete = complete;
        }

        if(extra != null){
            timestamp = extra;
        }

        header = new byte[HEADER_LEN];
        header[0] = FunDoPkt.MAGIC; //magic
        // The version bits stay zero; the flag bits come from the arguments as they stand here,
        // before applyAckFlag may reassign the encrypted field.
        header[1] = FLAG_NONE;

        if (this.encrypted){
            header[1] |= FLAG_ENCRYPTED;
        }
        if (broadcast){
            header[1] |= FLAG_BROADCAST;
        }
        if (response){
            header[1] |= FLAG_RESPONSE;
        }

        BigEndian.writeUnsignedShortAlias(header, 2, this.body.length);

        // The CRC covers the body only (sub-header plus payload), not the 8 header bytes;
        // Reassembler.calcChecksum reads the same range.
        checksum = Crc8.checksum(this.body);
        BigEndian.writeUnsignedShortAlias(header, 4, checksum);
        BigEndian.writeUnsignedShortAlias(header, 6, this.seq);

        bytes = new byte[header.length + body.length];
        System.arraycopy(header, 0, bytes, 0, header.length);
        System.arraycopy(body, 0, bytes, header.length, body.length);
        // Since bytes is set, toBytes returns this frame directly rather than joining chunks.
        chunks.add(bytes);

        if(timestamp == null) {
            timestamp = getExtra(this.subType);
        }
        applyAckFlag(complete);
    }

    /**
     * Acts only when ackRequired is null: encrypted is then set to isAckRequired() and complete to
     * its opposite. In this class isAckRequired returns encrypted, so nothing changes; a subclass
     * override lets the sub type decide instead. A non-null argument leaves both fields as the
     * constructor set them.
     */
    public void applyAckFlag(Boolean ackRequired) {
        if (ackRequired == null) {
            if (isAckRequired()) {
                encrypted = true;
                complete = false;
            } else {
                encrypted = false;
                complete = true;
            }
        }
    }

    /**
     * Replaces the raw chunks, as Reassembler does once a frame is cut; toBytes joins them later.
     */
    public void setChunks(List<byte[]> packets) {
        chunks.clear();
        chunks.addAll(packets);
    }

    public boolean isAckRequired() {
        return encrypted;
    }

    /**
     * True when th has the same type and either the same sub type or, if getSubTypes returns a
     * non-empty array, any sub type in that array. Example: an array {1, 2} on a sub type 1 packet
     * matches a reply of sub type 2.
     */
    public boolean matchesSubType(FunDoPkt th) {
        if (th.getType() != getType()) {
            return false;
        }

        int[] subTypes = getSubTypes();
        if (subTypes == null || subTypes.length == 0) {
            return th.getSubType() == getSubType();
        }

        for (int sub : subTypes) {
            if (th.getSubType() == sub) {
                return true;
            }
        }

        return false;
    }

    /**
     * A reply is accepted only if this packet is plain and complete, both seqs are equal and
     * matchesSubType passes; a Packet that is not a FunDoPkt is never accepted.
     */
    @Override
    public boolean accepts(Packet packet) {
        if (packet instanceof FunDoPkt) {
            FunDoPkt p = (FunDoPkt) packet;
            return isPlain() && isComplete() &&
                    p.getSeq() == getSeq() &&
                    matchesSubType(p);
        }
        return false;
    }

    /**
     * Parses with the base constructor, so subclass hooks play no part. The frame is rejected if
     * parsing throws, the version is not 0, bit 7 of byte 1 is set, bodyLength differs from
     * payloadLength + 5, or the type has no registered class.
     */
    public static boolean isValidFrame(byte[] bytes) {
        try {
            FunDoPkt packet = new FunDoPkt(bytes);
            if (packet.version != 0){
                return false;
            }

            if ((bytes[1] & (1 << 7)) != 0) {
                return false;
            }

            if(packet.getBodyLength() != (packet.getPayloadLength() + SUB_HEADER_LEN)) {
                return false;
            }

            Class<? extends FunDoPkt> type = Factory2.getRegistry().get(packet.type);
            if (type == null) {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The header flags a fragment of this packet carries over. */
    public boolean getOption() {
        return broadcast;
    }

    public boolean getAttribute() {
        return encrypted;
    }

    public boolean getMode() {
        return response;
    }

    /**
     * Collects fields for Factory2.create; broadcast defaults to true. type and subType must be
     * set before build because they are unboxed to int there. ackRequired stays null unless set,
     * which lets the packet's applyAckFlag decide encrypted and complete. The short names such as
     * option, attribute and mode forward to the matching setters.
     */
    public static class Builder {
        private Integer type;
        private Integer subType;
        private boolean encrypted;
        private boolean broadcast = true;
        private boolean response;
        private Integer seq;
        private byte[] payload;
        private Boolean ackRequired;
        private Long extra;

        public Builder setSeq(int seq) {
            this.seq = seq;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setSubType(int subType) {
            this.subType = subType;
            return this;
        }

        public Builder setResponse(boolean response) {
            this.response = response;
            return this;
        }

        public Builder setExtra(Long extra) {
            this.extra = extra;
            return this;
        }

        public Builder setBroadcast(boolean broadcast) {
            this.broadcast = broadcast;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setAckRequired(boolean ackRequired) {
            this.ackRequired = ackRequired;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder type(int type) {
            return setType(type);
        }

        public Builder subType(int subType) {
            return setSubType(subType);
        }

        public Builder seq(int seq) {
            return setSeq(seq);
        }

        public Builder payload(byte[] payload) {
            return setPayload(payload);
        }

        public Builder option(boolean broadcast) {
            return setBroadcast(broadcast);
        }

        public Builder attribute(boolean encrypted) {
            return setEncrypted(encrypted);
        }

        public Builder mode(boolean response) {
            return setResponse(response);
        }

        /** Fragments go out as whole frames of the same seq; the body flags stay zero. */
        public Builder continued(boolean continued) {
            return this;
        }

        /**
         * Accepts the value but changes nothing, like continued.
         */
        public Builder last(boolean last) {
            return this;
        }

        private boolean isEncryptedFlag() {
            return encrypted;
        }

        private Integer getSeq() {
            return seq;
        }

        private Integer getType() {
            return type;
        }

        private Integer getSubType() {
            return subType;
        }

        private byte[] getPayload() {
            return payload;
        }

        private boolean isEncrypted() {
            return encrypted;
        }

        private boolean isResponse() {
            return response;
        }

        /**
         * A seq left null makes the constructor draw the next value from the shared counter.
         */
        public FunDoPkt build() {
            return Factory2.create(type, subType, encrypted, broadcast, response, seq, payload, ackRequired, extra);
        }

        /**
         * Builds a new packet on every call, so an unset seq differs between calls.
         */
        public byte[] toBytes() {
            return build().toBytes();
        }
    }

    /**
     * Maps the body type byte to the FunDoPkt subclass that handles it and creates instances by
     * reflection. It falls back to a plain FunDoPkt when no class is registered or construction
     * fails.
     */
    public static class Factory2 {
        /**
         * Each registered class needs a public (byte[]) constructor for parse and a declared
         * nine-argument constructor for create.
         */
        private static final SparseArrayCompat<Class<? extends FunDoPkt>> REGISTRY = new SparseArrayCompat<Class<? extends FunDoPkt>>() {
            {
                put(0x01, SettingPacket.class);
                put(0x02, FunDoPacket2.class);
                put(0x03, FunDoPacket3.class);
                put(0x04, DataPacket.class);
                put(0x05, AlertPacket.class);
                put(0x06, FunDoPacket6.class);
                put(0x07, FunDoPacket7.class);
                put(0x08, FunDoPacket8.class);
                put(0x09, FunDoPacket9.class);
                put(0x0A, FunDoPacket10.class);
                put(0x0C, TimerPacket.class);
                put(0x0D, SleepPkt.class);
                put(0x0E, FunDoPacket14.class);
                put(0x0F, ConfigPacket.class);
                put(0x10, QueryPacket.class);
                put(0x11, ReportPacket.class);
                put(0x12, FunDoPacket18.class);
                put(0x13, SensorPacket.class);
                put(0x14, HealthDataPkt.class);
                put(0x15, StatusPacket.class);
                put(0x16, ControlPacket.class);
                put(0x17, FunDoPacket23.class);
                put(0x19, FunDoPacket25.class);
                put(0xFD, FunDoPacket253.class);
                put(0xFE, FunDoPacket254.class);
                put(0xFF, FunDoPacket255.class);
            }
        };

        public static SparseArrayCompat<Class<? extends FunDoPkt>> getRegistry() {
            return REGISTRY;
        }

        /**
         * Wraps a body without its header (see createFromFrame), with response off and no complete
         * or extra override.
         */
        public static FunDoPkt create(boolean encrypted, boolean broadcast, int seq, byte[] frame) {
            return createFromFrame(encrypted, broadcast, false, seq, frame, null, null);
        }

        public static FunDoPkt parse(byte[] frame) {
            return parse(frame, false);
        }

        /**
         * Reads the type at frame offset 8, so the frame must be at least 9 bytes long or this
         * throws before any fallback. With renewSeq, and only for registered types, bytes 6-7 of
         * the caller's array are overwritten in place with the next counter value. A failing
         * reflective call is logged and the base constructor is tried instead, which throws again
         * when the failure came from the shared length or magic checks.
         */
        public static FunDoPkt parse(byte[] frame, boolean renewSeq) {
            final int type = frame[HEADER_LEN] & 0xff;
            Class<? extends FunDoPkt> entry = REGISTRY.get(type);
            if (entry != null) {
                try {
                    if (renewSeq) {
                        int oldSeq = BigEndian.readUnsignedShortAtOffset(frame, 6);
                        int newSeq = getSeqCounter().getAndIncrement();
                        Log.v("FunDoPkt.Factory", "valueOf: seq change " + oldSeq + " to " + newSeq);
                        BigEndian.writeUnsignedShortAlias(frame, 6, newSeq);
                    }
                    return (FunDoPkt) entry.getConstructor(new Class[]{byte[].class}).newInstance(frame);
                } catch (Exception e) {
                    Log.w("Pkt", String.format("newInstance: 0x%02X", new Object[]{Integer.valueOf(type)}), e);
                }
            }
            return new FunDoPkt(frame);
        }

        /**
         * Treats bytes as a body without its header and builds a new broadcast packet from it with
         * a fresh seq.
         */
        public static FunDoPkt parse2(byte[] bytes) {
            return createFromFrame(false, true, false, null, bytes, null, null);
        }

        /**
         * complete is passed as the ackRequired argument, so it fixes complete and keeps
         * applyAckFlag from recomputing.
         */
        public static FunDoPkt parse2(byte[] bytes, boolean complete) {
            return createFromFrame(false, true, false, null, bytes, Boolean.valueOf(complete), null);
        }

        /**
         * Here frame is a body without the 8-byte header: type at 0, sub type at 2, payload from
         * offset 5. The length bytes 3-4 are ignored and the payload is whatever follows, so a
         * 12-byte input gives a 7-byte payload and an input of 5 bytes or fewer gives an empty
         * one.
         */
        public static FunDoPkt createFromFrame(boolean encrypted, boolean broadcast, boolean response, Integer newSeq, byte[] frame, Boolean complete, Long extra) {
            int type = frame[0] & 0xff;
            int subType = frame[SUB_HEADER_LEN - 3] & 0xff;
            byte[] payload = null;
            if (frame.length > HEADER_LEN - 3) {
                payload = new byte[(frame.length - (HEADER_LEN - 3))];
                System.arraycopy(frame, HEADER_LEN - 3, payload, 0, payload.length);
            }
            return create(type, subType, encrypted, broadcast, response, newSeq, payload, complete, extra);
        }

        /**
         * Calls the registered class's nine-argument constructor by reflection. Any failure,
         * including a missing constructor, is logged, and a base FunDoPkt is built from the same
         * arguments instead.
         */
        public static FunDoPkt create(int type, int subType, boolean encrypted, boolean broadcast, boolean response, @Nullable Integer newSeq, byte[] payload, @Nullable Boolean ackRequired, Long extra) {
            Class<? extends FunDoPkt> entry = (Class) REGISTRY.get(type);
            if (entry != null) {
                try {
                    return (FunDoPkt) entry.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.class, byte[].class, Boolean.class, Long.class}).newInstance(new Object[]{Integer.valueOf(type), Integer.valueOf(subType), Boolean.valueOf(encrypted), Boolean.valueOf(broadcast), Boolean.valueOf(response), newSeq, payload, ackRequired, extra});
                } catch (Exception e) {
                    Log.w("Pkt", String.format("newInstance: 0x%02X", new Object[]{Integer.valueOf(type)}), e);
                }
            }
            return new FunDoPkt(type, subType, encrypted, broadcast, response, newSeq, payload, ackRequired, extra);
        }
    }


    /**
     * Hook for matchesSubType: null or empty means only an exact sub type match counts.
     */
    public int[] getSubTypes() {
        return null;
    }

    /**
     * Returns the cached frame if set. Otherwise it joins chunks up to the expected 13 +
     * payloadLength bytes and caches the result only once that length is reached. Example:
     * payloadLength 10 gives 23; chunks of 20 and 20 bytes copy 20 then 3 and are cached, while
     * chunks totalling 15 return those 15 bytes uncached. The cap also cuts off any bytes a final
     * chunk carries past the frame.
     */
    @NonNull
    @Override
    synchronized public byte[] toBytes() {
        if (bytes != null) {
            return bytes;
        }
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        int maxLen = getPayloadLength() + HEADER_LEN + SUB_HEADER_LEN;
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        int len = Math.min(maxLen, length);
        byte[] joined = new byte[len];
        int offset = 0;
        int i = 0;
        while (i < chunks.size() && offset < len) {
            byte[] part = chunks.get(i);
            int count = Math.min(part.length, len - offset);
            System.arraycopy(part, 0, joined, offset, count);
            offset += count;
            i++;
        }
        if (len >= maxLen) {
            bytes = joined;
        }
        return joined;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isPlain() {
        return !isEncrypted();
    }

    @Override
    public boolean isMultiPart() {
        return response;
    }

    public boolean isBroadcast() {
        return broadcast;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public int getChecksum() {
        return checksum;
    }

    public int getSeq() {
        return seq;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public int getPayloadLength() {
        return payloadLength;
    }

    /**
     * The first 8 bytes of toBytes, kept after the first call; the empty array returned for a
     * shorter frame is kept the same way.
     */
    @NonNull
    synchronized public byte[] getHeader() {
        if (header != null) {
            return header;
        }

        byte[] allData = toBytes();
        if (allData.length < HEADER_LEN) {
            header = new byte[0];
        } else {
            header = new byte[HEADER_LEN];
            System.arraycopy(allData, 0, header, 0, header.length);
        }
        return header;
    }

    /**
     * Sub-header bytes 8-12, cached only when all five are present, so a partial frame is cut
     * again on the next call.
     */
    @NonNull
    synchronized public byte[] getPrefix() {//body header without payload (8 + 5 = 13)

        if (prefix != null) {
            return prefix;
        }

        byte[] allData = toBytes(); //header + body
        byte[] prefix;
        if (allData.length < HEADER_LEN + SUB_HEADER_LEN) {
            prefix = new byte[0];
        } else {
            prefix = new byte[SUB_HEADER_LEN]; //5
            System.arraycopy(allData, HEADER_LEN, prefix, 0, prefix.length);//8 --> 13
        }
        if (prefix.length == SUB_HEADER_LEN) {
            this.prefix = prefix;
        }
        return prefix;
    }

    /**
     * Bytes from offset 8 up to bodyLength, or fewer while the frame is partial; cached only once
     * bodyLength bytes are present.
     */
    @NonNull
    synchronized public byte[] getBody() {
        if (body != null) {
            return body;
        }

        byte[] allData = toBytes();
        byte[] body;
        if (allData.length < HEADER_LEN) {
            body = new byte[0];
        } else {
            int len = Math.min(allData.length - HEADER_LEN, getBodyLength());
            body = new byte[len];
            System.arraycopy(allData, HEADER_LEN, body, 0, body.length);
        }
        if (body.length >= getBodyLength()) {
            this.body = body;
        }
        return body;
    }

    /**
     * Bytes from offset 13 up to payloadLength, cached only when complete; built packets already
     * hold their own payload copy.
     */
    @NonNull
    synchronized public byte[] getPayload() {
        if (payload != null) {
            return payload;
        }

        byte[] allData = toBytes();
        byte[] payload;
        if (allData.length < HEADER_LEN + SUB_HEADER_LEN) {
            payload = new byte[0];
        } else {
            int len = Math.min(allData.length - (HEADER_LEN + SUB_HEADER_LEN), getPayloadLength()); //13
            payload = new byte[len];
            System.arraycopy(allData, HEADER_LEN + SUB_HEADER_LEN, payload, 0, payload.length);
        }
        if (payload.length >= getPayloadLength()) {
            this.payload = payload;
        }
        return payload;
    }

    /**
     * The shared static counter from which new seqs are drawn.
     */
    public static AtomicInteger getSeqCounter() {
        return counter;
    }

    /**
     * Buffers incoming chunks in arrival order and tracks their byte total in bufferedLen. pending
     * joins the leading chunks until the 13 header and sub-header bytes are present, and stepIndex
     * is the next chunk to join. parsed holds the header-only packet until enough bytes arrive for
     * the whole frame.
     */
    public static class Reassembler {
        private static final String TAG = "c";
        private final List<byte[]> chunks = new ArrayList<>();
        /**
         * Each Result from feed sets exactly one field: packet for a frame that passed the normal
         * length and CRC checks, consumedPacket for one taken through the mismatched-length path,
         * rawBytes for a dropped chunk.
         */
        public class Result {
            @Nullable
            public final FunDoPkt packet;
            @Nullable
            public final FunDoPkt consumedPacket;
            @Nullable
            public final byte[] rawBytes;

            private Result(@Nullable FunDoPkt packet, @Nullable FunDoPkt consumedPacket, @Nullable byte[] raw) {
                this.packet = packet;
                this.consumedPacket = consumedPacket;
                rawBytes = raw;
            }
        }
        private byte[] pending;
        private int bufferedLen;
        int stepIndex;
        private FunDoPkt parsed;

        /**
         * Runs the CRC over frame bytes 8 up to totalLen across chunk boundaries, skipping the 8
         * header bytes wherever they fall. Example: chunks of 5 and 20 bytes with totalLen 20 give
         * remaining 12. The first chunk adds nothing, skip becomes 3, and the second chunk is read
         * from offset 3 for 12 bytes.
         */
        private int calcChecksum(List<byte[]> list, int totalLen) {
            byte[] first = list.get(0);
            int remaining = totalLen - FunDoPkt.HEADER_LEN;
            int skip = Math.min(FunDoPkt.HEADER_LEN, first.length);
            int count = Math.min(remaining, first.length - skip);
            Crc8 crc8 = new Crc8(first, skip, count);
            remaining -= count;
            // Header bytes still to skip in the following chunks.
            skip = FunDoPkt.HEADER_LEN - skip;
            for (int index = 1; index < list.size() && remaining >= 0; index++) {
                byte[] next = list.get(index);
                int off = Math.min(skip, next.length);
                skip -= off;
                int part = Math.min(remaining, next.length - off);
                crc8.update(next, off, part);
                remaining -= part;
            }
            return crc8.getCrc();
        }

        /**
         * The header-only packet parsed so far for the frame in progress, or null.
         */
        public synchronized FunDoPkt getPacket() {
            return parsed;
        }

        /**
         * The taken list is a subList view of chunks, so it is copied into the packet before
         * resetBuffers clears it, which also removes those chunks from the buffer.
         */
        private Result finishPacket(FunDoPkt p, List<byte[]> list) {
            p.setChunks(new ArrayList<>(list));
            resetBuffers(list);

            parsed = null;
            pending = null;
            stepIndex = 0;

            return new Result(null, p, null);
        }

        /**
         * Adds data, if any, and tries to cut one frame from the buffer, returning null while more
         * bytes are needed. A null argument retries with the buffered chunks alone. Each call
         * yields at most one Result, so any further buffered frames wait for the next call.
         */
        public synchronized Reassembler.Result feed(@Nullable byte[] data) {
            if (data != null) {
                chunks.add(data);
                bufferedLen += data.length;
            }
            if (chunks.isEmpty()) {
                return null;
            }

            // collect at least header and body header before parsing
            if (parsed == null) {
                // pending and stepIndex persist across calls, so joining resumes where the
                // previous call stopped.
                if (pending == null) {
                    stepIndex = 1;
                    pending = chunks.get(0);
                }

                // A first chunk that does not begin with the magic byte is dropped whole and
                // returned as rawBytes.
                if(pending[0] != MAGIC) {
                    Log.i(TAG, "try: invalid protocol");
                    return discardHead();
                }
                // Joins the following chunks until 13 bytes are present; the chunks stay in the
                // buffer, and pending is only a joined copy for parsing.
                while (pending.length < HEADER_LEN + SUB_HEADER_LEN) {
                    if (chunks.size() <= stepIndex) {
                        return null;
                    }
                    byte[] next = chunks.get(stepIndex++);
                    byte[] temp = new byte[pending.length + next.length];
                    System.arraycopy(pending, 0, temp, 0, pending.length);
                    System.arraycopy(next, 0, temp, pending.length,  next.length);
                    pending = temp;
                }

                 try {
                    // parse runs without renewSeq, so the received seq is kept.
                    parsed = Factory2.parse(pending);
                } catch (Exception e) {
                    Log.i(TAG, "try: invalid data", e);
                    return discardHead();
                }

            }

            List<byte[]> taken;
            // When the two length fields disagree, both candidate frame ends are tried: 13 +
            // payloadLength first, then 8 + bodyLength. A candidate counts only if the taken
            // chunks total exactly that length and the CRC matches. Example: payloadLength 4 and
            // bodyLength 12 give 17 and 20. With chunks of 10 and 8 bytes, 18 is not 17 and 20 is
            // not yet buffered, so feed waits.
            if (parsed.getBodyLength() != parsed.getPayloadLength() + SUB_HEADER_LEN) {

                if (bufferedLen >= HEADER_LEN + parsed.getPayloadLength() + SUB_HEADER_LEN) {//13 + getPayloadLength ()
                    final int len = HEADER_LEN + parsed.getPayloadLength() + SUB_HEADER_LEN;
                    taken = takeChunks(len);
                    if (isChecksumValid(parsed, taken, len)) {
                        Log.w(TAG, "try: invalid len1 or len2: get h1 + h2 + len_of_v");
                        return finishPacket(parsed, taken);
                    }
                }
                if (bufferedLen >= HEADER_LEN + parsed.getBodyLength()) {//8 + getBodyLength ()
                    final int len = HEADER_LEN + parsed.getBodyLength();
                    taken = takeChunks(len);
                    if (isChecksumValid(parsed, taken, len)) {
                        Log.w(TAG, "try: invalid len1 or len2: get h1 + len_of_h2AndV");
                        return finishPacket(parsed, taken);
                    }
                } else {
                    Log.i(TAG, "try: invalid len1 or len2: wait more");
                    return null;
                }

                // The 8 + bodyLength candidate was fully buffered and failed, so the head chunk is
                // dropped.
                Log.i(TAG, "try: invalid len1 or len2");
                return discardHead();
            }

            // Normal path: the frame is 13 + payloadLength bytes.
            final int len = HEADER_LEN + parsed.getPayloadLength() + SUB_HEADER_LEN;

            if (bufferedLen < len) {
                return null;
            }

            // The taken chunks may run past len, with the surplus in the last one; the CRC reads
            // only up to len.
            taken = takeChunks(len);
            int checksum = calcChecksum(taken, len);
            // A header checksum of 0 turns the comparison off.
            if (checksum != parsed.getChecksum() && parsed.getChecksum() != 0) {
                Log.i(TAG, "try: the c is error: getC=" + parsed.getChecksum() + ", c=" + checksum);
                return discardHead();
            }

            // Copied before resetBuffers clears the subList view out of chunks.
            parsed.setChunks(new ArrayList<>(taken));
            resetBuffers(taken);

            Reassembler.Result result = new Reassembler.Result(parsed, null, null);
            pending = null;
            stepIndex = 0;
            parsed = null;
            return result;
        }

        /**
         * Returns the shortest leading run of chunks whose sizes sum to at least length, or all
         * chunks if they are too short, as a view backed by chunks. Example: chunks of 10, 10 and
         * 10 with length 15 return the first two.
         */
        private List<byte[]> takeChunks(int length) {
            int bufSize = 0;
            int idx = 0;
            while (idx < chunks.size()) {
                bufSize += chunks.get(idx).length;
                idx++;
                if (bufSize >= length) {
                    break;
                }
            }
            return chunks.subList(0, idx);
        }

        /**
         * Clearing the view removes those chunks from chunks; bufferedLen is then recounted from
         * what remains.
         */
        private void resetBuffers(List<byte[]> list) {
            list.clear();
            bufferedLen = 0;
            for (byte[] chunk : chunks) {
                bufferedLen += chunk.length;
            }
        }

        /**
         * The chunks must end exactly at length, so a chunk that carries bytes past the frame end
         * fails here.
         */
        private boolean isChecksumValid(FunDoPkt pkt, List<byte[]> list, int length) {
            int bufSize = 0;
            for (byte[] chunk : list) {
                bufSize += chunk.length;
            }
            if (bufSize != length) {
                return false;
            }
            int checksum = calcChecksum(list, length);
            if (checksum != pkt.getChecksum() && pkt.getChecksum() != 0) {
                return false;
            }
            return true;
        }

        /**
         * Drops the first chunk and resets the parsing state, so the next call starts over at the
         * following chunk.
         */
        private Reassembler.Result discardHead() {
            byte[] head = chunks.remove(0);
            bufferedLen -= head.length;
            parsed = null;
            pending = null;
            stepIndex = 0;
            return new Reassembler.Result(null, null, head);
        }

        /**
         * Clears all buffered chunks and the parsing state.
         */
        synchronized public void reset() {
            parsed = null;
            pending = null;
            stepIndex = 0;
            chunks.clear();
            bufferedLen = 0;
        }
    }
}
