/*
 * Defines type 6 packets whose listed sub types each map to a list holding only themselves.
 * flagByCode has no keys, so isAckRequired is false for every packet of this class.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket6 extends FunDoPkt {

    public static final int commandCode = 6;


    public static final int subCode96 = 0x60;
    public static final int subCode100 = 0x64;
    public static final int subCode101 = 0x65;


    public static final int subCode102 = 0x66;
    public static final int subCode103 = 0x67;

    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
    }};

    /**
     * Holds 0x60, 0x64, 0x65 and 0x67; 0x66 has a constant but no entry, so getSubTypes gives null
     * for it.
     */
    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCode96, new int[]{subCode96});
        put(subCode100, new int[]{subCode100});
        put(subCode101, new int[]{subCode101});
        put(subCode103, new int[]{subCode103});

    }};




    public FunDoPacket6(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket6(byte[] bytes){
        super(bytes);
    }




    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // flagByCode has no keys, so this always returns the default false.
        return flagByCode.get(getSubType(), false);
    }
}
