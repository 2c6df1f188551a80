// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPMessageInfo {
    private int versionCode;
    private boolean hs;
    private boolean smallScreen;
    private int type;
    private String message;

    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public boolean isHs() { return hs; }
    public void setHs(boolean hs) { this.hs = hs; }
    public boolean isSmallScreen() { return smallScreen; }
    public void setSmallScreen(boolean smallScreen) { this.smallScreen = smallScreen; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
