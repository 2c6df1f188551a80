// Stand-in for the IDO watch SDK's UserInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class UserInfo {
    public int day;
    public int gender;
    public int height;
    public int month;
    public int weight;
    public int year;
}
