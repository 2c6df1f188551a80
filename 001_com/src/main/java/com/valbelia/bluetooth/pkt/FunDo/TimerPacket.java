/*
 * Packet class for type 0x0c with no lookup tables. Its one override sets the inherited complete
 * flag from the sub type and, for some sub types, from the first payload byte.
 */
package com.valbelia.bluetooth.pkt.FunDo;

import androidx.annotation.Nullable;

public class TimerPacket extends FunDoPkt {

    public final static int CODE_192 = 0xc0;
    public final static int CODE_193 = 0xc1;
    public final static int CODE_194 = 0xc2;
    public final static int CODE_195 = 0xc3;
    public final static int CODE_196 = 0xc4;
    public final static int CODE_197 = 0xc5;
    public final static int CODE_198 = 0xc6;
    public final static int CODE_199 = 0xc7;
    public final static int CODE_200 = 0xc8;
    public final static int CODE_201 = 0xc9;
    public final static int CODE_202 = 0xca;
    public final static int CODE_203 = 0xcb;
    public final static int CODE_204 = 0xcc;
    public final static int CODE_205 = 0xcd;
    public final static int CODE_206 = 0xce;
    public final static int CODE_210 = 0xd2;
    public final static int CODE_211 = 0xd3;
    public final static int CODE_212 = 0xd4;
    public final static int CODE_213 = 0xd5;
    public final static int CODE_214 = 0xd6;
    public final static int CODE_12 = 0x0c;

    public TimerPacket(int packetType, int subType, boolean multiPart, boolean encrypt, boolean multiSub, @Nullable Integer multiSubLen, byte[] payload, @Nullable Boolean needAck, @Nullable Long timestamp) {
        super(packetType, subType, multiPart, encrypt, multiSub, multiSubLen, payload, needAck, timestamp);
    }

    public static Builder create() {
        return FunDoPkt.newBuilder().setType(CODE_12);
    }

    public TimerPacket(byte[] raw) {
        super(raw);
    }

    @Override
    public void applyAckFlag(Boolean needAck) {
        // This acts only when no explicit needAck is given and isPlain() holds; otherwise complete
        // is left as it was.
        if (needAck == null && isPlain()) {
            boolean should = true;
            // Sub types outside the case list keep should = true, so for example 0xc6 or 0xd2 set
            // complete to true.
            switch (getSubType()) {
                case CODE_192:
                case CODE_193:
                case CODE_194:
                case CODE_195:
                case CODE_196:
                case CODE_200:
                case CODE_201:
                case CODE_202:
                case CODE_203:
                case CODE_205:
                    // For listed sub types the first payload byte decides: a payload of {0x00,
                    // ...} sets complete to false, and {0x01} sets it to true.
                    byte[] payload = getPayload();
                    if (payload.length > 0) {
                        should = payload[0] != 0x00;
                    } else {
                        // An empty payload returns early and leaves complete unchanged instead of
                        // defaulting to true.
                        return;
                    }
                    break;
            }

            complete = should;
        }
    }
}
