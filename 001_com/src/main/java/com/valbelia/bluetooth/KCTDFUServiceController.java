/*
 * Adapts the DFU library's service controller to the DfuController interface, forwarding abort,
 * pause, resume and the two status queries unchanged to the wrapped controller.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;

import no.nordicsemi.android.dfu.DfuController;
import no.nordicsemi.android.dfu.DfuServiceController;

public class KCTDFUServiceController implements DfuController{

    /**
     * Set once in the constructor; every method goes through it.
     */
    private DfuServiceController delegate;

    public KCTDFUServiceController(@NonNull DfuServiceController controller) {
        this.delegate = controller;
    }

    @Override
    public void abort() {
        delegate.abort();
    }

    public boolean isAborted() {
        return delegate.isAborted();
    }

    public boolean isPaused() {
        return delegate.isPaused();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void resume() {
        delegate.resume();
    }
}
