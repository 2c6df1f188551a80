/*
 * Passes a compression failure to handleCompressResult, which deletes any partial file and
 * proposes again without compression.
 */
package com.valbelia.bluetooth.conn;

import java.io.File;

class OnCompressFailed implements Runnable {

        final CompressTask task;
        final File fTmp;
        final Throwable e;

        public OnCompressFailed(CompressTask task, File fTmp, Throwable e) {
            this.task = task;
            this.fTmp = fTmp;
            this.e = e;
        }

        @Override
        public void run() {
            FlashDataPusher.handleCompressResult(task.pusher, task.controller, task.offset, task.compressMode, task.blockSize, fTmp, e);
        }
    }
