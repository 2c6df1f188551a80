/*
 * Defines type 255 packets: request sub type 0 lists replies 0 and 1, and sub type 1 alone is
 * flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket255 extends FunDoPkt {
    public static final int commandCode = 255;
    public static final int subCode0 = 0;
    public static final int subCode1 = 1;


    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{

        put(subCode1,true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        // The request sub type is 0, so key zero is a real entry here, not an empty slot.
        put(subCode0, new int[]{subCode0,subCode1});
    }};

    public FunDoPacket255(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu,
                          @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type,subType, complete,  encrypted,  viaAnyMtu,totalCount, additionData, parity,errorSimulation);
    }

    public FunDoPacket255(byte[] bytes){
        super(bytes);
    }

    /**
     * Returns a builder with the type preset to 255; the sub type and other fields come from the
     * caller.
     */
    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Null for sub type 1 and any value other than 0.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // True only for sub type 1.
        return flagByCode.get(getSubType(), false);
    }


}
