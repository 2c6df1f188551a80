/*
 * Defines type 18 packets: responsesByCode maps a request sub type to the reply sub types
 * getSubTypes returns for it, and flagByCode marks the sub types that isAckRequired reports as
 * needing an acknowledgement.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket18 extends FunDoPkt{

    public final static int commandCode = 18;
    public static final int subCode1 = 0x01;
    public static final int subCode2 = 0x02;
    public static final int subCode3 = 0x03;
    public static final int subCode4 = 0x04;
    public static final int subCode5 = 0x05;
    public static final int subCode6 = 0x06;
    public static final int subCode7 = 0x07;
    public static final int subCode8 = 0x08;
    public static final int subCode9 = 0x09;
    public static final int subCode10 = 0x0a;
    public static final int subCode11 = 0x0b;


    /**
     * Every flagged sub type appears only inside a reply list, never as a key of responsesByCode.
     */
    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCode2, true);
        put(subCode4, true);
        put(subCode7, true);
        put(subCode9, true);
        put(subCode11, true);
        
    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        // Sub type 1 lists replies 1, 2 and 4; sub types 3 and 5 have no entry, so getSubTypes
        // returns null for them.
        put(subCode1, new int[]{subCode1, subCode2, subCode4});
        put(subCode6, new int[]{subCode6, subCode7});
        put(subCode8, new int[]{subCode8, subCode9});
        put(subCode10, new int[]{subCode10, subCode11});
    }};



    public FunDoPacket18(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long extra) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, extra);
    }
    public FunDoPacket18(byte[] bytes){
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
        // False by default for any sub type not put in flagByCode.
        return flagByCode.get(getSubType(), false);
    }


}
