/*
 * Middle step of the compat-info chain: it reads the device's clock dial status and decides the
 * next request. Full custom support wins and starts the compat-info request; otherwise
 * background-change support starts the background request. Otherwise the chain completes with an
 * info holding only the platform code. The status object itself is handed on as the capability for
 * the next step.
 */
package com.valbelia.bluetooth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvelio.fundo.request.ResponseCallback;
import com.obvelio.fundo.bean.ClockDial;
import com.obvelio.fundo.bean.FirmwareInfo;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.bean.CustomClockDialCompatInfo;
import com.valbelia.bluetooth.conn.BleConnection;
import com.valbelia.bluetooth.conn.SendTask;
import com.valbelia.bluetooth.pkt.Packet;
import com.valbelia.bluetooth.utils.Log;
import com.valbelia.bluetooth.utils.Utils;

import java.util.List;

class StatusCallback extends ResponseCallback<ClockDial.Status> {
    final FirmwareInfoCallback outer;
    final FirmwareInfo firmware;

    public StatusCallback(FirmwareInfoCallback outer, FirmwareInfo firmware) {
        this.outer = outer;
        this.firmware = firmware;
    }

    @Override
    public void onFailure(@NonNull BluetoothLeDevice device, @Nullable BleConnection connection, @NonNull SendTask task, @NonNull Throwable error) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetStatus: onFailure: " + Utils.getErrorMessage(error));
        // A failure ends the chain with null.
        FirmwareInfoCallback.completeWith(outer, null);
    }

    @Override
    public void onSuccess(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets) {
        Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetStatus: onUnsupported");
        // A success without a parsed status is treated the same as no support.
        FirmwareInfoCallback.completeWith(outer, new CustomClockDialCompatInfo(firmware.platformCode));
    }

    @Override
    public void onSuccessWithResponse(@NonNull BluetoothLeDevice device, @NonNull BleConnection connection, @NonNull SendTask task, @NonNull List<Packet> packets, @Nullable ClockDial.Status response) {
        Log.v("BtHelper", "customClockDialGetCompatInfo: customClockDialGetStatus: " + response);

        if (response != null) {
            // Checked first, so a device that supports both takes the full path, which still
            // records its background flag through the status it carries.
            if (response.supportCustom) {
                FirmwareInfoCallback.startCompat(outer, firmware, response);
                // The return keeps the fallback completion below from also running; the next
                // callback completes the chain.
                return;
            }
            if (response.supportChangeBackground) {
                FirmwareInfoCallback.startBackgroundCompat(outer, firmware, response);
                return;
            }
        }
        // Only the null case gets a warning; a status with neither flag reaches the completion
        // below without one.
        if (response == null) {
            Log.w("BtHelper", "customClockDialGetCompatInfo: customClockDialGetStatus: device invalid response");
        }
        FirmwareInfoCallback.completeWith(outer, new CustomClockDialCompatInfo(firmware.platformCode));

    }
}
