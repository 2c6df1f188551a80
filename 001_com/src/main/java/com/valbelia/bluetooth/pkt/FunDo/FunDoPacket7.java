/*
 * Defines type 7 packets: sub type 0x70 lists replies 0x70 and 0x71, and 0x71 is flagged as
 * requiring an acknowledgement. getExtra returns a stored Long per sub type from timeoutByCode.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket7 extends FunDoPkt{


    public final static int commandCode = 7;
    public final static int subCode112 = 0x70;

    public final static int subCode113 = 0x71;

    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{

        put(subCode113, true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCode112, new int[]{subCode112, subCode113});


    }};


    private static final SparseArrayCompat<Long> timeoutByCode = new SparseArrayCompat<Long>(){{
        put(subCode112, 10000L);
    }};

    /**
     * Looks up the given item, not this packet's own sub type; returns 10000 for 0x70 and null for
     * any other value.
     */
    @Override
    public Long getExtra(int item) {
        return timeoutByCode.get(item);
    }


    public FunDoPacket7(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket7(byte[] bytes){
        super(bytes);
    }




    /**
     * Returns a builder with the type preset to 7.
     */
    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Null for 0x71 and for any unlisted value.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // True only for 0x71.
        return flagByCode.get(getSubType(), false);
    }
}
