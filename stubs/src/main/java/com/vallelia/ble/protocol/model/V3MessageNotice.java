// Stand-in for the IDO watch SDK's V3MessageNotice (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class V3MessageNotice {
    public String contact;
    public String dataText;
    public int evtType;
}
