package com.reactlibrary;

/** Steps of a firmware download and update; the ordinal is the "status" of the firmware-status-v2 event. */
public enum FirmwareStatus {
    DOWNLOAD_FIRMWARE_STARTED,
    DOWNLOAD_FIRMWARE_IN_PROGRESS,
    DOWNLOAD_FIRMWARE_ERROR,
    FIRMWARE_UPDATE_STARTED,
    FIRMWARE_UPDATE_IN_PROGRESS,
    FIRMWARE_UPDATE_STEP_TEXT,
    FIRMWARE_UPDATE_SUCCESSFULLY,
    FIRMWARE_UPDATE_ERROR
}
