/*
 * Packet class for type 0x13 with ack flags, sub type groups and DELAY_MAP values returned by
 * getExtra. The tables are aligned: FIELD_MAP and DELAY_MAP share the same eleven keys, and
 * FLAG_MAP holds exactly the second member of each two-member group. getExtra takes the sub type
 * as an argument, while isAckRequired and getSubTypes use the packet's own sub type.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class SensorPacket extends FunDoPkt {

    public final static int CODE_0 = 0x00;
    public final static int CODE_1 = 0x01;
    public final static int CODE_2 = 0x02;
    public final static int CODE_3 = 0x03;
    public final static int CODE_4 = 0x04;
    public final static int CODE_5 = 0x05;
    public final static int CODE_6 = 0x06;
    public final static int CODE_7 = 0x07;
    public final static int CODE_8 = 0x08;
    public final static int CODE_9 = 0x09;
    public final static int CODE_160 = 0xa0;
    public final static int CODE_161 = 0xa1;
    public final static int CODE_162 = 0xa2;
    public final static int CODE_163 = 0xa3;
    public final static int CODE_164 = 0xa4;
    public final static int CODE_165 = 0xa5;
    public final static int CODE_166 = 0xa6;
    public final static int CODE_167 = 0xa7;
    public final static int CODE_168 = 0xa8;
    public final static int CODE_171 = 0xab;
    public final static int CODE_19 = 0x13;
    /**
     * There are nine flags, one per two-member group. The single-member groups 0x00 and 0xab have
     * none, so they report false.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>() {
        {
            put(CODE_2, true);
            put(CODE_4, true);
            put(CODE_6, true);
            put(CODE_8, true);
            put(CODE_160, true);
            put(CODE_162, true);
            put(CODE_164, true);
            put(CODE_166, true);
            put(CODE_168, true);
        }
    };
    /**
     * Pairs run from 0x01/0x02 to 0x07/0x08, then 0x09 pairs with 0xa0, then 0xa1/0xa2 to
     * 0xa7/0xa8. Looking up a second member, such as 0xa0, returns null.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>() {
        {

            put(CODE_1, new int[]
                    {
                            CODE_1,
                            CODE_2,
                    });

            put(CODE_3, new int[]
                    {
                            CODE_3,
                            CODE_4,
                    });

            put(CODE_5, new int[]
                    {
                            CODE_5,
                            CODE_6,
                    });

            put(CODE_7, new int[]
                    {
                            CODE_7,
                            CODE_8,
                    });

            put(CODE_9, new int[]
                    {
                            CODE_9,
                            CODE_160,
                    });

            put(CODE_161, new int[]
                    {
                            CODE_161,
                            CODE_162,
                    });

            put(CODE_163, new int[]
                    {
                            CODE_163,
                            CODE_164,
                    });

            put(CODE_165, new int[]
                    {
                            CODE_165,
                            CODE_166,
                    });

            put(CODE_167, new int[]
                    {
                            CODE_167,
                            CODE_168,
                    });

            put(CODE_0, new int[]
                    {
                            CODE_0
                    });
            put(CODE_171, new int[]
                    {
                            CODE_171
                    });
        }
    };

    /**
     * This is keyed by the first member of each group. Most entries are 10000; 0x01 is 6000, 0x03
     * is 19000, and 0xa5, 0x00 and 0xab are 5000. A flagged code such as 0x02 has no entry, so
     * getExtra returns null for it.
     */
    private final static SparseArrayCompat<Long> DELAY_MAP = new SparseArrayCompat<Long>() {
        {

            put(CODE_1, 6000L);

            put(CODE_3, 19000L);

            put(CODE_5, 10000L);

            put(CODE_7, 10000L);

            put(CODE_9, 10000L);

            put(CODE_161, 10000L);

            put(CODE_163, 10000L);

            put(CODE_165, 5000L);

            put(CODE_167, 10000L);

            put(CODE_0, 5000L);
            put(CODE_171, 5000L);
        }
    };

    public SensorPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create() {
        return FunDoPkt.newBuilder().setType(CODE_19);
    }

    @Override
    public Long getExtra(int subType) {
        // For example, getExtra(0x03) gives 19000 and getExtra(0x04) gives null, whatever this
        // packet's own sub type is.
        return DELAY_MAP.get(subType);
    }

    public SensorPacket(byte[] raw) {
        super(raw);
    }

    @Override
    public boolean isAckRequired() {
        // An unlisted sub type falls back to the default false passed to SparseArrayCompat.get.
        return FLAG_MAP.get(getSubType(), false);
    }

    @Override
    public int[] getSubTypes() {
        return FIELD_MAP.get(getSubType());
    }
}
