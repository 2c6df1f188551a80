/*
 * Keeps one process-wide set of LeServer profiles and opens a BluetoothGattServer for each while
 * Bluetooth is on, closing them all when it goes off. setLeServers must be called before
 * startServers. For each profile, startServers opens a server with the profile's callback, adds
 * the profile's services, then hands the opened server back to the profile. mOpened doubles as the
 * started flag, and every public state change runs under the instance lock.
 */
package com.mediatek.leprofiles;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the phone-side GATT servers: one BluetoothGattServer per profile with its services, while
 * Bluetooth is on; closes them when it goes off.
 */
public class CountryCodeClickListener {

    private static final String TAG = "[LeServers]";
    private static CountryCodeClickListener sInstance;

    private final Context mContext;
    /**
     * Profiles to serve, replaced as a whole by setLeServers.
     */
    private final List<LeServer> mLeServers = new ArrayList<>();
    /**
     * Servers opened by the last startServers; while it is non-empty the servers count as started,
     * so a second start does nothing.
     */
    private final List<BluetoothGattServer> mOpened = new ArrayList<>();

    private CountryCodeClickListener(Context context) {
        // The application context is held so the singleton does not keep an activity alive.
        mContext = context.getApplicationContext();
    }

    public static synchronized CountryCodeClickListener getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CountryCodeClickListener(context);
        }
        return sInstance;
    }

    public synchronized void setLeServers(List<LeServer> servers) {
        mLeServers.clear();
        mLeServers.addAll(servers);
    }

    public synchronized void startServers() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // Nothing opens when the adapter is absent or off, or when servers are already open. If
        // every openGattServer failed, mOpened stays empty and a later call tries again.
        if (adapter == null || !adapter.isEnabled() || !mOpened.isEmpty()) {
            Log.d(TAG, "startServers skipped, adapter on: " + (adapter != null && adapter.isEnabled()));
            return;
        }
        for (LeServer server : mLeServers) {
            BluetoothGattServer gattServer = manager.openGattServer(mContext, server.getGattServerCallback());
            if (gattServer == null) {
                Log.e(TAG, "openGattServer failed for " + server);
                // One profile failing to open does not stop the rest.
                continue;
            }
            for (Object service : server.getHardCodeProfileServices()) {
                gattServer.addService((BluetoothGattService) service);
            }
            // The profile gets its server only after its services are added.
            server.setBluetoothGattServer(gattServer);
            mOpened.add(gattServer);
        }
    }

    public synchronized void stopServers() {
        // Profiles drop their server reference before the servers are closed.
        for (LeServer server : mLeServers) {
            server.setBluetoothGattServer(null);
        }
        for (BluetoothGattServer gattServer : mOpened) {
            gattServer.close();
        }
        mOpened.clear();
    }

    public void onBluetoothOn() {
        startServers();
    }

    public void onBluetoothOff() {
        stopServers();
    }
}
