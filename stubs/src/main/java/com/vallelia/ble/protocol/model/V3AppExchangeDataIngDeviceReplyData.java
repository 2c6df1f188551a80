// Stand-in for the IDO watch SDK's V3AppExchangeDataIngDeviceReplyData (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class V3AppExchangeDataIngDeviceReplyData {
}
