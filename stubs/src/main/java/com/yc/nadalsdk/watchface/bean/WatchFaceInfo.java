// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.watchface.bean;

import java.util.List;


public class WatchFaceInfo {
    private final List<WatchFace> workFaceList;

    public WatchFaceInfo(List<WatchFace> workFaceList) {
        this.workFaceList = workFaceList;
    }

    public List<WatchFace> getWorkFaceList() { return workFaceList; }

    /** A face on the watch; type bits: 1 current, 4 removable, 0x20 custom image face. */
    public static class WatchFace {
        private final String id;
        private int type;

        public WatchFace(String id, int type) {
            this.id = id;
            this.type = type;
        }

        public String getId() { return id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }
}
