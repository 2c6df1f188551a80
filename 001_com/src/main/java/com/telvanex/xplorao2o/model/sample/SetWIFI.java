package com.telvanex.xplorao2o.model.sample;

/**
 * A Wi-Fi network in the watch's Wi-Fi list: one saved on the watch (name, ssid, id) or one the
 * phone sees nearby (state "local").
 */
public class SetWIFI {

    public String name;
    public String ssid;
    public String id;
    public String state = "";

    public SetWIFI(String name, String ssid) {
        this(name, ssid, "");
    }

    public SetWIFI(String name, String ssid, String id) {
        this.name = name;
        this.ssid = ssid;
        this.id = id;
    }
}
