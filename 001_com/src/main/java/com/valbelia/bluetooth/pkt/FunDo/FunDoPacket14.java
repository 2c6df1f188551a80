/*
 * Defines type 14 packets with two sub types, 0xE0 and 0xE1, whose reply lists each hold only the
 * sub type itself. flagByCode has no keys, so isAckRequired is false for every packet of this
 * class.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket14 extends FunDoPkt{


    public final static int commandCode = 14;
    public final static int subCodeFirst = 0xE0;
    public final static int subCodeSecond = 0xE1;


    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCodeFirst, new int[]{subCodeFirst});
        put(subCodeSecond, new int[]{subCodeSecond});

    }};




    public FunDoPacket14(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket14(byte[] bytes){
        super(bytes);
    }




    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    /**
     * Returns the one-element list for 0xE0 or 0xE1, and null for any other sub type.
     */
    @Override
    public int[] getSubTypes(){
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        return flagByCode.get(getSubType(), false);
    }
}
