/*
 * Packet class for type 0x16 whose sub types map to ack flags, to sub type groups and, through
 * getExtra, to Long values from DELAY_MAP. Sub type 3 is the one case where the value also depends
 * on the payload, so getExtra reads the packet's payload for it.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class ControlPacket extends FunDoPkt{

    public final static int CODE_1  = 0x01;
    public final static int CODE_2  = 0x02;
    public final static int CODE_3  = 0x03;
    public final static int CODE_4  = 0x04;
    public final static int CODE_5  = 0x05;
    public final static int CODE_22 = 0x16;
    public final static int SUB_0 = 0x00;
    public final static int SUB_1 = 0x01;
    public final static int SUB_2 = 0x02;
    public final static int SUB_3 = 0x03;
    public final static int MODE_0 = 0x00;
    public final static int MODE_1 = 0x01;
    public final static int MODE_2 = 0x02;
    public final static int MODE_3 = 0x03;
    public  final static int MODE_4 = 0x04;
    /**
     * Sub types 0x02 and 0x04, the second members of the groups below, need an ack; any unlisted
     * sub type gives false.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_2 , true);
            put(CODE_4 , true);
        }
    };
    /**
     * Each key maps to itself plus its flagged partner, and 0x05 stands alone. Keys 0x02 and 0x04
     * have no entry, so getSubTypes returns null for them.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_1 , new int[]{
                    CODE_1,
                    CODE_2,
            });

            put(CODE_3 , new int[]{
                    CODE_3,
                    CODE_4,
            });

            put(CODE_5 , new int[]{
                    CODE_5
            });

        }
    };
    // keys above 0xff combine the sub type with the second payload byte
    private final static SparseArrayCompat<Long> DELAY_MAP = new SparseArrayCompat<Long>(){
        {

            put(CODE_1, 5000L);

            put(CODE_3, 6000L);

            put(3 | (1 << 8), 20000L);

        }
    };

    public ControlPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_22);}

    @Override
    public Long getExtra(int subType) {
        // Sub type 3 with payload[1] == 1 builds key 3 | 0x100 = 259 and gets 20000. payload[1] ==
        // 0, or a payload shorter than two bytes, keeps key 3 and gets 6000. Any other second
        // byte, say 2, gives key 515 and null.
        if (subType == CODE_3) {
            byte[] payload = getPayload();
            // The mask reads the byte as unsigned, so 0xff shifts to 0xff00 rather than to a
            // negative value.
            subType |= (payload.length >= 2 ? payload[1] & 0xff : 0) << 8;
        }
        return DELAY_MAP.get(subType);
    }

    public ControlPacket(byte[] raw){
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
}
