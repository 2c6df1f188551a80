// Stand-in for the IDO watch SDK's DeviceUpgradeState (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class DeviceUpgradeState {
}
