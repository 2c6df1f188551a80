/*
 * A SiFli template's dial_config.json: the face name and its dial items.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import java.util.ArrayList;
import java.util.List;

public class CwdDialConfigBean {
    private String name;
    private List<DialDataBean> dial_data = new ArrayList<>();

    public String getName() { return name; }
    public List<DialDataBean> getDial_data() { return dial_data; }
}
