// Stand-in for the MediaTek Wearable SDK's client profile registry: keeps the registered profiles and hands them the watch link's GATT events.
package com.mediatek.wearableProfiles;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;
import java.util.List;

public class WearableClientProfileManager {

    private static WearableClientProfileManager instance;
    private final List<WearableClientProfile> profiles = new ArrayList<>();

    public static synchronized WearableClientProfileManager getWearableClientProfileManager() {
        if (instance == null) {
            instance = new WearableClientProfileManager();
        }
        return instance;
    }

    public synchronized void registerWearableClientProfile(WearableClientProfile profile, Object options) {
        if (!profiles.contains(profile)) {
            profiles.add(profile);
        }
    }

    public synchronized List<WearableClientProfile> getProfiles() {
        return new ArrayList<>(profiles);
    }

    /** A notification from the watch, handed to the profiles that handle its characteristic. */
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        for (WearableClientProfile profile : getProfiles()) {
            if (profile.getUuids().contains(characteristic.getUuid())) {
                profile.onCharacteristicChanged(gatt, characteristic);
            }
        }
    }
}
