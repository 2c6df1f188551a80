// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.watchface.open;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.watchface.bean.AppLocalCustomWatchFaceInfo;
import com.yc.utesdk.watchface.bean.CustomViewPositionInfo;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;
import java.util.ArrayList;
import java.util.List;


/** Builds a custom face from a template and a background picture and sends it. */
public class WatchFaceUtil {
    private static final WatchFaceUtil INSTANCE = new WatchFaceUtil();
    private WatchFaceCustomInfo current;
    private Bitmap background;
    private List<CustomViewPositionInfo> positions = new ArrayList<>();

    public static WatchFaceUtil getInstance() { return INSTANCE; }

    public void getLocalWatchFace() {
    }

    public List<WatchFaceCustomInfo> getAppLocalWatchFace(List<AppLocalCustomWatchFaceInfo> templates) {
        List<WatchFaceCustomInfo> list = new ArrayList<>();
        for (AppLocalCustomWatchFaceInfo template : templates) list.add(new WatchFaceCustomInfo(template));
        return list;
    }

    public void setCurrentWatchFaceCustomInfo(WatchFaceCustomInfo info) { current = info; }

    public void setCustomViewPosition(List<CustomViewPositionInfo> list) { positions = list; }

    public Bitmap changeWatchFaceBackgroundAndColor(Bitmap bitmap, int color) {
        if (bitmap == null) return null;
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(Color.argb(32, Color.red(color), Color.green(color), Color.blue(color)));
        return result;
    }

    public boolean dealWithWatchFaceCustomData(Bitmap bitmap) {
        if (current == null || bitmap == null) return false;
        background = bitmap;
        return true;
    }

    public boolean syncCustomDialData() {
        if (current == null || background == null) return false;
        UteBleClient.initialize(null).getUteBleConnection().sendCustomDial();
        return true;
    }
}
