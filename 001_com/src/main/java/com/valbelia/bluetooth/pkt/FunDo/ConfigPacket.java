/*
 * Packet class for type 0x0f in the same pattern as the other FunDo packet classes: create()
 * presets the type, and the overrides read static tables keyed by sub type.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

public class ConfigPacket extends FunDoPkt {

    public final static int CODE_240 = 0xf0;
    public final static int CODE_15 = 0x0f;
    /**
     * This table is empty, so isAckRequired returns the default false for every sub type.
     */
    private final static SparseArrayCompat<Boolean> FLAG_MAP = new SparseArrayCompat<Boolean>() {
    };
    /**
     * 0xf0 is the only sub type with a group; any other sub type makes getSubTypes return null.
     */
    private final static SparseArrayCompat<int[]> FIELD_MAP = new SparseArrayCompat<int[]>() {
        {
            put(CODE_240, new int[]{
                    CODE_240
            });
        }
    };

    public ConfigPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create() {
        return FunDoPkt.newBuilder().setType(CODE_15);
    }

    public ConfigPacket(byte[] raw) {
        super(raw);
    }

    @Override
    public boolean isAckRequired() {
        return FLAG_MAP.get(getSubType(), false);
    }

    @Override
    public int[] getSubTypes() {
        return FIELD_MAP.get(getSubType());
    }
}
