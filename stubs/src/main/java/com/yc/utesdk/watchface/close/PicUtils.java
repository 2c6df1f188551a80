// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.watchface.close;

import com.yc.utesdk.watchface.bean.CustomViewPositionInfo;
import java.util.ArrayList;
import java.util.List;


public class PicUtils {
    private static final PicUtils INSTANCE = new PicUtils();

    public static PicUtils getInstance() { return INSTANCE; }

    /** Time (7), date (24), steps (14) and battery (57) on the template face. */
    public List<CustomViewPositionInfo> getDefaultViewPosition() {
        List<CustomViewPositionInfo> list = new ArrayList<>();
        list.add(new CustomViewPositionInfo(7, 120, 140, 80));
        list.add(new CustomViewPositionInfo(24, 120, 230, 30));
        list.add(new CustomViewPositionInfo(14, 120, 270, 30));
        list.add(new CustomViewPositionInfo(57, 160, 40, 24));
        return list;
    }
}
