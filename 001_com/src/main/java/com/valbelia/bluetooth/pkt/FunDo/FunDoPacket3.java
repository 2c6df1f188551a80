/*
 * Defines type 3 packets with sub types 0x30 to 0x37. The lists for 0x30 and 0x37 hold only
 * themselves, while 0x31, 0x33 and 0x35 each also list the following sub type. Those following
 * ones, 0x32, 0x34 and 0x36, are flagged as requiring an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket3 extends FunDoPkt {

    public final static int commandCode = 3;

    public final static int subCode48 = 0x30;
    public final static int subCode49 = 0x31;
    public final static int subCode50 = 0x32;
    public final static int subCode51 = 0x33;
    public final static int subCode52 = 0x34;
    public final static int subCode53 = 0x35;
    public final static int subCode54 = 0x36;
    public final static int subCode55 = 0x37;


    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCode50, true);
        put(subCode52, true);
        put(subCode54, true);

    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{

        put(subCode48, new int[]{subCode48});
        // Example: sub type 0x31 lists 0x31 and 0x32, and 0x32 has no list of its own.
        put(subCode49, new int[]{subCode49,subCode50});
        put(subCode51, new int[]{subCode51,subCode52});
        put(subCode53, new int[]{subCode53,subCode54});
        put(subCode55, new int[]{subCode55});
    }};


    public FunDoPacket3(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket3(byte[] bytes){
        super(bytes);
    }

    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public int[] getSubTypes(){
        // Null for 0x32, 0x34 and 0x36, which appear only inside lists.
        return responsesByCode.get(getSubType());
    }

    @Override
    public boolean isAckRequired(){
        // False for request sub types such as 0x31 and for anything unlisted.
        return flagByCode.get(getSubType(), false);
    }

}
