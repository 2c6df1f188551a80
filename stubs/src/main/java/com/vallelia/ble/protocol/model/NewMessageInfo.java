// Stand-in for the IDO watch SDK's NewMessageInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class NewMessageInfo {
    public String content;
    public String name;
    public int type;
}
