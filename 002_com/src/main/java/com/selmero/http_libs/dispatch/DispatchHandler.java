/*
 * Runs on the looper it is given, which ResponseDispatcher always sets to the main looper. It
 * receives the coded Messages posted by its dispatcher and calls the matching static hook,
 * unpacking the positional Object[] payloads for progress and retry.
 */
package com.selmero.http_libs.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DispatchHandler extends Handler {
    private ResponseDispatcher dispatcher;


    DispatchHandler(ResponseDispatcher dispatcher, Looper looper){
        super(looper);
        this.dispatcher = dispatcher;

    }

    @Override
    public final void handleMessage(Message msg) {
        // Checked again at delivery because a message may have been queued before cancel was
        // called.
        if (dispatcher.cancelled){
            return;
        }

        Object[] objects;
        // Message codes match the ones used by ResponseDispatcher's send methods.
        switch (msg.what) {

            case 1:
                Object obj1 = msg.obj;
                ResponseDispatcher.onRequestStart();
                break;
            case 2:
                Object obj2 = msg.obj;
                ResponseDispatcher.onSuccess();
                break;
            case 3:
                Object obj3 = msg.obj;
                ResponseDispatcher.onFailure();
                break;
            case 4:
                // The cast fails with ClassCastException if the payload is not the three-element
                // Object[] built by sendProgress.
                objects = (Object[]) msg.obj;
                int currentProgress = (Integer) objects[1];
                // Same unboxing as the line above, written in explicit form.
                int totalProgress  = ((Integer) (objects[2])).intValue();
                ResponseDispatcher.onProgress();
                break;

            case 5:
                objects = (Object[]) msg.obj;
                int delay = (Integer) objects[1];
                int max = ((Integer) (objects[2])).intValue();
                ResponseDispatcher.onRetry();
                break;
            case 6:
                Object obj6 = msg.obj;
                ResponseDispatcher.onComplete();
                break;

        }
    }


}
