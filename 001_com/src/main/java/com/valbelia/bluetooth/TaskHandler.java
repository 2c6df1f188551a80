package com.valbelia.bluetooth;

import android.os.HandlerThread;

/**
 * WeakHandler on the SDK's shared background task thread, for work that must not run on the
 * caller's or the main looper (flash-data packs and resends).
 */
public class TaskHandler<T> extends WeakHandler<T> {

    private static HandlerThread thread;

    private static synchronized HandlerThread taskThread() {
        if (thread == null) {
            thread = new HandlerThread("TaskHandler");
            thread.start();
        }
        return thread;
    }

    public TaskHandler(T owner) {
        super(taskThread().getLooper(), owner);
    }
}
