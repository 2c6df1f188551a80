/*
 * Packet class for type 0x10 whose overrides look up the packet's sub type in two static tables.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class QueryPacket extends FunDoPkt{

    public final static int CODE_1  = 0x01;
    public final static int CODE_2  = 0x02;
    public final static int CODE_3  = 0x03;
    public final static int CODE_4  = 0x04;
    public final static int CODE_5  = 0x05;
    public final static int CODE_16 = 0x10;
    /**
     * 0x03 and 0x04 need an ack. Both belong to the 0x02 group, so that group contains two flagged
     * codes.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_3 , true);
            put(CODE_4 , true);
        }
    };
    /**
     * Only 0x01, 0x02 and 0x05 are keys. getSubTypes for 0x02 returns {0x02, 0x03, 0x04}, the one
     * three-member group in this class; for 0x03 or 0x04 it returns null.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_1 , new int[]{
                    CODE_1,
            });

            put(CODE_2 , new int[]{
                    CODE_2,
                    CODE_3,
                    CODE_4,
            });

            put(CODE_5 , new int[]{
                    CODE_5,
            });

        }
    };

    public QueryPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_16);}

    public QueryPacket(byte[] raw){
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
