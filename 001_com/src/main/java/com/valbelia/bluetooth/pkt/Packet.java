/*
 * Base packet holding raw chunks, a lazily joined byte array, a completion flag and an optional
 * timestamp. PacketFactory picks the concrete class from the first byte and length of received
 * data: FunDo packets first, then SettingPacket.FramedPacket, and otherwise a plain Packet
 * wrapping the bytes.
 */
package com.valbelia.bluetooth.pkt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.SettingPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Packet {

    protected static final AtomicInteger counter = new AtomicInteger();
    /**
     * This is the live list returned by getChunks; subclasses such as FramedPacket add to it
     * directly.
     */
    protected final List<byte[]> chunks = new ArrayList<>();
    /**
     * toBytes fills this cache. Once it is set, later changes to chunks are not reflected.
     */
    protected byte[] bytes;
    protected boolean complete;
    @Nullable
    protected Long timestamp;

    public Packet(){
    }

    public Packet(@NonNull List<byte[]> chunks) {
        this.chunks.addAll(chunks);
    }

    public Packet(@NonNull byte[] data) {
        // A null array leaves the packet with no chunks, so toBytes returns an empty array.
        if (data != null)
            chunks.add(data);
    }

    public boolean accepts(final Packet another) {
        return false;
    }

    @NonNull
    public synchronized byte[] toBytes() {
        // For example, chunks {0x01, 0x02} and {0x03} join to {0x01, 0x02, 0x03}, and the same
        // array is returned on every later call. synchronized keeps two threads from building it
        // twice.
        if (bytes != null) {
            return bytes;
        }
        if (chunks.isEmpty()) {
            this.bytes = new byte[0];
        } else {
            int totalSize = 0;
            for (byte[] chunk : chunks) {
                totalSize += chunk.length;
            }
            this.bytes = new byte[totalSize];
            int offset = 0;
            for (int i = 0; i < chunks.size(); i++) {
                byte[] chunk = chunks.get(i);
                System.arraycopy(chunk, 0, this.bytes, offset, chunk.length);
                offset += chunk.length;
            }
        }

        return this.bytes;
    }

    public boolean isMultiPart() {
        return false;
    }

    public void setComplete(boolean completed) {
        this.complete = completed;
    }

    public @NonNull List<byte[]> getChunks() {
        return chunks;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public @Nullable Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(@Nullable Long timestamp) {
        this.timestamp = timestamp;
    }

    public static class PacketFactory {
        public static Packet parse(byte[] data) {
            return parse(data, false);
        }

        public static Packet parse(byte[] data, boolean appendChecksum) {
            // data must hold at least one byte, because data[0] is read first. The order of checks
            // matters: a first byte of -70 with at least 13 bytes goes to FunDoPkt.Factory2 along
            // with appendChecksum, which the other branches ignore.
            if (data[0] == -70
                    && data.length >= 13) {
                return FunDoPkt.Factory2.parse(data, appendChecksum);
            }
            if (data[0] == SettingPacket.FramedPacket.HEADER_BYTE
                    && data.length >= SettingPacket.FramedPacket.HEADER_LENGTH) {
                return new SettingPacket.FramedPacket(data);
            }
            return new Packet(data);
        }
    }
}
