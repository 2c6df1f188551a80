package com.telvanex.xplorao2o.model.sample;

/**
 * A phone-book contact offered for import to the watch: the phone's contact id, name and number,
 * and its place in the alphabet-sectioned list (header row, initial letter, ticked).
 */
public class Contact {

    public long contactId;
    public String name;
    public String countryPhoneNumberCode;
    public String phoneNumber;
    public boolean isHeader;
    public String initialLetter = "";
    public boolean isChecked;

    public Contact(long contactId, String name, String countryPhoneNumberCode, String phoneNumber) {
        this.contactId = contactId;
        this.name = name;
        this.countryPhoneNumberCode = countryPhoneNumberCode;
        this.phoneNumber = phoneNumber;
    }
}
