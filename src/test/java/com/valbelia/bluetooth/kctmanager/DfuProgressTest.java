/*
 * Checks that DfuProgressForwarder, registered as the DFU library's progress listener, turns the
 * library's local progress broadcasts into IDFUProgressCallback calls. The forwarder passes each
 * call to its CallbackExecutor instead of calling the callback directly. Here the executor only
 * queues Runnables, so the test can show that nothing arrives early, then run the queue in order
 * and read the recorded events.
 */
package com.valbelia.bluetooth.kctmanager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valbelia.bluetooth.CallbackExecutor;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** DFU service progress broadcasts reach the app's IDFUProgressCallback through the forwarder. */
@RunWith(RobolectricTestRunner.class)
public class DfuProgressTest {

    /**
     * Each callback appends one short string, so both the order and the arguments of the forwarded
     * calls can be asserted.
     */
    private final List<String> events = new ArrayList<>();

    private final IDFUProgressCallback callback = new IDFUProgressCallback() {
        @Override public void onDeviceConnecting(String a) { events.add("connecting"); }
        @Override public void onDeviceConnected(String a) { events.add("connected"); }
        @Override public void onDfuProcessStarting(String a) { events.add("starting"); }
        @Override public void onDfuProcessStarted(String a) { events.add("started"); }
        @Override public void onEnablingDfuMode(String a) { events.add("enabling"); }
        @Override public void onProgressChanged(String a, int percent, float speed, float avgSpeed, int part, int parts) {
            // For the progress broadcast below this gives "progress 42 1/2".
            events.add("progress " + percent + " " + part + "/" + parts);
        }
        @Override public void onFirmwareValidating(String a) { events.add("validating"); }
        @Override public void onDeviceDisconnecting(String a) { events.add("disconnecting"); }
        @Override public void onDeviceDisconnected(String a) { events.add("disconnected"); }
        // The device address is appended, to show it is passed through unchanged.
        @Override public void onDfuCompleted(String a) { events.add("completed " + a); }
        @Override public void onDfuAborted(String a) { events.add("aborted"); }
        @Override public void onError(String a, int error, int type, String message) { events.add("error " + error); }
    };

    @Test
    public void progressAndCompletionAreForwarded() {
        List<Runnable> queued = new ArrayList<>();
        // A CallbackExecutor built from queued::add only collects the forwarded Runnables and
        // never runs them itself.
        CallbackExecutor executor = queued::add;
        DfuProgressForwarder forwarder = new DfuProgressForwarder(executor, callback);
        // Registered through the library's own helper, so the forwarder receives that library's
        // local broadcasts.
        DfuServiceListenerHelper.registerProgressListener(RuntimeEnvironment.getApplication(), forwarder);

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        Intent progress = new Intent(DfuBaseService.BROADCAST_PROGRESS);
        progress.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, "11:22:33:44:55:66");
        // EXTRA_DATA carries the percentage, 42, alongside part 1 of 2 parts in total.
        progress.putExtra(DfuBaseService.EXTRA_DATA, 42);
        progress.putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1);
        progress.putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 2);
        broadcasts.sendBroadcast(progress);
        Intent done = new Intent(DfuBaseService.BROADCAST_PROGRESS);
        done.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, "11:22:33:44:55:66");
        // Completion uses the same action; PROGRESS_COMPLETED in EXTRA_DATA marks it, not a
        // separate intent.
        done.putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED);
        broadcasts.sendBroadcast(done);
        // LocalBroadcastManager delivers on the main looper, so idling it runs the receivers now.
        ShadowLooper.idleMainLooper();

        // nothing reaches the app until the executor runs the forwarded calls
        assertEquals(0, events.size());
        // Runs the queued calls on the test thread, in the order the forwarder queued them.
        for (Runnable r : queued) r.run();
        assertEquals("progress 42 1/2", events.get(0));
        // Completion is checked as the last event only, since other calls may be recorded between
        // the two broadcasts.
        assertEquals("completed 11:22:33:44:55:66", events.get(events.size() - 1));
        // Unregistered so the listener does not outlive this test.
        DfuServiceListenerHelper.unregisterProgressListener(RuntimeEnvironment.getApplication(), forwarder);
    }
}
