/*
 * Packet class for type 0x05, built through create() or parsed from raw bytes. isAckRequired and
 * getSubTypes both look up the packet's current sub type in the two static tables below.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class AlertPacket extends FunDoPkt{

    public final static int CODE_80  = 0x50;
    public final static int CODE_81  = 0x51;
    public final static int CODE_82  = 0x52;
    public final static int CODE_5   = 0x05;
    /**
     * Only sub type 0x52 is flagged, so isAckRequired returns false for 0x50, 0x51 and any other
     * sub type.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>(){
        {
            put(CODE_82 , true);
        }
    };
    /**
     * Only 0x50 has a group, so getSubTypes returns null for 0x51, 0x52 and every other sub type.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>(){
        {
            put(CODE_80 , new int[]{
                    CODE_80
            });

        }
    };

    public AlertPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create(){return FunDoPkt.newBuilder().setType(CODE_5);}

    public AlertPacket(byte[] raw){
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
