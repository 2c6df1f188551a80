/*
 * Abstract hook that BluetoothRequest calls on a send error when a primary handler also exists,
 * passing that handler, the callback, the device, the connection and the task to subclass logic.
 */
package com.obvelio.fundo.request;

import androidx.annotation.NonNull;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;

abstract class ResponseDispatcher<ResponseType> {
    private final RequestBuilder builder;

    public ResponseDispatcher(RequestBuilder builder) {
        this.builder = builder;
    }

    public abstract void dispatch(ResponseHandler<ResponseType> processor, ResponseCallback<ResponseType> callback,
                                      @NonNull BluetoothLeDevice device, BleConnection conn, SendTask task);
}
