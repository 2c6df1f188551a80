/*
 * Compresses the cached push file into a sibling ".t" file on a background thread, using the
 * Bluetooth manager's compressor at the given block size. It then posts OnCompressDone or
 * OnCompressFailed to the pusher's callback looper. offset and compressMode are not used here;
 * they are carried along so the result handler can go on negotiating with them.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

class CompressTask implements Runnable {
        final PushFlashDataController controller;
        final FlashDataPusher pusher;
        final Integer blockSize;
        final Long offset;
        final Integer compressMode;

        public CompressTask(FlashDataPusher pusher, PushFlashDataController controller, Integer blockSize, Long offset, Integer compressMode) {
            this.pusher = pusher;
            this.controller = controller;
            this.blockSize = blockSize;
            this.offset = offset;
            this.compressMode = compressMode;
        }

        @Override
        public void run() {
            Log.v(FlashDataPusher.getTag(), "do compress data");
            File tempFile = null;
            FileOutputStream os = null;
            FileInputStream source = null;
            try {
                // If building this path throws, tempFile stays null and the failure runnable
                // receives null.
                tempFile = new File(controller.tempFile.getAbsolutePath() + ".t");
                os = new FileOutputStream(tempFile);
                source = new FileInputStream(controller.tempFile);
                KCTBluetoothManager.getInstance().compress(source, os, blockSize);
                // The output is closed before the result is posted so the compressed file is
                // complete when handleCompressResult reads its length. Setting os to null stops
                // the finally block from closing it a second time.
                os.close();
                os = null;
                FlashDataPusher.runOnCallback(pusher, new OnCompressDone(this, tempFile));
            } catch (final Throwable e) {
                FlashDataPusher.runOnCallback(pusher, new OnCompressFailed(this, tempFile, e));
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (Exception e) {
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
