package com.valbelia.bluetooth;

import android.os.HandlerThread;
import android.os.Looper;

import com.valbelia.bluetooth.utils.Log;

/**
 * Handler that runs all tasks in a separate shared thread.
 * Holds a weak reference to its owner.
 *
 * @param <T> type of the owner
 */
public class OtherThreadHandler<T> extends WeakHandler<T> {
    private static HandlerThread sharedThread;

    public OtherThreadHandler(T t) {
        super(getSharedLooper(), t);
    }

    private static Looper getSharedLooper() {
        // The lock ensures only one shared thread is ever created across concurrent constructors.
        synchronized (OtherThreadHandler.class) {
            if(sharedThread == null){
                Log.d("HandlerOther", "Creating new handler thread");
                sharedThread =  new HandlerThread("HandlerOther");
                sharedThread.start();
            }
        }
        // getLooper blocks until the thread has started its looper.
        return sharedThread.getLooper();
    }
}
