package com.galtavex.bluetooth.firmware.actota;

/** What ActsOtaUtil reports of an Actions OTA run, on the main thread. */
public interface BleOTAListener {
    void onOtaStatus(int status);

    void onOTAProgress(int progress);

    void onOTAError(int errorCode, String message);
}
