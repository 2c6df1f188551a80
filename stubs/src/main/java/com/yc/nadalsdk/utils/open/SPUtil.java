// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.utils.open;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();
    /** The MTU agreed with the watch. */
    public static int phoneMtu = 247;
    /** The watch's notification-type masks (positions 1-24 and 25-48, one bit each). */
    public static int pushMessageDisplay1, pushMessageDisplay2;
    /** The watch's feature masks (positions 1-24 and 25-48, one bit each). */
    public static int characterisicFunctionList1, characterisicFunctionList2;

    public static SPUtil getInstance() { return INSTANCE; }

    public int getPhoneMtu() { return phoneMtu; }

    public int getPushMessageDisplay1() { return pushMessageDisplay1; }

    public int getPushMessageDisplay2() { return pushMessageDisplay2; }

    public int getCharacterisicFunctionList1() { return characterisicFunctionList1; }

    public int getCharacterisicFunctionList2() { return characterisicFunctionList2; }
}
