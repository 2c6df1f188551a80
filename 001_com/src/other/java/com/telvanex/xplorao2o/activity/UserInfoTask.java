/*
 * Runnable that hands a user and a dialog click listener to one of two MainActivity notification
 * handlers when it runs, chosen by action id.
 */
package com.telvanex.xplorao2o.activity;

import android.content.DialogInterface;

import com.telvanex.xplorao2o.model.XPUser;

public final class UserInfoTask implements Runnable {
    public final int actionId;
    public final MainActivity activity;
    public final DialogInterface.OnClickListener listener;
    public final XPUser user;

    /**
     * The constructor takes a WatchIdTask but keeps it only as a DialogInterface.OnClickListener.
     */
    public UserInfoTask(MainActivity mainActivity, XPUser xPUser, WatchIdTask onClickListener, int i) {
        this.actionId = i;
        this.activity = mainActivity;
        this.user = xPUser;
        this.listener = onClickListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 calls onProcessNotificationClickF; any other id calls onProcessNotificationCancel.
        switch (this.actionId) {
            case 0:
                MainActivity.onProcessNotificationClickF(this.activity, this.user, this.listener);
                return;
            default:
                MainActivity.onProcessNotificationCancel(this.activity, this.user, this.listener);
                return;
        }
    }
}
