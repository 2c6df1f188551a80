// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.utils.open;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();
    /** The MTU agreed with the watch. */
    public static int phoneMtu = 247;

    public static SPUtil getInstance() { return INSTANCE; }

    public int getPhoneMtu() { return phoneMtu; }
}
