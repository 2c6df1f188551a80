/*
 * Wraps a Bluetooth device found in a scan together with its display name, signal strength, parsed
 * scan record and an integer device type. Every constructor funnels into the five-argument one,
 * which settles the name once. After that, the name, RSSI and scan record can be replaced through
 * setters, while the device and the type stay fixed.
 */
package com.valbelia.bluetooth.bean;

import android.bluetooth.BluetoothDevice;

import com.valbelia.android.le.ScanRecord;

import java.util.Locale;

public class BluetoothLeDevice {
    public static final String DFU_TARGET_NAME = "DfuTarg";

    /**
     * Stored as the RSSI by the constructors that take no signal value.
     */
    private static final int UNKNOWN_RSSI = -127;

    private final BluetoothDevice device;
    private String name;

    private int rssi;
    private ScanRecord scanRecord;

    private final int deviceType;

    public BluetoothLeDevice(BluetoothDevice device, int deviceType) {
        this(device, null, deviceType);
    }

    public BluetoothLeDevice(BluetoothDevice device, String name, int deviceType) {
        this(device, name, UNKNOWN_RSSI, (ScanRecord) null, deviceType);
    }

    /**
     * Raw scan bytes are parsed with ScanRecord.parseFromBytes before delegating, so the object
     * keeps only the parsed form and rebuilds bytes on request.
     */
    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, int deviceType) {
        this(device, rssi, ScanRecord.parseFromBytes(scanRecord), deviceType);
    }

    public BluetoothLeDevice(BluetoothDevice device, int rssi, ScanRecord record, int deviceType) {
        this(device, null, rssi, record, deviceType);
    }

    public BluetoothLeDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord, int deviceType) {
        this(device, name, rssi, ScanRecord.parseFromBytes(scanRecord), deviceType);
    }

    /**
     * The name falls back in order: the given name, then the scan record's device name, then
     * device.getName(). It stays null only if all three are null.
     */
    public BluetoothLeDevice(BluetoothDevice device, String name, int rssi, ScanRecord record, int deviceType) {
        this.device = device;

        if (name == null) {
            if (record != null) {
                name = record.getDeviceName();
            }
            if (name == null) {
                name = device.getName();
            }
        }
        this.name = name;

        this.rssi = rssi;
        this.scanRecord = record;
        this.deviceType = deviceType;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Lets callers such as isDfuMode run string checks without a null test; a null name becomes an
     * empty string.
     */
    public String getNameOrEmpty() {
        String name = this.name;
        if (name == null) {
            name = "";
        }
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        ScanRecord record = this.scanRecord;
        return record == null ? null : record.getBytes();
    }

    public ScanRecord getScanRecord2() {
        return this.scanRecord;
    }

    public void setScanRecord(ScanRecord record) {
        this.scanRecord = record;
    }

    public boolean isDfuMode() {
        return getNameOrEmpty().contains(DFU_TARGET_NAME);
    }

    /**
     * The % 4d pattern pads the RSSI to four characters and puts a space before non-negative
     * values; for example, -60 gives " -60" and -127 gives "-127".
     */
    @Override
    public String toString() {
        return device.getAddress()
                + " " + String.format(Locale.getDefault(), "% 4d", rssi)
                + " " + name
                + " " + deviceType;
    }

    /**
     * Compares only the wrapped devices, so two scans of the same device with different names or
     * signal strengths are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BluetoothLeDevice) {
            return device.equals(((BluetoothLeDevice) o).device);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
