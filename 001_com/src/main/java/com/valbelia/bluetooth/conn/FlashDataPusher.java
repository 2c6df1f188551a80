/*
 * Pushes one data stream at a time to a connected BLE device and reports to a
 * PushFlashDataCallback. push caches the input to a file in the background, and a require-write
 * request then negotiates start offset, compression mode and block size with the device,
 * compressing the file first if needed. Once agreed, startTransmit cuts the file into packs and
 * keeps a window of them queued on the connection. onPackResponse moves the cumulative ack forward
 * and refills the window; timeouts and failure responses go back to the first unacked pack, with
 * retry limits and window shrinking. The pack-state fields are shared by all these steps and are
 * valid only for currentController.
 */
package com.valbelia.bluetooth.conn;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;

import com.obvelio.fundo.request.RequestBuilderFactory;
import com.obvelio.fundo.request.ResponseCallback;
import com.obvelio.fundo.bean.TransferInfo;
import com.obvelio.utils.BackgroundExecutor;
import com.valbelia.bluetooth.TaskHandler;
import com.valbelia.bluetooth.WeakHandler;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.FunDo.HealthDataPkt;
import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.ByteSwapUtils;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class FlashDataPusher {
    /**
     * Smallest pack payload in bytes; startTransmit raises it to the MTU less 21 when that is
     * larger.
     */
    private static final int PACK_SIZE = 155;

    /**
     * Upper clamp for the timer that waits on the final pack.
     */
    private static final long MAX_TIMEOUT_MS = 10000L;
    /**
     * Per-pack timer used when the controller has no deadline, and the lower clamp for the
     * final-pack timer.
     */
    private static final long DEFAULT_TIMEOUT_MS = 3000L;
    /**
     * Lower clamp for the round-trip-based timer.
     */
    private static final long MIN_TIMER_MS = 500L;

    /**
     * Window used for sliding transfers when neither the device nor the controller gives one; also
     * the threshold between window-shrink steps in onPackFailed.
     */
    private static final int DEFAULT_WINDOW_SIZE = 6;

    private static final String TAG = "f";

    /**
     * Tracks one queued pack. seq comes from the built packet and is what responses are matched
     * on. sendTime stays 0 until the connection reports the pack through onFlag; records still at
     * 0 are cancelled on the connection when dropped.
     */
    public static class PacketRecord {

        SendTask instruction;
        private long sendTime;
        private int packTotal;
        private int packIdx;
        private int seq;

        private PacketRecord(SendTask instruction, int packTotal, int packIdx) {
            this.instruction = instruction;
            this.packTotal = packTotal;
            this.seq = ((FunDoPkt) instruction.getPacket()).getSeq();
            this.packIdx = packIdx;
        }
    }

    /**
     * The retransmit timer for the oldest unacked pack; when it fires, that pack is treated as
     * timed out.
     */
    public class ResendTask implements Runnable {

        @NonNull
        private PushFlashDataController controller;

        private ResendTask(@NonNull PushFlashDataController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            // A task that was cleared or replaced does nothing if it still runs.
            if (this != resendTask) {
                return;
            }

            onWaitTimeout(this.controller);
        }
    }

    private final BleConnection connection;

    private final WeakHandler looperHandler;

    private final WeakHandler taskHandler = new TaskHandler<>(this);

    /**
     * Records from a push that ended by error or cancel. They are kept so that late device
     * responses to them are consumed by onPackResponse instead of being read as acks for a new
     * push.
     */
    private final LinkedList<PacketRecord> pendingPacks = new LinkedList<>();

    /**
     * Packs queued and not yet covered by the cumulative ack, in pack order; fillWindow keeps
     * their count at or below windowSize.
     */
    private final LinkedList<PacketRecord> inFlightPacks = new LinkedList<>();

    /**
     * Every sent record still waiting for a response. A resend does not clear it, so a reply to an
     * earlier copy of a pack can still be matched by seq.
     */
    private final LinkedList<PacketRecord> waitingAcks = new LinkedList<>();

    private int packSize;

    /**
     * Bytes to send from baseOffset to the end of the chosen file.
     */
    private long totalSize;

    private PushFlashDataController currentController;

    private int packTotal;

    /**
     * File position at which pack 1 starts; nonzero only when the uncompressed cache file is sent
     * from a negotiated offset.
     */
    private long baseOffset;

    /**
     * 1-based index of the next pack fillWindow will send.
     */
    private int nextPackIdx;

    /**
     * Highest pack index acknowledged in order; 0 before any ack.
     */
    private int ackedPackIdx;

    private long timeoutMs;

    /**
     * Reused for every pack read, so its capacity equals packSize.
     */
    private ByteBuffer packBuffer;

    private boolean slidingWindow;

    private int windowSize;

    /**
     * Failure responses since the last reset; at 3 they trigger a window shrink.
     */
    private int consecutiveLoss;

    /**
     * Retries for the current resend index and failure kind; reset when either changes.
     */
    private int retryCount;

    private long resendDelayMs;

    /**
     * A delayed resend that is pending. While it is set, onPackFailed ignores new failures, and
     * clearing it makes a posted copy do nothing.
     */
    private Runnable resendRunnable;

    private FlashDataPusher.ResendTask resendTask;

    /**
     * Running average of ack round-trip times; 0 means no sample yet.
     */
    private long smoothedRttMs;

    /**
     * Pack index of the last resend start (not a sequence number), compared against the next
     * resend start in onPackFailed.
     */
    private int lastResendSeq;

    private boolean lastWasTimeout;

    /**
     * Runs the runnable at once when already on the callback looper's thread, and posts it
     * otherwise, so pusher state is only touched on that thread.
     */
    private void runOnCallback(Runnable runnable) {
        if (runnable != null) {
            if (looperHandler.getLooper() != Looper.myLooper()) {
                looperHandler.post(runnable);
            } else {
                runnable.run();
            }
        }
    }

    private void postToCallback(Runnable runnable) {
        if (runnable != null) {
            looperHandler.post(runnable);
        }
    }

    private void postToWorker(Runnable runnable) {
        if (runnable != null) {
            taskHandler.post(runnable);
        }
    }

    private void postWorkerDelayed(Runnable runnable, long delayMs) {
        if (runnable != null) {
            taskHandler.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Runs inline only for a delay of 0 or less on the worker's own thread; otherwise posts with
     * the delay.
     */
    private void postWorkerDelayedOrRun(Runnable runnable, long delayMs) {
        if (runnable != null) {
            if (delayMs > 0 || taskHandler.getLooper() != Looper.myLooper()) {
                taskHandler.postDelayed(runnable, delayMs);
            } else {
                runnable.run();
            }
        }
    }

    private void postCallbackDelayed(Runnable runnable, long delayMs) {
        if (runnable != null) {
            looperHandler.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Same rule as postWorkerDelayedOrRun, but on the callback looper; onPackFailed uses it for
     * delayed resends.
     */
    private void postCallbackOrRun(Runnable runnable, long delayMs) {
        if (runnable != null) {
            if (delayMs > 0 || looperHandler.getLooper() != Looper.myLooper()) {
                looperHandler.postDelayed(runnable, delayMs);
            } else {
                runnable.run();
            }
        }
    }

    private void removeWorkerCallback(Runnable runnable) {
        if (runnable != null) {
            taskHandler.removeCallbacks(runnable);
        }
    }

    private void removeCallback(Runnable runnable) {
        if (runnable != null) {
            looperHandler.removeCallbacks(runnable);
        }
    }

    /**
     * A controller other than currentController is stale. With releaseIfStale set it is released,
     * so callbacks for a finished or replaced push clean up and stop.
     */
    private boolean checkActive(@NonNull PushFlashDataController controller, boolean releaseIfStale) {
        if (controller != this.currentController) {
            if (releaseIfStale) {
                controller.release();
            }
            return false;
        }
        return true;
    }

    private boolean isActive(@NonNull PushFlashDataController controller) {
        return checkActive(controller, true);
    }

    /**
     * Each notify method sends the user callback to the worker handler when the controller is
     * verbose, and to the callback looper otherwise. It is always posted, never run inline.
     */
    private void notifyPrePush(@NonNull final PushFlashDataController controller, final long originalSize, final long transmitSize) {
        if (!isActive(controller)) {
            return;
        }
        Log.v(TAG, "onPrePush(sizeOrigin=" + originalSize + " sizePush=" + transmitSize + ")");
        if (controller.callback != null) {
            if (controller.verbose) {
                postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onPrePush(controller, originalSize, transmitSize);
                    }
                });
            } else {
                postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onPrePush(controller, originalSize, transmitSize);
                    }
                });
            }
        }
    }

    private void notifyProgress(@NonNull final PushFlashDataController controller, final int packTotal, final int pack, final long totalBytes, final long sentBytes) {
        if (!isActive(controller)) {
            return;
        }
        if (controller.callback != null) {
            if (controller.verbose) {
                postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onProgress(controller, packTotal, pack, totalBytes, sentBytes);
                    }
                });
            } else {
                postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onProgress(controller, packTotal, pack, totalBytes, sentBytes);
                    }
                });
            }
        }
    }

    private void notifySuccess(@NonNull final PushFlashDataController controller) {
        // Released first so resources are freed even if this controller is no longer current;
        // checkActive is then told not to release it again.
        controller.release();
        if (!checkActive(controller, false)) {
            return;
        }
        clearResendTask();
        inFlightPacks.clear();
        waitingAcks.clear();
        // pendingPacks is cleared on success because no late responses need absorbing, whereas
        // error and cancel move the in-flight packs into it.
        pendingPacks.clear();
        // Clearing currentController lets the next push start and makes later callbacks from this
        // push stale.
        currentController = null;
        Log.v(TAG, "onSuccess");
        if (controller.callback != null) {
            if (controller.verbose) {
                postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onSuccess(controller);
                    }
                });
            } else {
                postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onSuccess(controller);
                    }
                });
            }
        }
    }

    private void notifyCancelled(@NonNull final PushFlashDataController controller) {
        controller.release();
        if (!checkActive(controller, false)) {
            return;
        }
        clearResendTask();
        // Passing false moves in-flight packs to pendingPacks so the device's late replies to them
        // are absorbed.
        clearInFlight(false);
        currentController = null;
        if (controller.callback != null) {
            if (controller.verbose) {
                postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onCancelled(controller);
                    }
                });
            } else {
                postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onCancelled(controller);
                    }
                });
            }
        }
    }

    private void notifyError(@NonNull final PushFlashDataController controller, final Throwable th) {
        controller.release();
        if (!checkActive(controller, false)) {
            return;
        }
        Log.w(TAG, "onError: " + Utils.getErrorMessage(th));
        clearResendTask();
        clearInFlight(false);
        currentController = null;
        if (controller.callback != null) {
            if (controller.verbose) {
                postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onError(controller, th);
                    }
                });
            } else {
                postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onError(controller, th);
                    }
                });
            }
        }
    }

    private void cancel(PushFlashDataController controller) {
        notifyCancelled(controller);
    }

    /**
     * Reports the oldest in-flight pack as timed out; nothing happens if none are in flight.
     */
    private void onWaitTimeout(@NonNull PushFlashDataController controller) {
        if (!isActive(controller)) {
            return;
        }
        if (inFlightPacks.isEmpty()) {
            return;
        }
        PacketRecord record = inFlightPacks.getFirst();
        String desc = String.format("seq=%04X packTotal=%04X wait packIdx=%04X timeout", record.seq, record.packTotal, record.packIdx);
        Log.d(TAG, "send: " + desc);
        onPackFailed(controller, record.packIdx, record.seq, new TimeoutException(desc));
    }

    private void clearResendTask() {
        FlashDataPusher.ResendTask task = this.resendTask;
        if (task != null) {
            removeCallback(task);
            this.resendTask = null;
        }
    }

    /**
     * Cancels queued commands the connection has not yet flagged. With resending false (push
     * ended), in-flight records go to pendingPacks and waitingAcks is emptied. With resending
     * true, waitingAcks is kept so replies to the earlier copies still match.
     */
    private void clearInFlight(boolean resending) {
        for (PacketRecord record : inFlightPacks) {
            if (record.sendTime == 0L) {
                connection.cancelCommand(record.instruction, false);
            }
        }
        if (!resending) {
            pendingPacks.addAll(inFlightPacks);
            waitingAcks.clear();
        }
        inFlightPacks.clear();
    }

    /**
     * Sends packs from nextPackIdx until the window is full or sendPack returns false. For
     * example, window 6 with nextPackIdx 1 sends packs 1 to 6 and leaves nextPackIdx at 7.
     */
    private void fillWindow(@NonNull PushFlashDataController controller) {
        while (inFlightPacks.size() < windowSize && sendPack(controller, nextPackIdx)) {
            nextPackIdx++;
        }
    }

    /**
     * Re-posts the single timer with the new delay, dropping any earlier posting. The task object
     * is kept only if it belongs to the same controller.
     */
    private void scheduleResendTask(@NonNull PushFlashDataController controller, long delayMs) {
        FlashDataPusher.ResendTask task = this.resendTask;
        if (task != null) {
            removeCallback(task);
            if (this.resendTask.controller != controller) {
                this.resendTask = null;
            }
        }
        if (this.resendTask == null) {
            this.resendTask = new FlashDataPusher.ResendTask(controller);
        }
        postCallbackDelayed(this.resendTask, delayMs);
    }

    /**
     * Only one push may run. A second push gets its error on its own controller and its input
     * closed if asked, while the running push is left alone.
     */
    private void prepareData(@NonNull final PushFlashDataController controller, final InputStream input, final boolean closeInput) {
        if (currentController != null) {
            final Throwable busyError = new IllegalStateException("already an other pushFlashData task, please wait complete or cancel it.");
            controller.release();
            if (controller.callback != null) {
                Runnable errorRunnable = new Runnable() {
                    @Override
                    public void run() {
                        controller.callback.onError(controller, busyError);
                    }
                };
                if (controller.verbose) {
                    postToWorker(errorRunnable);
                } else {
                    postToCallback(errorRunnable);
                }
            }
            if (input != null && closeInput) {
                try {
                    input.close();
                } catch (Throwable ex) {

                }
            }
            return;
        }
        // Set before caching starts, so the cache result runnables find this controller active.
        currentController = controller;
        File cacheDir = connection.context().getCacheDir();
        BackgroundExecutor.execute(new CacheWriteTask(this, controller, cacheDir, input, closeInput));
    }

    private void compressData(@NonNull final PushFlashDataController controller, final Long offset, final Integer compressMode, final Integer blockSize) {
        BackgroundExecutor.execute(new CompressTask(this, controller, blockSize, offset, compressMode));
    }

    /**
     * Builds and sends one require-write proposal. With a compressed file, transmitSize is that
     * file's length and the block size is sent as given. With only a compress mode, the size is
     * the original file's length; mode 1 needs a nonzero block, so a zero or null block restarts
     * as mode 0, and any other mode sends block 0. With no compress mode, both values are sent as
     * null. For example, OnCacheReady's mode 1 with block 512 sends block 512 and the cache file's
     * length.
     */
    private void sendRequireWrite(@NonNull final PushFlashDataController controller, final Long offset, final Integer compressMode, Integer blockSize, final File fileTmp, final int fileBlockSize) {
        Integer tmpBlockSize;
        final long originalSize = controller.tempFile.length();
        Long transmitSize;
        if (fileTmp != null) {
            transmitSize = fileTmp.length();
            tmpBlockSize = blockSize;
        } else if (compressMode != null) {
            tmpBlockSize = blockSize;
            if (blockSize == null) {
                tmpBlockSize = Integer.valueOf(0);
            }
            if (compressMode == 1) {
                if (tmpBlockSize == 0) {
                    sendRequireWrite(controller, offset, Integer.valueOf(0), tmpBlockSize, null, 0);
                    return;
                }
            } else {
                tmpBlockSize = Integer.valueOf(0);
            }
            transmitSize = originalSize;
        } else {
            transmitSize = null;
            tmpBlockSize = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("requireWrite: category=");
        sb.append(controller.chunkSize);
        sb.append(" version=");
        sb.append(controller.totalChunks);
        sb.append(" offset=");
        sb.append(offset);
        sb.append(" compressMode=");
        sb.append(compressMode);
        sb.append(" compressBlockSize=");
        sb.append(tmpBlockSize);
        sb.append(" transmitSize=");
        sb.append(transmitSize);
        sb.append(" originFileSize=");
        sb.append(originalSize);
        Log.d(TAG, sb.toString());
        final Integer requestBlockSize = tmpBlockSize;
        // The sent task is stored so onNewInstruction can tell this request from a different
        // require-write request.
        controller.sendTask = RequestBuilderFactory.getInstance(this).getSleepRecord(controller.chunkSize, controller.totalChunks, offset, compressMode, requestBlockSize, transmitSize, null)
                .setTargetConnection(connection)
                .sendWith(new ResponseCallback<TransferInfo.TransferResult>() {
                    @Override
                    public void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull List<Packet> packets) {
                        Log.w(getTag(), "requireWrite: requireWriteFlashData: onUnsupported");
                        notifyError(controller, new UnsupportedOperationException("requireWriteFlashData: device unsupported"));
                    }

                    @Override
                    public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull List<Packet> packets, @Nullable TransferInfo.TransferResult transferResult) {
                        Log.v(getTag(), "requireWrite: requireWriteFlashData onDone: " + transferResult);
                        if (transferResult == null) {
                            Log.w(getTag(), "requireWrite: requireWriteFlashData: device invalid response");
                            notifyError(controller, new Exception("requireWriteFlashData: invalid response from device"));
                            return;
                        }

                        handleRequireWriteResponse(controller, offset, compressMode, requestBlockSize, fileTmp, fileBlockSize, transferResult);
                    }

                    @Override
                    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection conn, @NonNull SendTask task, @NonNull Throwable error) {
                        Log.w(getTag(), "requireWrite: requireWriteFlashData: onFailure: " + Utils.getErrorMessage(error));
                        notifyError(controller, error);
                    }
                });
    }

    /**
     * Answers the device's reply to a proposal: either transmit, compress, or propose again with
     * changed values. A reply without compressMode comes from a device that negotiates only the
     * offset. Otherwise any difference in mode, block size (only checked for nonzero modes) or
     * offset makes this side adopt the device's values and propose again. A refusal of agreed
     * values first drops compression to mode 0, then the offset to 0, then gives up. Example:
     * propose mode 1, block 512, offset 0; the device echoes these with success and there is no
     * compressed file yet, so compressData runs.
     */
    private void handleRequireWriteResponse(@NonNull PushFlashDataController controller, Long offset, Integer compressMode, Integer blockSize, File fileTmp, int fileBlockSize, TransferInfo.TransferResult transferResult) {
        if (!isActive(controller)) {
            return;
        }
        Log.d(TAG, "requireWrite: RequireWriteResponse: "
                + "category=" + transferResult.category
                + " version=" + transferResult.version
                + " success=" + transferResult.success
                + " offset=" + transferResult.offset
                + " compressMode=" + transferResult.compressMode
                + " compressBlockSize=" + transferResult.compressBlockSize
                + " windowSize=" + transferResult.windowSize);
        // A reply for a different chunkSize value than requested is rejected outright.
        if (transferResult.category != controller.chunkSize) {
            Log.w(TAG, "requireWrite: RequireWriteResponse: device response flashDataCategory " + transferResult.category + " != require " + controller.chunkSize);
            notifyError(controller, new Exception("invalid response from device"));
            return;
        }
        if (transferResult.compressMode == null) {
            // Devices of this kind don't take compressed data, so any compressed file is dropped.
            if (fileTmp != null) {
                //noinspection ResultOfMethodCallIgnored
                fileTmp.delete();
            }
            if (compressMode == null) {
                // When this side proposed no compression and the device refuses, the only retry is
                // once more with no offset; a refusal without an offset ends the push.
                if (transferResult.success) {
                    startTransmit(controller, offset, false, transferResult.windowSize, controller.tempFile);
                    return;
                } else if (offset != null) {
                    sendRequireWrite(controller, null, null, null, null, 0);
                    return;
                } else {
                    notifyError(controller, new Exception("requireWriteFlashData: device response failure, cannot negotiate again."));
                    return;
                }
            } else {
                if (transferResult.success) {
                    // When a compress mode was proposed, the device's offset is used both for
                    // transmitting and for the retry.
                    startTransmit(controller, transferResult.offset, false, transferResult.windowSize, controller.tempFile);
                } else {
                    sendRequireWrite(controller, transferResult.offset, null, blockSize, null, 0);
                }
                return;
            }
        }
        boolean resend = false;
        if (!transferResult.compressMode.equals(compressMode)) {
            resend = true;
            compressMode = transferResult.compressMode;
        }
        if (transferResult.compressMode != 0) {
            // Block sizes differ if exactly one is null or the values are unequal.
            if ((transferResult.compressBlockSize == null && blockSize != null) || (transferResult.compressBlockSize != null && !transferResult.compressBlockSize.equals(blockSize))) {
                resend = true;
                blockSize = transferResult.compressBlockSize;
            }
        }
        if (!transferResult.offset.equals(offset)) {
            resend = true;
            offset = transferResult.offset;
        }
        if (!resend) {
            if (transferResult.success) {
                if (blockSize != null && blockSize > 0) {
                    // The existing compressed file is reused only when it was made with the agreed
                    // block size; otherwise it is deleted and the data compressed again.
                    if (fileTmp != null && fileBlockSize == blockSize) {
                        startTransmit(controller, offset, true, transferResult.windowSize, fileTmp);
                    } else {
                        if (fileTmp != null) {
                            //noinspection ResultOfMethodCallIgnored
                            fileTmp.delete();
                        }
                        compressData(controller, offset, compressMode, blockSize);
                    }
                } else {
                    if (fileTmp != null) {
                        //noinspection ResultOfMethodCallIgnored
                        fileTmp.delete();
                    }
                    // Uncompressed data is still sent with sliding set to true, unlike the
                    // offset-only path.
                    startTransmit(controller, offset, true, transferResult.windowSize, controller.tempFile);
                }
                return;
            } else if (compressMode != 0) {
                compressMode = 0;
            } else {
                if (offset != 0L) {
                    offset = 0L;
                } else {
                    Log.e(TAG, "requireWrite: RequireWriteResponse failure, cannot negotiate again!");
                    notifyError(controller, new Exception("requireWriteFlashData: device response failure, cannot negotiate again."));
                    return;
                }
            }
        }
        sendRequireWrite(controller, offset, compressMode, blockSize, fileTmp, fileBlockSize);
    }

    /**
     * Compression is used only when it shrinks the data. In that case the compressed file and its
     * block size are proposed, which makes handleRequireWriteResponse reuse the file. On error, or
     * when the output is not smaller, the file is deleted and mode 0 is proposed.
     */
    private void handleCompressResult(@NonNull PushFlashDataController controller, Long offset, Integer compressMode, Integer blockSize, File fileTmp, Throwable th) {
        if (!isActive(controller)) {
            return;
        }
        if (th == null) {
            long originSize = controller.tempFile.length();
            long transmitSize = fileTmp.length();
            Log.v(TAG, "compress data end. originSize=" + originSize + " compressedSize=" + transmitSize);
            if (transmitSize < originSize) {
                sendRequireWrite(controller, offset, compressMode, blockSize, fileTmp, blockSize);
                return;
            } else {
                Log.d(TAG, "originSize=" + originSize + " <= compressedSize=" + transmitSize + " do not transmit compressed data");
            }
        } else {
            Log.d(TAG, "compress data end. some error occur: " + Utils.getErrorMessage(th));
        }
        if (fileTmp != null) {
            //noinspection ResultOfMethodCallIgnored
            fileTmp.delete();
        }
        sendRequireWrite(controller, offset, 0, blockSize, null, 0);
    }

    /**
     * Sets up and starts the pack transfer of the agreed file. The offset is applied only to the
     * uncompressed cache file; a compressed file is always sent from its start.
     */
    private void startTransmit(@NonNull PushFlashDataController controller, Long offset, boolean sliding, Integer windowSize, File file) {
        long originFileLen;
        long originSize = 0L;
        // dataFile holds the compressed file, or null when the cache file itself is sent.
        controller.dataFile = file != controller.tempFile ? file : null;
        try {
            controller.channel = new FileInputStream(file).getChannel();
        } catch (Throwable throwable) {
            notifyError(controller, throwable);
            return;
        }
        if (offset != null && file == controller.tempFile) {
            originSize = offset;
        }
        this.baseOffset = originSize;
        this.totalSize = file.length() - this.baseOffset;
        this.packSize = PACK_SIZE;
        // grow the pack to the MTU less 21 bytes when that is larger
        int mtuPackSize = connection.getMtu() - 21;
        if (this.packSize < mtuPackSize) {
            this.packSize = mtuPackSize;
        }
        // Ceiling division: 310 bytes at 155 per pack give 2 packs, 311 give 3. An empty transfer
        // still counts as one pack so that one, empty, pack is sent.
        this.packTotal = (int) ((this.totalSize + this.packSize - 1L) / this.packSize);
        if (this.packTotal == 0) {
            this.packTotal = 1;
        }
        originFileLen = controller.tempFile.length();
        // The size given to onPrePush is the cache file length minus controller.timeoutMillis.
        originSize = originFileLen - controller.timeoutMillis;
        Log.d(TAG, "originFileSize=" + originFileLen + " originSize=" + originSize + " transmitSize=" + this.totalSize + " packSize=" + this.packSize + " packTotal=" + this.packTotal);
        notifyPrePush(controller, originSize, this.totalSize);
        if (controller.deadline != null) {
            this.timeoutMs = controller.deadline;
        } else {
            this.timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        // A window size from the device wins: 0 or less means no sliding, with a window of 1.
        // Without one, the caller's sliding flag decides, using the controller's window or the
        // default of 6.
        if (windowSize != null) {
            this.slidingWindow = windowSize > 0;
            this.windowSize = windowSize;
            if (this.windowSize <= 0) {
                this.windowSize = 1;
            }
        } else {
            boolean useSlidingWindow = sliding;
            this.slidingWindow = useSlidingWindow;
            if (useSlidingWindow) {
                int newWindowSize = DEFAULT_WINDOW_SIZE;
                if (controller.windowSize != null) {
                    newWindowSize = controller.windowSize;
                }
                this.windowSize = newWindowSize;
            } else {
                this.windowSize = 1;
            }
        }
        // All pack state is reset here, so values left over from an earlier push are never used.
        this.packBuffer = ByteBuffer.allocate(this.packSize);
        this.nextPackIdx = 1;
        this.ackedPackIdx = 0;
        this.resendTask = null;
        this.smoothedRttMs = 0L;
        this.lastResendSeq = 0;
        this.retryCount = 0;
        this.resendDelayMs = 0L;
        this.resendRunnable = null;
        this.consecutiveLoss = 0;
        this.inFlightPacks.clear();
        this.waitingAcks.clear();
        this.pendingPacks.clear();
        notifyProgress(controller, this.packTotal, 0, this.totalSize, 0L);
        fillWindow(controller);
    }

    /**
     * Reads pack packIdx from the channel at its absolute position and queues it on the
     * connection. Returns false when there is no such pack or on a read error, which also ends the
     * push.
     */
    private boolean sendPack(@NonNull final PushFlashDataController controller, final int packIdx) {
        // Bytes left for pack packIdx, capped at packSize; e.g. 1000 bytes, pack 7 of 155 gets 70.
        int n = ((int) Math.min(this.packSize, this.totalSize - this.packSize * (packIdx - 1)));
        // Pack 1 is allowed to be empty so a zero-length transfer still sends a pack.
        if (n <= 0 && packIdx != 1) {
            return false;
        }
        ((Buffer) this.packBuffer).clear();
        if (n != 0) {
            try {
                controller.channel.position(this.baseOffset + this.packSize * (packIdx - 1));
                n = controller.channel.read(this.packBuffer);
                if (n <= 0) {
                    Log.w(TAG, "FileChannel.read return n=" + n);
                    notifyError(controller, new IOException("read transmit file return " + n));
                    return false;
                }
            } catch (Throwable th) {
                Log.w(TAG, "read transmit file: " + th, th);
                notifyError(controller, new IOException("read transmit file", th));
                return false;
            }
        }
        ((Buffer) this.packBuffer).flip();
        byte[] arr = this.packBuffer.array();
        int off = this.packBuffer.position();
        n = this.packBuffer.remaining();
        // The pack asks for a per-pack ack only when sending without a sliding window or with a
        // window of 1.
        SendTask instruction = SendTask.builderFor(HealthDataPkt.wrapBytes(this.packTotal, packIdx, arr, off, n)).setSequence(Integer.valueOf(0)).setAck(Boolean.valueOf(!this.slidingWindow || this.windowSize == 1)).setLastFlag(Boolean.FALSE).build();
        final PacketRecord packetRecord = new PacketRecord(instruction, this.packTotal, packIdx);

        instruction.setCallback(new SendTask.SimpleListener() {

            PacketRecord record;

            {
                this.record = packetRecord;
            }

            @Override
            public void onSent(BleConnection bleConnection, SendTask instruction) {
                if (!isActive(controller)) {
                    return;
                }
                // The timer is armed only for the oldest unacked pack, so it always measures how
                // long the ack at the head of the window has been waiting.
                if (packIdx == ackedPackIdx + 1) {
                    scheduleResendTask(controller, timeoutMs);
                }
            }

            @Override
            public void onError(BleConnection bleConnection, SendTask instruction, Throwable th) {
                if (!isActive(controller)) {
                    return;
                }
                // Cancellations come from this class's own cancelCommand calls and are not errors.
                if (th instanceof OperationCanceledException) {
                    return;
                }
                Log.d(getTag(), "send write flash instruction failure: " + Utils.getErrorMessage(th));
                notifyError(controller, new Exception("send write flash instruction failure", th));
            }

            @Override
            public void onPackets(BleConnection bleConnection, SendTask instruction, List<Packet> packets) {
                if (!isActive(controller)) {
                    return;
                }
                if (!packets.isEmpty() && (packets.get(0) instanceof FunDoPkt)) {
                    onPackResponse((FunDoPkt) packets.get(0));
                }
            }

            @Override
            public void onFlag(BleConnection bleConnection, SendTask instruction, boolean flag) {
                // Recorded before the active check so the record has a send time for round-trip
                // measurement and is no longer cancelled as unsent.
                record.sendTime = SystemClock.elapsedRealtime();
                if (!isActive(controller)) {
                    return;
                }
                if (packIdx == ackedPackIdx + 1) {
                    scheduleResendTask(controller, timeoutMs);
                }

            }
        });

        // Added to both lists before queuing, so a response that arrives at once can be matched.
        inFlightPacks.add(packetRecord);
        waitingAcks.add(packetRecord);
        connection.enqueueCommand(instruction);
        return true;
    }

    /**
     * Returns true when the response belongs to a push and was handled. The payload holds the pack
     * total in bytes 0-1 and the pack index in bytes 2-3 (big-endian), and byte 4 equal to 1 means
     * success. Acks are cumulative: a success for pack k acknowledges every pack up to k.
     */
    public boolean onPackResponse(FunDoPkt response) {
        if (response.getType() == HealthDataPkt.TYPE_ID && response.getSubType() == HealthDataPkt.SUB_TYPE_4) {
            // A reply to a pack from an ended push is consumed here and never reaches the active
            // push.
            for (FlashDataPusher.PacketRecord pr : pendingPacks) {
                if (pr.seq == response.getSeq()) {
                    // drop the stale packs up to and including the acknowledged one
                    Iterator<FlashDataPusher.PacketRecord> it = pendingPacks.iterator();
                    while (it.hasNext()) {
                        Object dropped = it.next();
                        it.remove();
                        if (dropped == pr) {
                            break;
                        }
                    }
                    return true;
                }
            }
            PushFlashDataController controller = currentController;
            if (controller == null) {
                return false;
            }
            int seq = response.getSeq();
            byte[] payload = response.getPayload();
            int total = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(payload, 0);
            int current = ByteSwapUtils.BigEndian.readUnsignedShortAtOffset(payload, 2);
            boolean success;
            if (payload[4] == 1) {
                success = true;
            } else {
                success = false;
            }
            if (total != packTotal) {
                Log.w(TAG, String.format("the response packTotal(%04X) != request packTotal(%04X)!", total, packTotal));
                return false;
            }
            Log.v(TAG, String.format("seq=%04X packTotal=%04X packIdx=%04X success=" + success, seq, total, current));
            FlashDataPusher.PacketRecord matched = null;
            Iterator<FlashDataPusher.PacketRecord> waitIt = waitingAcks.iterator();
            while (waitIt.hasNext()) {
                FlashDataPusher.PacketRecord candidate = waitIt.next();
                if (candidate.seq == response.getSeq()) {
                    if (success) {
                        // On success the matched record and all records queued before it leave
                        // waitingAcks. On failure they stay, so a later reply for the same seq
                        // still matches.
                        Iterator<FlashDataPusher.PacketRecord> ackIt = waitingAcks.iterator();
                        while (ackIt.hasNext()) {
                            Object removed = ackIt.next();
                            ackIt.remove();
                            if (removed == candidate) {
                                break;
                            }
                        }
                    }
                    matched = candidate;
                    break;
                }
            }
            if (matched == null) {
                return false;
            } else if (current <= ackedPackIdx) {
                return true;
            } else {
                if (!success) {
                    onPackFailed(controller, current, response.getSeq(), new Exception("packTotal=" + total + " packIdx=" + current + " response failure"));
                    return true;
                } else if (windowSize <= 1 && current != ackedPackIdx + 1) {
                    onPackFailed(controller, current, response.getSeq(), new Exception("packTotal=" + total + " packIdx=" + current + " response true, but unsupported sliding window and not the next pack"));
                    return true;
                } else {
                    ackedPackIdx = current;
                    FlashDataPusher.PacketRecord ackMatch = null;
                    Iterator<FlashDataPusher.PacketRecord> sentIt = inFlightPacks.iterator();
                    while (sentIt.hasNext()) {
                        FlashDataPusher.PacketRecord candidate = sentIt.next();
                        if (candidate.packIdx > ackedPackIdx) {
                            break;
                        }
                        sentIt.remove();
                        // Packs covered by the ack that the connection has not yet flagged are
                        // cancelled instead of sent.
                        if (candidate.sendTime == 0L) {
                            connection.cancelCommand(candidate.instruction, false);
                        }
                        if (candidate.packIdx == ackedPackIdx && candidate.seq == seq) {
                            ackMatch = candidate;
                        }
                    }
                    // Bytes sent are capped at totalSize because the last pack is shorter:
                    // packSize 155, 2 packs acked and 300 bytes in all give 300, not 310.
                    notifyProgress(controller, packTotal, ackedPackIdx, totalSize, Math.min(packSize * ((long) ackedPackIdx), totalSize));
                    if (ackedPackIdx == packTotal) {
                        Log.i(TAG, "complete");
                        notifySuccess(controller);
                        return true;
                    } else {
                        long nextTimer = timeoutMs;
                        // After the second-to-last ack, the last pack waits totalSize / 100000 * 2
                        // ms, clamped between 3000 and 10000. For example, 2,000,000 bytes give 40
                        // ms, which is raised to 3000. A pending delayed resend is also dropped.
                        if (current == packTotal - 1) {
                            resendRunnable = null;
                            nextTimer = totalSize / 100000L * 2L;
                            if (nextTimer >= DEFAULT_TIMEOUT_MS) {
                                nextTimer = nextTimer <= MAX_TIMEOUT_MS ? nextTimer : MAX_TIMEOUT_MS;
                            } else {
                                nextTimer = DEFAULT_TIMEOUT_MS;
                            }
                            Log.v(TAG, "timer timeout=" + nextTimer);
                        } else if (ackMatch != null && resendRunnable == null) {

                            // The new timer is three times the averaged round trip, clamped
                            // between 500 ms and timeoutMs. For example, an average of 100 and a
                            // sample of 300 give 200, so the timer is 600 ms. This is skipped
                            // while a delayed resend is pending.
                            long sampleRtt = SystemClock.elapsedRealtime() - ackMatch.sendTime;
                            if (smoothedRttMs == 0L) {
                                smoothedRttMs = sampleRtt;
                            } else {
                                smoothedRttMs = (smoothedRttMs + sampleRtt) / 2;
                            }
                            nextTimer = 3 * smoothedRttMs;
                            if (nextTimer >= MIN_TIMER_MS) {
                                nextTimer = nextTimer <= timeoutMs ? nextTimer : timeoutMs;
                            } else {
                                nextTimer = MIN_TIMER_MS;
                            }
                        } else {
                            // Clearing resendRunnable makes any posted delayed resend do nothing,
                            // since the ack already moved the window.
                            resendRunnable = null;
                        }
                        scheduleResendTask(controller, nextTimer);
                        fillWindow(controller);
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Handles a timeout or failure response for a pack by resending everything from the first
     * unacked pack. Failures for acked packs, failures that arrive while a delayed resend is
     * pending, and failures whose seq differs from the in-flight copy of that pack are ignored.
     */
    private void onPackFailed(@NonNull final PushFlashDataController controller, int packIdx, int seq, Throwable th) {
        if (packIdx < this.ackedPackIdx + 1) {
            return;
        }
        if (this.resendRunnable != null) {
            return;
        }
        for (PacketRecord record : this.inFlightPacks) {
            if (record.packIdx == packIdx) {
                if (record.seq != seq) {
                    return;
                }
                int resendIdx = this.ackedPackIdx + 1;
                boolean isTimeout = th instanceof TimeoutException;
                int previousSeq = this.lastResendSeq;
                // Retries are counted per resend start and failure kind; a change of either
                // restarts the count and the delay.
                if (!(previousSeq == resendIdx && this.lastWasTimeout == isTimeout)) {
                    this.retryCount = 0;
                    this.resendDelayMs = 0L;
                    this.resendRunnable = null;
                }
                this.lastResendSeq = resendIdx;
                this.lastWasTimeout = isTimeout;
                this.retryCount++;
                // The 4th timeout or the 30th failure response in a row for the same start pack
                // ends the push.
                if (this.retryCount >= (isTimeout ? 4 : 30)) {
                    notifyError(controller, new Exception("transmit data failure: cannot retry again", th));
                    return;
                }

                boolean flowControlTriggered = false;
                boolean backoffTriggered = false;
                if (isTimeout) {
                    this.consecutiveLoss = 0;
                    flowControlTriggered = true;
                } else if (resendIdx - previousSeq >= Math.min((this.windowSize * 2) / 3, 8)) {
                    this.consecutiveLoss = 0;
                    flowControlTriggered = false;
                    backoffTriggered = false;
                }
                this.consecutiveLoss++;
                if (this.consecutiveLoss >= 3) {
                    this.consecutiveLoss = 0;
                    flowControlTriggered = true;
                }
                // shrink the send window after repeated losses
                if (flowControlTriggered) {
                    if (!this.slidingWindow && this.windowSize > 1) {
                        this.windowSize /= 2;
                        backoffTriggered = true;
                    } else if (this.slidingWindow && this.windowSize > 4) {
                        // The sliding window shrinks in steps and never drops below 4: halved
                        // above 16, minus 2 above 6, otherwise minus 1. For example, 20 goes to
                        // 10, then 8, 6, 5 and 4.
                        this.windowSize = this.windowSize > 16 ? this.windowSize / 2 : this.windowSize > DEFAULT_WINDOW_SIZE ? this.windowSize - 2 : this.windowSize - 1;
                        backoffTriggered = true;
                    }
                }
                // Every third failure response for the same start adds 50 ms to the delay before
                // resending: 50 ms on the third, 100 ms on the sixth.
                if (!isTimeout && this.retryCount % 3 == 0) {
                    this.resendDelayMs = this.resendDelayMs + 50L;
                    Log.v(TAG, String.format(Locale.ENGLISH, "delay %dms to resend %04X", this.resendDelayMs, resendIdx));
                    final int nextIdx = resendIdx;
                    final boolean windowAdjusted = backoffTriggered;
                    this.resendRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // A delayed resend that was cleared or replaced before running does
                            // nothing.
                            if (this != resendRunnable) {
                                return;
                            }
                            resendRunnable = null;
                            resendFrom(controller, nextIdx, windowAdjusted);
                        }
                    };
                    postCallbackOrRun(this.resendRunnable, this.resendDelayMs);
                    return;
                }
                resendFrom(controller, resendIdx, backoffTriggered);
                return;
            }
        }


    }

    /**
     * Goes back to the first unacked pack: stops the timer, cancels unflagged queued packs
     * (keeping waitingAcks), and refills the window from there.
     */
    private void resendFrom(@NonNull PushFlashDataController controller, int packIdx, boolean windowAdjusted) {
        if (!isActive(controller)) {
            return;
        }
        clearResendTask();
        Log.d(TAG, String.format("resend from %04X", packIdx));
        if (windowAdjusted) {
            Log.d(TAG, "window adjust to " + this.windowSize);
        }
        clearInFlight(true);
        this.nextPackIdx = this.ackedPackIdx + 1;
        fillWindow(controller);
    }


    public FlashDataPusher(BleConnection bleConnection, Looper looper) {
        connection = bleConnection;
        // All state changes and non-verbose callbacks run on this looper.
        looperHandler = new WeakHandler<>(looper, this);
    }

    /**
     * The active push fails with an IOException, and the absorbed records of ended pushes are
     * dropped because no more replies can arrive.
     */
    public void onDisconnected() {
        PushFlashDataController controller = currentController;
        if (controller != null) {
            notifyError(controller, new IOException("disconnected"));
        }
        pendingPacks.clear();
    }

    /**
     * Returns the controller at once; caching and negotiation start on the callback looper.
     */
    public PushFlashDataController push(int flashDataCategory, int flashDataVersion, final InputStream input, final boolean closeInput, long timeoutMillis, Integer windowSize, Long deadline, PushFlashDataCallback callback, boolean isVerbose) {
        final PushFlashDataController controller = new PushFlashDataController(this, flashDataCategory, flashDataVersion, timeoutMillis, windowSize, deadline, callback, isVerbose);
        runOnCallback(new Runnable() {
            @Override
            public void run() {
                prepareData(controller, input, closeInput);
            }
        });
        return controller;
    }

    public void requestCancel(@NonNull final PushFlashDataController controller) {
        runOnCallback(new Runnable() {
            @Override
            public void run() {
                cancel(controller);
            }
        });
    }


    /**
     * A require-write request that is not the active push's own request ends the active push with
     * an InterruptedException.
     */
    public void onNewInstruction(@NonNull SendTask instruction) {
        PushFlashDataController controller = currentController;
        if (controller == null) {
            return;
        }
        Packet packet = instruction.getPacket();
        if (packet instanceof FunDoPkt) {
            FunDoPkt fundoPacket = (FunDoPkt) packet;
            if (fundoPacket.getType() == HealthDataPkt.TYPE_ID && fundoPacket.getSubType() == HealthDataPkt.SUB_TYPE_1 && instruction != controller.sendTask) {
                Log.w(TAG, "interrupted by new require write flash data instruction");
                notifyError(controller, new InterruptedException("interrupted by new require write flash data instruction"));
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The static bridges below let the task and result runnables in this package reach the private
     * methods.
     */
    public static void runOnCallback(FlashDataPusher pusher, Runnable runnable) {
        pusher.runOnCallback(runnable);
    }

    public static boolean isActive(FlashDataPusher pusher, PushFlashDataController controller) {
        return pusher.isActive(controller);
    }

    public static void sendRequireWrite(FlashDataPusher pusher, PushFlashDataController controller, Long offset, Integer compressMode, Integer blockSize, File fileTmp, int fileBlockSize) {
        pusher.sendRequireWrite(controller, offset, compressMode, blockSize, fileTmp, fileBlockSize);
    }

    public static void handleCompressResult(FlashDataPusher pusher, PushFlashDataController controller, Long offset, Integer compressMode, Integer blockSize, File fileTmp, Throwable th) {
        pusher.handleCompressResult(controller, offset, compressMode, blockSize, fileTmp, th);
    }

    public static void notifyError(FlashDataPusher pusher, PushFlashDataController controller, Throwable th) {
        pusher.notifyError(controller, th);
    }
}
