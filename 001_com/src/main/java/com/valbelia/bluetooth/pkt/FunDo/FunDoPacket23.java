/*
 * Defines type 23 packets: request sub types 1 and 3 each list themselves plus the next value.
 * Those next values, 2 and 4, are the only sub types flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket23 extends FunDoPkt {
    public static final int commandCode = 23;
    public static final int subCode1 = 1;
    public static final int subCode2 = 2;
    public static final int subCode3 = 3;
    public static final int subCode4 = 4;



    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{

        put(subCode2,true);
        put(subCode4,true);
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        // Sub type 1 gets {1, 2}; sub type 2 has no key of its own.
        put(subCode1, new int[]{subCode1,subCode2});
        put(subCode3, new int[]{subCode3,subCode4});
    }
    };

    public FunDoPacket23 (int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu,
                 @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type,subType, complete,  encrypted,  viaAnyMtu,totalCount, additionData, parity,errorSimulation);
    }

    public FunDoPacket23(byte[] bytes){
        super(bytes);
    }

    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Gives null for sub types 2 and 4, which appear only inside lists, and for any unlisted
        // value.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // Missing keys read as false, so only sub types 2 and 4 return true.
        return flagByCode.get(getSubType(), false);
    }

}
