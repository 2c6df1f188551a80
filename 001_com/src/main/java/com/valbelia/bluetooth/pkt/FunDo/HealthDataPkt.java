/*
 * Subclass for body type 0x14 that builds request payloads and lets the sub type decide
 * acknowledgement and reply matching. Sub types 2, 4 and 6 require an ack, so unless an explicit
 * ackRequired is given, applyAckFlag marks those packets encrypted and incomplete, and the others
 * plain and complete. newPacket builds sub type 1 requests and wrapBytes builds sub type 3 data
 * packets, both through the shared Builder. getSubTypes lets a plain request of sub type 1, 3 or 5
 * accept a reply of the same or the next sub type with the same seq.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.valbelia.bluetooth.utils.ByteSwapUtils.BigEndian;
import com.valbelia.bluetooth.utils.Crc8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * TypeId = 0x14
 */

public class HealthDataPkt extends FunDoPkt {
    /**
     * The shortest sub type 1 request: a 5-byte payload holding only mode and flag.
     */
    public static FunDoPkt newPacket(int mode, int flag) {
        return newPacket(mode, flag, null, null, null, null);
    }

    /**
     * The type is preset to TYPE_ID; the other Builder defaults still apply, including broadcast
     * true.
     */
    public static Builder builder() {
        return FunDoPkt.newBuilder().setType(TYPE_ID);
    }

    public static final int TYPE_ID = 0x14;

    public static final int SUB_TYPE_1 = 0x01;
    public static final int SUB_TYPE_2 = 0x02;

    public static final int SUB_TYPE_3 = 0x03;
    public static final int SUB_TYPE_4 = 0x04;

    public static final int SUB_TYPE_5 = 0x05;
    public static final int SUB_TYPE_6 = 0x06;


    public static final int MODE_0 = 0x00;
    public static final int MODE_1 = 0x01;
    public static final int MODE_2 = 0x02;
    public static final int MODE_3 = 0x03;
    public static final int MODE_4 = 0x04;
    public static final int MODE_5 = 0x05;
    public static final int MODE_6 = 0x06;
    public static final int MODE_7 = 0x07;
    public static final int MODE_8 = 0x08;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Sub types not listed here read as false in isAckRequired.
     */
    private static final SparseArrayCompat<Boolean> ACK_REQUIRED_TYPES = new SparseArrayCompat<Boolean>() {
        {
            put(SUB_TYPE_2, true);
            put(SUB_TYPE_4, true);
            put(SUB_TYPE_6, true);
        }
    };

    // sub types that answer a request of the given sub type
    private static final SparseArrayCompat<int[]> PAYLOAD_LAYOUTS = new SparseArrayCompat<int[]>() {
        {
            // Entries exist only for sub types 1, 3 and 5; the others get null from getSubTypes
            // and match exactly.
            put(SUB_TYPE_1, new int[]{1, 2});

            put(SUB_TYPE_3, new int[]{3,4});

            put( SUB_TYPE_5, new int[]{5, 6});
        }
    };

    public HealthDataPkt(int type, int subType, boolean encrypted,
                   boolean broadcast, boolean response, @Nullable Integer newSeq,
                   byte[] payload, @Nullable Boolean ackRequired, @Nullable Long extra) {
        super(type, subType, encrypted, broadcast, response, newSeq, payload, ackRequired, extra);
    }

    public HealthDataPkt(byte[] frame) {
        super(frame);
    }



        /**
         * Same as the full form, with uid left null.
         */
        public static FunDoPkt newPacket(int mode, int flag, Long valueOfflen, Integer count, Integer totalLen, Long offSet) {
            return newPacket(mode, flag, valueOfflen, count, totalLen, offSet, null);
        }

        /**
         * The payload size depends on which values are given: 5 bytes for mode and flag alone, 9
         * with an offset, 17 when any of packetCount, chunkedCount or total is set, and 21 when
         * uid is set as well. The slots start at 0 mode, 1 flag, 5 offset, 9 packetCount, 10
         * chunkedCount, 13 total and 17 uid, and are filled from the highest slot down. Null
         * values are written as 0.
         */
        public static FunDoPkt newPacket(int mode, int flag, Long offset, Integer packetCount, Integer chunkedCount, Long total, Long uid) {

            byte[] payload;
            if (chunkedCount == null && packetCount == null && total == null) {
                if(offset != null){
                    payload = new byte[SUB_HEADER_LEN + 4];
                }else{
                    payload = new byte[SUB_HEADER_LEN];
                }

            }else {
                if(uid != null){
                    payload = new byte[SUB_HEADER_LEN + 12 + 4];
                }else{
                    payload = new byte[SUB_HEADER_LEN + 12];
                }

            }

            if(payload.length >= SUB_HEADER_LEN + 12 + 4){
                BigEndian.writeLongAlias(payload, SUB_HEADER_LEN + 12, uid == null ? 0L : uid);
            }

            if(payload.length >= SUB_HEADER_LEN + 12){
                BigEndian.writeLongAlias(payload,  SUB_HEADER_LEN + 8, total == null ? 0L : total);
                BigEndian.writeMediumUnsigned(payload, SUB_HEADER_LEN + 5, chunkedCount == null ? 0 : chunkedCount);

                payload[SUB_HEADER_LEN + 4] = (byte) (packetCount == null ?  0 : packetCount);
            }

            if(payload.length >= SUB_HEADER_LEN  + 4){
                BigEndian.writeLongAlias(payload, SUB_HEADER_LEN , offset == null ? 0 : offset);
            }

            BigEndian.writeInt(payload, 1, flag);
            payload[0] = (byte) mode;

            return builder()
                    .setSubType(SUB_TYPE_1)
                    .setPayload(payload)
                    .build();
        }

    public static FunDoPkt wrapBytes(int mode, int flag, byte[] data) {
        return wrapBytes(mode, flag, data, 0);
    }

    /**
     * length defaults to the rest of the array after offset.
     */
    public static FunDoPkt wrapBytes(int mode, int flag, byte[] bytes, int offset) {
        return wrapBytes(mode, flag, bytes, offset, bytes.length - offset);
    }

    /**
     * The payload starts with an 8-byte lead of mode, flag, data length and the CRC of the data
     * slice, each a two-byte field, followed by the data. Example: 10 data bytes give an 18-byte
     * payload and a 31-byte frame.
     */
    public static FunDoPkt wrapBytes(int mode, int flag, byte[] bytes, int offset, int length) {
        byte[] payload = new byte[8 + length];
        BigEndian.writeUnsignedShortAlias(payload, 0, mode);
        BigEndian.writeUnsignedShortAlias(payload, 2, flag);
        BigEndian.writeUnsignedShortAlias(payload, 4, length);
        BigEndian.writeUnsignedShortAlias(payload, 6, Crc8.checksum(bytes, offset, length));
        System.arraycopy(bytes, offset, payload, 8, length);

        return builder().setSubType(SUB_TYPE_3).setPayload(payload).build();
    }

    /**
     * Only sub types 2, 4 and 6 need an ack; the parent constructors reach this through
     * applyAckFlag.
     */
    @Override
    public boolean isAckRequired() {
        return ACK_REQUIRED_TYPES.get(getSubType(), false);
    }

    /**
     * Returns null for sub types without an entry, which leaves matchesSubType to exact equality.
     */
    @Override
    public int[] getSubTypes() {
        return PAYLOAD_LAYOUTS.get(getSubType());
    }
}
