package com.mediatek.leprofiles.alert;

import android.content.Context;

import java.util.TreeSet;

/**
 * Which categories the band asked to be alerted of: the notification switch of each
 * characteristic (type 1 new alert, 2 unread status) and the per-category switches of the
 * control point.
 */
class AlertController {

    private byte[] supported = new byte[0];
    private final int[] notifyConfig = new int[3];
    private final int[] enabledCategories = new int[3];

    AlertController(Context context) {
    }

    void setSupportedCategories(TreeSet<Byte> categories) {
        supported = new byte[categories.size()];
        int i = 0;
        for (Byte category : categories) {
            supported[i++] = category;
        }
    }

    /** All categories start switched off until the band enables them. */
    void loadConfig() {
        resetNotifyConfig();
    }

    byte[] getSupportedCategories() {
        return supported;
    }

    synchronized void setNotifyConfig(int type, int value) {
        notifyConfig[type] = value;
    }

    synchronized int getNotifyConfig(int type) {
        return notifyConfig[type];
    }

    synchronized void resetNotifyConfig() {
        notifyConfig[1] = 0;
        notifyConfig[2] = 0;
        enabledCategories[1] = 0;
        enabledCategories[2] = 0;
    }

    /** Category -1 switches all supported categories. */
    synchronized void setCategoryEnabled(int type, byte categoryId, boolean enabled) {
        int mask = categoryId == AnpConstants.CATEGORY_ALL ? 0xFFFF : 1 << categoryId;
        enabledCategories[type] = enabled ? enabledCategories[type] | mask : enabledCategories[type] & ~mask;
    }

    synchronized boolean isAlertEnabled(byte categoryId, int type) {
        return notifyConfig[type] != 0 && (enabledCategories[type] & (1 << categoryId)) != 0;
    }
}
