/*
 * Packet class for type 0x11; isAckRequired and getSubTypes read static tables keyed by the
 * packet's sub type.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class ReportPacket extends FunDoPkt{

    public final static int CODE_10 = 0xa;
    public final static int CODE_1 = 0x01;
    public final static int CODE_2 = 0x02;
    public final static int CODE_3 = 0x03;
    public final static int CODE_4 = 0x04;
    public final static int CODE_5 = 0x05;
    public final static int CODE_6 = 0x06;
    public final static int CODE_7 = 0x07;
    public final static int CODE_8 = 0x08;
    public final static int CODE_9 = 0x09;
    public final static int CODE_17 = 0x11;
    /**
     * This flags 0x02 through 0x05 and 0x0a. Of these, only 0x0a appears in a FIELD_MAP group, as
     * the partner of 0x09.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_2 , true);
            put(CODE_3 , true);
            put(CODE_4 , true);
            put(CODE_5 , true);
            put(CODE_10 , true);
        }
    };
    /**
     * Only 0x01 and 0x09 are keys. Every other sub type, including the flagged 0x02–0x05 and the
     * constants 0x06–0x08, makes getSubTypes return null.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_1 , new int[]{
                    CODE_1
            });
            put(CODE_9 , new int[]{
                    CODE_9,
                    CODE_10,
            });
        }
    };

    public ReportPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_17);}

    public ReportPacket(byte[] raw){
        super(raw);
    }

    @Override
    public boolean isAckRequired(){
        // For sub type 0x0a this yields true; for 0x09 or an unknown sub type it yields false.
        return FLAG_MAP.get(getSubType() , false);
    }

    @Override
    public int[] getSubTypes(){
        return FIELD_MAP.get(getSubType());
    }
}
