/*
 * Wraps one outgoing Packet with its delivery settings, such as ack, response timeout, priority,
 * retry and sequence, and tracks the progress of the send. Its state moves from INIT through SENT
 * to END, and it records the pending packet, the added packets and a retry count. Every
 * constructor chains to the eight-argument one, and Builder also sets longData and cancelable. A
 * BleConnection is bound through setListener; results reach the Listener through the notify
 * methods.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Packet;

import java.util.ArrayList;
import java.util.List;

public class SendTask {
	public enum State {
		INIT, SENT, END
	}

	/**
	 * Filled by addPacket, passed whole to onPackets, and cleared only by reset.
	 */
	private final List<Packet> sentPackets = new ArrayList<>();

	/**
	 * Public and mutable; isDone compares its ordinal, so SENT and END both count as sent.
	 */
	public State state = State.INIT;
	@NonNull
	final private Packet packet;
	private final boolean enabled;

	/**
	 * Not set by any constructor, so it starts at 0 until setTimeout is called; it is separate
	 * from responseTimeout.
	 */
	private long timeout;
	private int sequence;

	final long maxWait;
	final long responseTimeout;

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public interface Listener {
		void onSent(BleConnection conn, SendTask cmd);

		void onPacket(BleConnection conn, SendTask cmd, Packet pkt);

		void onError(BleConnection conn, SendTask cmd, Throwable error);

		void onPackets(BleConnection conn, SendTask cmd, List<Packet> packets);

		void onFlag(BleConnection conn, SendTask cmd, boolean printed);
	}

	private BleConnection input;
	private int retryCount;
	private boolean ack;
	private Runnable completion;
	private Packet pendingPacket;
	private boolean lastFlag;


	private static final long DEFAULT_MAX_WAIT_MS = 3000L;
	private static final long DEFAULT_TIMEOUT_MS = 3000L;
	private static final int DEFAULT_PRIORITY = 1;

	private final int priority;

	private Listener callback;
	final boolean retryEnabled;
	private boolean longData;
	private boolean cancelable;

	public SendTask(@NonNull FunDoPkt.Builder packetBuilder, @Nullable Listener callback) {
		this(packetBuilder, true, callback);
	}

	public static Builder builderFor(FunDoPkt.Builder packetBuilder) {
		return new Builder(packetBuilder);
	}

	public SendTask(@NonNull FunDoPkt packet, @Nullable Listener callback) {
		this(packet, true, callback);
	}

	public static Builder builderFor(FunDoPkt packet) {
		return new Builder(packet);
	}

	public SendTask(@NonNull byte[] pkt, @Nullable Listener callback) {
		this(pkt, null, null, null, callback);
	}

	public static Builder forPacket(Packet packet) {
		return new Builder(packet);
	}

	public SendTask(@NonNull FunDoPkt.Builder packetBuilder, @Nullable Boolean needsAck, @Nullable Listener callback) {
		this(packetBuilder, needsAck, null, callback);
	}

	public SendTask(@NonNull Packet packet, @Nullable Boolean needsAck, @Nullable Listener callback) {
		this(packet, needsAck, null, callback);
	}

	public SendTask(@NonNull byte[] data, @Nullable Boolean needsAck, @Nullable Listener callback) {
		this(data, needsAck, null, callback);
	}

	public SendTask(@NonNull FunDoPkt.Builder packetBuilder, @Nullable Boolean needsAck, @Nullable Long timeout, @Nullable Listener callback) {
		this(packetBuilder.build(), needsAck, timeout, callback);
	}

	public static Builder builderFromBytes(byte[] packetBytes) {
		return new Builder(packetBytes);
	}
	
	public SendTask(@NonNull Packet packet, @Nullable Boolean needsAck, @Nullable Long timeout, @Nullable Listener callback) {
		this(packet, needsAck, timeout, null, callback);
	}

	public SendTask(@NonNull byte[] pkt, @Nullable Boolean needsAck, @Nullable Long timeout, @Nullable Listener callback) {
		this(pkt, needsAck, timeout, null, callback);
	}

	public SendTask(@NonNull FunDoPkt.Builder packetBuilder, @Nullable Boolean needsAck, @Nullable Long timeout, @Nullable Integer priority, @Nullable Listener callback) {
		this(packetBuilder.build(), needsAck, timeout, priority, callback);
	}

	public SendTask(@NonNull Packet packet, @Nullable Boolean needsAck, @Nullable Long timeout, @Nullable Integer priority, @Nullable Listener callback) {
		this(packet, needsAck, timeout, priority, null, null, callback);
	}

	public SendTask(@NonNull byte[] pkt, @Nullable Boolean needsAck, @Nullable Long timeout, @Nullable Integer priority, @Nullable Listener callback) {
		this(Packet.PacketFactory.parse(pkt), needsAck, timeout, priority, callback);
	}

	public SendTask(@NonNull Packet packet, @Nullable Boolean needsAck, @Nullable Long timeout,
					@Nullable Integer priority, @Nullable Boolean retry, @Nullable Integer sequence,
					@Nullable Listener callback) {
		this(packet, needsAck, timeout, priority, retry, sequence, callback, null);
	}

	public SendTask(@NonNull Packet packet, @Nullable Boolean needsAck, @Nullable Long timeout,
					@Nullable Integer priority, @Nullable Boolean retry, @Nullable Integer sequence,
					@Nullable Listener callback, @Nullable Boolean lastFlag) {
		this.packet = packet;
		// A null needsAck means an ack is expected; only an explicit false turns it off.
		enabled = needsAck == null || needsAck;
		maxWait = DEFAULT_MAX_WAIT_MS;
		// fall back to the packet's own timeout
		if (timeout == null) {
			timeout = packet.getTimestamp();
		}
		// The timeout comes from the explicit argument, then from the packet's getTimestamp; when
		// both are null, it is 3000 ms.
		this.responseTimeout = timeout == null? DEFAULT_TIMEOUT_MS: timeout;
		// ack starts equal to enabled, so a task that needs an ack is not done until addPacket
		// clears it.
		this.ack = enabled;
		this.callback = callback;
		this.priority = priority == null? DEFAULT_PRIORITY: priority;
		this.retryEnabled = retry == null || retry;
		// Without a sequence the value stays 0, and without lastFlag it stays false.
		if(sequence != null) {
			this.sequence = sequence;
		}
		if(lastFlag != null) {
			this.lastFlag = lastFlag;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * A task that needs no ack never claims an incoming packet, even if the packet itself would
	 * accept it.
	 */
	public boolean acceptsPacket(@NonNull Packet pkt) {
		return enabled && packet.accepts(pkt);
	}

	public boolean isRetryEnabled() {
		return retryEnabled;
	}

	/**
	 * Long data may be split into several packets when larger than one write.
	 */
	/**
	 * Retries allowed after the first send: none when retry is off.
	 */
	public int getMaxRetries() {
		return retryEnabled ? 1 : -1;
	}

	/**
	 * Set only by Builder.setLongData; it is false for any task made directly with a constructor.
	 */
	public boolean isSplittable() {
		return longData;
	}

	@NonNull
	public Packet getPacket() {
		return packet;
	}

	@NonNull
	public byte[] getBytes() {
		// The packet is serialized again on every call.
		return packet.toBytes();
	}

	/**
	 * Retry count is kept; call resetRetries separately to clear it.
	 */
	public void reset() {
		state = State.INIT;
		pendingPacket = null;
		sentPackets.clear();
	}

	public void setCallback(Listener callback) {
		this.callback = callback;
	}

	public void setCallback(SimpleListener callback) {
		this.callback = callback;
	}

	public void setCompletion(Runnable completion) {
		this.completion = completion;
	}

	public Runnable getCompletion() {
		return completion;
	}

	public void setPendingPacket(@NonNull Packet pendingPacket) {
		this.pendingPacket = pendingPacket;
	}

	public Packet getPendingPacket() {
		return pendingPacket;
	}

	public void addPacket(@NonNull Packet packet) {
		pendingPacket = null;
		// After a multi-part packet the task still waits for more; a single-part one clears ack so
		// isDone can return true.
		ack = packet.isMultiPart();
		sentPackets.add(packet);
	}

	public boolean hasPending() {
		return pendingPacket != null || !sentPackets.isEmpty();
	}

	/**
	 * With an ack and a complete packet, the task is done once ack is false, for example after a
	 * single-part addPacket. Otherwise it is done as soon as state reaches SENT or END.
	 */
	public boolean isDone() {
		if(enabled) {
			return packet.isComplete()? ! ack: state.ordinal() >= State.SENT.ordinal();
		} else {
			return state.ordinal() >= State.SENT.ordinal();
		}
	}

	public void resetRetries() {
		retryCount = 0;
	}

	public int incrementRetries() {
		return ++retryCount;
	}

	public int getRetries() {
		return retryCount;
	}

	public int getPriority() {
		return priority;
	}

	@NonNull
	public List<Packet> getSentPackets() {
		return sentPackets;
	}

	public boolean isLastFlag() {
		return lastFlag;
	}

	public BleConnection getListenerSafe() {
		synchronized(this) {
			return input;
		}
	}

	public void setListener(BleConnection listener) {
		synchronized(this) {
			this.input = listener;
		}
	}

	/**
	 * Asks the bound connection to cancel this task asynchronously; if no connection is bound, it
	 * does nothing.
	 */
	public void notifyListener() {
		BleConnection conn = getListenerSafe();
		if(conn == null) {
			return;
		}
		conn.cancelCommandAsync(this);
	}
	public void notifySent(BleConnection conn) {
		if(callback != null) {
			callback.onSent(conn, this);
		}
	}

	public void notifyPacket(BleConnection conn, Packet packet) {
		if(callback != null) {
			callback.onPacket(conn, this, packet);
		}
	}

	public void notifyError(BleConnection conn, Throwable error) {
		if(callback != null) {
			callback.onError(conn, this, error);
		}
	}

	public Listener getCallback() {
		return callback;
	}

	public Listener getActiveCallback() {
		return callback;
	}

	public void notifyPackets(BleConnection conn) {
		if(callback != null) {
			callback.onPackets(conn, this, sentPackets);
		}
	}

	public void notifyAck(BleConnection conn) {
		if(callback != null) {
			// The boolean is true when at least one retry was counted, for example retryCount 2
			// gives true.
			callback.onFlag(conn, this, retryCount != 0);
		}
	}

	public synchronized int getSequence() {
		return sequence;
	}

	/**
	 * This only acts on a real change: the new value is stored and a bound connection requeues the
	 * task. The connection is read under the same lock as the sequence.
	 */
	public synchronized void setSequence(int sequence) {
		if(sequence != this.sequence) {
			this.sequence = sequence;
			BleConnection listener = this.input;
			if(listener != null) {
				listener.requeueCommand(this);
			}
		}
	}

	/**
	 * Any setting left null falls back to the constructor defaults, so ack and retry are true,
	 * priority is 1 and the timeout is resolved as in the constructor.
	 */
	public static class Builder {
		private Packet packet;
		private Boolean ack;
		private Long timeout;
		private Integer sequence;
		private Integer priority;
		private Boolean retry;
		private Listener callback;
		private Boolean lastFlag;
		private Boolean longData;
		private Boolean cancelable;

		public Builder(FunDoPkt funDo) {
			packet = funDo;
		}

		public Builder(Packet packet) {
			this.packet = packet;
		}

		public Builder(byte[] bytes) {
			this(Packet.PacketFactory.parse(bytes));
		}

		public Builder(FunDoPkt.Builder builder) {
			this(builder.build());
		}

		public Builder setAck(Boolean ack) {
			this.ack = ack;
			return this;
		}

		public Builder setTimeout(Long timeout) {
			this.timeout = timeout;
			return this;
		}

		public Builder setSequence(Integer sequence) {
			this.sequence = sequence;
			return this;
		}

		public Builder setPriority(Integer priority) {
			this.priority = priority;
			return this;
		}

		public Builder setRetry(Boolean retry) {
			this.retry = retry;
			return this;
		}

		public Builder setCallback(Listener callback) {
			this.callback = callback;
			return this;
		}

		public Builder setCallback(SimpleListener callback) {
			this.callback = callback;
			return this;
		}

		public Builder setLastFlag(Boolean lastFlag) {
			this.lastFlag = lastFlag;
			return this;
		}

		public Builder cancelable(Boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setLongData(Boolean longData) {
			this.longData = longData;
			return this;
		}

		public SendTask build() {
			SendTask task = new SendTask(packet, ack, timeout, priority, retry, sequence, callback, lastFlag);
			task.longData = longData != null && longData;
			// longData defaults to false and cancelable to true when they are not set.
			task.cancelable = cancelable == null || cancelable;
			return task;
		}
	}

	/**
	 * No-op adapter for Listener, so callers override only the callbacks they need.
	 */
	public abstract static class SimpleListener implements Listener {
		@Override
		public void onSent(BleConnection conn, SendTask cmd) {

		}

		@Override
		public void onPacket(BleConnection conn, SendTask cmd, Packet pkt) {

		}

		@Override
		public void onError(BleConnection conn, SendTask cmd, Throwable ex) {

		}

		@Override
		public void onPackets(BleConnection conn, SendTask cmd, List<Packet> pkts) {

		}

		@Override
		public void onFlag(BleConnection conn, SendTask cmd, boolean flag) {

		}
	}
}
