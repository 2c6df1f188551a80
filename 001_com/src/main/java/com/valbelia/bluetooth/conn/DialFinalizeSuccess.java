/*
 * Passes the finalized value, with its high bit set, to the finalizer's callback. It first checks
 * that the controller is still current; the callback is non-null because it is only posted when
 * one exists.
 */
package com.valbelia.bluetooth.conn;

class DialFinalizeSuccess implements Runnable{
	final DialFileFinalizer finalizer;
	final int value;
	public DialFinalizeSuccess(DialFileFinalizer finalizer, int value) {
		this.finalizer = finalizer;
		this.value = value;
	}

	@Override
	public void run() {
		if(!ClockDialPushWorker.isCurrent(finalizer.worker, finalizer.controller)) {
			return;
		}
		finalizer.callback.onDialFilePrepared(finalizer.controller, value);
	}

}
