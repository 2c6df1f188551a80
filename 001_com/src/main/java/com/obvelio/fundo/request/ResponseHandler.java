/*
 * Base class for per-request response processors. BluetoothRequest passes each single response
 * packet to the primary handler and each received packet list to the secondary handler through
 * handle. Subclasses report results through the final notify methods. Each notify method calls the
 * matching ResponseCallback method only while builder.isAlive() is true; otherwise the result is
 * dropped silently.
 */
package com.obvelio.fundo.request;

import androidx.annotation.Nullable;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.pkt.Packet;

import java.util.List;

abstract class ResponseHandler<ResponseType> {
    private final RequestBuilder builder;
    /**
     * Defaults to true. BluetoothRequest.sendWith sets it to false on a primary handler unless
     * primary notify was requested, and changes it on a secondary handler only when secondary
     * notify was set.
     */
    boolean notifyEnabled = true;

    public ResponseHandler(RequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * For a single packet, pkt is the first response packet and all holds the sent packets. For a
     * list, pkt is null and all holds the received packets.
     */
    public abstract void handle(ResponseCallback<ResponseType> callback, BluetoothLeDevice device, BleConnection conn, SendTask task, List<Packet> all, @Nullable Packet pkt);

    public final void notifyFailure(ResponseCallback<ResponseType> callback, BluetoothLeDevice device, BleConnection conn, SendTask task, Throwable e) {
        if (builder.isAlive()) {
            callback.onFailure(device, conn, task, e);
        }
    }

    public final void notifySuccess(ResponseCallback<ResponseType> callback, BluetoothLeDevice device, BleConnection conn, SendTask task, List<Packet> all) {
        if (builder.isAlive()) {
            callback.onSuccess(device, conn, task, all);
        }
    }

    public final void notifyPacketsResult(ResponseCallback<ResponseType> callback, BluetoothLeDevice device, BleConnection conn, SendTask task, List<Packet> all, Packet pkt, ResponseType response) {
        if (builder.isAlive()) {
            callback.onPacketsResult(device, conn, task, all, pkt, response);
        }
    }

    public final void notifySuccessWithResponse(ResponseCallback<ResponseType> callback, BluetoothLeDevice device, BleConnection conn, SendTask task, List<Packet> all, ResponseType response) {
        if (builder.isAlive()) {
            callback.onSuccessWithResponse(device, conn, task, all, response);
        }
    }
}
