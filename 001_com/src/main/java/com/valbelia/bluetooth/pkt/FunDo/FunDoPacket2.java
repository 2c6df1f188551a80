/*
 * Maps each type 2 request sub type to the list getSubTypes returns. Most lists hold only the sub
 * type itself; 0x2c, 0x2e, 0x37, 0x39 and 0x3b add a second one. Of those second sub types, 0x2f,
 * 0x38, 0x3a and 0x3d are flagged as requiring an acknowledgement, while 0x2d is not.
 * matchesSubType takes the FunDoPkt result and adds a single exception, so a 0x25 reply to a 0x27
 * packet also counts.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.valbelia.bluetooth.utils.Log;

public class FunDoPacket2 extends FunDoPkt {

    public final static int commandCode = 2;

    public final static int subCode1 = 0x01;
    public final static int subCode32 = 0x20;
    public final static int subCode33 = 0x21;
    public final static int subCode34 = 0x22;
    public final static int subCode35 = 0x23;
    public final static int subCode36 = 0x24;

    public final static int subCode37 = 0x25;
    public final static int subCode38 = 0x26;
    public final static int subCode39 = 0x27;
    public final static int subCode40 = 0x28;
    public final static int subCode41 = 0x29;

    public final static int subCode44 = 0x2c;
    public final static int subCode45 = 0x2d;
    public final static int subCode46 = 0x2e;
    public final static int subCode47 = 0x2f;


    public final static int subCode48 = 0x30;
    public final static int subCode49 = 0x31;
    public final static int subCode50 = 0x32;
    public final static int subCode51 = 0x33;
    public final static int subCode55 = 0x37;

    public final static int subCode56 = 0x38;
    public final static int subCode57 = 0x39;
    public final static int subCode58 = 0x3a;
    public final static int subCode59 = 0x3b;
    public final static int subCode61 = 0x3d;

    /**
     * Read through isAckRequired; unlisted sub types, including 0x2d, give false.
     */
    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCode47, true);

        put(subCode56, true);
        put(subCode58, true);
        put(subCode61, true);

    }};

    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{
        put(subCode1, new int[]{subCode1});

        put(subCode32, new int[]{subCode32});
        put(subCode33, new int[]{subCode33});
        put(subCode34, new int[]{subCode34});
        put(subCode35, new int[]{subCode35});
        put(subCode36, new int[]{subCode36});
        put(subCode37, new int[]{subCode37});
        put(subCode38, new int[]{subCode38});
        put(subCode39, new int[]{subCode39});
        put(subCode40, new int[]{subCode40});
        put(subCode41, new int[]{subCode41});

        // 0x2d is both a second reply for 0x2c and a key with its own list {0x2d}.
        put(subCode44, new int[]{subCode44,subCode45});
        put(subCode45, new int[]{subCode45});
        put(subCode46, new int[]{subCode46,subCode47});
        put(subCode48, new int[]{subCode48});
        put(subCode49, new int[]{subCode49});
        put(subCode50, new int[]{subCode50});
        put(subCode51, new int[]{subCode51});

        put(subCode55, new int[]{subCode55,subCode56});
        put(subCode57, new int[]{subCode57,subCode58});

        // Request 0x3b pairs with 0x3d, skipping 0x3c.
        put(subCode59, new int[]{subCode59,subCode61});
    }};





    public FunDoPacket2(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity,@Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket2(byte[] bytes){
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
        return flagByCode.get(getSubType(), false);
    }

    /**
     * Only ever widens the FunDoPkt result: a target the base accepts is never rejected here.
     */
    @Override
    public boolean matchesSubType(FunDoPkt target) {
        boolean ok = super.matchesSubType(target);
        if (!ok){
            // 返回subcode不一致,但也算正确的:
            if (subCode39 == getSubType() && subCode37 == target.getSubType()) {
                // Logs at warning level before accepting; for a 0x27 packet answered with 0x25,
                // the text reads note: device response 0x25 for 0x02 0x27.
                Log.w("u", String.format("note: device response 0x%02X for 0x%02X 0x%02X", target.getSubType(), commandCode, getSubType()));
                ok = true;
            }
        }


        return ok;
    }
}
