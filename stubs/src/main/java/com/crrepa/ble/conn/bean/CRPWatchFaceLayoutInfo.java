// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPWatchFaceLayoutInfo {
    public int width = 240;
    public int height = 240;
    public int thumWidth = 120;
    public int thumHeight = 120;
    public int compressionType;
    public int timePosition;
    public int timeTopContent;
    public int timeBottomContent;
    public int textColor;
    public String backgroundPictureMd5;
}
