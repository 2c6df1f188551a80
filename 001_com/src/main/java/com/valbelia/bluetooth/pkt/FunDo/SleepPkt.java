package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;

/**
 * Packet for command 13 (sleep records); no sub type needs an ack and each is answered by itself.
 */
public class SleepPkt extends FunDoPkt {

    public final static int commandCode = 0x0D;

    public SleepPkt(int type, int subType, boolean complete, boolean encrypted, boolean viaAnyMtu, @Nullable Integer totalCount, byte[] additionData, @Nullable Boolean parity, @Nullable Long errorSimulation) {
        super(type, subType, complete, encrypted, viaAnyMtu, totalCount, additionData, parity, errorSimulation);
    }

    public SleepPkt(byte[] bytes) {
        super(bytes);
    }

    public static Builder createDescriptor() {
        return FunDoPkt.newBuilder().setType(commandCode);
    }

    @Override
    public boolean isAckRequired() {
        return false;
    }
}
