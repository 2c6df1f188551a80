// Stand-in for the IDO watch SDK's V3AppExchangeDataIngPara (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class V3AppExchangeDataIngPara {
    public int distance;
    public int signalFlag;
}
