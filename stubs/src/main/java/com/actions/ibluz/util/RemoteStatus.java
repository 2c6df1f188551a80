// Stand-in for the Actions OTA library (com.actions): the called members only; the watch takes the firmware over the BLE data channel.
package com.actions.ibluz.util;

public class RemoteStatus {
    public final int status;

    public RemoteStatus(int status) {
        this.status = status;
    }
}
