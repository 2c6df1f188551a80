// Stand-in for the IDO watch SDK's ActivitySwitch (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class ActivitySwitch {
    public int autoEndRemindOnOffOnOff;
    public int autoIdentifySportBicycle;
    public int autoIdentifySportElliptical;
    public int autoIdentifySportRowing;
    public int autoIdentifySportRun;
    public int autoIdentifySportWalk;
    public int autoPauseOnOff;
}
