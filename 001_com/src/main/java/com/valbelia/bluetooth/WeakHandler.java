/*
 * Handler that runs posted Runnables as MSG_RUNNABLE messages and ignores every message once its
 * weakly held owner has been garbage collected. Scheduling, lookup and cancel match a runnable by
 * message code and object identity. The replacing posts first drop all pending messages with the
 * same code.
 */
package com.valbelia.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    public static final int MSG_RUNNABLE = 0;
    protected WeakReference<T> reference;

    public WeakHandler(T t) {
        // Without a Looper argument, the Handler binds to the calling thread's looper.
        reference = new WeakReference<>(t);
    }

    public WeakHandler(Looper looper, T t) {
        super(looper);
        reference = new WeakReference<>(t);
    }

    public void schedule(Runnable runnable) {
        scheduleDelayed(runnable, 0);
    }

    public void scheduleDelayed(Runnable runnable, long delay) {
        sendMessageDelayed(obtainMessage(MSG_RUNNABLE, runnable), delay);
    }

    public boolean isScheduled(Runnable runnable) {
        return hasMessages(MSG_RUNNABLE, runnable);
    }

    public void cancel(Runnable runnable) {
        removeMessages(MSG_RUNNABLE, runnable);
    }

    public void postEmptyDelayedReplacing(int messageWhat, long delay) {
        // Removes every pending message with this code, whatever its object, so only the new one
        // remains.
        removeMessages(messageWhat);
        sendEmptyMessageDelayed(messageWhat, delay);
    }

    public void postMessageDelayedReplacing(Message msg, long delay) {
        removeMessages(msg.what);
        sendMessageDelayed(msg, delay);
    }

    @Override
    public void handleMessage(Message msg) {
        // Drop messages once the owner has been collected
        if (reference.get() == null) {
            return;
        }

        if (msg.what == MSG_RUNNABLE) {
            ((Runnable) msg.obj).run();
        }
    }
}
