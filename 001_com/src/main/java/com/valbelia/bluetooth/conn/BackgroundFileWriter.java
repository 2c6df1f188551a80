/*
 * Turns a background bitmap into a flash data file for a clock dial push. run scales the image to
 * the dial spec's size, packs it in the spec's color mode, stamps a checksummed little-endian
 * header and writes the bytes to a new file. The outcome goes back through
 * ClockDialPushWorker.post as BackgroundWriteSuccess or BackgroundWriteFailure, each holding this
 * writer.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.obvelio.fundo.bean.DialInfo;
import com.valbelia.bluetooth.utils.ByteSwapUtils;
import com.valbelia.bluetooth.utils.ChecksumCalculator;

import java.io.File;
import java.io.FileOutputStream;

class BackgroundFileWriter implements Runnable{
	final ClockDialPushWorker worker;
	final Bitmap source;
	final DialInfo.DialSpec spec;
	final DialInfo.DialCapability capability;
	final ClockDialPushController controller;
	final File outputDir;

	public BackgroundFileWriter(ClockDialPushWorker requestHandler, Bitmap base, DialInfo.DialSpec spec, DialInfo.DialCapability capability,
			ClockDialPushController controller, File outputDir) {
		this.worker = requestHandler;
		this.source = base;
		this.spec = spec;
		this.capability = capability;
		this.controller = controller;
		this.outputDir = outputDir;
	}

	/**
	 * Fills offsets 0 to 19 of the packed array: total length at 4, the constant 20 at 8, 1 at 10,
	 * the dial id at 12 and zeros at 16 and 18. The checksum is written last because it covers all
	 * of the other fields.
	 */
	private void writeHeader(byte[] bytes, int dialId) {
		ByteSwapUtils.LittleEndian.writeLongAlias(bytes, 4, bytes.length);
		ByteSwapUtils.LittleEndian.writeUnsignedShortAlias(bytes, 8, 20);
		ByteSwapUtils.LittleEndian.writeUnsignedShortAlias(bytes, 10, 1);
		ByteSwapUtils.LittleEndian.writeLongAlias(bytes, 12, dialId);

		ByteSwapUtils.LittleEndian.writeUnsignedShortAlias(bytes, 16, 0);
		ByteSwapUtils.LittleEndian.writeUnsignedShortAlias(bytes, 18, 0);

		// checksum over everything after the checksum field
		ChecksumCalculator checksum = new ChecksumCalculator(bytes, 4, bytes.length - 4);
		ByteSwapUtils.LittleEndian.writeLongAlias(bytes, 0, checksum.getValue());
	}

	@Override
	public void run() {
		FileOutputStream fos = null;
		try {
			Bitmap base = source;
			if(base.getWidth() != spec.width || base.getHeight() != spec.height) {
				Bitmap resized = Bitmap.createBitmap(spec.width, spec.height, base.getConfig());
				Canvas canvas = new Canvas(resized);
				// A null source rect and a full-size destination rect scale the whole image to the
				// spec's size instead of cropping it.
				canvas.drawBitmap(base, null, new Rect(0, 0, resized.getWidth(), resized.getHeight()), null);
				base = resized;
			}
			
			ColorMode colorMode = ColorMode.fromValue(spec.colorMode);
			BitmapPacker packer = new BitmapPacker(base, true, 20);
			byte[] bytes = packer.pack(colorMode);
			// Dial ids below 65536 are written as -1; for example, 70000 is written as 70000, but
			// 300 becomes -1.
			writeHeader(bytes, capability.currentDialId < 65536? -1: capability.currentDialId);

			// The path is stored on the controller before writing, so
			// ClockDialPushController.release can delete a partly written file after a failure.
			controller.flashDataFile = new File(outputDir, "flashData" + controller + System.currentTimeMillis());
			fos = new FileOutputStream(controller.flashDataFile);
			fos.write(bytes);

			ClockDialPushWorker.post(worker, new BackgroundWriteSuccess(this));
		} catch (Throwable ex) {
			ClockDialPushWorker.post(worker, new BackgroundWriteFailure(this, ex));
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (Throwable t) {
				}
			}
		}
	}

}
