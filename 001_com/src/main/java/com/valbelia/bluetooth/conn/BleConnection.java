/*
 * Runs one BLE link to a device that speaks FunDo packets, on top of the Nordic BleManager. It
 * connects, bonding first when the device asks for it, picks the FundoUuids service, runs a
 * key-exchange handshake and then drives a priority queue of SendTask commands. Library callbacks
 * and bond broadcasts hop onto the worker handler, which owns the queue, the frame and chunk
 * queues, the cipher and the state; GATT requests are issued, and listener callbacks posted, on
 * the main looper. A command is split into FunDo fragments, each encrypted and cut into chunk
 * writes that advance one per write confirmation. Incoming notifications are decrypted,
 * reassembled and matched to the current command, or else passed to the flash pusher or the
 * listener.
 */
package com.valbelia.bluetooth.conn;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.BeforeCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.error.GattError;
import no.nordicsemi.android.ble.observer.BondingObserver;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import com.obvelio.fundo.request.FundoUuids;
import com.obvelio.utils.DeviceQuirks;
import com.valbelia.bluetooth.WeakHandler;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket253;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPacket255;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.BluetoothBondUtils;
import com.valbelia.bluetooth.utils.HexBytes;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Most public entry points hop to the worker looper or post there first, so the private state
 * below is read and written on that looper; the exceptions are the volatile push workers and the
 * atomic disconnect flag.
 */
public class BleConnection extends BleManager {
	/**
	 * Floor for getPacketSize. transmitCommand fragments with at least 190 bytes per packet even
	 * when the chunk size is smaller; such frames are then cut into several writes by sendBytes.
	 */
	public static final int MIN_PACKET_SIZE    = 190;

	/**
	 * Negative codes passed to Listener.onProgress during connect and bonding. REASON_DISCONNECTED
	 * also serves as the failure status when the library rejects a write request as invalid.
	 */
	public static final int REASON_PAIRING       = -1;
	public static final int REASON_PAIRING_REQUEST   = -2;
	public static final int REASON_BONDED            = -3;
	public static final int REASON_DISCONNECTED      = -4;

	private static final String TAG = "d";
	private static final String TRANSPORT_LE = "LE";

	/**
	 * Write payload size: the default MTU from DeviceQuirks less the 3-byte ATT header, so an MTU
	 * of 247 gives 244-byte chunks. setChunkSize never lets the size fall below this value.
	 */
	public static final int MAX_CHUNK_SIZE     = DeviceQuirks.getDefaultMtu() - 3;
	public static final int DEFAULT_CHUNK_SIZE = MAX_CHUNK_SIZE;

	/**
	 * Enqueue counter. The queue comparator uses it to keep commands of equal priority first in,
	 * first out.
	 */
	private static final AtomicLong SEQUENCE_COUNTER = new AtomicLong();

	private final BluetoothLeDevice               device;
	/**
	 * Main-looper handler, shared by GATT requests (postToMain) and by listener and command
	 * callbacks (postToUi), so both run in one posting order.
	 */
	private final Handler                         callbackHandler;
	/**
	 * Looper that owns the queues, the cipher and the connection state; callbacks from the library
	 * and from broadcasts are forwarded here before they touch any of them.
	 */
	private final Handler                         workHandler;
	@Nullable
	private final Listener                        listener;
	/**
	 * When true, onConnectFailed may retry a failed connect once.
	 */
	private final boolean                         shouldRetry;
	private       BroadcastReceiver               registeredReceiver;

	/**
	 * Marks that the single retry in onConnectFailed has been spent; connect() clears it before
	 * each fresh GATT connect.
	 */
	private       boolean                         connectRetried;
	private       boolean                         connectLegacy;
	/**
	 * Set together on the worker by isRequiredServiceSupported. notifyCharacteristic receives the
	 * characteristic looked up by a WRITE_ UUID, and writeChunk writes to it; txCharacteristic
	 * receives the NOTIFY_ characteristic, and initialize enables notifications on it.
	 */
	private       BluetoothGattService            service;
	private       BluetoothGattCharacteristic     notifyCharacteristic;
	private       BluetoothGattCharacteristic     txCharacteristic;

	/**
	 * handshaked gates encryption in sendBytes and packet dispatch in onPacket; secureLink is only
	 * reported through isSecureLink.
	 */
	private       boolean                         handshaked;
	private       boolean                         secureLink;
	@Nullable
	private PacketCipher cipher;

	/**
	 * Set while the system bonds the device. Until resume(), startNextCommand starts nothing and
	 * failCommand stops before retrying or reporting.
	 */
	private       boolean                         paused;

	/**
	 * Created lazily by the push methods on caller threads, hence volatile with double-checked
	 * locking on this.
	 */
	private volatile FlashDataPusher pushFlashWorker;
	private volatile ClockDialPushWorker clockDialWorker;

	@NonNull
	private State state             = State.DISCONNECTED;

	/**
	 * Starts true, so library callbacks are ignored until connectDevice flips it. connectDevice
	 * and disconnectDevice act only when their compareAndSet wins, which makes repeated calls
	 * no-ops.
	 */
	private final AtomicBoolean disconnectRequested = new AtomicBoolean(true);
	/**
	 * The single pending delayed disconnect. Clearing it disarms a scheduled DisconnectTask,
	 * because the task compares itself against this field when it runs.
	 */
	private DisconnectTask disconnectTask;

	private int chunkSize = DEFAULT_CHUNK_SIZE;

	/**
	 * The command being transmitted or awaiting its response, or null when idle; only the worker
	 * changes it.
	 */
	private       SendTask currentCommand;
	private final Queue<SendTask> pendingCommands = new PriorityQueue<>(8, new Comparator<SendTask>() {
		@Override
		public int compare(SendTask lhs, SendTask rhs) {
			// Higher priority comes first, then lower sequence. Priorities 1 and 5: compare(lhs=1,
			// rhs=5) returns 4, so the priority-5 task is polled first; two equal-priority tasks
			// with sequences 7 and 9 leave the queue as 7, then 9.
			int comp = rhs.getPriority() - lhs.getPriority();
			if (comp != 0) {
				return comp;
			}
			if (lhs.getSequence() > rhs.getSequence()) return 1;
			if (lhs.getSequence() == rhs.getSequence()) return 0;
			return -1;
		}
	});
	/**
	 * Whole frames of the current command, either FunDo fragments or the raw command bytes, not
	 * yet handed to sendBytes.
	 */
	private final Queue<byte[]> pendingPackets = new LinkedList<>();
	/**
	 * Chunk-sized slices of the frame being written. Each confirmed write takes the next one from
	 * here before pendingPackets is consulted.
	 */
	private final Queue<PendingChunk> pendingChunks = new LinkedList<>();
	/**
	 * Reassembles FunDo packets from decrypted notification data once the handshake buffering has
	 * ended.
	 */
	private final FunDoPkt.Reassembler packetParser = new FunDoPkt.Reassembler();

	// ----------- 加密、握手相关

	private List<byte[]>         __handshakeBuffer;
	/**
	 * Like __handshakeBuffer, non-null only from startSecureHandshake until the buffer is replayed
	 * or the handshake finishes. The buffer keeps the raw notifications that arrive meanwhile;
	 * this separate reassembler tests whether they decrypt under the provisional cipher.
	 */
	private FunDoPkt.Reassembler __handshakeParser;

	/**
	 * Notification handler attached in initialize; every received value goes through onRawData on
	 * the worker.
	 */
	private final DataReceivedCallback dataReceivedCallback = new DataReceivedCallback() {
		@Override
		public void onDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
			forwardRunOnWorker(BleConnection.this, new Runnable() {
				@Override
				public void run() {
					forwardHandshakeData(BleConnection.this, device, data.getValue());
				}
			});
		}
	};

	/**
	 * Runs as each write starts and restarts the current command's timeout, so a long chain of
	 * chunks is timed from its latest write rather than from the first.
	 */
	private final BeforeCallback deviceReadyCallback = new BeforeCallback() {
		@Override
		public void onRequestStarted(@NonNull final BluetoothDevice device) {
			forwardRunOnWorker(BleConnection.this, new Runnable() {
				@Override
				public void run() {
					rescheduleTimeout(currentCommand);
				}
			});
		}
	};

	/**
	 * Write-confirmation handler: each completed chunk write advances the send chain in
	 * onChunkSent.
	 */
	private final DataSentCallback dataNotifyCallback = new DataSentCallback() {
		@Override
		public void onDataSent(@NonNull final BluetoothDevice device, @NonNull final Data data) {
			forwardRunOnWorker(BleConnection.this, new Runnable() {
				@Override
				public void run() {
					onChunkSent(device, data.getValue());
				}
			});
		}
	};

	/**
	 * A failed write fails the current command with an IOException carrying the GATT status, and
	 * failCommand then chooses a retry after 500 ms.
	 */
	private final FailCallback failCallback = new FailCallback() {
		@Override
		public void onRequestFailed(@NonNull final BluetoothDevice device, final int status) {
			forwardRunOnWorker(BleConnection.this, new Runnable() {
				@Override
				public void run() {
					onDataSendFailed(device, status);
				}
			});
		}
	};

	/**
	 * A request the library rejects is treated as a failed write with status REASON_DISCONNECTED.
	 */
	private final InvalidRequestCallback invalidCallback = new InvalidRequestCallback() {
		@Override
		public void onInvalidRequest() {
			forwardRunOnWorker(BleConnection.this, new Runnable() {
				@Override
				public void run() {
					onDataSendFailed(getBluetoothDevice(), REASON_DISCONNECTED);
				}
			});
		}
	};

	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		}
	};

	/**
	 * Registered only while connecting a device that must pair before its GATT connect. Events for
	 * other devices are dropped, and the worker ignores the rest unless the state is still
	 * CONNECTING.
	 */
	private BroadcastReceiver bondReceiver      = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			String action = intent.getAction();
			if (action == null) return;

			if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				int pairingVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, 0);
				int passkey = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, 0);

				if (!getLeDevice().getDevice().equals(device)) {
					return;
				}

				Log.d(TAG, "PAIRING_REQUEST: " + device
						+ " variant=[" + pairingVariant + "]" + pairingVariantName(pairingVariant)
						+ " passkey=" + passkey);

				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						if (state != State.CONNECTING) {
							return;
						}
						notifyStatus(REASON_PAIRING_REQUEST);
					}
				});
			} else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
				final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
				final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

				if (!getLeDevice().getDevice().equals(device)) {
					return;
				}

				Log.d(TAG, "BOND_STATE: " + device
						+ " [" + previousBondState + "]" + bondStateName(previousBondState)
						+ " -> [" + bondState + "]" + bondStateName(bondState));

				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						if (state != State.CONNECTING) {
							return;
						}
						// On bonding success it reports REASON_BONDED and starts the GATT connect
						// that connect() held back. On BOND_NONE it reports REASON_DISCONNECTED
						// and disconnects. BOND_BONDING is only logged.
						switch(bondState) {
						case BluetoothDevice.BOND_BONDED:
							notifyStatus(REASON_BONDED);
							reconnectGatt();
							break;
						case BluetoothDevice.BOND_NONE:
							notifyStatus(REASON_DISCONNECTED);
							forwardDisconnect(BleConnection.this);
							break;
						default:
							break;
						}
					}
				});
			}

		}

		private String bondStateName(int bondState) {
			switch(bondState) {
				case BluetoothDevice.BOND_NONE   : return "BOND_NONE";
				case BluetoothDevice.BOND_BONDING: return "BOND_BONDING";
				case BluetoothDevice.BOND_BONDED : return "BOND_BONDED";
				default                          : return "BOND_unknown";
			}
		}

		// Maps the platform's pairing-variant numbers to names, used only in the log line.
		private String pairingVariantName(int pairingVariant) {
			switch(pairingVariant) {
			case 0 : return "VARIANT_PIN";
			case 1 : return "VARIANT_PASSKEY";
			case 2 : return "VARIANT_PASSKEY_CONFIRMATION";
			case 3 : return "VARIANT_CONSENT";
			case 4 : return "VARIANT_DISPLAY_PASSKEY";
			case 5 : return "VARIANT_DISPLAY_PIN";
			case 6 : return "VARIANT_OOB_CONSENT";
			case 7 : return "VARIANT_PIN_16_DIGITS";
			default: return "VARIANT_unknown";
			}
		}

	};

	/**
	 * Attaches the Nordic connection and bonding observers. Each observer drops events after a
	 * disconnect request and forwards the rest to the worker. Nothing connects until connectDevice
	 * is called.
	 */
	public BleConnection(@NonNull Context context, @NonNull BluetoothLeDevice device, @NonNull Handler workHandler, @Nullable Listener listener, boolean shouldRetry) {
		super(context);
		this.device = device;
		this.callbackHandler = new WeakHandler<>(Looper.getMainLooper(), this);
		this.workHandler = workHandler;
		this.listener = listener;
		this.shouldRetry = shouldRetry;

		setConnectionObserver(new ConnectionObserver() {

			@Override
			public void onDeviceConnecting(@NonNull final BluetoothDevice device) {
				// Events that arrive after disconnectDevice has set the flag are logged and
				// dropped, so a closing link cannot re-run setup.
				if (disconnectRequested.get()) {
					Log.i(TAG, device + " onDeviceConnecting: disconnect() called");
					return;
				}
				Log.i(TAG, device + " onDeviceConnecting");
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						onDeviceIdle(device);
					}
				});
			}

			@Override
			public void onDeviceConnected(@NonNull final BluetoothDevice device) {
				if (disconnectRequested.get()) {
					Log.i(TAG, device + " onDeviceConnected: disconnect() called");
					return;
				}
				Log.i(TAG, device + " onDeviceConnected");
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						// Each new connection starts with the default chunk size, no cipher, no
						// handshake buffers and an empty reassembler, so no state from a previous
						// link carries over.
						resetConnectionState(device);
					}
				});
			}

			@Override
			public void onDeviceFailedToConnect(@NonNull final BluetoothDevice device, final int reason) {
				final int status = -1; // the Nordic library reports no GATT status here
				Log.i(TAG, device + " onDeviceFailedToConnect: reason=" + reason + "(" + GattError.parseConnectionError(reason) + ")" +
						" and status=" + status + "(" + GattError.parse(status) + ")");
				// The reason goes to onConnectFailed with status fixed at -1; that method chooses
				// between a retry and handleDisconnected.
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						onConnectFailed(device, reason, status);
					}
				});
			}

			@Override
			public void onDeviceDisconnected(@NonNull final BluetoothDevice device, final int reason) {
				final int status = -1; // the Nordic library reports no GATT status here
				Log.i(TAG, device + " onDeviceDisconnected: reason=" + reason + "(" + GattError.parseConnectionError(reason) + ")" +
						" and status=" + status + "(" + GattError.parse(status) + ")");
				// A dropped link ends in handleDisconnected, which fails the current and every
				// queued command.
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						forwardDisconnected(BleConnection.this, device, reason, status);
					}
				});
			}

			@Override
			public void onDeviceReady(@NonNull final BluetoothDevice device) {
				if (disconnectRequested.get()) {
					Log.i(TAG, device + " onDeviceReady: disconnect() called");
					return;
				}
				Log.d(TAG, device + " onDeviceReady: delay 500 for wait connection parameters updated finish");
				// delay 500ms to wait connection parameters updated done
				forwardPostWorkerDelayed(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						// State and the disconnect flag are checked again after the delay, since a
						// disconnect or a failure may have happened within those 500 ms.
						if (state != State.CONNECTING && state != State.CONNECTED) {
							Log.i(TAG, device + " onDeviceReady after delay 500: state=" + state);
							return;
						}
						if (disconnectRequested.get()) {
							Log.i(TAG, device + " onDeviceReady after delay 500: disconnect() called");
							return;
						}
						handleDeviceReady(device);
					}
				}, 500L);
			}

			@Override
			public void onDeviceDisconnecting(@NonNull final BluetoothDevice device) {
				Log.i(TAG, device + " onDeviceDisconnecting");
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						forwardDisconnecting(BleConnection.this, device);
					}
				});
			}
		});

		// Bonding while the link is open pauses the command queue; both success and failure resume
		// it.
		setBondingObserver(new BondingObserver() {
			@Override
			public void onBondingRequired(@NonNull final BluetoothDevice device) {
				if (disconnectRequested.get()) {
					Log.i(TAG, device + " onBondingRequired: disconnect() called");
					return;
				}
				Log.i(TAG, device + " onBondingRequired");
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						onPauseRequested(device);
					}
				});
			}

			@Override
			public void onBonded(@NonNull final BluetoothDevice device) {
				if (disconnectRequested.get()) {
					Log.i(TAG, device + " onBonded: disconnect() called");
					return;
				}
				Log.i(TAG, device + " onBonded");
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						onDeviceResumedBond(device);
					}
				});
			}

			@Override
			public void onBondingFailed(@NonNull final BluetoothDevice device) {
				if (disconnectRequested.get()) {
					Log.i(TAG, device + " onBondingFailed: disconnect() called");
					return;
				}
				Log.i(TAG, device + " onBondingFailed");
				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						onDeviceResumed(device);
					}
				});
			}
		});
	}

	/**
	 * @return just if ble connected
	 */
	private boolean isBleConnected() {
		// Tracks the characteristic that writeChunk uses. It is set after service discovery and
		// cleared when the link goes down, so it doubles as a link-up flag.
		return notifyCharacteristic != null;
	}

	public boolean isSecureLink() {
		return secureLink;
	}

	/**
	 * False without a link and false for device type 3; otherwise the result is whatever the
	 * device bean reports as connectable.
	 */
	public boolean isPairRequired() {
		if (!isBleConnected()) return false;

		if (device.getDeviceType() == 3) return false;

		return device.isConnectable();
	}

	@NonNull
	public BluetoothLeDevice getLeDevice() {
		return device;
	}

	@NonNull
	public BluetoothDevice getBluetoothDevice() {
		return device.getDevice();
	}

	public boolean isOptionEnabled() {
		return true;
	}

	@Override
	public void log(int priority, @NonNull String message) {
		// Routes the Nordic library's own log output through Log under the LE tag, prefixed with
		// the device.
		Log.println(priority, TRANSPORT_LE, getBluetoothDevice() + " " + message);
	}

	private void onPauseRequested(@NonNull BluetoothDevice device) {
		pause();
	}

	/**
	 * Stops the current command's timer so the bonding wait does not count against it; the command
	 * itself stays current.
	 */
	private void pause() {
		if (paused) return;
		Log.i(TAG, getBluetoothDevice() + " pause cmd exec");
		paused = true;
		if (currentCommand != null) {
			removeTimeout(currentCommand);
		}
	}

	private void onDeviceResumedBond(@NonNull BluetoothDevice device) {
		resume();
	}

	private void onDeviceResumed(@NonNull BluetoothDevice device) {
		resume();
	}

	/**
	 * A current command that was ended while paused is executed again from the start, because
	 * failCommand returns early in that case. One still in flight has its timeout restarted. With
	 * no current command, the next queued one starts if the link is ready.
	 */
	private void resume() {
		if (!paused) return;
		Log.i(TAG, getBluetoothDevice() + " resume cmd exec");
		paused = false;
		if (currentCommand != null) {
			if (currentCommand.state == SendTask.State.END) {
				executeCommand();
			} else {
				scheduleTimeout(currentCommand);
			}
		} else {
			startNextCommandIfIdle();
		}
	}

	/**
	 * Tells the command it is starting through notifySent. isEnabled decides whether callbacks
	 * land on the main looper or on the worker, here and in every notify below.
	 */
	private void startCommand(final SendTask command) {
		if (command.state == SendTask.State.END) return;

		if (command.isEnabled()) {
			postToUi(new Runnable() {
				@Override
				public void run() { command.notifySent(BleConnection.this); }
			});
		} else {
			postToWorker(new Runnable() {
				@Override
				public void run() { command.notifySent(BleConnection.this); }
			});
		}
	}

	/**
	 * @param sendTask       execute command
	 */
	private void sendCommand(final SendTask sendTask) {
		// Called once every chunk and frame of the command has been written. It marks the command
		// SENT, which switches scheduleTimeout from maxWait to responseTimeout, and then reports
		// the ack.
		if (sendTask.state == SendTask.State.END) return;

		sendTask.state = SendTask.State.SENT;

		scheduleTimeout(sendTask);

		if (sendTask.isEnabled()) {
			postToUi(new Runnable() {
				@Override
				public void run() { sendTask.notifyAck(BleConnection.this); }
			});
		} else {
			postToWorker(new Runnable() {
				@Override
				public void run() { sendTask.notifyAck(BleConnection.this); }
			});
		}
	}

	/**
	 * @param command    command completed
	 */
	private void completeCommand(final SendTask command) {
		// Idempotent: a command that has already ended is ignored. The next command starts before
		// this one's packets are delivered, so notifyPackets may run while the next transmission
		// is under way.
		if (command.state == SendTask.State.END) return;
		command.state = SendTask.State.END;

		removeTimeout(command);
		{
			Packet packet = command.getPacket();
			if (packet instanceof FunDoPkt) {
				FunDoPkt fundoPacket = (FunDoPkt) packet;
				Log.v(TAG, String.format(getBluetoothDevice() + " done: 0x%02X 0x%02X 0x%04X: " + command.getSentPackets().size(),
						fundoPacket.getType(), fundoPacket.getSubType(), fundoPacket.getSeq()));
			} else {
				Log.v(TAG, getBluetoothDevice() + " done: : " + command.getSentPackets().size());
			}
		}
		if (command == currentCommand) {
			startNextCommand();
		}

		if (command.isEnabled()) {
			postToUi(new Runnable() {
				@Override
				public void run() { command.notifyPackets(BleConnection.this); }
			});
		} else {
			postToWorker(new Runnable() {
				@Override
				public void run() { command.notifyPackets(BleConnection.this); }
			});
		}
	}

	/**
	 * @param command    command timeout
	 */
	private void handleTimeout(@NonNull SendTask command) {
		// If the reassembler still holds the partial packet this command was waiting for, it is
		// discarded so those stale bytes do not prefix the next response.
		FunDoPkt pendingPacket = packetParser.getPacket();
		if (pendingPacket != null && command.getPendingPacket() == pendingPacket) {
			packetParser.reset();
		}
		failCommand(command, new TimeoutException("timeout"));
	}

	private void rescheduleTimeout(SendTask command) {
		scheduleTimeout(command);
	}

	private void scheduleTimeout(SendTask command) {
		// Only the current command gets a live timer, and the old one is always removed first, so
		// at most one is posted per command. Before SENT the delay is maxWait; after it,
		// responseTimeout.
		if (command == null) return;
		removeTimeout(command);
		if (command == currentCommand) {
			postWorkerDelayed(command.getCompletion(),
					command.state == SendTask.State.INIT ? command.maxWait : command.responseTimeout);
		}
	}

	private void removeTimeout(SendTask command) {
		if (command == null) return;
		removeCallbackInternal(command.getCompletion());
	}

	private void failCommand(@NonNull final SendTask command, final Throwable error) {
		// Marks the command ended and stops its timer. While paused it stops there: no retry, no
		// next command and no error callback; resume() later re-executes the ended current
		// command.
		if (command.state == SendTask.State.END) return;
		command.state = SendTask.State.END;

		removeTimeout(command);

		if (paused) {
			return;
		}

		FunDoPkt fundoPkt = command.getPacket() instanceof FunDoPkt ? (FunDoPkt) command.getPacket() : null;
		if (fundoPkt != null) {
			Log.d(TAG, String.format(getBluetoothDevice() + " failure: 0x%02X 0x%02X 0x%04X: " + error.getMessage(), fundoPkt.getType(), fundoPkt.getSubType(), fundoPkt.getSeq()));
		} else {
			Log.d(TAG, getBluetoothDevice() + " failure: : " + error.getMessage());
		}

		if (command == currentCommand) {
			// delay == null means the error is final and the command is not retried
			Long delay = 0L;
			// Cancel and invalid data map to null with noMoreRetry, so the queue moves on. A
			// 'disconnected' or 'not connected yet' IOException maps to null without it, so the
			// queue waits. A timeout retries at once, any other IOException after 500 ms, and
			// anything else keeps 0.
			boolean noMoreRetry = false;
			if (error instanceof OperationCanceledException) {
				noMoreRetry = true; delay = null;
			} else if (error instanceof TimeoutException) {
				delay = 0L;
			} else if (error instanceof IOException) {
				String msg = error.getMessage();
				if ("disconnected".equals(msg)) {
					delay = null;
				} else if ("not connected yet".equals(msg)) {
					delay = null;
				} else {
					delay = 500L;
				}
			} else if (error instanceof Exception) {
				String msg = error.getMessage();
				if ("invalid send data".equals(msg)) {
					noMoreRetry = true; delay = null;
				}
			}

			// exhausted retries move on to the next command
			Long retryDelay = null;
			boolean next = true;
			// A retry happens only while the command has nothing pending and its retry count is
			// within getMaxRetries; otherwise next stays true. A timeout with retries left gives
			// retryDelay 0 and re-execution. A 'disconnected' IOException gives retryDelay null
			// and next false: the error is reported, but no further command starts.
			if (delay == null || !command.hasPending() && command.getRetries() <= command.getMaxRetries()) {
				retryDelay = delay;
				next = noMoreRetry;
			}

			// A retry returns before notifyError, so the caller hears nothing until the command
			// finally succeeds or fails. The posted run checks the link and that the command is
			// still current, because a disconnect or a cancel may come first.
			if (retryDelay != null) {
				postWorkerDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isBleConnected()) {
							return;
						}
						if (command == currentCommand) {
							executeCommand();
						}
					}
				}, retryDelay);
				return;
			}
			if (next) {
				startNextCommand();
			}
		}

		if (command.isEnabled()) {
			postToUi(new Runnable() {
				@Override
				public void run() { command.notifyError(BleConnection.this, error); }
			});
		} else {
			postToWorker(new Runnable() {
				@Override
				public void run() { command.notifyError(BleConnection.this, error); }
			});
		}
	}

	/**
	 * @param command    to cancel
	 * @param notify     notify fail to ui with exception {@link OperationCanceledException}
	 */
	public void cancelCommand(final SendTask command, final boolean notify) {
		// the queue is the worker's alone; callers on other threads (a push's callbacks) hand over
		if (Looper.myLooper() != workHandler.getLooper()) {
			postToWorker(new Runnable() {
				@Override
				public void run() { cancelCommand(command, notify); }
			});
			return;
		}
		// Only the current command can be failed, and only with notify true; it fails with
		// OperationCanceledException, so failCommand moves on to the next command. In every other
		// case, including the current command with notify false, the command is just removed from
		// the waiting queue if it is there.
		if (notify && currentCommand == command) {
			if (currentCommand.state == SendTask.State.END) {
				Log.v(TAG, getBluetoothDevice() + " cancel: " + command + ": already end");
			} else {
				failCommand(currentCommand, new OperationCanceledException());
				Log.v(TAG, getBluetoothDevice() + " cancel: " + command + ": called onFailure");
			}
		} else {
			if (pendingCommands.remove(command)) {
				Log.v(TAG, getBluetoothDevice() + " cancel: " + command + ": removed");
			} else {
				Log.v(TAG, getBluetoothDevice() + " cancel: " + command + ": not fond");
			}
		}
	}

	public void cancelCommandAsync(final SendTask command) {
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				cancelCommand(command, true);
			}
		});
	}

	/**
	 * PriorityQueue does not reorder an entry whose priority changes, so removing and re-offering
	 * the command places it by its current priority and sequence. A command not in the queue is
	 * not added.
	 */
	public void requeueCommand(final SendTask command) {
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				if (pendingCommands.remove(command)) {
					pendingCommands.offer(command);
				}
			}
		});
	}

	/**
	 * plain is the unencrypted slice, kept for logging; encoded is what gets written. Without a
	 * cipher both refer to the same array.
	 */
	public static class PendingChunk {
		byte[] plain;
		byte[] encoded;
		public PendingChunk(byte[] plain, byte[] encoded) {
			this.plain = plain;
			this.encoded = encoded;
		}
	}

	// 实际包的大小
	// 16、32、48 这些'倍数'的大小，有利于解定AES数据
	public int getChunkSize() {
		int size = chunkSize;
		PacketCipher activeCipher = cipher;
		if (activeCipher != null) {
			int blockSize = activeCipher.getBlockSize();
			if (blockSize != 0) {
				// A chunkSize of 244 with a 16-byte block gives 240. PlainCipher and XorCipher
				// report block size 0 and leave the size unchanged.
				size = (size / blockSize) * blockSize; // truncate
			}
		}
		return size;
	}

	@Override
	protected int getMtu() {
		return super.getMtu();
	}

	Context context() {
		return getContext();
	}

	public int getPacketSize() {
		// Fragment budget for transmitCommand. It never drops under MIN_PACKET_SIZE, so a
		// truncated chunk size of 160 still yields 190 here.
		int size = getChunkSize();
		if (size < MIN_PACKET_SIZE) return MIN_PACKET_SIZE;
		return size;
	}

	public void setChunkSize(int size) {
		// Values below MAX_CHUNK_SIZE are raised to it, so 100 becomes MAX_CHUNK_SIZE; larger
		// values are kept as given. The assignment runs on the worker.
		final int value = size < MAX_CHUNK_SIZE ? MAX_CHUNK_SIZE : size;
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				chunkSize = value;
			}
		});
	}

	private void writeChunk(final PendingChunk data) throws IOException {
		// Throws the 'disconnected' message that failCommand treats as final. The write itself is
		// queued in the library from the main looper, and its before, with, fail and invalid
		// callbacks hop back to the worker.
		if (!isBleConnected()) {
			Log.w(TAG, getBluetoothDevice() + " send: LE already disconnected");
			throw new IOException("disconnected");
		}

		Log.v(TAG, getBluetoothDevice() + " send: " + (data.encoded == data.plain ? "" : "x: ") + HexBytes.toHexString(data.plain));

		postToMain(new Runnable() {
			@Override
			public void run() {
				writeCharacteristic(notifyCharacteristic, data.encoded)
				.before(deviceReadyCallback)
				.with(dataNotifyCallback)
				.fail(failCallback)
				.invalid(invalidCallback)
				.enqueue();
			}
		});
	}

	private void sendBytes(byte[] bytes) throws IOException {
		// Encryption applies only after the handshake, so earlier bytes, including the handshake
		// request, go out as given. An encryption error is logged, and the plain bytes are sent
		// instead.
		byte[] encBytes = null;
		PacketCipher c = this.cipher;
		if (c != null && handshaked) {
			try {
				encBytes = c.encrypt(bytes);
			} catch (Exception e) {
				Log.v(TAG, getBluetoothDevice() + " send: Cipher.encrypt: " + Utils.getErrorMessage(e), e);
				encBytes = null;
			}
		}

		final int MTU = getChunkSize();

		// N is the length actually sent, which AES zero padding can make longer than bytes.
		// Example: 33 plain bytes pad to 48, and with MTU 32 the two chunks are plain 32/enc 32
		// and plain 1/enc 16. A plain slice that starts past bytes.length becomes empty.
		int N = encBytes == null ? bytes.length : encBytes.length;
		if (N > MTU) {
			for (int i = 0; i < N; i += MTU) {
				byte[] plain = null;
				if (i >= bytes.length) {
					plain = new byte[0];
				} else {
					int remaining = Math.min(MTU, bytes.length - i);
					plain = new byte[remaining];
					System.arraycopy(bytes, i, plain, 0, remaining);
				}

				byte[] enc = null;
				if (encBytes == null) {
					enc = plain;
				} else {
					int remaining = Math.min(MTU, encBytes.length - i);
					enc = new byte[remaining];
					System.arraycopy(encBytes, i, enc, 0, remaining);
				}

				pendingChunks.offer(new PendingChunk(plain, enc));
			}
		} else {
			pendingChunks.offer(new PendingChunk(bytes, encBytes == null ? bytes : encBytes));
		}

		// Only the first chunk is written here; the rest follow one per write confirmation in
		// onChunkSent.
		final PendingChunk data = pendingChunks.poll();
		if (data != null) {
			writeChunk(data);
		}
	}

	private void transmitCommand(SendTask command) throws Exception {
		// failCommand matches these messages literally: empty data ends the command with no retry,
		// and the two connection errors leave the queue waiting.
		byte[] bytes = command.getBytes();
		if (bytes.length == 0) {
			throw new Exception("invalid send data");
		}
		if (service == null) {
			Log.w(TAG, getBluetoothDevice() + " send: LE not connected yet");
			throw new IOException("not connected yet");
		}
		if (!isBleConnected()) {
			Log.w(TAG, getBluetoothDevice() + " send: LE already disconnected");
			throw new IOException("disconnected");
		}
		int size = getPacketSize();
		// Only a splittable FunDo packet larger than the packet size is cut up; anything else is
		// queued as one frame and left to the chunking in sendBytes.
		if (bytes.length > size && command.getPacket() instanceof FunDoPkt && command.isSplittable()) {
			Log.v(TAG, getBluetoothDevice() + " exec: " + HexBytes.toHexString(bytes));
			FunDoPkt packet = (FunDoPkt) command.getPacket();
			byte[] payload = packet.getPayload();
			// 13 bytes of every fragment are taken by the packet header
			size -= 13;
			// Example: a packet size of 240 leaves 227 payload bytes per fragment, and a 500-byte
			// payload gives count 3, with fragments of 227, 227 and 46 bytes. Only the last
			// fragment has last set and continued cleared.
			int count = (payload.length + size - 1) / size;
			for (int i = 0; i < count; i++) {
				int offset = i * size;
				int length = Math.min(size, payload.length - offset);
				byte[] part = new byte[length];
				System.arraycopy(payload, offset, part, 0, length);
				FunDoPkt.Builder builder = FunDoPkt.builder().type(packet.getType()).subType(packet.getSubType())
						.seq(packet.getSeq()).option(packet.getOption());
				int last = count - 1;
				FunDoPkt fragment = builder.continued(i != last).last(i == last).attribute(packet.getAttribute())
						.mode(packet.getMode()).payload(part).build();
				// Each fragment keeps the original type, subtype, seq, option, attribute and mode;
				// only the payload slice and the continued/last flags differ.
				pendingPackets.offer(fragment.toBytes());
			}
		} else {
			pendingPackets.offer(bytes);
		}
		// The first frame starts the chain; each later frame is sent from onChunkSent once every
		// chunk of the previous frame is confirmed.
		byte[] next = pendingPackets.poll();
		if (next != null) {
			sendBytes(next);
		}
	}

	private boolean dispatchPacket(FunDoPkt packet) {
		// The flash pusher has first claim on packets the current command did not accept; true
		// means it consumed the packet.
		if (pushFlashWorker == null) return false;
		return pushFlashWorker.onPackResponse(packet);
	}

	private void onPacket(final Packet packet) {
		FunDoPkt fundoPkt = packet instanceof FunDoPkt ? (FunDoPkt) packet : null;

		// The device's request is answered at once with a subCode2 reply at the highest priority,
		// ahead of any queued command, and is neither dispatched nor passed to the listener. This
		// happens even before the handshake ends.
		if (fundoPkt != null && fundoPkt.getType() == FunDoPacket253.commandCode
				&& fundoPkt.getSubType() == FunDoPacket253.subCode1 /* 0xfd01 */) {
			enqueueCommand(SendTask.builderFor(FunDoPacket253.createDescriptor().setSubType(FunDoPacket253.subCode2).setPayload(new byte[1]))
					.setPriority(Integer.MAX_VALUE)
					.setAck(Boolean.FALSE)
					.build());
			return;
		}

		// Until the handshake ends, other unsolicited packets are only logged and dropped.
		if (!handshaked) {
			if (fundoPkt != null) {
				Log.v(TAG, String.format(getBluetoothDevice() + " data: 0x%02X 0x%02X 0x%04X, handshaking, dispatch: false",
						fundoPkt.getType(), fundoPkt.getSubType(), fundoPkt.getSeq()));
			} else {
				Log.v(TAG, getBluetoothDevice() + " data: xxx x, handshaking, dispatch: false");
			}
			return;
		}

		if (fundoPkt != null) {
			boolean next = !dispatchPacket(fundoPkt);
			Log.v(TAG, String.format(getBluetoothDevice() + " data: 0x%02X 0x%02X 0x%04X, dispatch: " + next,
					fundoPkt.getType(), fundoPkt.getSubType(), fundoPkt.getSeq()));
			if (!next) return;
		} else {
			Log.v(TAG, getBluetoothDevice() + " data: xxx x, dispatch: true");
		}

		// The listener runs on the main looper and may be null, in which case the packet is
		// dropped after dispatch.
		final Listener l = listener;
		postToUi(new Runnable() {
			@Override
			public void run() { if (l != null) l.onPacketReceived(BleConnection.this, packet); }
		});
	}

	/**
	 * Replays every buffered raw notification: through the cipher when the provisional cipher
	 * produced a valid frame, or as plain data with the cipher dropped otherwise. Clearing the
	 * buffer and parser afterwards ends the buffering in onRawData.
	 */
	private void flushHandshake(BluetoothDevice device, boolean ff01) {
		if (ff01) {
			for (int i = 0; i < __handshakeBuffer.size(); i++) {
				decryptAndHandle(device, __handshakeBuffer.get(i));
			}
		} else {
			this.cipher = null;
			for (int i = 0; i < __handshakeBuffer.size(); i++) {
				onDataDecoded(device, __handshakeBuffer.get(i), false);
			}
		}
		__handshakeBuffer = null;
		__handshakeParser = null;
	}

	private void onRawData(@NonNull BluetoothDevice device, byte[] data) {
		// While the handshake runs, each notification is kept raw and also trial-decrypted into
		// the separate handshake reassembler.
		if (!handshaked && __handshakeBuffer != null && __handshakeParser != null) {
			__handshakeBuffer.add(data);
			if (cipher != null) {
				try {
					byte[] dec = cipher.decrypt(data);
					if (dec != null) {
						// A rawBytes result means the decrypted bytes are not a FunDo frame, so
						// the buffer is replayed unencrypted. A packet result means the cipher
						// fits, so the buffer is replayed decrypted. A null result hands the
						// reassembler's current packet to onPacketReceived and waits for more
						// data.
						FunDoPkt.Reassembler.Result result = __handshakeParser.feed(dec);
						if (result != null) {
							if (result.rawBytes != null) {
								flushHandshake(device, false);
								return;
							} else if (result.packet != null || result.consumedPacket != null) {
								flushHandshake(device, true);
								return;
							}
						}
						onPacketReceived(device, __handshakeParser.getPacket());
					}
				} catch (Throwable e) {
					// Decryption errors are only logged; the raw bytes stay in the buffer for a
					// later replay.
					Log.v(TAG, device + " Cipher.decryptUpdate", e);
				}
			} else {
				flushHandshake(device, false);
				return;
			}
		} else {
			decryptAndHandle(device, data);
		}
	}

	private void decryptAndHandle(@NonNull BluetoothDevice device, byte[] data) {
		// Without a cipher the data is fed in unchanged; a null decryption result drops the
		// notification.
		if (cipher == null) {
			onDataDecoded(device, data, false);
			return;
		}

		try {
			byte[] dec = cipher.decrypt(data);
			if (dec == null) return;
			onDataDecoded(device, dec, true);
		} catch (Throwable e) {
			Log.v(TAG, device + " Cipher.decryptUpdate", e);
		}
	}

	/**
	 * Each confirmed write restarts the timeout and then advances in a fixed order: the next chunk
	 * of this frame, else the next frame, else the command has been fully written.
	 */
	private void onChunkSent(@NonNull BluetoothDevice device, byte[] data) {
		if (currentCommand != null) {
			scheduleTimeout(currentCommand);
		}
		{
			PendingChunk chunk = pendingChunks.poll();
			if (chunk != null) {
				try {
					writeChunk(chunk);
				} catch (Throwable e) {
					if (currentCommand != null) {
						failCommand(currentCommand, e);
					}
				}
			} else {
				byte[] bytes = pendingPackets.poll();
				if (bytes != null) {
					try {
						sendBytes(bytes);
					} catch (Throwable e) {
						if (currentCommand != null) {
							failCommand(currentCommand, e);
						}
					}
				} else if (currentCommand != null) {
					sendCommand(currentCommand);
					// A command whose isEnabled is false completes as soon as it is written, with
					// no wait for a response packet.
					if (!currentCommand.isEnabled()) {
						completeCommand(currentCommand);
					}
				}
			}
		}
	}

	private void onDataSendFailed(@NonNull BluetoothDevice device, int status) {
		Log.d(TAG, device + " onDataSendFailed: " + status);

		if (currentCommand != null) {
			failCommand(currentCommand, new IOException("send data error status: " + status));
		}
	}

	private void onNotifyFailed(@NonNull BluetoothDevice device, int status) {
		Log.w(TAG, device + " enable characteristic notifications failed: " + status);
	}

	private void onDeviceIdle(@NonNull BluetoothDevice device) {
	}

	private void resetConnectionState(@NonNull BluetoothDevice device) {
		chunkSize = DEFAULT_CHUNK_SIZE;
		secureLink = false;
		handshaked = false;
		__handshakeBuffer = null;
		__handshakeParser = null;
		cipher = null;
		packetParser.reset();
	}

	private void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
		// Clearing the characteristic makes isBleConnected false, so any write started after this
		// throws 'disconnected'.
		notifyCharacteristic = null;
		txCharacteristic = null;
		state = State.DISCONNECTING;
		updateState(state, 0);
	}

	private void handleDeviceReady(@NonNull BluetoothDevice device) {
		// No write characteristic, as after the DFU-mode service check, means there is nothing to
		// handshake over, so the link is reported connected at once.
		if (notifyCharacteristic == null) {
			handshaked = true;
			state = State.CONNECTED;
			updateState(state, 0);
			return;
		}
		// Device type 3, and devices not marked visible, skip the key exchange and count as
		// connected at once.
		if (this.device.getDeviceType() != 3 && this.device.isVisible() /* set from connect's encryptIfSupported */) {
			startSecureHandshake();
		} else {
			handshaked = true;
			state = State.CONNECTED;
			updateState(state, 0);
		}
	}

	private void handleDisconnected(@NonNull BluetoothDevice device, final int reason, final int status) {
		Log.i(TAG, device + " disconnected");
		// Dropping disconnectTask disarms any delayed disconnect still scheduled.
		disconnectTask = null;

		notifyCharacteristic = null;
		txCharacteristic = null;
		state = State.DISCONNECTED;

		// fail all commands
		final ArrayList<SendTask> commands = new ArrayList<>();
		// The current command's timer is stopped before the command is collected, so no timeout
		// fires on a dead link. Pending commands are copied through the PriorityQueue iterator,
		// whose order is not the priority order.
		if (currentCommand != null) {
			removeTimeout(currentCommand);
			commands.add(currentCommand); currentCommand = null;
		}
		pendingPackets.clear();
		pendingChunks.clear();
		commands.addAll(pendingCommands);
		pendingCommands.clear();

		for (final SendTask command : commands) {
			if (command.isEnabled()) {
				postToUi(new Runnable() {
					@Override
					public void run() { command.notifyError(BleConnection.this, new IOException("disconnected")); }
				});
			} else {
				postToWorker(new Runnable() {
					@Override
					public void run() { command.notifyError(BleConnection.this, new IOException("disconnected")); }
				});
			}
		}

		// Posted after the command errors. For commands whose callbacks use the main looper, each
		// error therefore runs before the listener's onDisconnected.
		updateStateWithCode(State.DISCONNECTED, reason, status);

		stopFlashWorker();
	}

	private void onConnectFailed(final @NonNull BluetoothDevice device, int reason, int status) {
		// A retry needs status 133 while still connecting, no disconnect requested or scheduled,
		// shouldRetry set and the retry not yet used; it flips the legacy flag for the second
		// attempt. Every other case ends in handleDisconnected.
		if (status == 133 && this.state == State.CONNECTING && !disconnectRequested.get() && disconnectTask == null) {
			// retry once with the other connectGatt variant on GATT_ERROR(133 0x85)
			if (shouldRetry && !connectRetried) {
				Log.w(TAG, device + " onDeviceFailedToConnect with GATT_ERROR[133 0x85]! retry connect");
				connectRetried = true;
				connectLe(!this.connectLegacy);
				return;
			}
		}
		handleDisconnected(device, reason, status);
	}

	@Override
	@NonNull
	public BleManager.BleManagerGattCallback getGattCallback() {
		return new BleManager.BleManagerGattCallback() {
			@Override
			public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
				// Returning false makes the library treat the device as unsupported, which happens
				// whenever a disconnect has been requested.
				List<BluetoothGattService> gattServices = gatt.getServices();
				Integer size = gattServices == null ? null : gattServices.size();
				if (disconnectRequested.get()) {
					Log.i(TAG, getBluetoothDevice() + " isRequiredServiceSupported: gattServices.size=" + size + ", disconnect() called");
					return false;
				} else {
					Log.i(TAG, getBluetoothDevice() + " isRequiredServiceSupported: gattServices.size=" + size);
				}

				// skip the service check in DFU mode
				if (device.isDfuMode()) {
					return true;
				}

				// Scans the four service UUIDs. Within a matching service, it looks for an A, C or
				// D NOTIFY_ characteristic whose WRITE_ partner exists in the same service; the
				// first such pair wins, and a NOTIFY_ characteristic without its partner is
				// skipped.
				BluetoothGattService __service = null;
				BluetoothGattCharacteristic __tx = null;
				BluetoothGattCharacteristic __notify = null;
				if (gattServices != null) {
					for (BluetoothGattService S : gattServices) {
						UUID uuid = S.getUuid();
						if (!uuid.equals(FundoUuids.SERVICE_A.getUuid()) && !uuid.equals(FundoUuids.SERVICE_C.getUuid())
								&& !uuid.equals(FundoUuids.SERVICE_B.getUuid()) && !uuid.equals(FundoUuids.SERVICE_D.getUuid())) {
							continue;
						}
						for (BluetoothGattCharacteristic C : S.getCharacteristics()) {
							uuid = C.getUuid();
							BluetoothGattCharacteristic txChar = null;
							if (uuid.equals(FundoUuids.NOTIFY_A.getUuid())) {
								txChar = S.getCharacteristic(FundoUuids.WRITE_A.getUuid());
							} else if (uuid.equals(FundoUuids.NOTIFY_C.getUuid())) {
								txChar = S.getCharacteristic(FundoUuids.WRITE_C.getUuid());
							} else if (uuid.equals(FundoUuids.NOTIFY_D.getUuid())) {
								txChar = S.getCharacteristic(FundoUuids.WRITE_D.getUuid());
							}
							if (txChar != null) {
								__service = S;
								__tx = txChar;
								__notify = C;
								break;
							}
						}
						if (__service != null) {
							break;
						}
					}
				}

				boolean supported = __service != null;
				if (supported) {
					final BluetoothGattService __S = __service;
					final BluetoothGattCharacteristic __T = __tx;
					final BluetoothGattCharacteristic __N = __notify;
					// The fields are published on the worker, where every method that reads them
					// runs.
					forwardRunOnWorker(BleConnection.this, new Runnable() {
						@Override
						public void run() {
							service = __S;
							notifyCharacteristic = __T;
							txCharacteristic = __N;
						}
					});
				}
				return supported;
			}

			@Override
			public void initialize() {
				if (disconnectRequested.get()) {
					Log.i(TAG, getBluetoothDevice() + ": initialize: disconnect() called");
					return;
				} else {
					Log.i(TAG, getBluetoothDevice() + " initialize");
				}

				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						// Without the NOTIFY_ characteristic, as in DFU mode or when no service
						// matched, there is nothing to subscribe to; this is logged only outside
						// DFU mode.
						if (txCharacteristic == null) {
							if (!device.isDfuMode()) {
								Log.w(TAG, getBluetoothDevice() + " initialize: tx is null");
							}
							return;
						}

						final BluetoothGattCharacteristic tx = txCharacteristic;
						forwardToMain(BleConnection.this, new Runnable() {
							@Override
							public void run() {
								// Both requests are issued from the main looper. A failure to
								// enable notifications is only logged and does not disconnect.
								setNotificationCallback(tx).with(dataReceivedCallback);
								enableNotifications(tx)
										.fail(new FailCallback() {
											@Override
											public void onRequestFailed(@NonNull final BluetoothDevice device, final int status) {
												forwardRunOnWorker(BleConnection.this, new Runnable() {
													@Override
													public void run() {
														onNotifyFailed(device, status);
													}
												});
											}
										})
										.enqueue();
							}
						});
					}
				});
			}

			@Override
			public void onServicesInvalidated() {
			}
		};
	}

	public ClockDialPushController pushClockDial(@Nullable Integer dialId, @Nullable InputStream input, boolean customDial,
			@Nullable Bitmap background, @Nullable Bitmap preview, boolean firstOption, boolean secondOption,
			ClockDialPushCallback callback, boolean thirdOption, String firstText, String secondText) {
		// Double-checked lazy creation. The worker is built on the worker looper and is shared by
		// every later dial push on this connection.
		if (clockDialWorker == null) {
			synchronized (this) {
				if (clockDialWorker == null) {
					clockDialWorker = new ClockDialPushWorker(this, workHandler.getLooper());
				}
			}
		}
		return clockDialWorker.push(dialId, input, customDial, background, preview, firstOption, secondOption, callback,
				thirdOption, firstText, secondText);
	}

	public PushFlashDataController pushFlashData(int type, int version, InputStream input, boolean compress, long length,
			Integer crc, Long offset, PushFlashDataCallback callback, boolean runOnMain) {
		// Same lazy creation for the flash pusher. Once it exists, it also sees each command in
		// executeCommand and unsolicited packets in dispatchPacket.
		if (pushFlashWorker == null) {
			synchronized (this) {
				if (pushFlashWorker == null) {
					pushFlashWorker = new FlashDataPusher(this, workHandler.getLooper());
				}
			}
		}
		return pushFlashWorker.push(type, version, input, compress, length, crc, offset, callback, runOnMain);
	}

	public void enqueueCommandAsync(final SendTask sendTask) {
		postToWorker(new Runnable() {
			@Override
			public void run() {
				enqueueCommand(sendTask);
			}
		});
	}

	/**
	 * Must run on the worker; from any other thread it re-posts itself. Each enqueue resets the
	 * retries and assigns a fresh sequence, replacing whatever the task carried, so a task can be
	 * queued again. The command starts at once if the link is ready and nothing is current.
	 */
	public void enqueueCommand(final SendTask sendTask) {
		if (Looper.myLooper() != workHandler.getLooper()) {
			enqueueCommandAsync(sendTask);
			return;
		}
		sendTask.setListener(this);
		// The completion runnable is the command's timeout; scheduleTimeout and removeTimeout find
		// it by identity.
		sendTask.setCompletion(new CommandRunnable(sendTask));
		sendTask.resetRetries();
		sendTask.setSequence((int) SEQUENCE_COUNTER.getAndIncrement());
		pendingCommands.offer(sendTask);
		startNextCommandIfIdle();
	}

	private void onDataDecoded(@NonNull BluetoothDevice device, byte[] data, boolean decrypted) {
		Log.v(TAG, device + " recv: " + (decrypted ? "x: " : "") + HexBytes.toHexString(data));
		while (true) {
			// After the first pass data is set to null, so later passes only ask the reassembler
			// for what it still holds. The loop ends at the first null result, after handing any
			// partial packet to the current command.
			FunDoPkt.Reassembler.Result res = packetParser.feed(data);
			if (res == null) {
				onPacketReceived(device, packetParser.getPacket());
				return;
			}
			// Bytes that are not a FunDo frame go straight to the listener.
			if (res.rawBytes != null) {
				notifyData(res.rawBytes);
			} else {
				FunDoPkt pk = res.consumedPacket;
				if (pk != null || res.packet != null) {
					if (pk == null) {
						pk = res.packet;
					}
					// A packet the current command accepts is added as its response. The command
					// completes only when none of its chunks or frames are left to send and isDone
					// is true. Other packets are treated as unsolicited.
					if (currentCommand != null && currentCommand.acceptsPacket(pk)) {
						completeWithResponse(currentCommand, pk);
						if (pendingChunks.isEmpty() && pendingPackets.isEmpty() && currentCommand.isDone()) {
							completeCommand(currentCommand);
						}
					} else {
						onPacket(pk);
					}
				}
			}
			data = null;
		}
	}

	private void notifyData(final byte[] data) {
		Log.v(TAG, getBluetoothDevice() + " data: xxx");

		final Listener l = listener;
		postToUi(new Runnable() {
			@Override
			public void run() { if (l != null) l.onDataReceived(BleConnection.this, data); }
		});
	}

	private void onPacketReceived(@NonNull BluetoothDevice device, FunDoPkt packet) {
		// Adds the reassembler's in-progress packet to the current command and restarts its timer,
		// so a response spread over many notifications is timed from its latest part.
		if (currentCommand != null && packet != null && currentCommand.acceptsPacket(packet)) {
			currentCommand.addPacket(packet);
			scheduleTimeout(currentCommand);
		}
	}

	private void completeWithResponse(final SendTask command, final Packet packet) {
		if (command.state == SendTask.State.END) return;

		// Each response restarts the timeout. Packets are delivered one at a time through
		// notifyPacket; the full list follows through notifyPackets when the command completes.
		scheduleTimeout(command);

		command.addPacket(packet);

		if (command.isEnabled()) {
			postToUi(new Runnable() {
				@Override
				public void run() { command.notifyPacket(BleConnection.this, packet); }
			});
		} else {
			postToWorker(new Runnable() {
				@Override
				public void run() { command.notifyPacket(BleConnection.this, packet); }
			});
		}
	}

	private void startNextCommandIfIdle() {
		// isReady comes from BleManager. Commands queued before the link is ready wait until a
		// later enqueue or resume starts them.
		if (isReady() && currentCommand == null) {
			startNextCommand();
		}
	}

	private void startNextCommand() {
		// While paused the queue is left untouched, and currentCommand keeps its old value.
		if (paused) {
			return;
		}

		// The polled command, or null, becomes current before it is executed.
		if ((currentCommand = pendingCommands.poll()) == null) {
			return;
		}
		executeCommand();
	}

	private void forwardToFlashWorker(@NonNull SendTask sendTask) {
		if (pushFlashWorker == null) {
			return;
		}
		pushFlashWorker.onNewInstruction(sendTask);
	}

	private void executeCommand() {
		try {
			// A throw from reset, the flash worker hook, notifySent or the transmission fails the
			// command under failCommand's retry rules.
			currentCommand.reset();

			forwardToFlashWorker(currentCommand);

			startCommand(currentCommand);
			transmitCommand(currentCommand);
		} catch (Throwable e) {
			failCommand(currentCommand, e);
		}
	}

	/**
	 * Static forwarders let anonymous runnables and nested classes reach private members.
	 */
	public static void forwardConnect(BleConnection connection) {
		connection.connect();
	}

	public static void forwardDisconnect(BleConnection connection) {
		connection.disconnectInternal();
	}

	public static DisconnectTask getDisconnectTask(BleConnection connection) {
		return connection.disconnectTask;
	}

	public static void forwardDisconnected(BleConnection connection, BluetoothDevice device, int reason, int status) {
		connection.handleDisconnected(device, reason, status);
	}

	public static void forwardDisconnecting(BleConnection connection, BluetoothDevice device) {
		connection.onDeviceDisconnecting(device);
	}

	public static void forwardHandshakeData(BleConnection connection, BluetoothDevice device, byte[] data) {
		connection.onRawData(device, data);
	}

	public enum State {
		CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
	}

	public void connectDevice() {
		Log.i(TAG, "connect " + device.getDevice());
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				disconnectTask = null;
				// Connects only if this call moves the flag from disconnect-requested to connect,
				// so a second connectDevice with no disconnectDevice in between does nothing. Any
				// scheduled delayed disconnect is disarmed first.
				if (disconnectRequested.compareAndSet(true, false)) {
					forwardConnect(BleConnection.this);
				}
			}
		});
	}

	public void disconnectDevice() {
		Log.i(TAG, "disconnect " + device.getDevice());
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				disconnectTask = null;
				// Disconnects only if the flag was clear. From then on the observers drop library
				// events until the next connectDevice.
				if (disconnectRequested.compareAndSet(false, true)) {
					forwardDisconnect(BleConnection.this);
				}
			}
		});
	}

	private void connectLe(final boolean legacy) {
		Log.v(TAG, "doConnectLe " + TRANSPORT_LE + " useLegacyConnectGatt=" + legacy);
		// connectLegacy is only recorded here; onConnectFailed flips it for the one retry.
		this.connectLegacy = legacy;
		postToMain(new Runnable() {
			@Override
			public void run() {
				// One library-level retry and a 60-second timeout. The failure callbacks only log;
				// the outcome reaches this class through the connection observer.
				connect(device.getDevice())
				.retry(1)
				.timeout(60000L)
				.fail(new FailCallback() {
					@Override
					public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
						Log.d(TAG, device + " internalConnectLe: fail status=" + status);
					}
				})
				.invalid(new InvalidRequestCallback() {
					@Override
					public void onInvalidRequest() {
						Log.d(TAG, getBluetoothDevice() + " internalConnectLe: invalid");
					}
				})
				.enqueue();
			}
		});
	}

	private void doConnectLe(boolean legacy) {
		connectLe(legacy);
	}

	private void connect() {
		// When already connecting or connected, the current state is reported again instead of
		// starting a second connect.
		State prev = this.state;
		if (prev == State.CONNECTING) {
			Log.i(TAG, "connect " + device.getDevice() + " already in connecting");
			updateState(State.CONNECTING, 0);
			return;
		} else if (prev == State.CONNECTED) {
			Log.i(TAG, "connect " + device.getDevice() + " already connected");
			updateState(State.CONNECTED, 0);
			return;
		}
		Log.i(TAG, "connect " + device.getDevice() + " connecting");
		this.state = State.CONNECTING;
		updateState(State.CONNECTING, 0);

		postToMain(new Runnable() {
			@Override
			public void run() {
				// Devices that must pair first get the bond receiver. An unbonded one is sent to
				// bonding, and the GATT connect waits for BOND_BONDED in bondReceiver.
				if (device.shouldPairBeforeConnectGatt()) {
					registerBondReceiver();

					if (device.getDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
						notifyStatus(REASON_PAIRING);
						BluetoothBondUtils.bond(device.getDevice());
						return;
					}
				}

				forwardRunOnWorker(BleConnection.this, new Runnable() {
					@Override
					public void run() {
						connectRetried = false;
						reconnectGatt();
					}
				});
			}
		});
	}

	private void reconnectGatt() {
		doConnectLe(false);
	}

	public void disconnectDelayed(final long delay) {
		Log.i(TAG, "disconnect " + device.getDevice() + " delay " + delay);
		runOnWorker(new Runnable() {
			@Override
			public void run() {
				// Only the first delayed request arms a task; later ones are ignored while it is
				// pending. connectDevice, disconnectDevice or a completed disconnect clear the
				// field, so the task does nothing when it fires.
				if (disconnectTask == null) {
					disconnectTask = new DisconnectTask();
					runOnWorkerDelayed(disconnectTask, delay);
				}
			}
		});
	}

	private void disconnectInternal() {
		disconnectTask = null;
		postToMain(new Runnable() {
			@Override
			public void run() {
				// Every outcome of the 3-second disconnect request (done, fail or invalid) reports
				// DISCONNECTED, which also unregisters the bond receiver.
				disconnect().timeout(3000L)
				.done(new SuccessCallback() {
					@Override
					public void onRequestCompleted(@NonNull final BluetoothDevice device) {
						forwardRunOnWorker(BleConnection.this, new Runnable() {
							@Override
							public void run() {
								Log.v(TAG, device + " internalDisconnect: done");
								state = State.DISCONNECTED;
								forwardUpdateState(BleConnection.this, state, 0);
							}
						});
					}
				})
				.fail(new FailCallback() {
					@Override
					public void onRequestFailed(@NonNull final BluetoothDevice device, final int status) {
						forwardRunOnWorker(BleConnection.this, new Runnable() {
							@Override
							public void run() {
								Log.d(TAG, device + " internalDisconnect: fail status=" + status);
								state = State.DISCONNECTED;
								forwardUpdateState(BleConnection.this, state, 0);
							}
						});
					}
				})
				.invalid(new InvalidRequestCallback() {
					@Override
					public void onInvalidRequest() {
						forwardRunOnWorker(BleConnection.this, new Runnable() {
							@Override
							public void run() {
								Log.d(TAG, getBluetoothDevice() + " internalDisconnect: invalid");
								state = State.DISCONNECTED;
								forwardUpdateState(BleConnection.this, state, 0);
							}
						});
					}
				})
				.enqueue();
			}
		});
	}

	private void updateState(State state, int code) {
		updateStateWithCode(state, code, code);
	}

	private void updateStateWithCode(final State state, final int code, final int status) {
		// On DISCONNECTED the bond receiver is removed on the main looper; when there is no
		// listener, the GATT client is also closed there.
		if (state == State.DISCONNECTED) {
			final boolean le = listener == null;
			postToMain(new Runnable() {
				@Override
				public void run() {
					unregisterBondReceiver();
					if (le) {
						close();
					}
				}
			});
		}
		// Listener callbacks go to the main looper. DISCONNECTED passes code and status
		// separately; the other states pass status only, which equals code when called through
		// updateState.
		if (listener == null) {
			return;
		}

		final Listener l = listener;
		postToUi(new Runnable() {
			@Override
			public void run() {
				switch (state) {
				case DISCONNECTED:
					l.onDisconnected(BleConnection.this, code, status);
					break;
				case CONNECTING:
					l.onConnecting(BleConnection.this, status);
					break;
				case CONNECTED:
					l.onConnected(BleConnection.this, status);
					break;
				case DISCONNECTING:
					l.onDisconnecting(BleConnection.this, status);
					break;
				default:
					break;
				}
			}
		});
	}

	public static void forwardUpdateState(BleConnection connection, State state, int value) {
		connection.updateState(state, value);
	}

	private void postWorkerDelayed(Runnable runnable, long delay) {
		if (runnable == null) return;
		workHandler.postDelayed(runnable, delay);
	}

	public static void forwardPostWorkerDelayed(BleConnection connection, Runnable runnable, long delay) {
		connection.postWorkerDelayed(runnable, delay);
	}

	private void runOnWorkerDelayed(Runnable runnable, long delay) {
		if (runnable == null) return;
		// Runs inline only for a zero delay on the worker thread; otherwise it posts, so a delayed
		// task never runs synchronously.
		if (delay <= 0L && Looper.myLooper() == workHandler.getLooper()) {
			runnable.run();
		} else {
			workHandler.postDelayed(runnable, delay);
		}
	}

	private void removeCallbackInternal(Runnable runnable) {
		if (runnable == null) return;
		workHandler.removeCallbacks(runnable);
	}

	private void runOnWorker(Runnable runnable) {
		if (runnable == null) return;
		// Runs at once when already on the worker, which keeps it in order with the caller's own
		// steps; from other threads it posts.
		if (Looper.myLooper() != workHandler.getLooper()) {
			workHandler.post(runnable);
		} else {
			runnable.run();
		}
	}

	public static void forwardRunOnWorker(BleConnection connection, Runnable runnable) {
		connection.runOnWorker(runnable);
	}

	/**
	 * Always posts, even from the worker, so the runnable runs after the current step finishes.
	 */
	private void postToWorker(Runnable runnable) {
		if (runnable == null) return;
		workHandler.post(runnable);
	}

	private void postToMain(Runnable runnable) {
		postToMainThread(runnable);
	}

	/**
	 * postToMain and postToUi use the same main-looper handler, so GATT requests and listener
	 * callbacks share one order.
	 */
	private void postToMainThread(Runnable runnable) {
		if (runnable == null) return;
		callbackHandler.post(runnable);
	}

	private void postToUi(Runnable runnable) {
		if (runnable == null) return;
		callbackHandler.post(runnable);
	}

	private void removeMainCallbacks(Runnable runnable) {
		if (runnable == null) return;
		callbackHandler.removeCallbacks(runnable);
	}

	private void runOnMainDelayed(Runnable runnable, long delay) {
		if (runnable == null) return;
		if (delay <= 0L && Looper.myLooper() == callbackHandler.getLooper()) {
			runnable.run();
		} else {
			callbackHandler.postDelayed(runnable, delay);
		}
	}

	private void postMainDelayed(Runnable runnable, long delay) {
		if (runnable == null) return;
		callbackHandler.postDelayed(runnable, delay);
	}

	public static void forwardToMain(BleConnection connection, Runnable runnable) {
		connection.postToMain(runnable);
	}

	/**
	 * The registeredReceiver guard makes a second register or unregister do nothing; both methods
	 * lock on this.
	 */
	private synchronized void registerBondReceiver() {
		if (registeredReceiver != null) return;

		registeredReceiver = bondReceiver;

		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		getContext().registerReceiver(registeredReceiver, filter);
	}

	private synchronized void unregisterBondReceiver() {
		if (registeredReceiver == null) return;

		getContext().unregisterReceiver(registeredReceiver);
		registeredReceiver = null;
	}

	/**
	 * Tells a flash push in progress that the link is gone; nothing happens if no pusher was ever
	 * created.
	 */
	private void stopFlashWorker() {
		if (pushFlashWorker != null) {
			pushFlashWorker.onDisconnected();
		}
	}

	/**
	 * Status values here are the REASON_ constants.
	 */
	private void notifyStatus(final int status) {
		if (listener != null) {
			postToUi(new Runnable() {
				@Override
				public void run() {
					listener.onProgress(BleConnection.this, status);
				}
			});
		}
	}

	@SuppressWarnings("fallthrough")
	public static abstract class PacketCipher {
		protected byte[] key;

		public byte[] getKey() {
			return key;
		}

		public PacketCipher(byte[] key) {
			this.key = key;
		}

		public abstract int getBlockSize();

		public byte[] encrypt(byte[] data) throws BadPaddingException, IllegalBlockSizeException {
			return encryptRange(data, 0, data.length);
		}

		public abstract byte[] encryptRange(byte[] data, int offset, int count) throws BadPaddingException, IllegalBlockSizeException;

		public byte[] decrypt(byte[] data) throws BadPaddingException, IllegalBlockSizeException {
			return decryptRange(data, 0, data.length);
		}

		public abstract byte[] decryptRange(byte[] data, int offset, int count) throws BadPaddingException, IllegalBlockSizeException;

		/**
		 * Polynomial 31 hash over signed bytes; {1, 2} gives 31*1 + 2 = 33. hashPrefix and
		 * hashRange do the same over part of the array.
		 */
		public static int hash(byte[] bytes) {
			int h = 0;
			for (int i = 0, N = bytes.length; i < N; i++) {
				h = 31 * h + bytes[i];
			}
			return h;
		}

		public static int hashPrefix(byte[] bytes, int count) {
			int h = 0;
			for (int i = 0; i < count; i++) {
				h = 31 * h + bytes[i];
			}
			return h;
		}

		public static int hashRange(byte[] bytes, int offset, int count) {
			int h = 0;
			for (int i = 0; i < count; i++) {
				h = 31 * h + bytes[i + offset];
			}
			return h;
		}

		/**
		 * The result is as long as the longer input, and bytes past the shorter one are copied
		 * unchanged. {0x0F, 0x01, 0x02} with {0xFF} gives {0xF0, 0x01, 0x02}.
		 */
		public static byte[] xor(byte[] l0, byte[] l1) {
			int L = Math.min(l0.length, l1.length);
			int N = Math.max(l0.length, l1.length);

			byte[] result = new byte[N];
			for (int i = 0; i < L; i++) {
				result[i] = (byte) ((l0[i] ^ l1[i]) & 0xff);
			}
			if (N > L) {
				System.arraycopy(l0.length != N ? l1 : l0, L, result, L, N - L);
			}
			return result;
		}

		public static PacketCipher create(int type, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
			switch(type) {
			case 1 : return new XorCipher(key);
			case 2 : return new AesCipher(key);
			default: return new PlainCipher(key);
			}
		}

	}

	public static class PlainCipher extends PacketCipher {

		public PlainCipher(byte[] key) {
			super(key);
		}

		@Override
		public int getBlockSize() {
			return 0;
		}

		@Override
		public byte[] encryptRange(byte[] data, int start, int count) {
			return copyRange(data, start, count);
		}

		@Override
		public byte[] decryptRange(byte[] data, int start, int count) {
			return copyRange(data, start, count);
		}

		public byte[] copyRange(byte[] data, int start, int count) {
			// The whole array is returned as is, not copied, so the caller and the result share
			// it.
			if (start == 0 && count == data.length) return data;
			byte[] result = new byte[count];
			System.arraycopy(data, start, result, 0, count);
			return result;
		}
	}

	public static class XorCipher extends PlainCipher {
		private byte mask;

		public XorCipher(byte[] key) {
			super(key);
			// Only the low byte of the key hash is used: key {1, 2} hashes to 33, giving mask
			// 0x21.
			this.mask = (byte) hash(key);
		}

		@Override
		public byte[] copyRange(byte[] data, int start, int count) {
			byte[] result = new byte[count];
			for (int i = 0; i < count; i++) {
				// result starts zeroed, so each byte becomes data XOR mask; applying this twice
				// restores the input, which is why encrypt and decrypt can share it. 0x10 with
				// mask 0x21 gives 0x31.
				result[i] ^= data[i + start] ^ mask;
			}
			return result;
		}
	}

	public static class AesCipher extends PacketCipher {
		/**
		 * Transformation name held as characters; its first three characters also name the key
		 * algorithm for SecretKeySpec.
		 */
		private static final byte[] transformBytes = new byte[]{'A','E','S','/','E','C','B','/','N','o','P','a','d','d','i','n','g'};

		private Cipher encryptor;
		private Cipher decryptor;

		/**
		 * Input that is not a multiple of the block size is zero-padded up, so 20 bytes with a
		 * 16-byte block become 32 and the output is longer than the input. Exact multiples keep
		 * their length.
		 */
		private byte[] doFinalPadded(Cipher c, byte[] data, int start, int count) throws BadPaddingException, IllegalBlockSizeException {
			int blockSize = c.getBlockSize();
			if (count % blockSize == 0) {
				return c.doFinal(data, start, count);
			}

			int N = ((count + blockSize - 1) / blockSize) * blockSize;
			byte[] padded = new byte[N];
			System.arraycopy(data, start, padded, 0, count);
			return c.doFinal(padded);
		}

		@Override
		public int getBlockSize() {
			return encryptor.getBlockSize();
		}

		@Override
		public byte[] encryptRange(byte[] data, int start, int count) throws BadPaddingException, IllegalBlockSizeException {
			return doFinalPadded(encryptor, data, start, count);
		}

		@Override
		public byte[] decryptRange(byte[] data, int start, int count) throws BadPaddingException, IllegalBlockSizeException {
			return doFinalPadded(decryptor, data, start, count);
		}

		/**
		 * The key length must suit the algorithm, or init throws InvalidKeyException, which create
		 * passes on to its caller. The handshake in this class supplies 16-byte keys.
		 */
		public AesCipher(byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
			super(key);

			SecretKeySpec secret = new SecretKeySpec(key, new String(transformBytes, 0, 3));

			// prepare encryptor
			encryptor = Cipher.getInstance(new String(transformBytes));
			encryptor.init(Cipher.ENCRYPT_MODE, secret);

			// prepare decryptor
			decryptor = Cipher.getInstance(new String(transformBytes));
			decryptor.init(Cipher.DECRYPT_MODE, secret);
		}
	}

	// key exchange: send a random key and token, the device answers with its key part,
	// the cipher type and the token encrypted with the combined key
	private void startSecureHandshake() {
		// A fresh buffer and parser switch onRawData into trial-decrypt mode for the device's
		// answer.
		this.__handshakeBuffer = new ArrayList<>();
		this.__handshakeParser = new FunDoPkt.Reassembler();

		SecureRandom random = new SecureRandom();
		// The 32-byte request payload is 16 random key bytes followed by 16 random token bytes.
		final byte[] key = new byte[16];
		final byte[] iv = new byte[16];
		random.nextBytes(key);
		random.nextBytes(iv);

		byte[] data = new byte[32];
		System.arraycopy(key, 0, data, 0, 16);
		System.arraycopy(iv, 0, data, 16, 16);

		try {
			// onRawData tries this provisional XOR cipher, built from our key, on the device's
			// answer. sendBytes does not use it yet because handshaked is still false.
			this.cipher = PacketCipher.create(1, key);
		} catch (Exception e) {
			Log.v(TAG, getBluetoothDevice() + " Cipher.newInstance(1): " + Utils.getErrorMessage(e), e);
		}

		// The request goes through the normal queue, built with ack true and cancelable false; its
		// outcome arrives through onError or onPackets.
		enqueueCommand(SendTask
		.builderFor(FunDoPacket255.createDescriptor().setSubType(0).setPayload(data))
		.setSequence(Integer.valueOf(1))
		.setAck(Boolean.TRUE)
		.cancelable(Boolean.FALSE)
		.setCallback(new SendTask.SimpleListener() {
			@Override
			public void onError(BleConnection ble, SendTask command, Throwable e) {
				// Whatever the error, the handshake ends: buffering stops, encryption is dropped
				// and secureLink is cleared. Cancel, timeout and non-IO errors still report
				// CONNECTED without encryption; any other IOException disconnects; 'disconnected'
				// and 'not connected yet' do nothing further.
				handshaked = true;
				__handshakeParser = null;
				__handshakeBuffer = null;

				Boolean status;
				String statusMsg;
				if (e instanceof OperationCanceledException) {
					status = Boolean.TRUE; statusMsg = "FF00 canceled";
				} else if (e instanceof TimeoutException) {
					status = Boolean.TRUE; statusMsg = "FF00 timeout";
				} else if (e instanceof IOException) {
					String msg = e.getMessage();
					if ("disconnected".equals(msg)) {
						// no retry
						status = null; statusMsg = "FF00: onFailure: " + Utils.getErrorMessage(e);
					} else if ("not connected yet".equals(msg)) {
						// no retry
						status = null; statusMsg = "FF00: onFailure: " + Utils.getErrorMessage(e);
					} else {
						status = Boolean.FALSE; statusMsg = "FF00: onFailure: " + Utils.getErrorMessage(e);
					}
				} else {
					status = Boolean.TRUE; statusMsg = "FF00: onFailure: " + Utils.getErrorMessage(e);
				}

				Log.w(TAG, ble.getBluetoothDevice() + " " + statusMsg);

				secureLink = false;
				cipher = null;

				if (status == null) {
					// no retry
					return;
				} else if (status) {
					state = State.CONNECTED;
					forwardUpdateState(BleConnection.this, state, 0);
				} else {
					forwardDisconnect(BleConnection.this);
				}
			}

			@Override
			public void onPackets(final BleConnection ble, final SendTask command, List<Packet> packets) {
				// Only the first response packet is examined; an empty list or an unexpected
				// packet still reports CONNECTED.
				handshaked = true;
				__handshakeParser = null;
				__handshakeBuffer = null;

				if (!packets.isEmpty()) {
					Packet packet = packets.get(0);
					if (packet instanceof FunDoPacket255) {
						FunDoPkt kaepkt = (FunDoPkt) packet;
						if (kaepkt.getSubType() == FunDoPacket255.subCode1) {
							secureLink = true;

							byte[] data = kaepkt.getPayload();
							// The answer needs at least 33 bytes: the device's key part (0-15),
							// the cipher type (16) and the encrypted token (17-32). The session
							// key is our key XOR the device's part, and the link counts as
							// connected only if decrypting the token under the new cipher gives
							// back our token exactly.
							if (data.length >= 16 + 1 + 16) {
								byte[] sessionKey = new byte[16];
								System.arraycopy(data, 0, sessionKey, 0, 16);
								sessionKey = PacketCipher.xor(key, sessionKey);

								int type = data[16] & 0xff;

								try {
									cipher = PacketCipher.create(type, sessionKey);
								} catch (Exception e) {
									Log.v(TAG, ble.getBluetoothDevice() + " Cipher.newInstance(" + (data[16] & 0xff) + "): " + Utils.getErrorMessage(e), e);
								}

								byte[] encryptedIv = new byte[iv.length];
								System.arraycopy(data, 17, encryptedIv, 0, encryptedIv.length);

								// check stays empty if the cipher could not be built or decryption
								// failed, so the comparison fails and the link is disconnected.
								byte[] check = new byte[0];
								try {
									if (cipher != null) {
										check = cipher.decrypt(encryptedIv);
									}
								} catch (Exception e) {
									Log.v(TAG, ble.getBluetoothDevice() + " Cipher.decrypt: " + Utils.getErrorMessage(e), e);
								}
								if (Arrays.equals(iv, check)) {
									Log.v(TAG, ble.getBluetoothDevice() + " FF00 FF01 success");
									state = State.CONNECTED;
									forwardUpdateState(BleConnection.this, state, 0);
									return;
								} else {
									Log.e(TAG, ble.getBluetoothDevice() + " FF00 FF01 fail: token error");
									forwardDisconnect(BleConnection.this);
									return;
								}
							} else {
								Log.e(TAG, ble.getBluetoothDevice() + " FF00 FF01 fail");
								forwardDisconnect(BleConnection.this);
								return;
							}
						} else if (kaepkt.getSubType() == FunDoPacket255.subCode0) {
							// The device answered without encryption; the link is reported
							// connected with no secure link.
							secureLink = false;
						}
					}
				}
				Log.i(TAG, ble.getBluetoothDevice() + " FF00 end");

				state = State.CONNECTED;
				forwardUpdateState(BleConnection.this, state, 0);
			}
		})
		.build());
	}

	/**
	 * The timeout for one command. Each enqueue creates a distinct instance, so removeCallbacks
	 * touches only that command's timer.
	 */
	public class CommandRunnable implements Runnable {
		@NonNull
		private SendTask command;

		private CommandRunnable(@NonNull SendTask command) {
			this.command = command;
		}

		@Override
		public void run() {
			handleTimeout(command);
		}
	}

	public class DisconnectTask implements Runnable {

		private DisconnectTask() { }

		@Override
		public void run() {
			// A stale task, whose field was cleared or replaced, does nothing.
			if (this != getDisconnectTask(BleConnection.this)) {
				return;
			}
			disconnectDevice();
		}
	}

	/**
	 * Every method is called on the main looper; onProgress receives the REASON_ codes.
	 */
	public interface Listener {
		void onProgress(BleConnection connection, int status);

		void onDisconnected(BleConnection connection, int reason, int status);

		void onPacketReceived(BleConnection connection, Packet packet);

		void onDataReceived(BleConnection connection, byte[] data);

		void onConnecting(BleConnection connection, int status);

		void onConnected(BleConnection connection, int status);

		void onDisconnecting(BleConnection connection, int status);
	}
}
