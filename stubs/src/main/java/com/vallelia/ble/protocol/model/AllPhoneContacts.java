// Stand-in for the IDO watch SDK's AllPhoneContacts (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class AllPhoneContacts {
    public int contact_item_num;
    public int day;
    public int hour;
    public List<PhoneContactItem> items;
    public int minute;
    public int month;
    public int second;
    public int year;

    public static class PhoneContactItem {
        public String name;
        public String phone;
    }
}
