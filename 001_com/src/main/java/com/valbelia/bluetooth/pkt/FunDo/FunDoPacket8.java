/*
 * Defines type 8 packets: sub type 0x80 lists replies 0x80 and 0x81, and 0x81 is the only sub type
 * flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket8 extends FunDoPkt{


    public final static int commandCode = 8;
    public static final int subCode128 = 0x80;
    public static final int subCode129 = 0x81;

    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCode129, true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCode128, new int[]{subCode128, subCode129});

    }};




    public FunDoPacket8(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket8(byte[] bytes){
        super(bytes);
    }




    /**
     * Returns a builder with the type preset to 8; the caller sets the sub type.
     */
    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Returns {0x80, 0x81} for sub type 0x80 and null otherwise, including for 0x81.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // Missing keys give false.
        return flagByCode.get(getSubType(), false);
    }
}
