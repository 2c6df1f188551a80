// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.ble.open;

/** The optional functions the watch reports, eight groups of bits; set on the stand-in. */
public class DeviceMode {
    public static final int[] functions = new int[9];

    public static boolean isHasFunction_1(int bit) { return (functions[1] & bit) != 0; }
    public static boolean isHasFunction_2(int bit) { return (functions[2] & bit) != 0; }
    public static boolean isHasFunction_3(int bit) { return (functions[3] & bit) != 0; }
    public static boolean isHasFunction_4(int bit) { return (functions[4] & bit) != 0; }
    public static boolean isHasFunction_5(int bit) { return (functions[5] & bit) != 0; }
    public static boolean isHasFunction_6(int bit) { return (functions[6] & bit) != 0; }
    public static boolean isHasFunction_7(int bit) { return (functions[7] & bit) != 0; }
    public static boolean isHasFunction_8(int bit) { return (functions[8] & bit) != 0; }
}
