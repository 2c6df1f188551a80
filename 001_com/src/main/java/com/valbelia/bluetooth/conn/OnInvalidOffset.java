/*
 * Reports a cache copy rejected for its offset check as a push error. notifyError ignores it if
 * the controller is no longer current.
 */
package com.valbelia.bluetooth.conn;

class OnInvalidOffset implements Runnable {

        final CacheWriteTask task;
        final IllegalArgumentException e;

        public OnInvalidOffset(CacheWriteTask task, IllegalArgumentException e) {
            this.task = task;
            this.e = e;
        }

        @Override
        public void run() {
            FlashDataPusher.notifyError(task.pusher, task.controller, e);
        }
    }
