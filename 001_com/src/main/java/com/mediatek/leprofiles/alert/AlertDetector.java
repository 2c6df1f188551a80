/*
 * Base for alert sources of one category: a subclass sets categoryId, maxAlerts and alertFlags,
 * and calls onAlertNotify or notifyTextChanged when its state changes. Both report to the listener
 * installed by the category manager and are dropped while none is set.
 */
package com.mediatek.leprofiles.alert;

import android.content.Context;
import android.util.Log;

class AlertDetector {
    private static final boolean VERBOSE_ENABLED = true;
    private static final String TAG = "[BluetoothAns]BluetoothAnsDetector";
    /**
     * Left at 0 unless a subclass assigns it; the category manager uses it as the map key when the
     * detector is registered.
     */
    protected byte categoryId;
    private AlertListener listener;
    protected int maxAlerts;
    protected int alertFlags;
    protected Context mContext;

    /**
     * Hook called during registration, before the listener is set.
     */
    public void onAttached() {
    }

    public void clearAll() {
    }

    public final void setListener(AlertListener alertlistener) {
        listener = alertlistener;
    }

    public final void clearListener() {
        listener = null;
    }

    public final int getMaxAlerts() {
        return maxAlerts;
    }

    public final int getAlertFlags() {
        return alertFlags;
    }

    public final byte getCategoryId() {
        return categoryId;
    }

    public AlertDetector(Context context) {
        listener = null;
        maxAlerts = 0;
        alertFlags = 0;
        mContext = context;
    }

    public final void onAlertNotify(String text, int type) {
        Log.v("[BluetoothAns]BluetoothAnsDetector", (new StringBuilder()).append("onAlertNotify(), type = ").append(type).append("categoryId:").append(categoryId).toString());
        if (listener != null) {
            listener.onChanged(categoryId, type);
        }
    }

    public final void notifyTextChanged(String text) {
        if (listener != null)
        {
            listener.onTextChanged(categoryId, text);
        }
    }


}
