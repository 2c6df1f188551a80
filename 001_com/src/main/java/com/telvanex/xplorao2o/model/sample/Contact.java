package com.telvanex.xplorao2o.model.sample;

public class Contact {

    public long contactId;
    public String name;
    public String countryPhoneNumberCode;
    public String phoneNumber;
    public boolean isHeader;
    public String initialLetter;
    public boolean isChecked;

    /**
     * A phone-book contact: not a section header and not checked yet.
     */
    public Contact(long contactId, String name, String countryPhoneNumberCode, String phoneNumber) {
        this.contactId = contactId;
        this.name = name;
        this.countryPhoneNumberCode = countryPhoneNumberCode;
        this.phoneNumber = phoneNumber;
        this.isHeader = false;
        this.initialLetter = "";
        this.isChecked = false;
    }
}
