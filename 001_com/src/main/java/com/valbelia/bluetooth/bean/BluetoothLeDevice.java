/*
 * Wraps an Android BluetoothDevice with what a scan reported about it: a display name, RSSI, an
 * optional ScanRecord and ScanResult, an int device type, an optional pair-before-connect flag,
 * and visible and connectable flags. The many constructors fill in defaults and chain down to the
 * seven-argument constructor. That constructor stores the values and, when the type or pairing
 * flag is missing but scan data exists, takes them from BluetoothLeDeviceUtils.parse. Where no
 * name is given it comes from deviceNameOf, and a missing RSSI becomes NO_RSSI. writeToParcel and
 * CREATOR share one field order, and the read side rebuilds through the same seven-argument
 * constructor.
 */
package com.valbelia.bluetooth.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.request.BluetoothLeDeviceUtils;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import java.util.Locale;

public class BluetoothLeDevice implements Parcelable {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public static final String DFU_NAME_TAG = "DfuTarg";

    @NonNull
    private final BluetoothDevice device;
    /**
     * Fixed at construction; it falls back to TYPE_0 when neither the caller nor parsed scan data
     * supplies a type.
     */
    private final int deviceType;
    @Nullable
    private String name;
    private int rssi;
    @Nullable
    private ScanRecord scanRecord;
    @Nullable
    private ScanResult scanResult;
    /**
     * Has three states: null means unknown, which shouldPairBeforeConnectGatt() reports as false
     * while shouldPairBeforeConnectGatt2() returns the null unchanged.
     */
    @Nullable
    private Boolean shouldPairBeforeConnectGatt2;
    /**
     * Both flags start true; no constructor sets them, only the setters and the parcel reader do.
     */
    private boolean visible = true;
    private boolean connectable = true;

    /**
     * Falls back to NO_RSSI (-127) when there is no scan result; constructors without an RSSI
     * argument fill it this way.
     */
    private static int rssiOf(@Nullable ScanResult result) {
        return result != null ? result.getRssi() : NO_RSSI;
    }

    @NonNull
    private static String deviceNameOf(@NonNull BluetoothDevice device, @Nullable ScanResult result, @Nullable ScanRecord record) {
        String name = null;

        if (record != null) {
            name = record.getDeviceName();
        }

        if (name == null && result != null && result.getScanRecord() != null) {
            name = result.getScanRecord().getDeviceName();
        }

        return name == null ? device.getName() : name;
    }

    /**
     * Static form that returns the value it stored; CREATOR uses it after building an instance.
     */
    public static boolean setVisible(BluetoothLeDevice device, boolean visible) {
        device.visible = visible;
        return visible;
    }

    public static boolean setConnectable(BluetoothLeDevice device, boolean connectable) {
        device.connectable = connectable;
        return connectable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isConnectable() {
        return connectable;
    }

    public void setConnectable(boolean connectable) {
        this.connectable = connectable;
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device) {
        this(device, (Integer) null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable ScanRecord record) {
        this(device, rssi, record, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable ScanRecord record, Integer deviceType) {
        this(device, rssi, record, deviceType, null);
    }

    /**
     * The name is looked up from the record only, since no ScanResult is passed here.
     */
    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable ScanRecord record, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, deviceNameOf(device, null, record), rssi, record, deviceType, shouldPair);
    }

    public void setScanRecord2(@Nullable ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable ScanResult result, @Nullable ScanRecord record) {
        this(device, rssi, result, record, null);
    }

    public void setScanResult(@Nullable ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType) {
        this(device, rssi, result, record, deviceType, null);
    }

    public void setShouldPairBeforeConnectGatt2(@Nullable Boolean shouldPairBeforeConnectGatt2) {
        this.shouldPairBeforeConnectGatt2 = shouldPairBeforeConnectGatt2;
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, deviceNameOf(device, result, record), rssi, result, record, deviceType, shouldPair);
    }

    public void setName(String name) {
        this.name = name;
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable Integer deviceType) {
        this(device, rssi, deviceType, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        // With no scan data the parse step never runs, so a null deviceType ends up as TYPE_0 and
        // a null shouldPair stays null.
        this(device, device.getName(), rssi, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord) {
        // The raw advertising bytes are first parsed into a ScanRecord and then follow the
        // ScanRecord path, so the name can come from the parsed record.
        this(device, rssi, BluetoothLeDeviceUtils.parseScanRecord(scanRecord));
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord, Integer deviceType) {
        this(device, rssi, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, int rssi, @Nullable byte[] scanRecord, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, rssi, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable ScanRecord scanRecord) {
        // No RSSI is available here, so it becomes -127.
        this(device, rssiOf(null), scanRecord);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable ScanRecord scanRecord, Integer deviceType) {
        this(device, scanRecord, deviceType, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable ScanRecord scanRecord, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, rssiOf(null), scanRecord, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable ScanResult result, @Nullable ScanRecord record) {
        this(device, rssiOf(result), result, record);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType) {
        this(device, result, record, deviceType, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, deviceNameOf(device, result, record), result, record, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable Integer type) {
        this(device, type, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable Integer type, @Nullable Boolean shouldPair) {
        this(device, rssiOf(null), type, shouldPair);
    }

    /**
     * The RSSI defaults to -127 and the type is left null, so with no scan data the type becomes
     * TYPE_0.
     */
    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name) {
        this(device, name, rssiOf(null), null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi) {
        this(device, name, rssi, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable ScanRecord record, Integer type) {
        this(device, name, rssi, null, record, type);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable ScanRecord record, Integer type, @Nullable Boolean shouldPair) {
        this(device, name, rssi, null, record, type, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable ScanResult result, @Nullable ScanRecord record) {
        this(device, name, rssi, result, record, null, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType) {
        this(device, name, rssi, result, record, deviceType, null);
    }

    /**
     * The constructor the others chain into. Scan data is parsed only when the type or pairing
     * flag is missing and there is a result or record to parse; values passed in always win over
     * parsed ones.
     */
    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer type, @Nullable Boolean shouldPair) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = record;
        this.scanResult = result;

        // Derive missing type/pairing info from the scan data when available
        BluetoothLeDevice dd = null;
        if ((type == null || shouldPair == null) && (result != null || record != null)) {
            dd = BluetoothLeDeviceUtils.parse(device, result, record);
        }
        // For example, type null with a parsed type of 2 gives 2, type null with no scan data
        // gives TYPE_0, and a passed type of 3 gives 3 whatever the scan data says.
        this.deviceType = type == null ? dd != null ? dd.deviceType : TYPE_0 : type;
        // The parsed flag is used only when none was passed; when no parse happened, a null stays
        // null.
        this.shouldPairBeforeConnectGatt2 = shouldPair == null && dd != null ? dd.shouldPairBeforeConnectGatt2 : shouldPair;
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable ScanResult result, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        // The record is taken from the result so that parsing in the canonical constructor can
        // still see advertising data when only the result is given.
        this(device, name, rssi, result, result != null ? result.getScanRecord() : null, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable Integer deviceType) {
        this(device, name, rssi, deviceType, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, name, rssi, null, null, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable byte[] scanRecord, Integer deviceType) {
        this(device, name, rssi, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, int rssi, @Nullable byte[] scanRecord, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, name, rssi, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable ScanRecord record, Integer deviceType) {
        this(device, name, rssiOf(null), record, deviceType);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable ScanRecord record, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, name, rssiOf(null), record, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable ScanResult result, @Nullable ScanRecord record) {
        this(device, name, result, record, (Integer) null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType) {
        this(device, name, result, record, deviceType, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable ScanResult result, @Nullable ScanRecord record, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, name, rssiOf(result), result, record, deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable Integer deviceType) {
        this(device, name, deviceType, null);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, name, rssiOf(null), deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable byte[] scanRecord, Integer deviceType) {
        this(device, name, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable String name, @Nullable byte[] scanRecord, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, name, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable byte[] scanRecord) {
        this(device, BluetoothLeDeviceUtils.parseScanRecord(scanRecord));
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable byte[] scanRecord, Integer deviceType) {
        this(device, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType);
    }

    public BluetoothLeDevice(@NonNull BluetoothDevice device, @Nullable byte[] scanRecord, Integer deviceType, @Nullable Boolean shouldPair) {
        this(device, BluetoothLeDeviceUtils.parseScanRecord(scanRecord), deviceType, shouldPair);
    }

    public BluetoothLeDevice(@NonNull ScanResult result) {
        this(result, null);
    }

    public BluetoothLeDevice(@NonNull ScanResult result, @Nullable Integer deviceType) {
        // With no separate record, the name comes from the result's own record and then from the
        // device; the RSSI is then taken from the result on the way down.
        this(result, deviceNameOf(result.getDevice(), result, null), deviceType);
    }

    public BluetoothLeDevice(@NonNull ScanResult result, @Nullable String name, int rssi, @Nullable Integer deviceType) {
        // The record is taken from the result, so both stored fields describe the same scan.
        this(result.getDevice(), name, rssi, result, result.getScanRecord(), deviceType);
    }

    public BluetoothLeDevice(@NonNull ScanResult result, @Nullable String name, @Nullable Integer deviceType) {
        this(result, name, result.getRssi(), deviceType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Only the device is compared, so two instances with different RSSI or name are equal;
     * hashCode is taken from the device to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof BluetoothLeDevice) {
            return device.equals(((BluetoothLeDevice) obj).device);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @NonNull
    public String getAddress() {
        return device.getAddress();
    }

    @NonNull
    public BluetoothDevice getDevice() {
        return device;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @NonNull
    public String getNameOrEmpty() {
        // Gives "" instead of null, so callers such as isDfuMode can search the name directly.
        return name == null ? "" : name;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    @Nullable
    public byte[] getScanRecord() {
        // Returns the record's raw bytes, or null when no record is stored; writeToParcel sends
        // these bytes when there is no result.
        return scanRecord != null ? scanRecord.getBytes() : null;
    }

    @Nullable
    public ScanRecord getScanRecord2() {
        return scanRecord;
    }

    @Nullable
    public ScanResult getScanResult() {
        return scanResult;
    }

    public boolean isDfuMode() {
        // Matches DFU_NAME_TAG anywhere in the name; a null name becomes "" and so never matches.
        return getNameOrEmpty().contains(DFU_NAME_TAG);
    }

    public boolean shouldPairBeforeConnectGatt() {
        // Treats an unknown (null) flag as false.
        return shouldPairBeforeConnectGatt2 != null ? shouldPairBeforeConnectGatt2 : false;
    }

    @Nullable
    public Boolean shouldPairBeforeConnectGatt2() {
        return shouldPairBeforeConnectGatt2;
    }

    @Override
    public String toString() {
        // "% 4d" pads the RSSI to four columns and puts a space where a plus sign would go, so -60
        // prints as " -60" and 5 as "   5"; a null name or flag prints as "null".
        return device.getAddress() + " " + String.format(Locale.ENGLISH, "% 4d", rssi) + " " + name + " " + deviceType + " " + shouldPairBeforeConnectGatt2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CREATOR; changing one without the
        // other misreads every later field.
        device.writeToParcel(dest, flags);
        dest.writeInt(deviceType);
        dest.writeString(name);
        dest.writeInt(rssi);
        // A marker int tells the reader which branch follows: 1 and then the whole ScanResult, or
        // 0 and then only the record bytes, because the result already carries its record.
        if (scanResult != null) {
            dest.writeInt(1);
            scanResult.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
            dest.writeByteArray(getScanRecord());
        }
        // High bit marks a present value, low bit holds it
        if (shouldPairBeforeConnectGatt2 != null) {
            // For example, true is written as 0x80000001, false as 0x80000000 and null as 0, so
            // false stays distinct from absent.
            dest.writeInt(0x80000000 | (shouldPairBeforeConnectGatt2 ? 1 : 0));
        } else {
            dest.writeInt(0);
        }
        // Bit 0 holds visible and bit 1 holds connectable, so both true gives 3 and only
        // connectable gives 2.
        dest.writeInt((visible ? 1 : 0) | (connectable ? 2 : 0));
    }

    public static final Parcelable.Creator<BluetoothLeDevice> CREATOR = new Parcelable.Creator<BluetoothLeDevice>() {
        @Override
        public BluetoothLeDevice createFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel wrote them.
            BluetoothDevice device = BluetoothDevice.CREATOR.createFromParcel(in);
            int deviceType = in.readInt();
            String name = in.readString();
            int rssi = in.readInt();
            ScanResult result = null;
            ScanRecord record;
            if (in.readInt() != 0) {
                result = ScanResult.CREATOR.createFromParcel(in);
                // On this branch no byte array was written, so the record is taken from the
                // result.
                record = result.getScanRecord();
            } else {
                record = BluetoothLeDeviceUtils.parseScanRecord(in.createByteArray());
            }
            Boolean shouldPairBeforeConnectGatt2 = null;
            int pair = in.readInt();
            if (pair != 0) {
                // Any non-zero word means a value was present; masking off the high bit leaves the
                // value, so 0x80000001 gives true and 0x80000000 gives false.
                shouldPairBeforeConnectGatt2 = (pair & 0x7fffffff) != 0;
            }
            // deviceType is always an int here, so the parse step runs only when the pairing flag
            // was absent and there is scan data.
            BluetoothLeDevice dd = new BluetoothLeDevice(device, name, rssi, result, record, deviceType, shouldPairBeforeConnectGatt2);
            pair = in.readInt();
            // These flags are applied after construction because the constructor always starts
            // both at true.
            setVisible(dd, (pair & 1) != 0);
            setConnectable(dd, (pair & 2) != 0);
            return dd;
        }

        @Override
        public BluetoothLeDevice[] newArray(int size) {
            return new BluetoothLeDevice[size];
        }
    };

    /**
     * The RSSI given to instances built without a scan result or an explicit RSSI.
     */
    private static final int NO_RSSI = -127;
}
