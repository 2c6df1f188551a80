/*
 * Reports a failed background file write for a push, dropping the result when its controller is no
 * longer current, and wraps the error as "prepare background fail".
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

class BackgroundWriteFailure implements Runnable{
	final BackgroundFileWriter writer;
	final Throwable error;
	public BackgroundWriteFailure(BackgroundFileWriter writer, Throwable error) {
		this.writer = writer;
		this.error = error;
	}

	@Override
	public void run() {
		if(!ClockDialPushWorker.isCurrent(writer.worker, writer.controller)) {
			return;
		}

		Log.w(ClockDialPushWorker.tag(), "pushBackground: preparing background exception: " + Utils.getErrorMessage(error), error);
		ClockDialPushWorker.onPushFailed(writer.worker, writer.controller, new Exception("prepare background fail", error));
	}

}
