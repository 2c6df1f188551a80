/*
 * Defines type 9 packets: sub type 0x90 lists replies 0x90 and 0x91, 0x92 lists only itself, and
 * 0x91 alone is flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket9 extends FunDoPkt{


    public final static int commandCode = 0x09;
    public static final int subCodeFirst = 0x90;
    public static final int subCodeSecond = 0x91;
    public static final int subCodeThird = 0x92;



    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCodeSecond, true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCodeFirst, new int[]{subCodeFirst, subCodeSecond});
        // 0x92 stands alone: it is neither paired with 0x91 nor flagged.
        put(subCodeThird, new int[]{subCodeThird});
    }};





    public FunDoPacket9(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket9(byte[] bytes){
        super(bytes);
    }




    /**
     * Returns a builder with the type preset to 9.
     */
    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Null for 0x91 and any sub type without an entry.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // True only for 0x91.
        return flagByCode.get(getSubType(), false);
    }
}
