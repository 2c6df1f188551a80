/*
 * Runs dial and background pushes one at a time. The calls to push and cancelPush, and the results
 * of each flash-data push, are posted to a Handler on the given looper, so the current-push fields
 * change in order. push picks the source: a background bitmap goes through two band queries and a
 * file writer, an input stream is copied to a cache file, and a dial id is downloaded on
 * BackgroundExecutor. The file then goes out through the connection's flash-data push. Success and
 * errors come back through the handler and are checked against current before the push is
 * finished. The caller's success, error and cancel callbacks run on the main looper.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.bean.ClockDial;
import com.obvelio.fundo.bean.DialInfo;
import com.obvelio.fundo.request.RequestBuilderFactory;
import com.obvelio.fundo.request.ResponseCallback;
import com.obvelio.utils.BackgroundExecutor;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.callback.ClockDialPushCallback;
import com.valbelia.bluetooth.callback.PushFlashDataCallback;
import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Runs one dial or background push at a time on the connection's worker looper: gets the dial
 * file (given, downloaded, or drawn from a bitmap), then pushes it as flash data.
 */
public class ClockDialPushWorker {
    private static final String TAG = "ClockDialPush";

    /** Flash data categories of a dial file and of a background picture. */
    static final int CATEGORY_DIAL = 2;
    static final int CATEGORY_BACKGROUND = 3;

    /**
     * Called when the dial file for dialId is ready. writeDial's implementation then pushes it as
     * CATEGORY_DIAL data.
     */
    interface DialFileCallback {
        void onDialFilePrepared(ClockDialPushController controller, int dialId);
    }

    private final BleConnection connection;
    private final Handler handler;
    /**
     * The caller's onSuccess, onError and onCancelled are all posted here, so they run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The push in progress, or null when idle. push rejects a new request while this is set, and
     * late results are compared with it so that a finished or cancelled controller is ignored.
     */
    @Nullable
    private ClockDialPushController current;
    /**
     * Dial id to finalize and, when auto switch is on, to switch to after a dial push succeeds.
     * Null when no id applies.
     */
    @Nullable
    private Integer currentDialId;
    /**
     * Auto-switch flag of the current push. Nothing resets it, because push sets it again before
     * each use.
     */
    private boolean currentAutoSwitch;

    /**
     * All posted work shares this one handler, so pushes, cancels and results are handled one
     * after another in the order they were posted.
     */
    public ClockDialPushWorker(BleConnection connection, Looper looper) {
        this.connection = connection;
        this.handler = new Handler(looper);
    }

    /**
     * Returns the controller at once. The source is chosen later on the handler, in the order
     * background bitmap, input stream, dial id. For example, with both a stream and a dial id, the
     * stream is pushed, and the id is kept only if customDial is true.
     */
    public ClockDialPushController push(@Nullable final Integer dialId, @Nullable final InputStream input, final boolean customDial,
            @Nullable final Bitmap background, @Nullable final Bitmap preview, final boolean autoSwitch, boolean overwrite,
            ClockDialPushCallback callback, final boolean verbose, final String userId, final String token) {
        final ClockDialPushController controller = new ClockDialPushController(this, callback, verbose);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    // The rejected stream will never be read, so it is closed here. Only the new
                    // controller hears the error, and current stays with the push already running.
                    StreamUtils.closeQuietly(input);
                    notifyError(controller, new IllegalStateException("already an other push clock dial task, please wait complete or cancel it."));
                    return;
                }
                current = controller;
                // For a pushed stream, only a custom dial keeps its id. That id later makes
                // writeDial run DialFileFinalizer and lets pushFile send the switch command.
                currentDialId = customDial ? dialId : null;
                currentAutoSwitch = autoSwitch;
                if (background != null) {
                    loadBackgroundSpec(controller, background);
                } else if (input != null) {
                    // closeInput is true, so writeDial closes the stream after copying it.
                    pushDial(ClockDialPushWorker.this, controller, input, true, autoSwitch, verbose, null, preview);
                } else if (dialId != null) {
                    // A downloaded dial always keeps its id, whatever customDial said above.
                    currentDialId = dialId;
                    BackgroundExecutor.execute(new DialDownloadTask(ClockDialPushWorker.this, dialId, userId, token, controller,
                            autoSwitch, verbose, null, preview));
                } else {
                    // Uses onPushFailed rather than notifyError so that the current set just above
                    // is cleared again.
                    onPushFailed(ClockDialPushWorker.this, controller, new IllegalArgumentException("nothing to push"));
                }
            }
        });
        return controller;
    }

    /**
     * Cancel is queued behind any earlier posted step. If the controller has already finished or
     * failed, or was never accepted, nothing happens and no callback fires.
     */
    public void cancelPush(final ClockDialPushController controller) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current != controller) {
                    return;
                }
                // Clearing current first means any flash-data success or error arriving later
                // fails the isCurrent check and is dropped.
                finish(controller);
                final ClockDialPushCallback callback = controller.callback;
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancelled(controller);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the band whether it can change the background, then asks for its background spec. A
     * null status, no support or a null spec all end in UnsupportedOperationException through
     * Failing.onSuccess. A spec starts BackgroundFileWriter with the app cache dir.
     */
    private void loadBackgroundSpec(final ClockDialPushController controller, final Bitmap background) {
        RequestBuilderFactory.getInstance(this).customClockDialGetStatus().setTargetConnection(connection)
                .sendWith(new Failing<ClockDial.Status>(controller) {
                    @Override
                    public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task,
                            @NonNull List<Packet> recv, @Nullable final ClockDial.Status status) {
                        if (status == null || !status.supportChangeBackground) {
                            onSuccess(device, conn, task, recv);
                            return;
                        }
                        RequestBuilderFactory.getInstance(ClockDialPushWorker.this).customClockDialGetBackgroundCompatInfo()
                                .setTargetConnection(connection).sendWith(new Failing<DialInfo.DialSpec>(controller) {
                            @Override
                            public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task,
                                    @NonNull List<Packet> recv, @Nullable DialInfo.DialSpec spec) {
                                if (spec == null) {
                                    onSuccess(device, conn, task, recv);
                                    return;
                                }
                                BackgroundExecutor.execute(new BackgroundFileWriter(ClockDialPushWorker.this, background, spec, status,
                                        controller, connection.context().getCacheDir()));
                            }
                        });
                    }
                });
    }

    /** Fails the push when a request fails or the band does not support it. */
    private abstract class Failing<T> extends ResponseCallback<T> {
        final ClockDialPushController controller;

        Failing(ClockDialPushController controller) {
            this.controller = controller;
        }

        @Override
        public void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection conn, @NonNull SendTask task, @NonNull Throwable e) {
            // Both failure paths post Failed to the worker's handler instead of failing inline, so
            // the outcome is ordered with the other posted steps.
            post(ClockDialPushWorker.this, new Failed(controller, e));
        }

        @Override
        public void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull List<Packet> all) {
            // This untyped success path is reported as unsupported. The handlers above call it
            // when a reply gives nothing to work with.
            post(ClockDialPushWorker.this, new Failed(controller, new UnsupportedOperationException("device unsupported")));
        }
    }

    /**
     * Fails the push only if its controller is still current, so an error that arrives after a
     * cancel or a success reports nothing.
     */
    private class Failed implements Runnable {
        final ClockDialPushController controller;
        final Throwable error;

        Failed(ClockDialPushController controller, Throwable error) {
            this.controller = controller;
            this.error = error;
        }

        @Override
        public void run() {
            if (isCurrent(ClockDialPushWorker.this, controller)) {
                onPushFailed(ClockDialPushWorker.this, controller, error);
            }
        }
    }

    /**
     * Copies the dial into a cache file named from the controller and the current time, so two
     * pushes never share a file. If the copy fails, the push fails and nothing is sent. When
     * closeInput is set, the finally block closes the stream on both paths.
     */
    private void writeDial(final ClockDialPushController controller, InputStream input, boolean closeInput) {
        try {
            controller.flashDataFile = new File(connection.context().getCacheDir(), "dialData" + controller + System.currentTimeMillis());
            StreamUtils.copyToFile(input, controller.flashDataFile);
        } catch (Throwable ex) {
            onPushFailed(this, controller, ex);
            return;
        } finally {
            if (closeInput) {
                StreamUtils.closeQuietly(input);
            }
        }
        // Without a dial id the copied file is pushed as it is. With an id, DialFileFinalizer runs
        // on BackgroundExecutor first, and pushFile follows from its callback.
        if (currentDialId == null) {
            pushFile(controller, CATEGORY_DIAL);
            return;
        }
        BackgroundExecutor.execute(new DialFileFinalizer(this, currentDialId, controller, new DialFileCallback() {
            @Override
            public void onDialFilePrepared(ClockDialPushController controller, int dialId) {
                pushFile(controller, CATEGORY_DIAL);
            }
        }));
    }

    /**
     * Sends controller.flashDataFile through the connection's flash-data push and keeps the
     * returned PushFlashDataController on the controller. Pre-push and progress are forwarded on
     * whatever thread the flash push reports them. Success and error go back through the handler.
     */
    private void pushFile(final ClockDialPushController controller, int category) {
        final ClockDialPushCallback callback = controller.callback;
        final boolean dial = category == CATEGORY_DIAL;
        // Taken before the push starts because finish nulls currentDialId before the switch
        // command is built, and a later push may change both fields.
        final Integer dialId = currentDialId;
        final boolean autoSwitch = currentAutoSwitch;
        try {
            controller.flashController = connection.pushFlashData(category, 1, new FileInputStream(controller.flashDataFile), true,
                    0L, null, null, new PushFlashDataCallback() {
                @Override
                public void onPrePush(PushFlashDataController c, long originalSize, long transmitSize) {
                    if (callback != null) callback.onPrePush(controller, originalSize, transmitSize);
                }

                @Override
                public void onProgress(PushFlashDataController c, int packTotal, int pack, long totalBytes, long sentBytes) {
                    if (callback != null) callback.onProgress(controller, packTotal, pack, totalBytes, sentBytes);
                }

                @Override
                public void onSuccess(PushFlashDataController c) {
                    post(ClockDialPushWorker.this, new Runnable() {
                        @Override
                        public void run() {
                            // A cancelled or already failed push is no longer current, so a late
                            // success neither finishes it again nor reports success.
                            if (!isCurrent(ClockDialPushWorker.this, controller)) {
                                return;
                            }
                            controller.flashController = null;
                            finish(controller);
                            // Only a dial push with auto switch on and a known id sends the switch
                            // command. A background push, or a stream pushed with customDial
                            // false, never switches.
                            if (dial && autoSwitch && dialId != null) {
                                RequestBuilderFactory.getInstance(ClockDialPushWorker.this).customClockDialSwitchTo(dialId)
                                        .setTargetConnection(connection).send();
                            }
                            if (callback != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(controller);
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onError(PushFlashDataController c, Throwable error) {
                    // Cleared at once on the reporting thread. Failed then decides on the handler
                    // whether the push is still current.
                    controller.flashController = null;
                    post(ClockDialPushWorker.this, new Failed(controller, error));
                }

                // Left empty because cancelPush reports the cancel to the caller itself.
                @Override
                public void onCancelled(PushFlashDataController c) {
                }
            }, true);
        } catch (Throwable ex) {
            // Catches a missing cache file or an exception thrown by pushFlashData.
            onPushFailed(this, controller, ex);
        }
    }

    /**
     * Clears the current push so the next one can start, then releases the controller.
     */
    private void finish(ClockDialPushController controller) {
        current = null;
        currentDialId = null;
        controller.release();
    }

    /**
     * Reports to the caller on the main thread without touching current. With a null callback the
     * error is dropped.
     */
    private void notifyError(final ClockDialPushController controller, final Throwable error) {
        final ClockDialPushCallback callback = controller.callback;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(controller, error);
                }
            });
        }
    }

    /**
     * The static helpers below reach the worker's handler, state and steps through a worker
     * reference.
     */
    static void post(ClockDialPushWorker worker, Runnable runnable) {
        worker.handler.post(runnable);
    }

    static boolean isCurrent(ClockDialPushWorker worker, ClockDialPushController controller) {
        return worker.current == controller;
    }

    /**
     * Copies and pushes the stream on the calling thread by way of writeDial.
     */
    static void pushDial(ClockDialPushWorker worker, ClockDialPushController controller, InputStream input, boolean closeInput,
            boolean notify, boolean verbose, @Nullable Bitmap background, @Nullable Bitmap preview) {
        worker.writeDial(controller, input, closeInput);
    }

    /**
     * Drops the background if the push was cancelled or failed in the meantime. Otherwise it sends
     * the controller's flash-data file as CATEGORY_BACKGROUND.
     */
    static void pushBackground(ClockDialPushWorker worker, ClockDialPushController controller, DialInfo.DialSpec spec) {
        if (!isCurrent(worker, controller)) {
            return;
        }
        worker.pushFile(controller, CATEGORY_BACKGROUND);
    }

    /**
     * Finishes only a controller that is still current, so failing a stale one cannot end the push
     * now running. The caller is told the error in every case.
     */
    static void onPushFailed(ClockDialPushWorker worker, ClockDialPushController controller, Throwable error) {
        Log.w(TAG, "push failed: " + error);
        if (worker.current == controller) {
            worker.finish(controller);
        }
        worker.notifyError(controller, error);
    }

    static String tag() {
        return TAG;
    }

    static BleConnection getOwner(ClockDialPushWorker worker) {
        return worker.connection;
    }
}
