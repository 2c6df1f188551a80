/*
 * Exercises the FunDo frame codec. Descriptors build frames that Packet.PacketFactory parses back
 * into the matching subclass, and FunDoPkt.accepts pairs a reply with its request by seq and
 * subtype. Crc8 can be fed in parts, and FunDoPkt.Reassembler joins notification chunks into
 * frames and checks the header CRC. The layout the tests rely on: 0xBA at byte 0, the CRC8
 * big-endian in bytes 4 and 5, the seq big-endian in bytes 6 and 7, then the body from byte 8.
 */
package com.valbelia.bluetooth.pkt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket2;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket6;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.SleepPkt;
import com.valbelia.bluetooth.utils.Crc8;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FunDo frame the band and the phone exchange: build, parse, CRC8 and reassembly. */
@RunWith(RobolectricTestRunner.class)
public class FunDoPacketTest {

    /**
     * Builds a non-broadcast FunDoPacket2 frame, which parses back as type 2, with the given
     * subtype, payload and seq, and returns its bytes.
     */
    private static byte[] frame(int subType, byte[] payload, int seq) {
        return FunDoPacket2.createDescriptor().setSubType(subType).setPayload(payload).setSeq(seq)
                .setBroadcast(false).build().toBytes();
    }

    @Test
    public void builtFrameParsesBackToItsRegisteredType() {
        byte[] payload = {1, 2, 3, 4, 5};
        byte[] bytes = frame(FunDoPacket2.subCode32, payload, 0x1234);

        // 13 + 5 = 18 bytes: the 8-byte header plus 5 body bytes before the payload.
        assertEquals(13 + payload.length, bytes.length);
        assertEquals((byte) 0xBA, bytes[0]);
        // Seq 0x1234 is stored big-endian, 0x12 in byte 6 and 0x34 in byte 7.
        assertEquals(0x12, bytes[6]);
        assertEquals(0x34, bytes[7]);
        // the header checksum is the CRC8 of the body only
        int crc = Crc8.checksum(Arrays.copyOfRange(bytes, 8, bytes.length));
        // Only bytes 8 onward are summed, so the CRC bytes themselves are outside the check.
        assertEquals(crc, ((bytes[4] & 0xff) << 8) | (bytes[5] & 0xff));

        // parse picks the subclass from the frame's bytes; the result must be FunDoPacket2 and
        // report type 2.
        Packet parsed = Packet.PacketFactory.parse(bytes);
        assertTrue(parsed instanceof FunDoPacket2);
        FunDoPkt pkt = (FunDoPkt) parsed;
        assertEquals(2, pkt.getType());
        assertEquals(FunDoPacket2.subCode32, pkt.getSubType());
        assertEquals(0x1234, pkt.getSeq());
        assertArrayEquals(payload, pkt.getPayload());
        assertTrue(FunDoPkt.isValidFrame(bytes));

        // SleepPkt and FunDoPacket6 frames without a payload also parse back to their own classes.
        assertTrue(Packet.PacketFactory.parse(SleepPkt.createDescriptor().setSubType(1).build().toBytes()) instanceof SleepPkt);
        assertTrue(Packet.PacketFactory.parse(FunDoPacket6.createDescriptor().setSubType(FunDoPacket6.subCode96).build().toBytes()) instanceof FunDoPacket6);
    }

    @Test
    public void replyIsAcceptedOnlyWithSameSeqAndListedSubType() {
        // This request is built but never serialized; accepts is called on the object directly.
        FunDoPkt request = FunDoPacket2.createDescriptor().setSubType(FunDoPacket2.subCode46).setSeq(7).build();
        FunDoPkt reply = (FunDoPkt) Packet.PacketFactory.parse(frame(FunDoPacket2.subCode47, new byte[]{9}, 7));
        FunDoPkt otherSeq = (FunDoPkt) Packet.PacketFactory.parse(frame(FunDoPacket2.subCode47, new byte[]{9}, 8));
        FunDoPkt otherSub = (FunDoPkt) Packet.PacketFactory.parse(frame(FunDoPacket2.subCode33, new byte[]{9}, 7));

        // A reply needs both the request's seq, 7, and a subtype that subCode46 accepts: subCode47
        // passes, and the same frame with seq 8 or with subCode33 fails.
        assertTrue(request.accepts(reply));
        assertFalse(request.accepts(otherSeq));
        assertFalse(request.accepts(otherSub));
        // 0x2f needs an ack, 0x20 does not
        assertTrue(reply.isAckRequired());
        assertFalse(((FunDoPkt) Packet.PacketFactory.parse(frame(FunDoPacket2.subCode32, null, 1))).isAckRequired());
    }

    @Test
    public void crc8InPartsEqualsOneShot() {
        byte[] data = "band frame body".getBytes();
        int whole = Crc8.checksum(data);
        // A Crc8 started on bytes 0 to 3 and updated with the other 11 must equal checksum over
        // all 15 bytes.
        assertEquals(whole, new Crc8(data, 0, 4).update(data, 4, data.length - 4).getCrc());
        // Flipping one bit in byte 3 must change the sum.
        data[3] ^= 1;
        assertFalse(whole == Crc8.checksum(data));
    }

    @Test
    public void reassemblerJoinsChunksAndDropsCorruptFrames() {
        byte[] payload = new byte[30];
        // Payload 0 to 29 gives a 43-byte frame, fed below in chunks of 10, 10 and 23 bytes.
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) i;
        byte[] bytes = frame(FunDoPacket2.subCode33, payload, 3);
        FunDoPkt.Reassembler reassembler = new FunDoPkt.Reassembler();

        // MTU-sized notifications: nothing until the last one arrives
        assertNull(reassembler.feed(Arrays.copyOfRange(bytes, 0, 10)));
        assertNull(reassembler.feed(Arrays.copyOfRange(bytes, 10, 20)));
        // The third chunk, bytes 20 to 42, completes the frame and yields a Result with the parsed
        // packet.
        FunDoPkt.Reassembler.Result result = reassembler.feed(Arrays.copyOfRange(bytes, 20, bytes.length));
        assertNotNull(result);
        assertNotNull(result.packet);
        assertEquals(3, result.packet.getSeq());
        assertArrayEquals(payload, result.packet.getPayload());

        // a flipped payload bit fails the CRC and the chunk is given back as raw bytes
        byte[] corrupt = bytes.clone();
        // Byte 20 is payload byte 7, past the header and the 5 body bytes before the payload, so
        // the header still looks valid and only the CRC fails.
        corrupt[20] ^= 0x10;
        result = reassembler.feed(corrupt);
        assertNull(result.packet);
        assertArrayEquals(corrupt, result.rawBytes);

        // a chunk that does not start with the magic byte is dropped at once
        result = reassembler.feed(new byte[]{1, 2, 3});
        assertNull(result.packet);
        assertNotNull(result.rawBytes);
        // A null chunk gives null rather than a Result.
        assertNull(reassembler.feed(null));

        // a zero checksum in the header turns the check off
        byte[] unchecked = corrupt.clone();
        unchecked[4] = 0;
        unchecked[5] = 0;
        // The same corrupted body is accepted now, because bytes 4 and 5 are zero.
        result = reassembler.feed(unchecked);
        assertNotNull(result.packet);

        // a first notification shorter than the 8-byte header
        assertNull(reassembler.feed(Arrays.copyOfRange(bytes, 0, 5)));
        // The 5-byte start was held rather than rejected, and joined with the remaining 38 bytes
        // it yields the whole payload.
        result = reassembler.feed(Arrays.copyOfRange(bytes, 5, bytes.length));
        assertNotNull(result.packet);
        assertArrayEquals(payload, result.packet.getPayload());
    }
}
