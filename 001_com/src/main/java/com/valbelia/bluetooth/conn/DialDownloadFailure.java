/*
 * Reports a failed dial download for a push, unless its controller is no longer current, and
 * passes the error on without wrapping it.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

class DialDownloadFailure implements Runnable{
	final DialDownloadTask task;
	final Throwable error;
	public DialDownloadFailure(DialDownloadTask task, Throwable error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		if(!ClockDialPushWorker.isCurrent(task.worker, task.controller)) {
			return;
		}
		Log.v(ClockDialPushWorker.tag(), "pushDialDownload: exception: " + Utils.getErrorMessage(error), error);
		ClockDialPushWorker.onPushFailed(task.worker, task.controller, error);
	}

}
