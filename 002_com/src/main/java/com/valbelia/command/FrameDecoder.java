package com.valbelia.command;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

/**
 * Takes the 8-byte header off a whole FunDo frame from the band, leaving the body the command
 * parser reads: type, flags, sub type, payload length, payload.
 */
public final class FrameDecoder {

    private FrameDecoder() {
    }

    /** The frame's body, or null when the bytes are not one whole valid frame. */
    public static byte[] decode(byte[] frame) {
        if (frame == null || !FunDoPkt.isValidFrame(frame)) {
            return null;
        }
        FunDoPkt packet = FunDoPkt.Factory2.parse(frame);
        byte[] body = packet.getBody();
        return body.length == packet.getBodyLength() ? body : null;
    }
}
