// Stand-in for the IDO watch SDK's Goal (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class Goal {
    public int sport_step;
}
