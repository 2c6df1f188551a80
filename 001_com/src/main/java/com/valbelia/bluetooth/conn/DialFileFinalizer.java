/*
 * Stamps a value into the flash data file and makes its header checksum valid again. run writes
 * the value with its high bit set at offset 40, checksums from offset 4 to the end of the file,
 * and writes the checksum at offset 0. This is the same layout as the header that
 * BackgroundFileWriter writes. Success is posted only when there is a callback, but failure is
 * posted in every case.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.ByteSwapUtils;
import com.valbelia.bluetooth.utils.ChecksumCalculator;
import com.valbelia.bluetooth.utils.StreamUtils;

import java.io.RandomAccessFile;

class DialFileFinalizer implements Runnable{
	final ClockDialPushWorker worker;
	final int rawValue;
	final ClockDialPushController controller;
	final ClockDialPushWorker.DialFileCallback callback;
	public DialFileFinalizer(ClockDialPushWorker worker, int value, 
			ClockDialPushController controller, ClockDialPushWorker.DialFileCallback callback) {
		this.worker = worker;
		this.rawValue = value;
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void run() {
		// make sure the high bit is set
		int value = rawValue | Integer.MIN_VALUE;
		if(value == rawValue) {
			value |= 1 << 31;
		}
		RandomAccessFile raf = null;
		try {
			// In "rwd" mode, each write to the content goes to storage synchronously.
			raf = new RandomAccessFile(controller.flashDataFile, "rwd");
			byte[] block = new byte[8192];
			ByteSwapUtils.LittleEndian.writeLongAtZero(block, value);

			// The value is written before the checksum pass so the checksum covers it; the
			// 8192-byte block is reused for the value, for reading, and for the checksum.
			raf.seek(40);
			raf.write(block, 0, 4);

			// checksum the file
			raf.seek(4);
			ChecksumCalculator checksum = new ChecksumCalculator();
			int read;
			while((read = raf.read(block)) > 0) {
				checksum.update(block, 0, read);
			}
			
			// write the checksum to file
			ByteSwapUtils.LittleEndian.writeLongAtZero(block, checksum.getValue());
			raf.seek(0);
			raf.write(block, 0, 4);
			raf.close();
			// Clearing raf after an explicit close turns the closeQuietly in finally into a no-op;
			// if close itself throws, failure is posted and closeQuietly runs again.
			raf = null;
			
			if(callback != null) {
				ClockDialPushWorker.post(worker, new DialFinalizeSuccess(this, value));
			}
		} catch (Throwable ex) {
			ClockDialPushWorker.post(worker, new DialFinalizeFailure(this, ex));
		} finally {
			StreamUtils.closeQuietly(raf);
		}
	}

}
