package com.lorsalio.bluetooth.firmware;

/**
 * Whether the watch is in DFU mode: set when a firmware file starts going to the watch and
 * cleared when the upgrade ends, so a disconnection meanwhile is reported as DFU mode.
 */
public class CRPDfuStateFlag {
    public static boolean isInDfu = false;
}
