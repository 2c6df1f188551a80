/*
 * Turns request lifecycle events (start, success, failure, progress, retry, complete) into
 * Messages that are posted to a DispatchHandler bound to the main looper, so the on* hooks, which a
 * subclass overrides, run on the UI thread whatever thread sent the event. Each send method uses a
 * fixed code from 1 to 6 and a payload layout that DispatchHandler unpacks by position and hands to
 * the hook. The cancelled flag is shared with the handler: senders check it before posting, and the
 * handler checks it again on delivery.
 */
package com.selmero.http_libs.dispatch;

import android.os.Looper;
import android.os.Message;

import com.selmero.http_libs.error.HttpException;
import com.selmero.http_libs.request.base.Request;
import com.selmero.http_libs.response.Response;

/**
 * Posts request lifecycle events to the main thread through {@link DispatchHandler}.
 */
public abstract class ResponseDispatcher {
    private boolean    enableDispatch = true;
    /**
     * Created in the field initializer, so every instance posts to the main thread, and
     * Looper.getMainLooper must be available when the object is built.
     */
    private DispatchHandler handler    = new DispatchHandler(this, Looper.getMainLooper());
    /**
     * Package-private so DispatchHandler can read it when a message arrives.
     */
    boolean            cancelled  = false;


    public ResponseDispatcher() {
        this(true);
    }

    private ResponseDispatcher(boolean flag) {


    }



    public void onRequestStart(Request request) {

    }

    public void onSuccess(String s, Response response) {

    }

    public void onFailure(HttpException e, Response response) {

    }

    public void onProgress(Request request, int sended, int tota) {

    }


    public void onRetry(Request request, int delay, int i) {

    }

    public void onComplete(Response response) {

    }

    private boolean isIgnored() {
        return false;
    }

    public final void sendStart(Request request) {
        if (cancelled)
            return;
        if (enableDispatch) {
            Message message = handler.obtainMessage(1);
            message.obj = request;
            handler.sendMessage(message);
        }
    }

    public final void sendSuccess(String s, Response response) {
        if (!isIgnored() && !cancelled && enableDispatch) {

            Message message = handler.obtainMessage(2);
            // The order is error or string first, then response; the handler depends on positions,
            // so keep senders and handler in step.
            message.obj = new Object[]{
                    s, response
            };
            handler.sendMessage(message);
        }
    }

    public final void sendFailure(HttpException e, Response response) {
        if (!isIgnored() && !cancelled && enableDispatch) {

            Message message = handler.obtainMessage(3);
            message.obj = new Object[]{
                    e, response
            };
            handler.sendMessage(message);
        }
    }


    public final void sendProgress(Request request, int sended, int tota) {

        if (cancelled)
            return;

        if (enableDispatch) {
            Message message = handler.obtainMessage(4);
            // The ints are boxed to Integer; the handler casts index 1 to the amount sent and
            // index 2 to the total, e.g. {request, 512, 2048}.
            message.obj = new Object[]{request, sended, tota};
            handler.sendMessage(message);
        }
    }
    public final void sendRetry(Request request, int delay, int i) {

        if (cancelled)
            return;

        if (enableDispatch) {
            Message message = handler.obtainMessage(5);
            // Same layout as progress: index 1 is the delay and index 2 is the count, both read
            // back as Integer.
            message.obj = new Object[]{request, delay, i};
            handler.sendMessage(message);
        }
    }

    public final void sendComplete(Response response) {

        if (cancelled)
            return;

        if (enableDispatch) {
            Message message = handler.obtainMessage(6);
            message.obj = response;
            handler.sendMessage(message);
        }
    }

    public final void cancel(boolean flag) {

        // Cancellation is one-way, because nothing resets the flag. Later sends are skipped, and
        // messages already queued are dropped when the handler sees the flag.
        cancelled = true;
    }

}
