// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class DeviceInfo {
    private final String systemVersion;

    public DeviceInfo(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getSystemVersion() { return systemVersion; }
}
