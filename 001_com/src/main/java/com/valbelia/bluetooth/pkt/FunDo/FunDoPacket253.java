/*
 * Defines type 253 packets: sub type 1 lists replies 1 and 2, and sub type 2 is the only one
 * flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket253 extends FunDoPkt{


    public final static int commandCode = 253;
    public static final int subCode1 = 0x01;
    public static final int subCode2 = 0x02;



    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCode2, true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCode1, new int[]{subCode1, subCode2});

    }};




    public FunDoPacket253(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket253(byte[] bytes){
        super(bytes);
    }




    /**
     * Returns a builder with the type preset to 253; the caller sets the sub type.
     */
    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Gives the two-element list for sub type 1 and null for any other value, including 2.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // False for every sub type except 2.
        return flagByCode.get(getSubType(), false);
    }
}
