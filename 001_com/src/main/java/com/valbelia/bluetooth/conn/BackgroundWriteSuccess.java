/*
 * Continues a push after the background file is written, passing the writer's spec to
 * pushBackground.
 */
package com.valbelia.bluetooth.conn;

class BackgroundWriteSuccess implements Runnable{
	final BackgroundFileWriter writer;
	public BackgroundWriteSuccess(BackgroundFileWriter writer) {
		this.writer = writer;
	}

	@Override
	public void run() {
		ClockDialPushWorker.pushBackground(writer.worker, writer.controller, writer.spec);
	}

}
