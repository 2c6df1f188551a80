/*
 * Describes one outgoing packet and how its exchange is tracked: whether a reply is expected, how
 * long to wait, how many retries are allowed, and which callback hears the outcome. Every
 * constructor and the Builder end in the five-argument constructor, which fills in defaults for
 * timeout and retries. While sending, a caller records each sent packet, moves the public state
 * forward and asks isFinished whether the exchange is over. The notify methods then pass
 * completion, retry or error to the listener, if one is set.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket;
import com.valbelia.bluetooth.pkt.Packet;

import java.util.ArrayList;
import java.util.List;

public class PacketRequest {

    private static final long SHORT_TIMEOUT_MS = 2000L;
    private static final long LONG_TIMEOUT_MS = 3000L;
    private static final int DEFAULT_MAX_RETRIES = 2;

    private final Packet packet;
    private final boolean expectsResponse;
    /**
     * Resolved in the constructor: the given value, else the packet's own timeout, else
     * LONG_TIMEOUT_MS.
     */
    final long timeoutMs;
    /**
     * Always SHORT_TIMEOUT_MS, since no constructor accepts another value.
     */
    final long shortTimeoutMs;

    private final int maxRetries;
    private int retryCount;

    private final List<Packet> sentPackets = new ArrayList<>();
    /**
     * Public and moved forward from outside this class; isFinished compares its ordinal against
     * SENT.
     */
    public State state = State.INIT;
    /**
     * For multi-part packets, holds whether the last recorded packet reported more to follow. It
     * starts equal to expectsResponse.
     */
    private boolean finished;
    private Callback listener;
    private Runnable onTimeout;

    public PacketRequest(byte[] packet, boolean expectsResponse, Callback listener) {
        this(packet, expectsResponse, null, listener);
    }

    public PacketRequest(byte[] packet, boolean expectsResponse, Long timeoutMs, Callback listener) {
        this(packet, expectsResponse, timeoutMs, null, listener);
    }

    public PacketRequest(FunDoPacket.Builder packet, Callback listener) {
        this(packet, true, listener);
    }

    public PacketRequest(FunDoPacket.Builder packet, boolean expectsResponse, Callback listener) {
        this(packet, expectsResponse, null, listener);
    }

    public PacketRequest(FunDoPacket.Builder packet, boolean expectsResponse, Long timeoutMs, Callback listener) {
        this(packet.build(), expectsResponse, timeoutMs, listener);
    }

    public PacketRequest(FunDoPacket packet, Callback listener) {
        this(packet, true, listener);
    }

    public PacketRequest(Packet packet, boolean expectsResponse, Callback listener) {
        this(packet, expectsResponse, null, listener);
    }

    public PacketRequest(Packet packet, boolean expectsResponse, Long timeoutMs, Callback listener) {
        this(packet, expectsResponse, timeoutMs, null, listener);
    }

    public PacketRequest(byte[] packet, boolean expectsResponse, Long timeoutMs, Integer maxRetries, Callback listener) {
        this(Packet.Parser.parse(packet), expectsResponse, timeoutMs, maxRetries, listener);
    }

    public PacketRequest(FunDoPacket.Builder packet, boolean expectsResponse, Long timeoutMs, Integer maxRetries, Callback listener) {
        this(packet.build(), expectsResponse, timeoutMs, maxRetries, listener);
    }

    /**
     * Example: with timeoutMs and maxRetries both null and a packet whose getTimeout() returns
     * null, the request waits 3000 ms and allows 2 retries. An explicit 5000L would override the
     * packet's own timeout.
     */
    public PacketRequest(Packet packet,
                         boolean expectsResponse,
                         Long timeoutMs,
                         Integer maxRetries,
                         Callback listener) {
        this.packet = packet;
        this.expectsResponse = expectsResponse;

        this.shortTimeoutMs = SHORT_TIMEOUT_MS;
        if (timeoutMs == null) {
            timeoutMs = packet.getTimeout();
        }
        this.timeoutMs = timeoutMs != null ? timeoutMs : LONG_TIMEOUT_MS;
        this.finished = expectsResponse;
        this.listener = listener;

        if (maxRetries == null) {
            maxRetries = DEFAULT_MAX_RETRIES;
        }
        this.maxRetries = maxRetries;
    }

    public boolean isExpectingResponse() {
        return this.expectsResponse;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public Callback getListener() {
        return listener;
    }

    public void setListener(EmptyCallback listener) {
        this.listener = listener;
    }

    public Callback getCurrentListener() {
        return listener;
    }

    public Packet getPacket() {
        return packet;
    }

    public byte[] getPacketBytes() {
        return packet.getBytes();
    }

    public void setOnTimeout(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    public Runnable getOnTimeout() {
        return onTimeout;
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    public int incrementRetryCount() {
        return ++retryCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * Never matches when no response is expected; otherwise the packet itself decides whether the
     * reply belongs to it.
     */
    public boolean matchesResponse(Packet response) {
        return expectsResponse && packet.matches(response);
    }

    /**
     * Must be called for each packet as it is sent. The last call decides finished, so recording
     * packets out of order would change when a multi-part exchange ends.
     */
    public void recordSentPacket(Packet packet) {
        finished = packet.hasMore();
        sentPackets.add(packet);
    }

    /**
     * A multi-part request that expects a response is over once the last recorded packet has no
     * more parts. Before any packet is recorded, finished is true, so this returns false. Every
     * other request is over once state reaches SENT or END.
     */
    public boolean isFinished() {
        if (expectsResponse) {
            if (packet.isMultiPart()) {
                return !finished;
            } else {
                return state.ordinal() >= State.SENT.ordinal();
            }
        }
        return state.ordinal() >= State.SENT.ordinal();
    }

    /**
     * Returns the live internal list, so callers see packets recorded later and can change it.
     */
    public List<Packet> getSentPackets() {
        return sentPackets;
    }

    /**
     * The flag passed to the listener is true once the retry counter has been incremented at least
     * once since the last reset.
     */
    void notifyRetried(Connection conn) {
        if (listener != null) {
            listener.onRetried(conn, this, retryCount != 0);
        }
    }

    void notifyComplete(Connection conn) {
        if (listener != null) {
            listener.onComplete(conn, this, sentPackets);
        }
    }

    void notifyError(Connection conn, Throwable error) {
        if (listener != null) {
            listener.onError(conn, this, error);
        }
    }

    public interface Callback {
        void onComplete(Connection conn, PacketRequest request, List<Packet> sent);
        void onError(Connection conn, PacketRequest request, Throwable error);
        void onRetried(Connection conn, PacketRequest request, boolean wasSent);
    }

    /**
     * No-op base class, so a caller can override only the callbacks it needs.
     */
    public static abstract class EmptyCallback implements Callback {
        @Override
        public void onComplete(Connection conn, PacketRequest request, List<Packet> sent) {
        }

        @Override
        public void onRetried(Connection conn, PacketRequest request, boolean wasSent) {
        }

        @Override
        public void onError(Connection conn, PacketRequest request, Throwable error) {
        }
    }

    public static Builder newBuilder(FunDoPacket.Builder packet) {
        return new Builder(packet);
    }

    public static Builder newBuilder(FunDoPacket packet) {
        return new Builder(packet);
    }

    public static Builder newBuilder(Packet packet) {
        return new Builder(packet);
    }

    public static Builder newBuilder(byte[] packet) {
        return new Builder(packet);
    }

    /**
     * Timeout and retry values that are never set stay null, so the main constructor applies its
     * defaults.
     */
    public static class Builder {
        private Packet packet;
        private boolean expectsResponse;
        private Long timeoutMs;
        private Integer maxRetries;
        private Callback listener;

        public Builder(FunDoPacket.Builder packet) {
            this.packet = packet.build();
            expectsResponse = true;
        }

        public Builder(FunDoPacket packet) {
            this.packet = packet;
            expectsResponse = true;
        }

        /**
         * A response is expected by default only when the packet is a FunDoPacket; otherwise the
         * flag stays false unless setExpectsResponse is called.
         */
        public Builder(Packet packet) {
            this.packet = packet;
            if (packet instanceof FunDoPacket) {
                expectsResponse = true;
            }
        }

        /**
         * The bytes are parsed first, and the parsed packet's type sets the default exactly as in
         * the Packet constructor.
         */
        public Builder(byte[] packet) {
            this.packet = Packet.Parser.parse(packet);
            if (this.packet instanceof FunDoPacket) {
                expectsResponse = true;
            }
        }

        public Builder setExpectsResponse(boolean expectsResponse) {
            this.expectsResponse = expectsResponse;
            return this;
        }

        public Builder setTimeoutMs(Long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setMaxRetries(Integer maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setListener(Callback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListener(EmptyCallback listener) {
            this.listener = listener;
            return this;
        }

        public PacketRequest build() {
            return new PacketRequest(packet, expectsResponse, timeoutMs, maxRetries, listener);
        }
    }

    /**
     * isFinished compares ordinals, so the declaration order INIT, SENT, END must be kept.
     */
    public enum State {
        INIT, SENT, END
    }
}
