// Stand-in for the IDO watch SDK's DialPlateParam (the vendor SDK is not served).
package com.vallelia.ble.watch.custom.model;

import java.util.ArrayList;
import java.util.List;

public class DialPlateParam {
    public int file_max_size;
    public List<PlateFileInfo> item = new ArrayList<>();

    public static class PlateFileInfo {
        public String name;
    }
}
