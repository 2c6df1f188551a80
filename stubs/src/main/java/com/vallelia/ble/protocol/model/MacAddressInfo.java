// Stand-in for the IDO watch SDK's MacAddressInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class MacAddressInfo {
}
