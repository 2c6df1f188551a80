/*
 * Packet class for type 0x01 with static tables for ack flags and sub type groups. It also holds a
 * nested FramedPacket that builds or parses a short frame of a header byte, a type byte and a
 * payload. PacketFactory in Packet turns raw bytes that start with HEADER_BYTE into a
 * FramedPacket.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.valbelia.bluetooth.pkt.Packet;

public class SettingPacket extends FunDoPkt{

    public final static int CODE_1  = 0x01;
    public final static int CODE_16 = 0x10;
    public final static int CODE_17 = 0x11;
    public final static int CODE_18 = 0x12;
    public final static int CODE_19 = 0x13;
    public final static int CODE_20 = 0x14;
    public final static int CODE_21 = 0x15;
    public final static int CODE_22 = 0x16;
    public final static int CODE_23 = 0x17;
    public final static int CODE_24 = 0x18;
    public final static int CODE_25 = 0x19;
    public final static int CODE_26 = 0x1a;
    public final static int CODE_27 = 0x1b;
    public final static int CODE_28 = 0x1c;
    public final static int CODE_29 = 0x1d;
    public final static int CODE_30 = 0x1e;
    /**
     * These are the odd codes 0x11 to 0x1d, each the second member of a group below; 0x1e is alone
     * and unflagged.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_17 , true);
            put(CODE_19 , true);
            put(CODE_21 , true);
            put(CODE_23 , true);
            put(CODE_25 , true);
            put(CODE_27 , true);
            put(CODE_29 , true);
        }
    };
    /**
     * There are seven pairs, from 0x10/0x11 to 0x1c/0x1d, each keyed by its even code, plus 0x1e
     * alone. Looking up an odd code such as 0x13 returns null.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_16 , new int[]{
                    CODE_16,
                    CODE_17,
            });

            put(CODE_18 , new int[]{
                    CODE_18,
                    CODE_19,
            });

            put(CODE_20 , new int[]{
                    CODE_20,
                    CODE_21,
            });

            put(CODE_22 , new int[]{
                    CODE_22,
                    CODE_23,
            });

            put(CODE_24 , new int[]{
                    CODE_24,
                    CODE_25,
            });

            put(CODE_26 , new int[]{
                    CODE_26,
                    CODE_27,
            });

            put(CODE_28 , new int[]{
                    CODE_28,
                    CODE_29,
            });

            put(CODE_30 , new int[]{
                    CODE_30,
            });

        }
    };

    public SettingPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_1);}

    public SettingPacket(byte[] raw){
        super(raw);
    }

    @Override
    public boolean isAckRequired(){
        return FLAG_MAP.get(getSubType() , false);
    }

    @Override
    public int[] getSubTypes(){
        return FIELD_MAP.get(getSubType());
    }

    /**
     * This extends Packet directly rather than FunDoPkt, so its chunk and byte handling come from
     * the base class.
     */
    public static class FramedPacket extends Packet{
        public final static byte  HEADER_BYTE   = (byte)0xab;
        public final static int   HEADER_LENGTH = 2;
        private             int   type;
        private             byte[] payload;

        /**
         * The built chunk starts with HEADER_BYTE and the type, followed by the payload.
         * A null payload gives a 2-byte chunk.
         */
        public FramedPacket(int type, byte[] payload){
            this.type = type;
            this.payload = payload;
            // For example, type 0x05 and payload {0x01, 0x02} make {0xab, 0x05, 0x01, 0x02}. The
            // cast keeps only the low eight bits, so type 0x105 is written as 0x05, while the type
            // field keeps the full int.
            byte[] chunk = new byte[HEADER_LENGTH + (payload == null? 0 : payload.length)];
            chunk[0] = HEADER_BYTE;
            chunk[1] = (byte)type;
            if (payload != null)
                System.arraycopy(payload , 0 , chunk , HEADER_LENGTH , payload.length);
            // The frame is the only chunk, so toBytes returns exactly these bytes.
            this.chunks.add(chunk);
        }

        public FramedPacket(byte[] raw){
            // The raw array is stored as the single chunk before validation, because the
            // superclass call has to come first.
            super(raw);
            // This rejects input shorter than two bytes or with a different first byte. A two-byte
            // frame is valid and yields an empty payload.
            if (raw.length < HEADER_LENGTH || raw[0] != HEADER_BYTE)
                throw new RuntimeException("invalid Pkt data");
            // The mask reads the byte as unsigned, so a second byte of (byte)0xc8 gives 200, not
            // -56.
            type = raw[1] & 0xff;
            payload = new byte[raw.length - HEADER_LENGTH];
            System.arraycopy(raw , HEADER_LENGTH , payload , 0 , payload.length);
        }

    }
}
