/*
 * Defines type 10 packets and decides whether another packet counts as a reply to one of them. For
 * sub types 0xa0 and 0xa6, matchesSubType combines the sub type with the first payload byte into a
 * key of the form subType << 8 | byte and looks that key up in responsesByCode. When the key has
 * no entry it uses the plain sub type's list, and when neither has an entry it accepts any reply
 * sub type. Type 0x11 targets are handled first: sub type 5 matches 0xb6, or 0xa0 with payload
 * byte 6, while sub type 10 matches only the latter. isAckRequired reads flagByCode, and
 * applyAckFlag forces the encrypted and complete fields for 0xb3, 0xb4 and 0xb5.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class FunDoPacket10 extends FunDoPkt {


    public final static int commandCode = 10;
    // returned by getFirstPayloadByte() when there is no leading payload byte
    public final static int clearMask = 0xffff0000;
    public final static int unsetMask = 0xffff0000;

    public final static int subCode0 = 0;
    public final static int subCode1Alias = 1;
    public final static int subCode2 = 2;

    public final static int subCode3 = 3;
    public final static int subCode4 = 4;
    public final static int subCode5 = 5;
    public final static int subCode6 = 6;
    public final static int subCode7 = 7;
    public final static int subCode8 = 8;
    public final static int subCode160 = 0xa0;

    public final static int subCode161 = 0xa1;
    public final static int subCode162 = 0xa2;
    public final static int subCode163 = 0xa3;
    public final static int subCode164 = 0xa4;
    public final static int subCode165 = 0xa5;
    public final static int subCode166 = 0xa6;
    public final static int subCode167 = 0xa7;
    public final static int subCode168 = 0xa8;
    public final static int subCode169 = 0xa9;
    public final static int subCode170 = 0xaa;
    public final static int subCode171 = 0xab;
    public final static int subCode172 = 0xac;
    public final static int subCode175 = 0xaf;
    public final static int subCode173 = 0xad;
    public final static int subCode177 = 0xb1;
    public final static int subCode178 = 0xb2;
    public final static int subCode179 = 0xb3;
    public final static int subCode180 = 0xb4;
    public final static int subCode181 = 0xb5;
    /**
     * Written in decimal: 182 is 0xb6, the value between subCode181 (0xb5) and subCode183 (0xb7),
     * and subCode182Alias holds the same value.
     */
    public final static int subCode182 = 182;
    public final static int subCode182Alias = 182;
    public final static int subCode183 = 0xb7;
    public final static int subCode186 = 0xba;
    public final static int subCode187 = 0xbb;

    public final static int altSubCode1 = 1;
    public final static int altSubCode2 = 2;
    public final static int altSubCode3 = 3;
    public final static int altSubCode4 = 4;
    public final static int altSubCode5 = 5;

    // keys above 0xff are (subType << 8 | first payload byte)
    private static final SparseArrayCompat<int[]> responsesByCode = new SparseArrayCompat<int[]>(){{

        // Fallback list for sub type 0xa0, used when there is no leading payload byte or the byte
        // has no composite entry, such as 6 or any byte above 8. It holds every reply sub type
        // named in the composite entries below, plus 0xa1.
        put(subCode160, new int[]{subCode160, subCode161,subCode162,subCode164, subCode163,subCode165, subCode182,subCode183,subCode173,subCode186,subCode187,subCode175
        });
        // Composite key: (0xa0 << 8) | 0 = 0xa000, so sub type 0xa0 with first payload byte 0
        // allows only a 0xa0 reply.
        put((subCode160 << 8) | subCode0, new int[]{subCode160});
        put((subCode160 << 8) | subCode1Alias, new int[]{subCode160,subCode162});
        put((subCode160 << 8) | subCode2, new int[]{subCode160,subCode164});
        put((subCode160 << 8) | subCode3, new int[]{subCode160,subCode163});
        put((subCode160 << 8) | subCode4, new int[]{subCode160,subCode165,subCode182,subCode183,subCode186});
        put((subCode160 << 8) | subCode5, new int[]{subCode160,subCode173});
        put((subCode160 << 8) | subCode7, new int[]{subCode160,subCode175});
        put((subCode160 << 8) | subCode8, new int[]{subCode160,subCode187});
        // Fallback for sub type 0xa6; payload bytes 0 and 4 and any byte above 5 have no composite
        // entry and land here.
        put(subCode166, new int[]{subCode166,subCode167,subCode168,subCode169,subCode170,subCode171,subCode172,subCode177,subCode178});
        put((subCode166 << 8) | altSubCode1, new int[]{subCode166,subCode168});
        put((subCode166 << 8) | altSubCode2, new int[]{subCode166,subCode169,subCode171});
        put((subCode166 << 8) | altSubCode3, new int[]{subCode166,subCode170,subCode172});
        put((subCode166 << 8) | altSubCode5, new int[]{subCode166,subCode177});
        // Sub types 0xb3 and 0xb5 allow only themselves; 0xb4, like any other sub type without an
        // entry, lets matchesSubType accept every reply sub type.
        put(subCode179, new int[]{subCode179});
        put(subCode181, new int[]{subCode181});

    }};

    private static final SparseArrayCompat<Boolean> flagByCode = new SparseArrayCompat<Boolean>(){{
        put(subCode161, true);
        put(subCode162, true);
        put(subCode163, true);
        put(subCode164, true);
        put(subCode165, true);
        put(subCode167, true);
        put(subCode168, true);
        put(subCode169, true);
        put(subCode170, true);
        put(subCode171, true);
        put(subCode172, true);
        put(subCode177, true);
        put(subCode178, true);
        put(subCode175, true);
        put(subCode173, true);
        put(subCode183, true);
        put(subCode186, true);

    }};







    /**
     * Returns the first payload byte as 0..255 for sub types 0xa0 and 0xa6, and clearMask
     * otherwise or when the payload is empty. The & 0xff turns a byte such as -16 into 240, and
     * clearMask is negative as an int, so it cannot collide with a real byte.
     */
    public int getFirstPayloadByte() {
        int subCode = getSubType();
        if ((subCode == subCode160||subCode == subCode166)
                && getPayload().length  > 0) {
            return getPayload()[0]   & 0xff;
        }else {
            return clearMask;
        }
    }


    /**
     * The three branches are tried in order, so a type 0x11 target with sub type 5 or 10 never
     * reaches the table lookup, even when this packet's type is also 0x11.
     */
    @Override
    public boolean matchesSubType(FunDoPkt target) {
        boolean ok = false;

        if(target.getType() == 0x11 && (target.getSubType()==5))
        {
            int subCode = getSubType();
            if ((subCode == subCode182)
                    || ((subCode == subCode160) && (getFirstPayloadByte() == 6))) {
                ok = true;
            }
        } else if (target.getType() == 0x11 && (target.getSubType()==10))
        {
            int subCode = getSubType();
            if (((subCode == subCode160) && (getFirstPayloadByte() == 6))) {
                ok = true;
            }
        } else if (target.getType() == getType()) {
            int firstByte = getFirstPayloadByte();
            int[] expected = null;
            if (firstByte != clearMask) {
                // Shift binds tighter than |, so this is firstByte | (subType << 8), matching the
                // put calls; sub type 0xa6 with byte 2 gives 0xa602, which allows 0xa6, 0xa9 and
                // 0xab.
                expected = responsesByCode.get(firstByte | getSubType() << 8);
            }
            if (expected == null) {
                // Plain sub type list, used when the composite key has no entry or there is no
                // leading payload byte.
                expected = responsesByCode.get(getSubType());
            }
            if (expected == null || expected.length == 0) {
                // no list means any sub type is accepted
                ok = true;
            } else {
                for (int code : expected) {
                    if (target.getSubType() == code) {
                        ok = true;
                        break;
                    }
                }
            }
        }
        return ok;
    }

    public FunDoPacket10(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }
    public FunDoPacket10(byte[] bytes){
        super(bytes);
    }




    public static Builder createDescriptor() {
        return  FunDoPkt.newBuilder().setType(commandCode);
    }


    /**
     * For 0xb3 and 0xb5 clears encrypted and complete, and for 0xb4 sets encrypted and clears
     * complete. In all three cases ackExpected is ignored; other sub types use the FunDoPkt
     * behaviour.
     */
    @Override
    public void applyAckFlag(Boolean ackExpected) {
        switch (getSubType()) {
        case subCode179:
        case subCode181:
            encrypted = false;
            complete = false;
            break;
        case subCode180:
            encrypted = true;
            complete = false;
            break;
        default:
            super.applyAckFlag(ackExpected);
        }
    }

    /**
     * True only for sub types listed in flagByCode, such as 0xa1; false for others such as 0xa0 or
     * 0xb3.
     */
    @Override
    public boolean isAckRequired(){
        return flagByCode.get(getSubType(), false);
    }
}
