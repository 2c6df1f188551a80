/*
 * Classifies devices found by a scan into three types, wraps each as a BluetoothLeDevice, and
 * builds the scan filters for a set of scan flags. Every overload ends in
 * pickDeviceTypeFrom(BluetoothDevice, ScanRecord) or parse, which work on the scanner library's
 * ScanRecord. Framework records and raw advertising bytes are first turned into one through
 * parseScanRecord. Type 1 means a service in SERVICES is advertised or the name carries the DFU
 * tag, type 2 means a dual-mode device, and type 0 is anything else. The class holds no mutable
 * state.
 */
package com.obvelio.fundo.request;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Turns scan results into bands: a device advertising one of the FunDo services (or in DFU mode)
 * is a BLE band, a dual-mode device is an MTK watch; the scan flags of KCTBluetoothManager.init
 * choose which kinds are reported.
 */
public final class BluetoothLeDeviceUtils {

    // the scan bits of KCTBluetoothManager.INIT_MODE_SCAN_CONTAIN_*
    private static final long SCAN_CONTAIN_BLE = 1L;
    /**
     * Flag value 2 admits type 0 devices in convBluetoothLeDeviceFrom(ScanResult, long); value 8
     * is read only by buildScanFilters, where it forces an unfiltered scan.
     */
    private static final long SCAN_CONTAIN_Android = 1L << 1;
    private static final long SCAN_CONTAIN_MTK = 1L << 2;
    private static final long SCAN_CONTAIN_HENG_YUN = 1L << 3;

    /**
     * Used both to match advertised service UUIDs and to build scan filters, so a service added
     * here changes detection and filtering together.
     */
    private static final FundoUuids[] SERVICES = {FundoUuids.SERVICE_A, FundoUuids.SERVICE_B, FundoUuids.SERVICE_C, FundoUuids.SERVICE_D};

    private BluetoothLeDeviceUtils() {
    }

    /** Advertising bytes as the scanner library's record (its parser is not public). */
    @Nullable
    public static ScanRecord parseScanRecord(@Nullable byte[] bytes) {
        // With no bytes there is no record, and the type then rests on the device name and
        // Bluetooth type alone.
        if (bytes == null) {
            return null;
        }
        try {
            // The method is looked up on every call; a missing method, a denied access, or an
            // exception inside the parser (wrapped as InvocationTargetException) all end in null.
            Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
            parse.setAccessible(true);
            // The static method takes a null receiver, and the cast to Object passes the array as
            // one argument instead of spreading it as varargs.
            return (ScanRecord) parse.invoke(null, (Object) bytes);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static boolean advertisesFundoService(@Nullable ScanRecord record) {
        // A null record, or one whose service UUID list is null, counts as advertising none of the
        // services.
        List<ParcelUuid> uuids = record == null ? null : record.getServiceUuids();
        if (uuids == null) {
            return false;
        }
        for (FundoUuids service : SERVICES) {
            if (uuids.contains(service.getParcelUuid())) {
                return true;
            }
        }
        return false;
    }

    public static int pickDeviceTypeFrom(@NonNull BluetoothDevice device, @Nullable ScanRecord record) {
        // The advertised name wins over the device's own name; both can be null, which only skips
        // the DFU tag check.
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : device.getName();
        // Checked before the dual-mode test, so a dual-mode device that advertises one of the
        // services or carries the DFU tag is type 1, not type 2.
        if (advertisesFundoService(record) || (name != null && name.contains(BluetoothLeDevice.DFU_NAME_TAG))) {
            return BluetoothLeDevice.TYPE_1;
        }
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
            return BluetoothLeDevice.TYPE_2;
        }
        return BluetoothLeDevice.TYPE_0;
    }

    /** MTK watches are bonded over the classic link before GATT is connected. */
    public static boolean shouldPairBeforeConnectGatt(@NonNull BluetoothDevice device, @Nullable ScanRecord record) {
        // Follows every rule of pickDeviceTypeFrom, so a dual-mode device that advertises a
        // service is type 1 and is not paired first.
        return pickDeviceTypeFrom(device, record) == BluetoothLeDevice.TYPE_2;
    }

    @Nullable
    public static BluetoothLeDevice parse(@NonNull BluetoothDevice device, @Nullable ScanResult result, @Nullable ScanRecord record) {
        // An explicitly passed record takes precedence; the result's own record is used only when
        // none is given.
        if (record == null && result != null) {
            record = result.getScanRecord();
        }
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : device.getName();
        int rssi = result != null ? result.getRssi() : 0;
        // The pair flag repeats the type decision on the same device and record, so the two always
        // agree; without a scan result the RSSI is 0.
        return new BluetoothLeDevice(device, name, rssi, result, record,
                pickDeviceTypeFrom(device, record), shouldPairBeforeConnectGatt(device, record));
    }

    /** The band of a scan result, or null when its kind is not among the scan flags. */
    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull ScanResult result, long flags) {
        BluetoothLeDevice device = parse(result.getDevice(), result, null);
        if (device == null) {
            return null;
        }
        // Example: flags 1 keeps only type 1 bands, so a dual-mode watch advertising none of the
        // services gives null. Flags 5 (1 | 4) keeps both kinds, and type 0 devices need flag
        // value 2.
        switch (device.getDeviceType()) {
            case BluetoothLeDevice.TYPE_1:
                return (flags & SCAN_CONTAIN_BLE) != 0 ? device : null;
            case BluetoothLeDevice.TYPE_2:
                return (flags & SCAN_CONTAIN_MTK) != 0 ? device : null;
            default:
                return (flags & SCAN_CONTAIN_Android) != 0 ? device : null;
        }
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull ScanResult result) {
        return parse(result.getDevice(), result, null);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice device, @Nullable ScanRecord record) {
        return parse(device, null, record);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice device, @Nullable ScanRecord record, long timestamp) {
        return parse(device, null, record);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice device, @Nullable byte[] bytes) {
        return parse(device, null, parseScanRecord(bytes));
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice device, @Nullable byte[] bytes, long timestamp) {
        return parse(device, null, parseScanRecord(bytes));
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice device, @Nullable android.bluetooth.le.ScanRecord record) {
        // A framework record is converted through its raw bytes, so it passes through the same
        // reflective parser and yields a null record on any parse failure.
        return parse(device, null, record == null ? null : parseScanRecord(record.getBytes()));
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice device, @Nullable android.bluetooth.le.ScanRecord record, long timestamp) {
        return convBluetoothLeDeviceFrom(device, record);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull android.bluetooth.le.ScanResult result) {
        return convBluetoothLeDeviceFrom(result.getDevice(), result.getScanRecord());
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull android.bluetooth.le.ScanResult result, long timestamp) {
        return convBluetoothLeDeviceFrom(result.getDevice(), result.getScanRecord());
    }

    public static int pickDeviceTypeFrom(@NonNull BluetoothDevice device, @Nullable byte[] bytes) {
        return pickDeviceTypeFrom(device, parseScanRecord(bytes));
    }

    public static int pickDeviceTypeFrom(@NonNull BluetoothDevice device, @Nullable android.bluetooth.le.ScanRecord record) {
        return pickDeviceTypeFrom(device, record == null ? null : record.getBytes());
    }

    public static int pickDeviceTypeFrom(@NonNull ScanResult result) {
        return pickDeviceTypeFrom(result.getDevice(), result.getScanRecord());
    }

    public static int pickDeviceTypeFrom(@NonNull android.bluetooth.le.ScanResult result) {
        return pickDeviceTypeFrom(result.getDevice(), result.getScanRecord());
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull BluetoothDevice device, @Nullable byte[] bytes) {
        return shouldPairBeforeConnectGatt(device, parseScanRecord(bytes));
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull BluetoothDevice device, @Nullable android.bluetooth.le.ScanRecord record) {
        return shouldPairBeforeConnectGatt(device, record == null ? null : record.getBytes());
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull ScanResult result) {
        return shouldPairBeforeConnectGatt(result.getDevice(), result.getScanRecord());
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull android.bluetooth.le.ScanResult result) {
        return shouldPairBeforeConnectGatt(result.getDevice(), result.getScanRecord());
    }

    /**
     * With only BLE bands asked for, the scan is filtered to the FunDo services; other kinds need
     * an unfiltered scan.
     */
    @Nullable
    public static List<ScanFilter> buildScanFilters(long flags) {
        // Any of the MTK, Android or HENG_YUN bits returns null, meaning no filtering, so devices
        // that do not advertise the services are still seen. For example, flags 1 gives four
        // filters and flags 3 gives null.
        if ((flags & (SCAN_CONTAIN_MTK | SCAN_CONTAIN_Android
                | SCAN_CONTAIN_HENG_YUN)) != 0) {
            return null;
        }
        // One filter per service; a scanner given several filters reports a device that matches
        // any of them.
        List<ScanFilter> filters = new ArrayList<>();
        for (FundoUuids service : SERVICES) {
            filters.add(new ScanFilter.Builder().setServiceUuid(service.getParcelUuid()).build());
        }
        return filters;
    }
}
