/*
 * Passes a finished compressed file to handleCompressResult, with no error and the task's offset,
 * mode and block size.
 */
package com.valbelia.bluetooth.conn;

import java.io.File;

class OnCompressDone implements Runnable {

        final CompressTask task;
        final File fTmp;

        public OnCompressDone(CompressTask task, File fTmp) {
            this.task = task;
            this.fTmp = fTmp;
        }

        @Override
        public void run() {
            FlashDataPusher.handleCompressResult(task.pusher, task.controller, task.offset, task.compressMode, task.blockSize, fTmp, null);
        }
    }
