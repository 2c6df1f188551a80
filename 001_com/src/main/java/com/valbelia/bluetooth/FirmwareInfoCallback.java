/*
 * Drives a chain of device requests that works out custom clock dial compatibility: firmware info
 * first, then dial status, then either the full compat info or the background-only compat info,
 * depending on what the status reports. Each step's callback holds this object and finishes
 * through completeWith. That stores one result in the BtHelper's compat-info array under the
 * helper's lock and then runs onDone. A failure at any step stores null; an empty or unsupported
 * reply stores an info with as much as is known, such as only the platform code.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.request.RequestBuilderFactory;
import com.obvelio.fundo.request.ResponseCallback;
import com.obvelio.fundo.bean.DialInfo;
import com.obvelio.fundo.bean.FirmwareInfo;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.util.List;

class FirmwareInfoCallback extends ResponseCallback<FirmwareInfo> {
    final BtHelper helper;
    final BleConnection connection;
    /**
     * Runs after every completion, outside the helper lock, once the result has been stored.
     */
    final Runnable onDone;

    public FirmwareInfoCallback(BtHelper helper, BleConnection connection, Runnable onDone) {
        this.helper = helper;
        this.connection = connection;
        this.onDone = onDone;
    }

    private void requestStatus(FirmwareInfo firmwareInfo) {
        // Second step; StatusCallback either picks the next request or completes the chain.
        RequestBuilderFactory.getInstance(this).customClockDialGetStatus().setTargetConnection(connection).sendWith(new StatusCallback(this, firmwareInfo));
    }

    private void requestBackgroundCompat(FirmwareInfo firmwareInfo, DialInfo.DialCapability status) {
        // Requested when the status reports background change but not full custom support.
        RequestBuilderFactory.getInstance(helper).customClockDialGetBackgroundCompatInfo().setTargetConnection(connection).sendWith(new BackgroundCompatInfoCallback(this, firmwareInfo));
    }

    private void requestCompat(FirmwareInfo firmwareInfo, DialInfo.DialCapability status) {
        // Requested when the status reports full custom support; the status travels along so its
        // background flag reaches the result.
        RequestBuilderFactory.getInstance(helper).customClockDialGetCompatInfo().setTargetConnection(connection).sendWith(new CompatInfoCallback(this, firmwareInfo, status));
    }

    /**
     * These static entry points let the step callbacks in this package start the next request or
     * finish the chain.
     */
    public static void startBackgroundCompat(FirmwareInfoCallback callback, FirmwareInfo firmwareInfo, DialInfo.DialCapability status) {
        callback.requestBackgroundCompat(firmwareInfo, status);
    }

    public static void startCompat(FirmwareInfoCallback callback, FirmwareInfo firmwareInfo, DialInfo.DialCapability status) {
        callback.requestCompat(firmwareInfo, status);
    }

    public static void completeWith(FirmwareInfoCallback callback, CustomClockDialCompatInfo info) {
        callback.complete(info);
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection connection, @NonNull SendTask task, @NonNull Throwable error) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: getFirmwareInfo: onFailure: " + Utils.getErrorMessage(error));
        // A failed firmware request stores null, clearing any earlier result.
        complete(null);
    }

    @Override
    public void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: getFirmwareInfo: onUnsupported");
        // Without firmware info there is no platform code, so the empty info is stored.
        complete(new CustomClockDialCompatInfo());
    }

    @Override
    public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets, @Nullable FirmwareInfo response) {
        Log.v("BtHelper", "customClockDialGetCompatInfo: getFirmwareInfo: " + response);
        if (response != null) {
            // The platform code is now known and is carried into every later non-null result.
            requestStatus(response);
        } else {
            Log.w("BtHelper", "customClockDialGetCompatInfo: getFirmwareInfo: " + "device invalid response");
            complete(new CustomClockDialCompatInfo());
        }
    }

    // Stores the result in the helper (null on failure) and signals completion
    private void complete(CustomClockDialCompatInfo info) {
        // Locks on the helper so the array read, allocation and write happen as one step against
        // other holders of the same lock.
        synchronized (helper) {
            if (info == null) {
                BtHelper.setCompatInfo(helper, (CustomClockDialCompatInfo[]) null);
            } else {
                // The array is allocated once with one slot and then reused: a later success
                // overwrites slot 0, and a failure drops the array.
                if (BtHelper.getCompatInfo(helper) == null) {
                    BtHelper.setCompatInfo(helper, new CustomClockDialCompatInfo[1]);
                }
                BtHelper.getCompatInfo(helper)[0] = info;
            }
        }
        // Called after the lock is released, so onDone can read the stored value without waiting
        // on it.
        onDone.run();
    }


}
