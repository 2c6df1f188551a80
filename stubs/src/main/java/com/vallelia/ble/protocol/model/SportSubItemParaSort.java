// Stand-in for the IDO watch SDK's SportSubItemParaSort (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

import java.util.List;

public class SportSubItemParaSort {
    public int err_code;
    public List<Integer> items;
    public int now_user_location;
    public int sport_type;
}
