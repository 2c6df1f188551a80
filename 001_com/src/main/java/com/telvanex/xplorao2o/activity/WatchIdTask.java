/*
 * Dialog click listener that carries a watch id into one of two MainActivity static handlers,
 * along with the dialog and the pressed button.
 */
package com.telvanex.xplorao2o.activity;

import android.content.DialogInterface;

public final class WatchIdTask implements DialogInterface.OnClickListener {
    public final int actionId;
    public final MainActivity activity;
    public final String watchId;

    public WatchIdTask(MainActivity mainActivity, String watchId, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
        this.watchId = watchId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Id 0 goes to onWatchIdDialogClick; any other id goes to onProcessNotificationWatch, and
        // both receive the stored watch id before the dialog.
        switch (this.actionId) {
            case 0:
                MainActivity.onWatchIdDialogClick(this.activity, this.watchId, dialogInterface, which);
                return;
            default:
                MainActivity.onProcessNotificationWatch(this.activity, this.watchId, dialogInterface, which);
                return;
        }
    }
}
