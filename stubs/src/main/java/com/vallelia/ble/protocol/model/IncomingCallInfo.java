// Stand-in for the IDO watch SDK's IncomingCallInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class IncomingCallInfo {
    public String name;
    public String phoneNumber;
}
