// Stand-in for the IDO watch SDK's HIDInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class HIDInfo {
}
