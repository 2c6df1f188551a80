// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.bean;

public class DeviceParametersInfo {
    public int bodyAge;
    public int bodyGender;
    public int bodyHeight;
    public float bodyWeight;
}
