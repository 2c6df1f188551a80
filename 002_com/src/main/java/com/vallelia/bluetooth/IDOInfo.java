/*
 * What the app asked the watch for: getBasicInfo answers both battery and firmware requests, so
 * each field is set to 1 while its request is open and back to 0 once answered.
 */
package com.vallelia.bluetooth;

public class IDOInfo {
    public int energe = 0;
    public int firmwareVersion = 0;
}
