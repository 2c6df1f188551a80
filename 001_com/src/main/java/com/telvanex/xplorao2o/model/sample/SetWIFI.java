package com.telvanex.xplorao2o.model.sample;

public class SetWIFI {

    public String name;
    public String ssid;
    public String id;
    public String state;

    /**
     * A network the phone found: it has no id on the watch yet.
     */
    public SetWIFI(String name, String ssid) {
        this(name, ssid, "");
    }

    public SetWIFI(String name, String ssid, String id) {
        this.name = name;
        this.ssid = ssid;
        this.id = id;
        this.state = "";
    }
}
