/*
 * Reports a failure while finalizing the dial file, unless the controller is no longer current,
 * and wraps the error as "prepare dial file fail".
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

class DialFinalizeFailure implements Runnable{
	final DialFileFinalizer finalizer;
	final Throwable error;
	public DialFinalizeFailure(DialFileFinalizer finalizer, Throwable error) {
		this.finalizer = finalizer;
		this.error = error;
	}

	@Override
	public void run() {
		if(!ClockDialPushWorker.isCurrent(finalizer.worker, finalizer.controller)) {
			return;
		}

		Log.w(ClockDialPushWorker.tag(), "pushDial: preparing dial file exception: " + Utils.getErrorMessage(error), error);
		ClockDialPushWorker.onPushFailed(finalizer.worker, finalizer.controller, new Exception("prepare dial file fail", error));
	}

}
