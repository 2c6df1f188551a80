// Stand-in for the SMA watch SDK: a watch whose replies are the values set on this object, delivered through SmaCallback (the vendor SDK is not served).
package com.bestmafen.smablelib.component;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.bestmafen.easeblelib.entity.EaseDevice;
import com.bestmafen.easeblelib.scanner.EaseScanner;
import com.bestmafen.smablelib.entity.SmaAlarm;
import com.bestmafen.smablelib.entity.SmaBloodPressure;
import com.bestmafen.smablelib.entity.SmaCycling;
import com.bestmafen.smablelib.entity.SmaHeartRate;
import com.bestmafen.smablelib.entity.SmaSport;
import com.bestmafen.smablelib.util.SmaBleUtils;

import java.util.ArrayList;
import java.util.List;

public class SmaManager {
    private static final SmaManager INSTANCE = new SmaManager();

    // What the watch answers with.
    public boolean acceptLogin = true;
    public boolean acceptOta = true;
    /** A watch that refuses: bind and write throw. */
    public boolean refuse = false;
    public int battery = 100;
    public String firmwareVersion = "1.0.0";
    public String bleVersion = "1.0.0";
    public final List<SmaSport> sports = new ArrayList<>();
    public final List<SmaHeartRate> heartRates = new ArrayList<>();
    public final List<SmaBloodPressure> bloodPressures = new ArrayList<>();
    public final List<SmaCycling> cyclings = new ArrayList<>();
    public final List<SmaAlarm> alarms = new ArrayList<>();
    /** Every command written to the watch: {cmd, key, args...}. */
    public final List<Object[]> written = new ArrayList<>();

    private final List<SmaCallback> callbacks = new ArrayList<>();
    private Context context;
    private String savedAddress;
    private boolean connected;
    private boolean loggedIn;

    public static SmaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public SmaManager addSmaCallback(SmaCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public SmaManager removeSmaCallback(SmaCallback callback) {
        callbacks.remove(callback);
        return this;
    }

    private List<SmaCallback> callbacks() {
        return new ArrayList<>(callbacks);
    }

    public void bindWithDevice(BluetoothDevice device) {
        if (refuse) throw new IllegalStateException("watch refused the connection");
        savedAddress = device.getAddress();
        connected = true;
        for (SmaCallback c : callbacks()) c.onDeviceConnected(device);
        for (SmaCallback c : callbacks()) c.onBleConnectState(true);
        loggedIn = acceptLogin;
        for (SmaCallback c : callbacks()) c.onLogin(loggedIn);
    }

    public void close(boolean closeCompletely) {
        if (!connected) return;
        connected = false;
        loggedIn = false;
        for (SmaCallback c : callbacks()) c.onBleConnectState(false);
    }

    public void unbind() {
        savedAddress = null;
    }

    public String getSavedAddress() {
        return savedAddress;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** Reads the records behind each key: 65 sport, 67 heart rate, 73 cycling, 76 blood pressure. */
    public void readData(byte[] keys) {
        if (!loggedIn) return;
        for (byte key : keys) {
            switch (key) {
                case 65:
                    if (!sports.isEmpty()) for (SmaCallback c : callbacks()) c.onReadSportData(new ArrayList<>(sports));
                    break;
                case 67:
                    if (!heartRates.isEmpty()) for (SmaCallback c : callbacks()) c.onReadHeartRateData(new ArrayList<>(heartRates));
                    break;
                case 73:
                    if (!cyclings.isEmpty()) for (SmaCallback c : callbacks()) c.onReadCycling(new ArrayList<>(cyclings));
                    break;
                case 76:
                    if (!bloodPressures.isEmpty()) for (SmaCallback c : callbacks()) c.onReadBloodPressure(new ArrayList<>(bloodPressures));
                    break;
            }
        }
        for (SmaCallback c : callbacks()) c.onReadDataFinished(true);
    }

    public void write(byte cmd, byte key) {
        record(cmd, key);
        if (cmd == 1 && key == 1) {
            // Update mode: the watch leaves and shows up again at its address plus one.
            if (acceptOta && savedAddress != null) {
                BluetoothDevice dfu = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SmaBleUtils.addressPlus1(savedAddress));
                EaseScanner.devicesInRange.add(new EaseDevice(dfu, -50));
            }
            for (SmaCallback c : callbacks()) c.onOTA(acceptOta);
        } else if (cmd == 2 && key == 8) {
            for (SmaCallback c : callbacks()) c.onReadBattery(battery);
        } else if (cmd == 2 && key == 10) {
            for (SmaCallback c : callbacks()) c.onReadVersion(firmwareVersion, bleVersion);
        }
    }

    @SuppressWarnings("unchecked")
    public void write(byte cmd, byte key, Object value) {
        record(cmd, key, value);
        if (cmd == 2 && key == 44) {
            alarms.clear();
            alarms.addAll((List<SmaAlarm>) value);
        }
    }

    public void write(byte cmd, byte key, String title, String content) {
        record(cmd, key, title, content);
    }

    private void record(Object... command) {
        if (refuse) throw new IllegalStateException("watch refused the command");
        written.add(command);
    }

    // What the wearer does on the watch.
    public void pressKey(byte keyCode) {
        for (SmaCallback c : callbacks()) c.onKeyDown(keyCode);
    }

    public void findPhone(boolean start) {
        for (SmaCallback c : callbacks()) c.onFindPhone(start);
    }

    public void startExercise(boolean start) {
        for (SmaCallback c : callbacks()) c.onStartExercise(start);
    }

    public void cycling(int state) {
        for (SmaCallback c : callbacks()) c.onCycling(state);
    }

    /** The last command written with this key, or null. */
    public Object[] lastWritten(int key) {
        for (int i = written.size() - 1; i >= 0; i--) {
            if (((Byte) written.get(i)[1]) == key) return written.get(i);
        }
        return null;
    }

    @Override
    public String toString() {
        return "SmaManager{address=" + savedAddress + ", loggedIn=" + loggedIn + ", written=" + written.size() + "}";
    }

}
