/*
 * Decodes a two-byte control point write into either a switch change on AlertController or an
 * immediate alert request to AlertCategoryManager.
 */
package com.mediatek.leprofiles.alert;

/**
 * Alert Notification Control Point: command id (0/1 enable new/unread, 2/3 disable new/unread,
 * 4/5 notify new/unread now) and category id (-1 all).
 */
class ControlCommandChecker {

    private final AlertController controller;
    private final AlertCategoryManager manager;

    ControlCommandChecker(AlertController controller, AlertCategoryManager manager) {
        this.controller = controller;
        this.manager = manager;
    }

    boolean checkCommand(byte[] value) {
        // Shorter writes are refused; bytes past the second are ignored.
        if (value == null || value.length < 2) {
            return false;
        }
        byte category = value[1];
        // Example: {1, 3} enables unread-status alerts for category 3, the incoming-call category,
        // and {4, -1} asks for new alerts of all categories now. Unknown command ids return false.
        switch (value[0]) {
            case 0: controller.setCategoryEnabled(1, category, true); return true;
            case 1: controller.setCategoryEnabled(2, category, true); return true;
            case 2: controller.setCategoryEnabled(1, category, false); return true;
            case 3: controller.setCategoryEnabled(2, category, false); return true;
            case 4: manager.alertCategory(category, 1); return true;
            case 5: manager.alertCategory(category, 2); return true;
            default: return false;
        }
    }
}
