/*
 * Packet class for type 0x15 with one sub type group and one ack flag, both read through the
 * packet's sub type.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class StatusPacket extends FunDoPkt{

    public final static int CODE_1  = 0x01;
    public final static int CODE_2  = 0x02;
    public final static int CODE_21 = 0x15;
    /**
     * Only 0x02, the partner in the 0x01 group, needs an ack; every other sub type returns false.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_2 , true);
        }
    };
    /**
     * getSubTypes returns {0x01, 0x02} for sub type 0x01 and null otherwise, including for 0x02.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_1 , new int[]{
                    CODE_1,
                    CODE_2,
            });
        }
    };

    public StatusPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_21);}

    public StatusPacket(byte[] raw){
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
