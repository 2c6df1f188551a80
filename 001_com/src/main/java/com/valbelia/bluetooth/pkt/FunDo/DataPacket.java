/*
 * Packet class for type 0x04 that maps sub types 0x40–0x56 and 0x15 to ack flags, to groups and to
 * a single DELAY_MAP value. The three tables line up: each group's leading code is a FIELD_MAP
 * key, and the code after it in a two-member group is the one FLAG_MAP marks. Only 0x55 has a
 * DELAY_MAP entry.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class DataPacket extends FunDoPkt{

    public final static int CODE_64  = 0x40;
    public final static int CODE_65  = 0x41;
    public final static int CODE_66  = 0x42;
    public final static int CODE_67  = 0x43;
    public final static int CODE_68  = 0x44;
    public final static int CODE_69  = 0x45;
    public final static int CODE_70  = 0x46;
    public final static int CODE_71  = 0x47;
    public final static int CODE_72  = 0x48;
    public final static int CODE_73  = 0x49;
    public final static int CODE_74  = 0x4a;
    public final static int CODE_75  = 0x4b;
    public final static int CODE_76  = 0x4c;
    public final static int CODE_77  = 0x4d;
    public final static int CODE_78  = 0x4e;
    public final static int CODE_79  = 0x4f;
    public final static int CODE_80  = 0x50;
    public final static int CODE_81  = 0x51;
    public final static int CODE_82  = 0x52;
    public final static int CODE_83  = 0x53;
    public final static int CODE_84  = 0x54;
    public final static int CODE_21  = 0x15;
    public final static int CODE_85  = 0x55;
    public final static int CODE_86  = 0x56;
    public final static int CODE_4   = 0x04;
    /**
     * Every entry is the second member of a two-member group in FIELD_MAP. Single-member groups
     * such as 0x46–0x4e and 0x15 are absent, so isAckRequired is false for them.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_65 , true);
            put(CODE_67 , true);
            put(CODE_69 , true);
            put(CODE_80 , true);
            put(CODE_82 , true);
            put(CODE_84 , true);
            put(CODE_86 , true);
        }
    };
    /**
     * Keys are the leading codes only, so looking up a flagged code such as 0x41 returns null,
     * while 0x40 returns {0x40, 0x41}. 0x4f pairs with 0x50 and 0x55 with 0x56, so partners are
     * not always even/odd pairs as in the first three groups.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_64 , new int[]{
                    CODE_64,
                    CODE_65,
            });

            put(CODE_66 , new int[]{
                    CODE_66,
                    CODE_67,
            });

            put(CODE_68 , new int[]{
                    CODE_68,
                    CODE_69,
            });

            put(CODE_70 , new int[]{
                    CODE_70,
            });

            put(CODE_71 , new int[]{
                    CODE_71,
            });

            put(CODE_72 , new int[]{
                    CODE_72,
            });

            put(CODE_73 , new int[]{
                    CODE_73,
            });

            put(CODE_74 , new int[]{
                    CODE_74,
            });

            put(CODE_75 , new int[]{
                    CODE_75,
            });

            put(CODE_76 , new int[]{
                    CODE_76,
            });

            put(CODE_77 , new int[]{
                    CODE_77,
            });

            put(CODE_78 , new int[]{
                    CODE_78,
            });

            put(CODE_79 , new int[]{
                    CODE_79,
                    CODE_80,
            });

            put(CODE_81 , new int[]{
                    CODE_81,
                    CODE_82,
            });

            put(CODE_83 , new int[]{
                    CODE_83,
                    CODE_84,
            });

            put(CODE_21 , new int[]{
                    CODE_21
            });

            put(CODE_85 , new int[]{
                    CODE_85,
                    CODE_86,
            });

        }
    };
    /**
     * Only 0x55 maps to a value, 10000; getExtra returns null for every other sub type, including
     * 0x56.
     */
    private final static SparseArrayCompat<Long> DELAY_MAP = new SparseArrayCompat<Long>(){
        {
            put(CODE_85 , 10000L);
        }
    };

    public DataPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_4);}

    /**
     * This uses the argument rather than getSubType(), so callers can ask about any sub type, such
     * as a group member, without changing the packet.
     */
    @Override
    public Long getExtra(int subType) {
        return DELAY_MAP.get(subType);
    }

    public DataPacket(byte[] raw){
        super(raw);
    }

    /**
     * This reads the packet's own sub type: for sub type 0x41 the result is true, for 0x40 it is
     * false.
     */
    @Override
    public boolean isAckRequired(){
        return FLAG_MAP.get(getSubType() , false);
    }

    @Override
    public int[] getSubTypes(){
        return FIELD_MAP.get(getSubType());
    }
}
