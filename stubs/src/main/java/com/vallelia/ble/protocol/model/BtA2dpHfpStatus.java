// Stand-in for the IDO watch SDK's BtA2dpHfpStatus (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class BtA2dpHfpStatus {
}
