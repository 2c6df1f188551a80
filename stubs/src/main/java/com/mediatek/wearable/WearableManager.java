// Stand-in for the MediaTek Wearable SDK's link manager: no classic watch link here; it keeps the controllers, listeners and mode, records what is sent and hands data "from the watch" to the controllers.
package com.mediatek.wearable;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WearableManager {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static WearableManager instance;

    private final HashSet<Controller> controllers = new HashSet<>();
    private final List<WearableListener> listeners = new ArrayList<>();
    /** Every "senderTag data" sent to the watch, in order. */
    public final List<String> sent = new ArrayList<>();
    private Context context;
    private int workingMode;
    private int connectState = STATE_NONE;
    private BluetoothDevice remoteDevice;

    public static synchronized WearableManager getInstance() {
        if (instance == null) {
            instance = new WearableManager();
        }
        return instance;
    }

    /**
     * Only the context is kept here; autoConnect, name and configResId are ignored and true is
     * always returned, so no link starts on its own.
     */
    public boolean init(Boolean autoConnect, Context context, String name, int configResId) {
        this.context = context;
        return true;
    }

    public void destroy() {
        disconnect();
        controllers.clear();
        listeners.clear();
    }

    public int getWorkingMode() {
        return workingMode;
    }

    public void switchMode() {
        workingMode = workingMode == 0 ? 1 : 0;
        for (WearableListener listener : new ArrayList<>(listeners)) {
            listener.onModeSwitch(workingMode);
        }
    }

    public void setRemoteDevice(BluetoothDevice device) {
        remoteDevice = device;
        for (WearableListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceChange(device);
        }
    }

    public BluetoothDevice getRemoteDevice() {
        return remoteDevice;
    }

    /**
     * No Bluetooth link is opened: with a remote device set this only reports STATE_CONNECTING,
     * and the link counts as up only once setState(STATE_CONNECTED) is called.
     */
    public void connect() {
        if (remoteDevice != null) {
            setState(STATE_CONNECTING);
        }
    }

    public void disconnect() {
        if (connectState != STATE_NONE) {
            setState(STATE_NONE);
        }
    }

    public int getConnectState() {
        return connectState;
    }

    /** The watch answered: the link is up (or down with STATE_NONE). */
    public void setState(int state) {
        int old = connectState;
        connectState = state;
        for (WearableListener listener : new ArrayList<>(listeners)) {
            listener.onConnectChange(old, state);
        }
        for (Controller controller : new ArrayList<>(controllers)) {
            controller.onConnectionStateChange(state);
        }
    }

    public void addController(Controller controller) {
        if (controllers.add(controller)) {
            controller.init();
        }
    }

    public void removeController(Controller controller) {
        if (controllers.remove(controller)) {
            controller.tearDown();
        }
    }

    public HashSet<Controller> getControllers() {
        return controllers;
    }

    public void registerWearableListener(WearableListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterWearableListener(WearableListener listener) {
        listeners.remove(listener);
    }

    /**
     * Nothing leaves the phone: the tag and the data, decoded with the platform charset, are only
     * appended to sent.
     */
    void send(Controller controller, String senderTag, byte[] data) {
        sent.add(senderTag + " " + new String(data));
    }

    /** Data the watch sent on a command type, handed to each controller of that type. */
    public void receive(int cmdType, byte[] data) {
        for (Controller controller : new ArrayList<>(controllers)) {
            if (controller.getCmdType() == cmdType) {
                controller.onReceive(data);
            }
        }
    }
}
