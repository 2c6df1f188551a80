/*
 * Keeps one AlertCategory per category id and turns detector events into Alert Notification sends.
 * registerDetectors groups detectors by id and gives each a shared listener. Their change events
 * come back through the adapter, which updates the category count and then calls alertImmediately.
 * That method asks the AlertController whether the alert is enabled and hands count and text to
 * the AlertSender; type 1 sends a new alert and type 2 an unread-status alert. registerDetectors
 * must run before any detector event can arrive.
 */
package com.mediatek.leprofiles.alert;

import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;

class AlertCategoryManager {
    /**
     * One listener serves every detector; it is built before the constructor body runs, which
     * works because the adapter only keeps the reference.
     */
    private final AlertListener listener = new AlertListenerAdapter(this);
    private static final boolean VERBOSE_ENABLED = true;
    private static final String TAG = "[BluetoothAns]BluetoothAnsCategoryManager";
    private static final boolean LOG_ENABLED = true;
    public static final int EVENT_TYPE_1001 = 1001;
    public static final int EVENT_TYPE_1002 = 1002;
    public static final int EVENT_TYPE_1003 = 1003;
    public static final int EVENT_TYPE_1004 = 1004;

    /**
     * Keyed by category id; entries are created only in registerDetectors.
     */
    private SparseArray categories;
    private AlertSender alertSender;
    private AlertController notificationController;

    /**
     * Sends the current alert for one category. Nothing is sent when the controller reports the
     * alert disabled, when no detector registered that id, when the sender is null, or when type
     * is neither 1 nor 2. The controller is used unchecked, so the constructor needs a non-null
     * one.
     */
    public void alertImmediately(byte categoryId, int type) {
        Log.d("[BluetoothAns]BluetoothAnsCategoryManager", (new StringBuilder()).append("alertImmediately() categoryId = ").append(categoryId).append(", type = ").append(type).toString());

        if (notificationController.isAlertEnabled(categoryId, type)) {
            if (categories != null) {
                AlertCategory alertCategory = (AlertCategory) categories.get(categoryId);

                if (alertCategory != null) {
                    byte alertCount = alertCategory.getAlertCount(type);
                    String contentText = alertCategory.getContentText(type);


                    Log.d("[BluetoothAns]BluetoothAnsCategoryManager", (new StringBuilder()).
                            append("alertImmediately() , alertCount:").append(alertCount).
                            append(", contentText:").append(contentText).toString());
                    Log.d("[BluetoothAns]BluetoothAnsCategoryManager", (new StringBuilder()).append("alertImmediately() , categoryId = ").append(categoryId).append(", type = ").append(type).toString());


                    if (alertSender != null) {
                        switch (type) {
                            case 1:
                                Log.d("[BluetoothAns]BluetoothAnsCategoryManager", "alertImmediately() NEW");
                                alertSender.sendNewAlert(categoryId, alertCount, contentText);
                                break;

                            case 2:
                                Log.d("[BluetoothAns]BluetoothAnsCategoryManager", "alertImmediately() UNREAD");
                                // The unread-status send carries only the count, not the text.
                                alertSender.sendUnreadAlert(categoryId, alertCount);
                                break;
                        }
                    }
                }
            }
        }
    }

    public void alertCategory(byte categoryId, int type) {
        // -1 stands for all supported categories
        if (categoryId == AnpConstants.CATEGORY_ALL) {
            // Example: supported categories {0, 3} with type 1 call alertImmediately(0, 1) then
            // alertImmediately(3, 1), each still filtered by that category's enabled state.
            byte supportedCategories[] = notificationController.getSupportedCategories();
            int count = supportedCategories.length;
            for (int k = 0; k < count; k++)
            {
                byte supportedCategory = supportedCategories[k];
                alertImmediately(supportedCategory, type);
            }

        } else
        {
            alertImmediately(categoryId, type);
        }
    }

    /**
     * The first detector of an id creates its AlertCategory and later ones are appended to it.
     * onAttached runs before setListener, so any onAlertNotify a detector raises inside onAttached
     * finds no listener and is dropped.
     */
    public void registerDetectors(ArrayList detectors) {
        if (detectors == null || categories == null) {
            return;
        }
        Iterator iterator = detectors.iterator();
        while (iterator.hasNext()) {
            AlertDetector alertDetector = (AlertDetector) iterator.next();
            byte categoryId = alertDetector.getCategoryId();
            AlertCategory alertCategory = (AlertCategory) categories.get(categoryId);
            if (alertCategory == null) {
                AlertCategory newCategory = new AlertCategory();
                newCategory.addDetector(alertDetector);
                categories.put(categoryId, newCategory);
            } else {
                alertCategory.addDetector(alertDetector);
            }
            alertDetector.onAttached();
            alertDetector.setListener(listener);
        }
    }

    /**
     * Events for ids that no detector registered are ignored.
     */
    private void setCategoryCount(byte categoryId, int type) {
        if (categories != null) {
            AlertCategory alertCategory = (AlertCategory) categories.get(categoryId);
            if (alertCategory != null)
            {
                alertCategory.updateCount(type);
            }
        }
    }

    private void setCategoryText(byte categoryId, String text) {
        if (categories != null) {
            AlertCategory alertCategory = (AlertCategory) categories.get(categoryId);
            if (alertCategory != null)
            {
                // Text is always stored under type 1, the new-alert type, which is the only send
                // that carries text.
                alertCategory.setContentText(1, text);
            }
        }
    }

    /**
     * Static entry points let the listener adapter reach the private setters.
     */
    public static void forwardCategoryCount(AlertCategoryManager manager, byte categoryId, int type) {
        manager.setCategoryCount(categoryId, type);
    }

    public static void forwardCategoryText(AlertCategoryManager manager, byte categoryId, String text) {
        manager.setCategoryText(categoryId, text);
    }

    public AlertCategoryManager(AlertController controller, AlertSender sender) {
        categories = new SparseArray();
        notificationController = controller;
        alertSender = sender;
    }

    /**
     * Each category is cleared before the map is emptied; detectors keep their listener, so their
     * later events find no category and are ignored.
     */
    public void clearCategories() {
        if (categories != null) {
            int count = categories.size();
            for (int i = 0; i < count; i++)
            {
                ((AlertCategory) categories.valueAt(i)).clear();
            }

            categories.clear();
        }
    }
}
