package com.obvelio.fundo.request;

import android.os.ParcelUuid;

import java.util.UUID;

/**
 * GATT services of the band and, per service, the characteristic the band notifies on and the
 * one the phone writes to. A band exposes one of the services A to D.
 */
public enum FundoUuids {
    SERVICE_A(0xFF00), NOTIFY_A(0xFF01), WRITE_A(0xFF02),
    SERVICE_B(0xFE00),
    SERVICE_C(0xFD00), NOTIFY_C(0xFD01), WRITE_C(0xFD02),
    SERVICE_D(0xFC00), NOTIFY_D(0xFC01), WRITE_D(0xFC02);

    private final UUID uuid;

    FundoUuids(int shortUuid) {
        this.uuid = UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    public UUID getUuid() {
        return uuid;
    }

    public ParcelUuid getParcelUuid() {
        return new ParcelUuid(uuid);
    }
}
