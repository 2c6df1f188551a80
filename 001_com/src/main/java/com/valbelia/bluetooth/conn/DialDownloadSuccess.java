/*
 * Hands downloaded dial bytes to pushDial if the controller is still current. The buffer is copied
 * into a fresh input stream, and the task's notify, verbose, background and preview values are
 * carried through unchanged.
 */
package com.valbelia.bluetooth.conn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

class DialDownloadSuccess implements Runnable{
	final DialDownloadTask task;
	final ByteArrayOutputStream stream;
	public DialDownloadSuccess(DialDownloadTask task, ByteArrayOutputStream stream) {
		this.task = task;
		this.stream = stream;
	}

	@Override
	public void run() {
		if(!ClockDialPushWorker.isCurrent(task.worker, task.controller)) {
			return;
		}

		ClockDialPushWorker.pushDial(task.worker, task.controller, new ByteArrayInputStream(stream.toByteArray()), true, task.notify, task.verbose, task.background, task.preview);
	}

}
