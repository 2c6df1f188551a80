/*
 * Runs on the looper it is given, which ResponseDispatcher always sets to the main looper. It
 * receives the coded Messages posted by its dispatcher and calls the dispatcher's matching hook,
 * unpacking the positional Object[] payloads for success, failure, progress and retry.
 */
package com.selmero.http_libs.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selmero.http_libs.error.HttpException;
import com.selmero.http_libs.request.base.Request;
import com.selmero.http_libs.response.Response;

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
                dispatcher.onRequestStart((Request) obj1);
                break;
            case 2:
                objects = (Object[]) msg.obj;
                dispatcher.onSuccess((String) objects[0], (Response) objects[1]);
                break;
            case 3:
                objects = (Object[]) msg.obj;
                dispatcher.onFailure((HttpException) objects[0], (Response) objects[1]);
                break;
            case 4:
                // The cast fails with ClassCastException if the payload is not the three-element
                // Object[] built by sendProgress.
                objects = (Object[]) msg.obj;
                int currentProgress = (Integer) objects[1];
                // Same unboxing as the line above, written in explicit form.
                int totalProgress  = ((Integer) (objects[2])).intValue();
                dispatcher.onProgress((Request) objects[0], currentProgress, totalProgress);
                break;

            case 5:
                objects = (Object[]) msg.obj;
                int delay = (Integer) objects[1];
                int max = ((Integer) (objects[2])).intValue();
                dispatcher.onRetry((Request) objects[0], delay, max);
                break;
            case 6:
                Object obj6 = msg.obj;
                dispatcher.onComplete((Response) obj6);
                break;

        }
    }


}
