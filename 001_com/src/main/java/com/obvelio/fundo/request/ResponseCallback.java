package com.obvelio.fundo.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.pkt.Packet;

import java.util.List;

/**
 * Callback for one request. Unless noted, BluetoothRequest and ResponseHandler forward each event
 * only while the RequestBuilder reports isAlive(), so nothing arrives after it dies.
 */
public abstract class ResponseCallback<ResponseType> {
    /**
     * 请求的数据已经发出
     * @param device 设备
     * @param conn 连接对象
     * @param task SendTask
     * @param pkt 发送的数据包
     */
    public void onSent(@NonNull BluetoothLeDevice device, @Nullable BleConnection conn, @NonNull SendTask task, @NonNull Packet pkt) {}

    /**
     * Called from the send task's flag event. The boolean is passed through unchanged as hasSrc.
     */
    public void onSentWithFlag(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull Packet first, boolean hasSrc) {}

    /**
     *
     * @param device 设备
     * @param conn 连接对象
     * @param task SendTask
     * @param all 请求所有的数据包
     * @param pkt 开始响应数据包
     * @param result 处理得到的结果
     */
    public void onPacketsResult(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull List<Packet> all, @NonNull Packet pkt, @Nullable ResponseType result) {}

    /**
     * Also called with a null conn when the manager refuses the command. In that case onSent runs
     * first, then this.
     */
    public abstract void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection conn, @NonNull SendTask task, @NonNull Throwable e);

    /**
     * @param device 设备
     * @param conn 连接对象
     * @param task SendTask
     * @param all 请求的和响应的所有的数据包
     */
    public abstract void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull List<Packet> all);

    /**
     * Without a secondary handler this gets the raw received packets and a null bean.
     */
    public abstract void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection conn, @NonNull SendTask task, @NonNull List<Packet> recv, @Nullable ResponseType bean);
}
