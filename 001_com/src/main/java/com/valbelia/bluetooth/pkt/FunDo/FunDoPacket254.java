/*
 * Defines type 254 packets: sub type 0xF1 lists replies 0xF1 and 0xF2, and only 0xF2 is flagged as
 * requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket254 extends FunDoPkt{


    public final static int commandCode = 254;
    public final static int subCodeFirst = 0xF1;
    public final static int subCodeSecond = 0xF2;


    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCodeSecond, true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCodeFirst, new int[]{subCodeFirst, subCodeSecond});

    }};




    public FunDoPacket254(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    /**
     * Passes the raw bytes to the FunDoPkt constructor.
     */
    public FunDoPacket254(byte[] bytes){
        super(bytes);
    }




    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Two-element list for 0xF1; null for 0xF2 and any other value.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // Uses false as the default, so an unlisted sub type never requires an acknowledgement.
        return flagByCode.get(getSubType(), false);
    }
}
