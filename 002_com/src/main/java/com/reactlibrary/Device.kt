/*
 * Holds a device's identifying strings plus an optional validator that decides whether a given
 * device name belongs to this device.
 */
package com.reactlibrary

class Device(
    @JvmField val name: String,
    @JvmField val appName: String,
    @JvmField val code: String,
    @JvmField val sdk: String,
    private val deviceNameValidator: DeviceValidator?
) {
    constructor(name: String, appName: String, code: String, sdk: String) : this(
        name,
        appName,
        code,
        sdk,
        null
    )

    interface DeviceValidator {
        fun validate(device: Device, deviceName: String): Boolean
    }

    /**
     * Returns false whenever the name or the validator is null, so devices built with the
     * four-argument constructor never match.
     */
    fun checkIsDevice(deviceName: String?): Boolean {
        return if (deviceName != null && deviceNameValidator != null) {
            deviceNameValidator.validate(this, deviceName)
        } else
            false
    }
}
