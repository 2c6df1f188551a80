/*
 * Adapts the DFU library's DfuProgressListener to the app's IDFUProgressCallback. Each listener
 * method wraps the same call, with the same arguments, in a Runnable and hands it to the
 * CallbackExecutor. The callback therefore runs wherever that executor runs its tasks, not on the
 * thread the DFU library reports from. No event is filtered, changed or merged, and the class
 * holds no state beyond the two references set at construction.
 */
package com.valbelia.bluetooth.kctmanager;

import com.valbelia.bluetooth.CallbackExecutor;
import com.valbelia.bluetooth.callback.IDFUProgressCallback;

import no.nordicsemi.android.dfu.DfuProgressListener;

public class DfuProgressForwarder implements DfuProgressListener {

    /**
     * Both fields are set once in the constructor and read only inside the posted Runnables. A
     * null callback is not caught here and fails only when a task runs.
     */
    private IDFUProgressCallback progressCallback ;
    private CallbackExecutor dispatcher;

    public DfuProgressForwarder( CallbackExecutor dispatcher, IDFUProgressCallback progressCallback ){
        this.progressCallback = progressCallback;
        this.dispatcher = dispatcher ;
    }

    @Override
    public void onDeviceConnecting(final String deviceAddress) {
        // Arguments are declared final so the anonymous Runnable can capture their values as they
        // were when the event arrived.
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDeviceConnecting(deviceAddress);
            }
        });
    }

    @Override
    public void onDeviceConnected(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDeviceConnected(deviceAddress);
            }
        });
    }

    @Override
    public void onDfuProcessStarting(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDfuProcessStarting(deviceAddress);
            }
        });
    }

    @Override
    public void onDfuProcessStarted(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDfuProcessStarted(deviceAddress);
            }
        });
    }

    @Override
    public void onEnablingDfuMode(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onEnablingDfuMode(deviceAddress);
            }
        });
    }

    @Override
    public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {

        // Every progress tick posts its own task, so the callback sees each percent step rather
        // than only the latest one.
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onProgressChanged(deviceAddress , percent , speed , avgSpeed , currentPart , partsTotal );
            }
        });
    }

    @Override
    public void onFirmwareValidating(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onFirmwareValidating(deviceAddress);
            }
        });
    }

    @Override
    public void onDeviceDisconnecting(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDeviceDisconnecting(deviceAddress);
            }
        });
    }

    @Override
    public void onDeviceDisconnected(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDeviceDisconnected(deviceAddress);
            }
        });
    }

    @Override
    public void onDfuCompleted(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDfuCompleted(deviceAddress);
            }
        });
    }

    /**
     * Abort and completion are relayed like any other event. The forwarder does not drop its
     * references afterwards, so it keeps relaying any later events it receives.
     */
    @Override
    public void onDfuAborted(final String deviceAddress) {
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onDfuAborted(deviceAddress);
            }
        });
    }

    @Override
    public void onError(final String deviceAddress, final int error, final int errorType, final String message) {

        // Errors get no retry and no mapping of codes; error, errorType and message reach the
        // callback exactly as the DFU library reported them.
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                progressCallback.onError(deviceAddress, error, errorType, message);
            }
        });

    }
}
