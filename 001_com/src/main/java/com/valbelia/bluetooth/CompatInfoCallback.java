/*
 * Final step of the compat-info chain for devices that report full custom dial support: it
 * receives the dial file header and completes the owning FirmwareInfoCallback with a
 * CustomClockDialCompatInfo built from it. It keeps the capability status fetched by the previous
 * step, so the background-change flag is carried into the result. Each callback path calls
 * completeWith exactly once.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

class CompatInfoCallback extends ResponseCallback<DialInfo.DialFileHeader> {
    final FirmwareInfoCallback outer;
    final FirmwareInfo firmware;
    /**
     * Status from the preceding status request; only supportChangeBackground is read from it.
     */
    final DialInfo.DialCapability capability;

    public CompatInfoCallback(FirmwareInfoCallback outer, FirmwareInfo firmwareInfo, DialInfo.DialCapability status) {
        this.outer = outer;
        this.firmware = firmwareInfo;
        this.capability = status;
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection connection, @NonNull SendTask task, @NonNull Throwable error) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetCompatInfo: onFailure: " + Utils.getErrorMessage(error));
        // A failure completes with null, which clears the helper's stored info.
        FirmwareInfoCallback.completeWith(outer, null);
    }

    @Override
    public void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetCompatInfo: onUnsupported");
        // A success without a parsed header gives an info holding only the platform code.
        FirmwareInfoCallback.completeWith(outer, new CustomClockDialCompatInfo(firmware.platformCode));
    }

    @Override
    public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets, @Nullable DialInfo.DialFileHeader response) {
        Log.v("BtHelper", "customClockDialGetCompatInfo: customClockDialGetCompatInfo: " + response);
        CustomClockDialCompatInfo compatInfo;
        if (response != null) {
            // The first flag is true and the second is copied from the device capability, followed
            // by the header's width, height and data. For example, a device that reports custom
            // support without background change yields true, false.
            compatInfo = new CustomClockDialCompatInfo(firmware.platformCode, true, capability.supportChangeBackground, response.width, response.height, response.data);
        } else {
            Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetCompatInfo: device invalid response");
            // A null header falls back to the platform-code-only info.
            compatInfo = new CustomClockDialCompatInfo(firmware.platformCode);
        }
        FirmwareInfoCallback.completeWith(outer, compatInfo);
    }

}
