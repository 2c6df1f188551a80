/*
 * Begins negotiation once the data is cached: it proposes controller.timeoutMillis as the offset,
 * compression mode 1 and a block size of 512, with no compressed file yet.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;

class OnCacheReady implements Runnable {

        final CacheWriteTask task;

        public OnCacheReady(CacheWriteTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // A stale controller is released by the active check and negotiation is not started.
            if (!FlashDataPusher.isActive(task.pusher, task.controller)) {
                return;
            }
            Log.d(FlashDataPusher.getTag(), "RequireWriteFlashData");
            FlashDataPusher.sendRequireWrite(task.pusher, task.controller, Long.valueOf(task.controller.timeoutMillis), Integer.valueOf(1), Integer.valueOf(512), null, 0);
        }
    }
