// Stand-in for the IDO watch SDK's FrequentContactsV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class FrequentContactsV3 {
    public String name;
    public String phone;
}
