// Stand-in for the IDO watch SDK's MusicControlInfo (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class MusicControlInfo {
    public String musicName;
    public String singerName;
    public int status;
    public int curVolume;
    public int totalVolume;
}
