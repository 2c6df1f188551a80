package com.obvelio.fundo.request;

import java.lang.ref.WeakReference;

/**
 * Makes the requests of one owner; their callbacks are delivered only while the owner lives.
 */
public class RequestBuilder {

    private final WeakReference<Object> ownerRef;

    public RequestBuilder(Object owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    public boolean isAlive() {
        return ownerRef.get() != null;
    }
}
