/*
 * What the app asks for in a custom watch face: the slot, the user's picture and preview (their
 * web URLs and, once downloaded, local paths), and the colour and position of the time.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

public class AppWfConfigModel {
    public int slotPosition;
    public String userImageWebUrl;
    public String previewImageWebUrl;
    public String userImageLocalUrl;
    public String previewImageLocalUrl;
    public String timeColor;
    public String timePosition;
}
