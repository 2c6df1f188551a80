/*
 * Connects and disconnects Bluetooth input devices through the input-device profile proxy, calling
 * the proxy's declared connect and disconnect methods by reflection. Requests made before the
 * proxy is bound are queued in pendingConnect or pendingDisconnect and replayed when
 * ProfileServiceListener.onServiceConnected stores the proxy. A broadcast receiver registered in
 * the constructor drops devices from deviceProfiles when they disconnect or lose their bond. All
 * shared state is guarded by lock. close releases the proxy and sets closed, so a proxy that binds
 * later is closed at once.
 */
package com.valbelia.bluetooth.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HidProfileManager {
    // HID profile constant (equivalent to BluetoothProfile.INPUT_DEVICE)
    private static final int INPUT_PROFILE = 4;
    private static final String TAG = "g";

    private final Context context;
    private final BluetoothAdapter adapter;
    /**
     * Null when the package lookup fails; isHidConnectAllowed then never refuses.
     */
    private final Integer targetSdkVersion;

    /**
     * Guards profile, serviceListener, closed, both pending lists and deviceProfiles, which are
     * reached from caller threads, the broadcast receiver and the proxy callbacks.
     */
    private final Object lock = new Object();
    /**
     * Devices waiting for the proxy to bind; connect and disconnect each remove the device from
     * the opposite list, so only the latest request for a device is replayed.
     */
    private final List<BluetoothDevice> pendingConnect = new ArrayList<>();
    private final List<BluetoothDevice> pendingDisconnect = new ArrayList<>();

    /**
     * Devices passed to connect, each mapped to the proxy current when recorded; the value is null
     * until onServiceConnected fills it in, and isConnected answers false for a missing or null
     * entry.
     */
    private final HashMap<BluetoothDevice, BluetoothProfile> deviceProfiles = new HashMap<>();
    private BluetoothProfile profile;
    /**
     * Non-null from the first getProfileProxy request until the service disconnects or close runs,
     * so a second request is not made while one is pending.
     */
    private BluetoothProfile.ServiceListener serviceListener;
    /**
     * Set only by close and never cleared, so a proxy that binds after close is released at once.
     */
    private boolean closed;

    /**
     * Registers the state receiver on the application context; close is the only place it is
     * unregistered.
     */
    public HidProfileManager(Context context) {
        this.context = context.getApplicationContext();
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.targetSdkVersion = getTargetSdkVersion(this.context);
        this.registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");

        context.registerReceiver(stateReceiver, filter);
    }

    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED")) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
                int newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                Log.i(TAG, "" + action + " " + device + " [" + previousState + "]" + connectionStateToString(previousState) + " -> [" + newState + "]" + connectionStateToString(newState));

                // Update the device/profile map on HID connection changes
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    synchronized (lock) {
                        deviceProfiles.remove(device);
                    }
                } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                    synchronized (lock) {
                        // Only devices already tracked are refreshed with the current proxy, so a
                        // connection this manager never asked for is not added to the map.
                        if (deviceProfiles.containsKey(device)) {
                            deviceProfiles.put(device, profile);
                        }
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
                int newBondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

                Log.i(TAG, "" + action + " " + device + " [" + previousBondState + "]" + bondStateToString(previousBondState) + " -> [" + newBondState + "]" + bondStateToString(newBondState));

                // Losing the bond also forgets the device, matching how disconnect treats unbonded
                // devices.
                if (newBondState == BluetoothDevice.BOND_NONE) {
                    synchronized (lock) {
                        deviceProfiles.remove(device);
                    }
                }
            }
        }

        // Names a state for the log; -1, the default for a missing extra, and any other value give
        // "STATE_unknown".
        private String connectionStateToString(int state) {
            switch (state) {
                case BluetoothProfile.STATE_CONNECTED:
                    return "STATE_CONNECTED";
                case BluetoothProfile.STATE_CONNECTING:
                    return "STATE_CONNECTING";
                case BluetoothProfile.STATE_DISCONNECTED:
                    return "STATE_DISCONNECTED";
                case BluetoothProfile.STATE_DISCONNECTING:
                    return "STATE_DISCONNECTING";
            }
            return "STATE_unknown";
        }

        private String bondStateToString(int bondState) {
            switch (bondState) {
                case BluetoothDevice.BOND_NONE:
                    return "BOND_NONE";
                case BluetoothDevice.BOND_BONDING:
                    return "BOND_BONDING";
                case BluetoothDevice.BOND_BONDED:
                    return "BOND_BONDED";
            }
            return "BOND_unknown";
        }
    };

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
     * registered, so close must run only once per instance; under the lock it then releases the
     * proxy and empties all tracking.
     */
    public void close()
    {
        this.context.unregisterReceiver(stateReceiver);
        synchronized (lock) {
            if (profile != null) {
                adapter.closeProfileProxy(INPUT_PROFILE, profile);
            }
            profile = null;
            serviceListener = null;
            closed = true;
            deviceProfiles.clear();
            pendingDisconnect.clear();
            pendingConnect.clear();
        }
    }

    public boolean disconnect(BluetoothDevice device) {
        return disconnect(device, true);
    }

    /**
     * Disconnect an existing HID connection
     * <p>
     * Only forgets the device if it is not paired
     */
    public boolean disconnect(BluetoothDevice device, boolean unpair) {

        // Three cases: an unbonded device is only forgotten and true is returned; with no proxy
        // the request is queued, a proxy is requested if none is pending, and true means only that
        // it was queued; with a proxy, the reflective disconnect's result is returned.
        synchronized (lock) {
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                deviceProfiles.remove(device);
            } else if (profile == null) {
                // No input profile object
                deviceProfiles.remove(device);
                pendingConnect.remove(device);
                pendingDisconnect.add(device);
                if (serviceListener == null) {
                    serviceListener = new ProfileServiceListener();
                    adapter.getProfileProxy(context, serviceListener, INPUT_PROFILE);
                }
                // Delayed execution in onServiceConnected
            } else {
                boolean ret = hidDisconnect(profile, device);
                // A failed disconnect call also forgets the device, so isConnected reports false
                // for it afterwards.
                if (!ret) {
                    deviceProfiles.remove(device);
                }
                return ret;
            }
            return true;
        }
    }

    public boolean isBonded(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public boolean isConnected(BluetoothDevice device) {
        synchronized (lock) {
            BluetoothProfile outProfile;
            outProfile = deviceProfiles.get(device);

            if (outProfile != null) {
                return outProfile.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
            }

            return false;
        }
    }

    public boolean connect(BluetoothDevice device) {
        synchronized (lock) {
            // The device is recorded before any check, even while profile is null, so
            // onServiceConnected can fill in its proxy later.
            deviceProfiles.put(device, profile);

            // When connecting is refused, the proxy is still requested so recorded devices get one
            // for isConnected, and false is returned without calling connect.
            if (!isHidConnectAllowed()) {
                Log.i(TAG, "connect(" + device + ") do not call HID connect");
                if (profile == null && serviceListener == null) {
                    serviceListener = new ProfileServiceListener();
                    adapter.getProfileProxy(context, serviceListener, INPUT_PROFILE);
                }
                return false;
            }
            // As in disconnect, true here only means the request will be replayed once the proxy
            // binds; a device already connected also returns true without a call.
            if (profile == null) {
                // No input profile object
                pendingDisconnect.remove(device);
                pendingConnect.add(device);
                if (serviceListener == null) {
                    serviceListener = new ProfileServiceListener();
                    adapter.getProfileProxy(context, serviceListener, INPUT_PROFILE);
                }
                // Delayed execution in onServiceConnected
            } else if (profile.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
                return hidConnect(profile, device);
            }
            return true;
        }
    }

    /**
     * Thin forwarders used by the listener's replay; they add only the lint suppression.
     */
    @SuppressLint("MissingPermission")
    private static boolean connectProfile(BluetoothProfile profile, BluetoothDevice device) {
        return hidConnect(profile, device);
    }

    @SuppressLint("MissingPermission")
    private static boolean disconnectProfile(BluetoothProfile profile, BluetoothDevice device) {
        return hidDisconnect(profile, device);
    }

    /**
     * Looks up a declared connect(BluetoothDevice) on the proxy's runtime class, opens it with
     * setAccessible and invokes it; any failure, including a missing method or a null result
     * failing to unbox, is logged and yields false.
     */
    @SuppressWarnings("all")
    private static boolean hidConnect(BluetoothProfile profile, BluetoothDevice device) {
        Log.i(TAG, "HIDProfileConnect(" + device + ")");

        boolean ret = false;
        try {
            Class cls = profile.getClass();
            Method method = cls.getDeclaredMethod("connect", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (Boolean) method.invoke(profile, device);
        } catch (Exception e) {
            Log.w(TAG, "HIDProfileConnect", e);
        }

        Log.i(TAG, "HIDProfileConnect(" + device + ") return: " + ret);
        return ret;
    }

    /**
     * Mirrors hidConnect for the declared disconnect(BluetoothDevice) method, with the same
     * false-on-any-exception rule.
     */
    @SuppressWarnings("all")
    private static boolean hidDisconnect(BluetoothProfile profile, BluetoothDevice device) {
        Log.i(TAG, "HIDProfileDisconnect(" + device + ")");

        boolean ret = false;
        try {
            Class cls = profile.getClass();
            Method method = cls.getDeclaredMethod("disconnect", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (Boolean) method.invoke(profile, device);
        } catch (Exception e) {
            Log.w(TAG, "HIDProfileConnect", e);
        }

        Log.i(TAG, "HIDProfileDisconnect(" + device + ") return: " + ret);
        return ret;
    }
    /**
     * Reads targetSdkVersion from the app's own ApplicationInfo; a lookup failure is logged and
     * gives null.
     */
    private static Integer getTargetSdkVersion(Context context) {
        Log.i(TAG, "getTargetSdkVersion()");
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        Integer target = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                target = applicationInfo.targetSdkVersion;
            }
        } catch (Exception e) {
            Log.w(TAG, "getTargetSdkVersion() error", e);
        }
        Log.i(TAG, "getTargetSdkVersion() return " + target);
        return target;
    }
    private boolean isHidConnectAllowed() {
        // on Android 9+ HID connect is refused once targetSdk reaches the platform version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // E.g. on an API 30 device, targetSdk 30 or 31 refuses and targetSdk 28 allows; on an
            // API 27 device the check is skipped.
            if (targetSdkVersion != null && targetSdkVersion >= Build.VERSION.SDK_INT) {
                Log.w(TAG, "Android 9 do not support connect HID programmatically");
                return false;
            }
        }

        return true;
    }

    /**
     * Created only inside this manager; its callbacks share the outer lock and state.
     */
    public class ProfileServiceListener implements BluetoothProfile.ServiceListener {
        private ProfileServiceListener() {}

        @SuppressLint("MissingPermission")
        public void onServiceConnected(int profileId, BluetoothProfile proxy) {
            synchronized (lock) {
                if (closed) {
                    adapter.closeProfileProxy(INPUT_PROFILE, proxy);
                    return;
                }
                profile = proxy;
                for (Map.Entry<BluetoothDevice, BluetoothProfile> entry : deviceProfiles.entrySet()) {
                    entry.setValue(profile);
                }
                for (BluetoothDevice device : pendingConnect) {
                    deviceProfiles.put(device, profile);
                    if (profile.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
                        connectProfile(profile, device);
                    }
                }
                pendingConnect.clear();
                for (BluetoothDevice device : pendingDisconnect) {
                    deviceProfiles.remove(device);
                    disconnectProfile(profile, device);
                }
                pendingDisconnect.clear();
            }
        }
        /**
         * Clearing both fields makes the next connect or disconnect request a new proxy and queue
         * its device again.
         */
        public void onServiceDisconnected(int profileId) {
            synchronized (lock) {
                profile = null;
                serviceListener = null;
            }
        }
    }
}
