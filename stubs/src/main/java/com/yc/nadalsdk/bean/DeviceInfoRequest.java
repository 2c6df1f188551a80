// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class DeviceInfoRequest {
    private boolean systemVersion;

    public boolean isSystemVersion() { return systemVersion; }
    public void setSystemVersion(boolean systemVersion) { this.systemVersion = systemVersion; }
}
