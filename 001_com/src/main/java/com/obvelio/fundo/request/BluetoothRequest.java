/*
 * Builds one request packet, sends it to a BLE device and turns what happens to it into
 * ResponseCallback calls. Callers chain the setters, then call send or sendWith, which builds a
 * SendTask from the stored settings and picks the target. createTask attaches a listener that maps
 * task events to the callback. Single response packets go to the primary handler and lists of
 * received packets go to the secondary handler; when a handler is null, the callback is called
 * directly instead. Inside the listener, each direct callback call first checks builder.isAlive().
 */
package com.obvelio.fundo.request;

import androidx.annotation.NonNull;

import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Packet;

import java.io.IOException;
import java.util.List;

public class BluetoothRequest<ResponseType> {
    private final Packet request;
    private final ResponseHandler<ResponseType> primaryHandler;
    private final ResponseHandler<ResponseType> secondaryHandler;
    private final RequestBuilder builder;
    private final ResponseDispatcher<ResponseType> dispatcher;

    private BleConnection targetConnection;
    private BluetoothLeDevice targetDevice;
    /**
     * Boxed so that null means "not set": ack, timeout and retry go to the task builder as they
     * are, and a null primaryNotify becomes false.
     */
    private Boolean retryEnabled, primaryNotify, secondaryNotify, ackEnabled;
    private Integer retryCount;
    private Long timeout;
    /**
     * Only send() reads this field; sendWith uses the callback passed to it.
     */
    private ResponseCallback<ResponseType> callback;

    public BluetoothRequest(RequestBuilder builder, FunDoPkt.Builder request, ResponseHandler<ResponseType> primary, ResponseHandler<ResponseType> secondary) {
        this(builder, request.build(), primary, secondary, null);
    }

    public BluetoothRequest(RequestBuilder builder, FunDoPkt.Builder request, ResponseHandler<ResponseType> primary, ResponseHandler<ResponseType> secondary, ResponseDispatcher<ResponseType> dispatcher) {
        this(builder, request.build(), primary, secondary, dispatcher);
    }

    public BluetoothRequest(RequestBuilder builder, FunDoPkt request, ResponseHandler<ResponseType> primary, ResponseHandler<ResponseType> secondary) {
        this(builder, request, primary, secondary, null);
    }

    /**
     * All other constructors end here. A null dispatcher means a send error goes straight to
     * onFailure with no dispatch step.
     */
    public BluetoothRequest(RequestBuilder builder, FunDoPkt request, ResponseHandler<ResponseType> primary, ResponseHandler<ResponseType> secondary, ResponseDispatcher<ResponseType> dispatcher) {
        this.builder = builder;
        this.request = request;
        this.primaryHandler = primary;
        this.secondaryHandler = secondary;
        this.dispatcher = dispatcher;
    }

    /**
     * Widens to the Long overload, so both overloads store the same field.
     */
    public BluetoothRequest<ResponseType> setTimeout(int timeout) {
        return setTimeout((long)timeout);
    }

    public BluetoothRequest<ResponseType> setRetryEnabled(Boolean flag) {
        this.retryEnabled = flag;
        return this;
    }

    public BluetoothRequest<ResponseType> setPrimaryNotify(Boolean flag) {
        this.primaryNotify = flag;
        return this;
    }

    public BluetoothRequest<ResponseType> setSecondaryNotify(Boolean flag) {
        this.secondaryNotify = flag;
        return this;
    }

    /**
     * 设置回调
     *
     * 必须在{@link #send}方法之前调用该方法才有效！！！
     * @param callback 回调
     * @return Request
     */
    public BluetoothRequest<ResponseType> setCallback(ResponseCallback<ResponseType> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 已废弃，需要{@link #setTargetConnection(BleConnection)}的参数替代
     * @param target 设备
     * @return Request
     */
    @Deprecated
    public BluetoothRequest<ResponseType> setTargetDevice(@NonNull BluetoothLeDevice target) {
        this.targetDevice = target;
        return this;
    }

    public BluetoothRequest<ResponseType> setTargetConnection(@NonNull BleConnection conn) {
        this.targetConnection = conn;
        return this;
    }

    public BluetoothRequest<ResponseType> setAckEnabled(Boolean ack) {
        this.ackEnabled = ack;
        return this;
    }

    public BluetoothRequest<ResponseType> setRetryCount(Integer count) {
        this.retryCount = count;
        return this;
    }

    public BluetoothRequest<ResponseType> setTimeout(Long timeout) {
        this.timeout = timeout;
        return this;
    }

    public SendTask send() {
        // Reads the field at this moment, so it is null if setCallback was never called; with a
        // null callback, nothing is reported at all.
        return sendWith(callback);
    }

    /**
     * 发送请求并指定回调
     *  @param callback 回调
     * @return 命令
     */
    public SendTask sendWith(ResponseCallback<ResponseType> callback) {
        // The task has no retry count setting, so only retry on or off is passed.
        SendTask.Builder taskBuilder = SendTask.forPacket(this.request)
            .setAck(this.ackEnabled)
            .setTimeout(this.timeout)
            .setRetry(this.retryEnabled);

        final BluetoothLeDevice dev;
        // The primary handler's flag is always overwritten, with false when primaryNotify is
        // unset. The secondary handler keeps its old flag unless secondaryNotify is set. Both
        // flags live on the handler objects, so they outlast this call.
        if (null != primaryHandler) {
            primaryHandler.notifyEnabled = primaryNotify != null ? primaryNotify : false;
        }
        if (null != secondaryHandler) {
            if (secondaryNotify != null) {
                secondaryHandler.notifyEnabled = secondaryNotify;
            }
        }
        // The target is chosen in this order: an explicit connection, then the deprecated device,
        // then the device KCTBluetoothManager reports as connected. If none applies, the method
        // returns null and no callback fires.
        if (null != this.targetConnection) {
            return createTaskFor(this.targetConnection, taskBuilder, primaryHandler, secondaryHandler, callback);
        }
        else if (null != this.targetDevice) {
            dev = this.targetDevice;
            return sendToDevice(dev, taskBuilder, primaryHandler, secondaryHandler, callback);
        }
        // 对蓝牙设备的操作，本质上就意味着只针对当前连接的设备，一般而言，我们应该优先使用BleConnection类型参数！
        else {
            dev = KCTBluetoothManager.getInstance().getConnectLeDevice();
            if (null != dev) {
                return sendToDevice(dev, taskBuilder, primaryHandler, secondaryHandler, callback);
            }
        }
        return null;
    }

    private SendTask sendToDevice(BluetoothLeDevice dev, SendTask.Builder taskBuilder, ResponseHandler<ResponseType> primaryHandler, ResponseHandler<ResponseType> secondaryHandler, ResponseCallback<ResponseType> callback) {
        SendTask send = createTask(dev, taskBuilder, primaryHandler, secondaryHandler, callback);
        // If the manager refuses the task, the callback still gets onSent with a null connection
        // and then onFailure, and the unsent task is returned. Neither call checks
        // builder.isAlive().
        if (!KCTBluetoothManager.getInstance().sendTask(dev, send)) {
            if (null != callback) {
                callback.onSent(dev, null, send, send.getPacket());
                callback.onFailure(dev, null, send, new IOException("a2d failure! see the log to view more information."));
            }
        }
        return send;
    }

    private SendTask createTask(BluetoothLeDevice dev, SendTask.Builder taskBuilder, ResponseHandler<ResponseType> primaryHandler, ResponseHandler<ResponseType> secondaryHandler, ResponseCallback<ResponseType> callback) {
        SendTask task = taskBuilder.build();
        task.setCallback(new SendTask.SimpleListener() {
            @Override
            public void onSent(BleConnection conn, SendTask task) {
                if (null != callback) {
                    // Once the builder is no longer alive, send and flag events are dropped.
                    if (builder.isAlive()) {
                        callback.onSent(dev, conn, task, task.getPacket());
                    }
                }
            }

            @Override
            public void onFlag(BleConnection conn, SendTask task, boolean flag) {
                if (null != callback) {
                    if (builder.isAlive()) {
                        callback.onSentWithFlag(dev, conn, task, task.getPacket(), flag);
                    }
                }
            }

            @Override
            public void onError(BleConnection conn, SendTask task, Throwable e) {
                if (null != callback) {
                    // If both a dispatcher and a primary handler exist, the dispatcher runs first,
                    // with no isAlive check here; onFailure follows, and it is gated.
                    if (null != dispatcher && null != primaryHandler) {
                        dispatcher.dispatch(primaryHandler, callback, dev, conn, task);
                    }
                    if (builder.isAlive()) {
                        callback.onFailure(dev, conn, task, e);
                    }
                }
            }

            @Override
            public void onPacket(BleConnection conn, SendTask task, Packet pkt) {
                if (null != callback) {
                    // A single response packet goes to the primary handler together with every
                    // sent packet. Without a primary handler, the callback gets the packet
                    // directly with a null result.
                    if (null != primaryHandler) {
                        primaryHandler.handle(callback, dev, conn, task, task.getSentPackets(), pkt);
                    } else {
                        if (builder.isAlive()) {
                            callback.onPacketsResult(dev, conn, task, task.getSentPackets(), pkt, null);
                        }
                    }
                }
            }

            @Override
            public void onPackets(BleConnection conn, SendTask task, List<Packet> recv) {
                if (null != callback) {
                    // A list of received packets goes to the secondary handler with a null single
                    // packet. Without a secondary handler, onSuccessWithResponse gets the list
                    // with a null bean.
                    if (null != secondaryHandler) {
                        secondaryHandler.handle(callback, dev, conn, task, recv, null);
                    } else {
                        if (builder.isAlive()) {
                            callback.onSuccessWithResponse(dev, conn, task, recv, null);
                        }
                    }
                }
            }
        });
        return task;
    }

    private SendTask createTaskFor(BleConnection conn, SendTask.Builder taskBuilder, ResponseHandler<ResponseType> primaryHandler, ResponseHandler<ResponseType> secondaryHandler, ResponseCallback<ResponseType> callback) {
        // Takes the device from the connection and queues the task asynchronously. Unlike
        // sendToDevice, nothing here reports failure right away.
        SendTask task = createTask(conn.getLeDevice(), taskBuilder, primaryHandler, secondaryHandler, callback);
        conn.enqueueCommandAsync(task);
        return task;
    }
}
