/*
 * Final step of the compat-info chain for devices that reach the background-change path: it
 * receives the device's dial spec and hands a CustomClockDialCompatInfo to the owning
 * FirmwareInfoCallback through completeWith. Each of the three callback paths makes exactly one
 * completeWith call, which stores the result in the helper and runs the completion action.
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

class BackgroundCompatInfoCallback extends ResponseCallback<DialInfo.DialSpec> {
    final FirmwareInfoCallback outer;
    /**
     * Firmware info from the first request in the chain; only its platformCode is read here, and
     * it goes into every non-null result.
     */
    final FirmwareInfo firmware;

    public BackgroundCompatInfoCallback(FirmwareInfoCallback outer, FirmwareInfo firmwareInfo) {
        this.outer = outer;
        this.firmware = firmwareInfo;
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection connection, @NonNull SendTask task, @NonNull Throwable error) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: onFailure: " + Utils.getErrorMessage(error));
        // A failed request passes null, which clears the helper's stored compat info instead of
        // storing a partial result.
        FirmwareInfoCallback.completeWith(outer, null);
    }

    @Override
    public void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: onUnsupported");
        // A success without a parsed spec still yields an info carrying only the platform code, so
        // the chain ends with a non-null result.
        FirmwareInfoCallback.completeWith(outer, new CustomClockDialCompatInfo(firmware.platformCode));
    }

    @Override
    public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets, @Nullable DialInfo.DialSpec response) {
        Log.v("BtHelper", "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: " + response);
        CustomClockDialCompatInfo compatInfo;
        if (response != null) {
            // The flags are passed as false then true, with the spec's width and height; unlike
            // the full-custom path, no file data is supplied.
            compatInfo = new CustomClockDialCompatInfo(firmware.platformCode, false, true, response.width, response.height);
        } else {
            Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetBackgroundCompatInfo: device invalid response");
            // A null spec falls back to the platform-code-only info rather than failing the chain.
            compatInfo = new CustomClockDialCompatInfo(firmware.platformCode);
        }
        FirmwareInfoCallback.completeWith(outer, compatInfo);
    }

}
