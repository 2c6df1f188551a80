// Stand-in for the KCT band's bootloader in DFU mode: the target side of Nordic's Secure DFU protocol (control point and packet characteristics).
package com.valbelia.bluetooth.band;

import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;

/**
 * Takes an image as the phone's DFU library sends it: the init command (whose app_size tells the
 * image's length) and then the image, in objects that are created, filled through the packet
 * characteristic, checked by CRC32 and executed. After the last data object is executed the band
 * starts the new image ({@link #activated}) and drops its link.
 */
public class DfuBootloader {
    static final int COMMAND = 1;
    static final int DATA = 2;
    private static final int SUCCESS = 1;
    private static final int NOT_SUPPORTED = 2;
    private static final int INVALID_OBJECT = 5;

    public final int maxCommandSize = 256;
    public final int maxDataSize = 4096;
    /** The init packet and the image taken so far (only what was executed stays). */
    public final ByteArrayOutputStream initPacket = new ByteArrayOutputStream();
    public final ByteArrayOutputStream image = new ByteArrayOutputStream();
    public boolean activated;
    private int selected = COMMAND;
    private int executedImage;
    private int appSize = -1;
    private int receiptEvery;
    private int packets;

    /** One request written to the control point: the notification that answers it. */
    public synchronized byte[] control(byte[] request) {
        int op = request[0] & 0xFF;
        switch (op) {
            case 0x01: {
                selected = request[1];
                if (selected == COMMAND) {
                    initPacket.reset();
                } else {
                    byte[] kept = image.toByteArray();
                    image.reset();
                    image.write(kept, 0, executedImage);
                }
                packets = 0;
                return response(op, SUCCESS);
            }
            case 0x02:
                receiptEvery = (request[1] & 0xFF) | (request[2] & 0xFF) << 8;
                return response(op, SUCCESS);
            case 0x03:
                return checksum();
            case 0x04:
                if (selected == COMMAND) {
                    appSize = appSize(initPacket.toByteArray());
                    return response(op, appSize < 0 ? INVALID_OBJECT : SUCCESS);
                }
                executedImage = image.size();
                activated = executedImage >= appSize;
                return response(op, SUCCESS);
            case 0x06: {
                selected = request[1];
                ByteArrayOutputStream object = selected == COMMAND ? initPacket : image;
                byte[] answer = response(op, SUCCESS, 12);
                le(answer, 3, selected == COMMAND ? maxCommandSize : maxDataSize);
                le(answer, 7, object.size());
                le(answer, 11, crc(object));
                return answer;
            }
            default:
                return response(op, NOT_SUPPORTED);
        }
    }

    /** One packet of the current object; the checksum notification when receipts are due, else null. */
    public synchronized byte[] packet(byte[] data) {
        (selected == COMMAND ? initPacket : image).write(data, 0, data.length);
        return receiptEvery > 0 && ++packets % receiptEvery == 0 ? checksum() : null;
    }

    private byte[] checksum() {
        ByteArrayOutputStream object = selected == COMMAND ? initPacket : image;
        byte[] answer = response(0x03, SUCCESS, 8);
        le(answer, 3, object.size());
        le(answer, 7, crc(object));
        return answer;
    }

    private static int crc(ByteArrayOutputStream object) {
        CRC32 crc = new CRC32();
        crc.update(object.toByteArray());
        return (int) crc.getValue();
    }

    private static byte[] response(int op, int status) {
        return response(op, status, 0);
    }

    private static byte[] response(int op, int status, int extra) {
        byte[] answer = new byte[3 + extra];
        answer[0] = 0x60;
        answer[1] = (byte) op;
        answer[2] = (byte) status;
        return answer;
    }

    private static void le(byte[] out, int at, int value) {
        for (int i = 0; i < 4; i++) out[at + i] = (byte) (value >> (8 * i));
    }

    /**
     * app_size (field 7 of the init command) of the init packet, a protobuf message: Packet {command 1 |
     * signed_command 2 {command 1}}, Command {op_code 1, init 2}; -1 when it has none.
     */
    static int appSize(byte[] message) {
        int[] at = {0};
        while (at[0] < message.length) {
            int key = varint(message, at);
            int field = key >>> 3;
            if ((key & 7) == 0) {
                int value = varint(message, at);
                if (field == 7) return value;
            } else if ((key & 7) == 2) {
                int length = varint(message, at);
                byte[] inner = java.util.Arrays.copyOfRange(message, at[0], at[0] + length);
                at[0] += length;
                if (field <= 2) {
                    int found = appSize(inner);
                    if (found >= 0) return found;
                }
            } else {
                return -1;
            }
        }
        return -1;
    }

    private static int varint(byte[] b, int[] at) {
        int value = 0;
        for (int shift = 0; at[0] < b.length; shift += 7) {
            int x = b[at[0]++] & 0xFF;
            value |= (x & 0x7F) << shift;
            if ((x & 0x80) == 0) break;
        }
        return value;
    }
}
