/*
 * Defines type 25 packets: request 1 lists replies 1 and 2, request 3 lists 3 and 4, and sub types
 * 2, 4 and 6 are flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket25 extends FunDoPkt {
    public static final int commandCode = 25;
    public static final int subCode1 = 1;
    public static final int subCode2 = 2;
    public static final int subCode3 = 3;
    public static final int subCode4 = 4;
    public static final int subCode5 = 5;
    public static final int subCode6 = 6;



    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{

        put(subCode2,true);
        put(subCode4,true);
        // Sub type 6 is flagged though no reply list names it, and sub type 5 has neither a flag
        // nor a list.
        put(subCode6,true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCode1, new int[]{subCode1,subCode2});
        put(subCode3, new int[]{subCode3,subCode4});
    }
    };

    public FunDoPacket25 (int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu,
                 @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type,subType, complete,  encrypted,  viaAnyMtu,totalCount, additionData, parity,errorSimulation);
    }

    public FunDoPacket25(byte[] bytes){
        super(bytes);
    }

    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Returns null for every sub type except 1 and 3.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // True for 2, 4 and 6; the default false covers all others.
        return flagByCode.get(getSubType(), false);
    }

}
