package com.mediatek.leprofiles.alert;

import java.util.ArrayList;
import java.util.List;

/** One alert category: its detectors, the count of new and unread alerts and the last text. */
class AlertCategory {

    private final List<AlertDetector> detectors = new ArrayList<>();
    private int newCount;
    private int unreadCount;
    private String newText = "";

    void addDetector(AlertDetector detector) {
        detectors.add(detector);
    }

    /** A new alert (type 1) also counts as unread; type 2 alone marks one more unread. */
    void updateCount(int type) {
        if (type == 1) {
            newCount++;
        }
        unreadCount++;
    }

    byte getAlertCount(int type) {
        return (byte) Math.min(255, type == 1 ? newCount : unreadCount);
    }

    String getContentText(int type) {
        return type == 1 ? newText : "";
    }

    void setContentText(int type, String text) {
        if (type == 1) {
            newText = text == null ? "" : text;
        }
    }

    void clear() {
        for (AlertDetector detector : detectors) {
            detector.clearListener();
            detector.clearAll();
        }
        detectors.clear();
        newCount = 0;
        unreadCount = 0;
        newText = "";
    }
}
